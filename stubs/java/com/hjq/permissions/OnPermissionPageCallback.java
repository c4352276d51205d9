// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves; written from its callers.
package com.hjq.permissions;

/** The result of a visit to the app's settings page: whether the permissions are granted now. */
public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
