// Stand-in for EasyHttp (com.hjq.http), which no registry here serves; written on OkHttp from its callers.
package com.hjq.http.listener;

/** Receives a request's result on the main thread; T is the type the response is parsed into. */
public interface OnHttpListener<T> {
    void onSucceed(T result);

    void onFail(Exception e);
}
