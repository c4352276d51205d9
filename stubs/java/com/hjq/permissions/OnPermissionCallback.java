// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves; written from its callers.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one was denied for good (the system will not ask again). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
