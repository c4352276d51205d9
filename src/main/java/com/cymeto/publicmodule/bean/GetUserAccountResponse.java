/*
 * Wraps a data field that holds a list of UserAccount objects.
 */
package com.cymeto.publicmodule.bean;

import java.util.List;

public class GetUserAccountResponse {
    public List<UserAccount> data;


}
