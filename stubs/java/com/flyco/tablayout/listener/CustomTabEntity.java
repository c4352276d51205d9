// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry here serves.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
