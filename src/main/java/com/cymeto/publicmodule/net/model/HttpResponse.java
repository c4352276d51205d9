package com.cymeto.publicmodule.net.model;

/**
 * The bus service's answer: code 0 with the operation's content, or another code with a message
 * (RequestHandler turns those into exceptions).
 */
public class HttpResponse<T> {
    /**
     * Filled by Gson and read directly by RequestHandler in this package.
     */
    int code;
    String message;
    T content;

    public T getContent() {
        return content;
    }

    public String getMessage() {
        return message;
    }
}
