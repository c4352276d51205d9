/*
 * Login response data; session_id is the one value the login screen stores.
 */
package com.cymeto.loginmodule.response;

public class LoginResponse {
    public String session_id;

}
