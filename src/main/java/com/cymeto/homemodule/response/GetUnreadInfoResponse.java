/*
 * Response with an unread count and a list of items that carry only a title.
 */
package com.cymeto.homemodule.response;

import java.util.List;

//未读信息
public class GetUnreadInfoResponse {
    public int count;
    public List<Inform> data;

    public static class Inform{
        public String title;
    }
}
