/*
 * Response whose data is a list of Line records.
 */
package com.cymeto.homemodule.response;

import java.util.List;

public class SearchLinesResponse {

    public List<Line> data;
}
