/*
 * Turns each finished HTTP exchange into either the listener's object or an exception carrying a
 * user-facing text. The checks run in a fixed order: HTTP status, body presence, raw-string
 * return, JSON parse, then the envelope code. Transport failures go through requestFail, which
 * maps IO errors onto one of three texts and returns any other exception unchanged. Cache reads
 * and writes share one MMKV store keyed by api.getApi(). For an HttpRequest that key is the full
 * URL with head and content, session included, so one operation with the same session and content
 * maps to one entry.
 */
package com.cymeto.publicmodule.net.model;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.net.exception.CancelAccountException;
import com.cymeto.publicmodule.net.exception.TokenException;
import com.google.gson.JsonParseException;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses the server's answers into the listener's type. An HttpResponse envelope whose code is not
 * success becomes TokenException (session invalid), CancelAccountException (account under
 * cancellation) or an exception carrying the server's message; transport failures become the
 * http_* texts. Successful answers are kept in the store mkv_id_http_cache and stand in when the
 * server cannot be reached.
 */
public class RequestHandler implements IRequestHandler {
    /**
     * These are the envelope codes the handler tells apart. Any other code falls to the generic
     * server-error branch.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_TOKEN_INVALID = 2;
    public static final int CODE_ACCOUNT_CANCELLING = 3;
    private static final String CACHE_ID = "mkv_id_http_cache";

    private final Application application;

    public RequestHandler(Application application) {
        this.application = application;
    }

    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception {
        // A non-2xx status fails before the body is read. For example, a 500 gives the
        // http_response_error text followed by " (500)".
        if (!response.isSuccessful()) {
            throw new Exception(application.getString(R.string.http_response_error) + " (" + response.code() + ")");
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new Exception(application.getString(R.string.http_response_null_body));
        }
        // body.string() consumes the body, so it is read once here and the same text serves both
        // the String and the parsed cases.
        String text = body.string();
        // Listeners typed as String get the raw text, with no JSON parsing and no envelope check.
        if (type == String.class) {
            return text;
        }
        Object result;
        try {
            result = GsonFactory.getSingletonGson().fromJson(text, type);
        } catch (JsonParseException e) {
            throw new Exception(application.getString(R.string.http_data_explain_error), e);
        }
        // Gson returns null for an empty text, which is treated like a missing body.
        if (result == null) {
            throw new Exception(application.getString(R.string.http_response_null_body));
        }
        // Only envelope types have their code checked; other parsed types are returned as they
        // are. An envelope without a code field parses to 0 and so counts as success.
        if (result instanceof HttpResponse) {
            HttpResponse<?> envelope = (HttpResponse<?>) result;
            switch (envelope.code) {
                case CODE_SUCCESS:
                    break;
                case CODE_TOKEN_INVALID:
                    throw new TokenException(orDefault(envelope.message, R.string.http_token_error));
                case CODE_ACCOUNT_CANCELLING:
                    throw new CancelAccountException(orDefault(envelope.message, R.string.http_cancel_account_error));
                default:
                    throw new Exception(orDefault(envelope.message, R.string.http_server_error));
            }
        }
        return result;
    }

    @Override
    public Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        if (e instanceof IOException) {
            // The message is checked first, so a call that failed with "Canceled" gets the cancel
            // text even if its exception type would also match. Other InterruptedIOException
            // cases, such as socket time-outs, get the time-out text. All remaining IO errors get
            // the network text.
            int text = "Canceled".equals(e.getMessage()) ? R.string.http_request_cancel
                    : e instanceof InterruptedIOException ? R.string.http_server_out_time : R.string.http_network_error;
            return new Exception(application.getString(text), e);
        }
        // TokenException, CancelAccountException and other non-IO exceptions reach the caller
        // unchanged, keeping their types for instanceof checks.
        return e;
    }

    @Override
    public Object readCache(LifecycleOwner lifecycle, IRequestApi api, Type type) {
        // Returns null when nothing is stored under this request's key.
        String json = MMKV.mmkvWithID(CACHE_ID).decodeString(api.getApi(), null);
        return json == null ? null : GsonFactory.getSingletonGson().fromJson(json, type);
    }

    @Override
    public boolean writeCache(LifecycleOwner lifecycle, IRequestApi api, Object result) {
        // Stores the parsed result re-serialised with Gson, not the raw body, so readCache
        // rebuilds it with the same type.
        return MMKV.mmkvWithID(CACHE_ID).encode(api.getApi(), GsonFactory.getSingletonGson().toJson(result));
    }

    /**
     * A null or empty server message falls back to the given string resource.
     */
    private String orDefault(String message, int fallback) {
        return message == null || message.isEmpty() ? application.getString(fallback) : message;
    }
}
