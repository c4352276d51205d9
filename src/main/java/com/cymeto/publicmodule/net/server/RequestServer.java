/*
 * Supplies the HTTP library's server settings: requests configured with this server go to the host
 * in ConstantNet and send form-encoded bodies.
 */
package com.cymeto.publicmodule.net.server;

import androidx.annotation.NonNull;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

public class RequestServer implements IRequestServer {

    @NonNull
    @Override
    public String getHost() {
        return ConstantNet.HOST;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
