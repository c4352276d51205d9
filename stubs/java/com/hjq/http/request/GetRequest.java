// Stand-in for EasyHttp (com.hjq.http), which no registry here serves; written on OkHttp from its callers.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import okhttp3.Request;

public final class GetRequest extends HttpRequest<GetRequest> {
    public GetRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Request createRequest(String url) {
        // The request object's fields are not sent here; EasyHttp adds them as query parameters.
        return new Request.Builder().url(url).get().build();
    }
}
