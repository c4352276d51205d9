package com.cymeto.homemodule.response;

/**
 * A bus station as the server lists it; the twin of Line.
 */
public class Station {
    public String id;//站点ID
    public String name;//名称
    public String lat;
    public String lng;

    /**
     * Whether the station's name contains the keyword.
     */
    public boolean containKeywork(String keywork) {
        return name.contains(keywork);
    }
}
