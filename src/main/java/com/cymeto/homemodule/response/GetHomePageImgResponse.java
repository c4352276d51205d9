/*
 * Response holding a list of entries, each with an int id plus type, title, jump_url and path
 * strings.
 */
package com.cymeto.homemodule.response;

import java.util.List;

public class GetHomePageImgResponse {

    public List<Data> data;

    public static class Data {
        public int id;
        public String type;
        public String title;
        public String jump_url;
        public String path;
    }
}
