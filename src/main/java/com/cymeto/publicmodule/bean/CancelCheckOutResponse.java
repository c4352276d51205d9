/*
 * Declares an empty response type with no fields or methods.
 */
package com.cymeto.publicmodule.bean;

public class CancelCheckOutResponse {
}
