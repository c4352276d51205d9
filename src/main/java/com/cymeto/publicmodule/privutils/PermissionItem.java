package com.cymeto.publicmodule.privutils;

/**
 * One permission of PermissionUtils' table: its name, label, explanation and danger level
 * (0 normal, 1 dangerous, 2 very dangerous).
 */
public class PermissionItem {
    /**
     * key holds the permission's name and name its label for display. Only key and memo are read.
     */
    private final String key;
    private final String name;
    private final String memo;
    private final int level;

    public PermissionItem(String key, String name, String memo, int level) {
        this.key = key;
        this.name = name;
        this.memo = memo;
        this.level = level;
    }

    public String getKey() {
        return key;
    }

    public String getMemo() {
        return memo;
    }
}
