/*
 * Response data for a verification-code request; msgid holds the returned message id.
 */
package com.cymeto.loginmodule.response;

public class GetVerificationCodeResponse {

    public String msgid;
}
