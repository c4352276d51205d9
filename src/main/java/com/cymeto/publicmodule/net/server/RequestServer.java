package com.cymeto.publicmodule.net.server;

import androidx.annotation.NonNull;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

public class RequestServer implements IRequestServer {

    @NonNull
    @Override
    public String getHost() {
        return "https://" + ConstantNet.IP + ":7010/SendCode/";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
