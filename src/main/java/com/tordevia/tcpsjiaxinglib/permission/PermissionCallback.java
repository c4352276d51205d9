/*
 * Callback receiving the final outcome of a runtime permission request.
 */
package com.tordevia.tcpsjiaxinglib.permission;

public interface PermissionCallback {
    /**
     * 允许权限
     */
    void onGranted();

    /**
     * 拒绝权限
     */
    void onDenied();
}
