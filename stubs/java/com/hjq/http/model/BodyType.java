// Stand-in for EasyHttp (com.hjq.http), which no registry here serves; written on OkHttp from its callers.
package com.hjq.http.model;

public enum BodyType {
    /** Fields as an application/x-www-form-urlencoded body. */
    FORM,
    /** Fields as a JSON object. */
    JSON
}
