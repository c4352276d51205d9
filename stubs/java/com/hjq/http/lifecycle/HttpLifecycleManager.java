// Stand-in for EasyHttp (com.hjq.http), which no registry here serves; written on OkHttp from its callers.
package com.hjq.http.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class HttpLifecycleManager {
    private HttpLifecycleManager() {
    }

    /** Whether results may still be delivered to this owner: it exists and is not destroyed. */
    public static boolean isLifecycleActive(LifecycleOwner lifecycleOwner) {
        return lifecycleOwner != null
                && lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
