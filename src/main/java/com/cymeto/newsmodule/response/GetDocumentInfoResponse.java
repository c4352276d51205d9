package com.cymeto.newsmodule.response;

/**
 * One news document: its page (jump_url), title, summary and picture (path).
 */
public class GetDocumentInfoResponse {
    public Data data;

    public static class Data {
        public String id;
        public String title;
        public String content;
        public String jump_url;
        public String path;
    }
}
