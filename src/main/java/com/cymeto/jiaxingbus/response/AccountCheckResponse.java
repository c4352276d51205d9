/*
 * Empty response type for the account check; no fields are read on success.
 */
package com.cymeto.jiaxingbus.response;

public class AccountCheckResponse {
}
