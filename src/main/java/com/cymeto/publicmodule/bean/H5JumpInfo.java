/*
 * Holds five strings for a page jump: path, title, URL, icon and a second URL.
 */
package com.cymeto.publicmodule.bean;

public class H5JumpInfo {
    public String path;
    public String titleStr;
    public String urlStr;
    public String icon;//自定义的图标名称
    public String newUrl;
}
