// Stand-in for EasyHttp (com.hjq.http), which no registry here serves; written on OkHttp from its callers.
package com.hjq.http.config;

import androidx.annotation.NonNull;

/** A request to a fixed URL (or a path on the server). */
public class RequestUrl implements IRequestApi {
    private final String url;

    public RequestUrl(String url) {
        this.url = url;
    }

    @NonNull
    @Override
    public String getApi() {
        return url;
    }
}
