// Stand-in for EasyHttp (com.hjq.http), which no registry here serves; written on OkHttp from its callers.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.model.BodyType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends the request object's fields (all but @HttpIgnore ones) as the body, in the server's body
 * type; with file parts (MultipartBody.Part fields, or lists of them) the body is multipart.
 */
public final class PostRequest extends HttpRequest<PostRequest> {
    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Request createRequest(String url) throws IllegalAccessException {
        Gson gson = GsonFactory.getSingletonGson();
        Map<String, Object> params = new LinkedHashMap<>();
        for (Class<?> c = getRequestApi().getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only @HttpIgnore is honoured: @HttpRename and @HttpHeader are not read, so
                // fields keep their Java names and header fields go into the body, unlike
                // EasyHttp.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || field.isAnnotationPresent(HttpIgnore.class)) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(getRequestApi());
                if (value != null) {
                    params.put(field.getName(), value);
                }
            }
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Iterator<Object> it = params.values().iterator(); it.hasNext(); ) {
            Object value = it.next();
            // Only Part values make the body multipart; a File field goes through text() as plain
            // form data, whereas EasyHttp uploads File fields as file parts.
            if (value instanceof MultipartBody.Part) {
                parts.add((MultipartBody.Part) value);
                it.remove();
            } else if (value instanceof List && !((List<?>) value).isEmpty() && ((List<?>) value).get(0) instanceof MultipartBody.Part) {
                for (Object part : (List<?>) value) {
                    parts.add((MultipartBody.Part) part);
                }
                it.remove();
            }
        }
        RequestBody body;
        if (!parts.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), text(gson, entry.getValue()));
            }
            for (MultipartBody.Part part : parts) {
                multipart.addPart(part);
            }
            body = multipart.build();
        } else if (EasyConfig.getInstance().getServer().getBodyType() == BodyType.JSON) {
            body = RequestBody.create(gson.toJson(params), MediaType.get("application/json; charset=utf-8"));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), text(gson, entry.getValue()));
            }
            body = form.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }

    private static String text(Gson gson, Object value) {
        return value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                ? String.valueOf(value) : gson.toJson(value);
    }
}
