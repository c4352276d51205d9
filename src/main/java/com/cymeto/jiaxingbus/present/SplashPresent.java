/*
 * Presenter for SplashActivity that adds nothing to XPresent.
 */
package com.cymeto.jiaxingbus.present;

import com.cymeto.jiaxingbus.ui.SplashActivity;
import com.cymeto.publicmodule.base.XPresent;

public class SplashPresent extends XPresent<SplashActivity> {
}
