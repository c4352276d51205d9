package com.cymeto.publicmodule.net.model;

import androidx.annotation.NonNull;

import com.cymeto.utilscore.MkvUtils;
import com.google.gson.JsonObject;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A request to the bus service: the envelope {head, content} goes as JSON in the "req" query value
 * that each interface name ends with. The head names the operation and carries the session; a
 * request's other fields (files) go in the body.
 */
public abstract class HttpRequest implements IRequestApi {
    @HttpIgnore
    public Head head;
    @HttpIgnore
    public Object content;

    public static class Head {
        /** The server operation, one of the operation-name strings. */
        public String operation;
        /** The session stored at login; empty when logged out. */
        public String session_id;
    }

    /**
     * Reads the stored session on each call, so a head built before login keeps the earlier
     * session.
     */
    public Head initHead(String operationName) {
        Head head = new Head();
        head.operation = operationName;
        head.session_id = MkvUtils.getInstance().decodeString("session_id");
        return head;
    }

    /**
     * The endpoint, ending in "req=".
     */
    protected abstract String getInterFaceName();

    @NonNull
    @Override
    public String getApi() {
        try {
            JsonObject req = new JsonObject();
            req.add("head", GsonFactory.getSingletonGson().toJsonTree(head));
            req.add("content", GsonFactory.getSingletonGson().toJsonTree(content));
            // URL-encoded so the JSON's braces, quotes and ampersands survive as one query value.
            return getInterFaceName() + URLEncoder.encode(req.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this is not expected.
            throw new IllegalStateException(e);
        }
    }
}
