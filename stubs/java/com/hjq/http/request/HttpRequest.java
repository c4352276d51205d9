// Stand-in for EasyHttp (com.hjq.http), which no registry here serves; written on OkHttp from its callers.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request: sent on OkHttp's threads, retried on I/O failures as configured, parsed by the
 * configured handler into the listener's type, and delivered on the main thread while the owner lives.
 */
@SuppressWarnings("unchecked")
public abstract class HttpRequest<T extends HttpRequest<?>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner lifecycleOwner;
    private IRequestApi requestApi;

    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public T api(IRequestApi api) {
        this.requestApi = api;
        return (T) this;
    }

    protected IRequestApi getRequestApi() {
        return requestApi;
    }

    protected abstract Request createRequest(String url) throws Exception;

    public void request(OnHttpListener<?> listener) {
        EasyConfig config = EasyConfig.getInstance();
        IRequestHandler handler = config.getHandler();
        OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        Type type = resultType(listener);
        String api = requestApi.getApi();
        String url = api.startsWith("http://") || api.startsWith("https://") ? api : config.getServer().getHost() + api;
        Request request;
        try {
            request = createRequest(url);
        } catch (Exception e) {
            deliverFailure(callback, handler.requestFail(lifecycleOwner, requestApi, e));
            return;
        }
        send(config, request, config.getRetryCount(), handler, callback, type);
    }

    private void send(EasyConfig config, Request request, int retriesLeft, IRequestHandler handler,
                      OnHttpListener<Object> callback, Type type) {
        config.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0 && HttpLifecycleManager.isLifecycleActive(lifecycleOwner)) {
                    MAIN.postDelayed(() -> send(config, request, retriesLeft - 1, handler, callback, type),
                            config.getRetryTime());
                    return;
                }
                Object cached = handler.readCache(lifecycleOwner, requestApi, type);
                if (cached != null) {
                    deliver(() -> callback.onSucceed(cached));
                } else {
                    deliverFailure(callback, handler.requestFail(lifecycleOwner, requestApi, e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    Object result = handler.requestSucceed(lifecycleOwner, requestApi, r, type);
                    handler.writeCache(lifecycleOwner, requestApi, result);
                    deliver(() -> callback.onSucceed(result));
                } catch (Exception e) {
                    deliverFailure(callback, handler.requestFail(lifecycleOwner, requestApi, e));
                }
            }
        });
    }

    private void deliverFailure(OnHttpListener<Object> callback, Exception e) {
        deliver(() -> callback.onFail(e));
    }

    private void deliver(Runnable runnable) {
        MAIN.post(() -> {
            // Leaving the owner only drops the result here; the OkHttp call is neither tagged nor
            // cancelled, whereas EasyHttp cancels an owner's calls when its lifecycle is
            // destroyed.
            if (HttpLifecycleManager.isLifecycleActive(lifecycleOwner)) {
                runnable.run();
            }
        });
    }

    /** The T of the listener's OnHttpListener<T>, found on its class or superclasses; Object if raw. */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
                if (type == OnHttpListener.class) {
                    return Object.class;
                }
            }
        }
        return Object.class;
    }
}
