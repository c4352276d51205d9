package com.cymeto.jiaxingbus.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cymeto.publicmodule.net.model.RequestHandler;
import com.cymeto.utilscore.MkvUtils;
import com.hjq.http.EasyConfig;
import com.therouter.TheRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startSetsUpTheLibrariesAndRegistersTheRoutes() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.application);
        assertEquals("http://127.0.0.1:7010/SendCode/", EasyConfig.getInstance().getServer().getHost());
        assertTrue(EasyConfig.getInstance().getHandler() instanceof RequestHandler);
        assertEquals(1, EasyConfig.getInstance().getRetryCount());
        MkvUtils.getInstance("mkv_id_privacy").encode("is_agree_privacy", true);
        assertTrue(MkvUtils.getInstance("mkv_id_privacy").decodeBoolean("is_agree_privacy", false));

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
