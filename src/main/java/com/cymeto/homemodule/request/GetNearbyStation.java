/*
 * Request routed to BUS_QUERY whose Content carries a longitude and latitude as doubles, the same
 * types NearStation.RealData holds.
 */
package com.cymeto.homemodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class GetNearbyStation extends HttpRequest {

    @Override
    protected String getInterFaceName() {
        return ConstantNet.BUS_QUERY;
    }

    public static class Content {
        public double lng;
        public double lat;
    }
}
