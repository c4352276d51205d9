/*
 * Request model for submitting feedback: Content holds the text fields and part holds the image
 * parts, sent to the USER_QUERY interface.
 */
package com.cymeto.settingsmodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

import java.util.List;

import okhttp3.MultipartBody;

public class AddAdviceRequest extends HttpRequest {

    @Override
    protected String getInterFaceName() {
        return ConstantNet.USER_QUERY;
    }

    public static class Content {
        public int user_id;
        public String type;
        public String advice;
        public String phone;
    }

    public List<MultipartBody.Part> part;

}
