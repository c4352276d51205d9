/*
 * Holds a version check result: version, download and update strings per platform, service address
 * strings, and three integer values.
 */
package com.cymeto.publicmodule.bean;

public class CheckVersion {
    public String androidVersion;
    public String iosVersion;
    public String androidDownLoad;
    public String androidDownLoadMobile;
    public String androidUpdate;
    public String iosUpdate;
    public String weathUrl;
    public String apiAddress;
    public String h5Address;
    public int news;
    public int newsVersion;
    public int forcedUpgrade;
}
