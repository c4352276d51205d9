/*
 * Receives results posted from CerClient and ClientNew: onSuccess or onError.
 */
package com.tordevia.rechargehttpssdk.web;

public abstract class ResultCallback {

    public abstract void onSuccess(String response);
    public abstract void onError(String response, String failResult, String failMsg, Exception e);

}
