/*
 * Wraps a Data object holding two integer counts, advice and loss.
 */
package com.cymeto.publicmodule.bean;

public class GetUnreadCountResponse {
    public Data data;

    public static class Data {
        public int advice_count;
        public int loss_count;
    }
}
