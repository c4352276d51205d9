/*
 * Wraps a UserInfo in data next to a separate integer bind_data value.
 */
package com.cymeto.publicmodule.bean;

public class GetUserInfoResponse {
    public UserInfo data;
    public int bind_data;
}
