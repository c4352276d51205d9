// Stand-in for EasyHttp (com.hjq.http), which no registry here serves; written on OkHttp from its callers.
package com.hjq.http.config;

import androidx.annotation.NonNull;

/** A request: the path (or whole URL) it goes to. */
public interface IRequestApi {
    @NonNull
    String getApi();
}
