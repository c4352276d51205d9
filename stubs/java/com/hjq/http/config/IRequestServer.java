// Stand-in for EasyHttp (com.hjq.http), which no registry here serves; written on OkHttp from its callers.
package com.hjq.http.config;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

/** The server that relative request paths go to, and how request bodies are written. */
public interface IRequestServer {
    @NonNull
    String getHost();

    @NonNull
    BodyType getBodyType();
}
