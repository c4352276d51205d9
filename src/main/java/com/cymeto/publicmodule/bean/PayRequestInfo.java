/*
 * Pairs a double price with a string naming the payment way.
 */
package com.cymeto.publicmodule.bean;

public class PayRequestInfo {
    public double price;
    public String payway;

}
