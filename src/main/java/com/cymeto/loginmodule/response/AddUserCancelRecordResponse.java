/*
 * Empty response type for the request that records cancelling an account cancellation.
 */
package com.cymeto.loginmodule.response;

public class AddUserCancelRecordResponse {
}
