package com.cymeto.publicmodule.event;

/**
 * Asks the main screen to switch to the bottom tab at index tab.
 */
public class ChangeTabEvent {
    public int tab;

    /**
     * Any int is stored as given; out-of-range tabs are not rejected here.
     */
    public ChangeTabEvent(int tab) {
        this.tab = tab;
    }
}
