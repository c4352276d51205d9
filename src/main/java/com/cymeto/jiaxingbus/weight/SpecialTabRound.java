package com.cymeto.jiaxingbus.weight;

import android.content.Context;

/**
 * The raised round bottom-bar tab on special_tab_round: an icon that changes when selected, a title, and a badge.
 */
public class SpecialTabRound extends SpecialTab {
    public SpecialTabRound(Context context) {
        super(context, true);
    }
}
