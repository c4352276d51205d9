package com.cymeto.publicmodule.bean;

/**
 * A hint an H5 page asks the app to show (bridge handler "tips"): the text to toast.
 */
public class H5ShowTips {
    private String describe;

    /**
     * Can return null: nothing in this class assigns describe.
     */
    public String getDescribe() {
        return describe;
    }
}
