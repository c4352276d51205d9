package com.cymeto.homemodule;

import static org.junit.Assert.assertNotNull;

import com.cymeto.homemodule.ui.AmapSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** The route-planning screens of the home module open with their layouts and data. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Test
    public void placePickerOpens() {
        assertNotNull(Screens.open(AmapSearchActivity.class).getBinding().edtSerach);
    }
}
