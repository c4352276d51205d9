/*
 * Checks that the app registers its routes at start by navigating to the login route URL. It then
 * polls up to 100 times, 50 ms apart, idling the main looper each time, until an activity starts,
 * and that activity must be the login screen. If nothing ever starts, started stays null and the
 * last line throws NullPointerException, not an assertion failure.
 */
package com.cymeto.jiaxingbus.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.therouter.TheRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startRegistersTheRoutes() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        TheRouter.build("http://cymeto.com/module_login/loginactivity").navigation();
        // TheRouter reads its route table on a worker thread and then runs the waiting navigation.
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("com.cymeto.loginmodule.ui.LoginActivity", started.getComponent().getClassName());
    }
}
