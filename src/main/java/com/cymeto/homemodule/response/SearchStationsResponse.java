/*
 * Response whose data is a list of Station records.
 */
package com.cymeto.homemodule.response;

import java.util.List;

public class SearchStationsResponse {

    public List<Station> data;
}
