/*
 * Names the manuscript-query interface for document lookups; Content carries the id and kind that
 * NewsPresent fills in.
 */
package com.cymeto.newsmodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class GetDocumentInfoRequest extends HttpRequest {
    @Override
    protected String getInterFaceName() {
        return ConstantNet.MANUSCRIPT_QUERY;
    }
    public static class Content{
        public String id;
        public String kind;
    }
}
