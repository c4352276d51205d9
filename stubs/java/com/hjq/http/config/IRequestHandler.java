// Stand-in for EasyHttp (com.hjq.http), which no registry here serves; written on OkHttp from its callers.
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

/** Turns responses into the listener's type and failures into the exceptions listeners see. */
public interface IRequestHandler {
    Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception;

    Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e);

    /** A result kept from an earlier success, used when the server cannot be reached; null if none. */
    default Object readCache(LifecycleOwner lifecycle, IRequestApi api, Type type) {
        return null;
    }

    default boolean writeCache(LifecycleOwner lifecycle, IRequestApi api, Object result) {
        return false;
    }
}
