/*
 * Empty response type for the registration request; it carries no fields.
 */
package com.cymeto.loginmodule.response;

public class RegisterResponse {
}
