/*
 * Gson target holding the user_info object of an identity-card lookup.
 */
package com.cymeto.qrcodemodule.response;

import com.cymeto.publicmodule.bean.UserInfo;

public class GetIdentityCardResponse {
    public UserInfo user_info;
}
