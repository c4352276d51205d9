/*
 * Covers the consent flow on the first screen and the advert screen that follows it. The privacy
 * dialog's text holds clickable spans, terms and then policy, and each one starts the web screen
 * with its own title. Agreeing stores is_agree_privacy and moves on to the advert, while refusing
 * exits the app. Once consent is stored, the splash goes straight to the advert, whose startNow
 * button opens the main screen and finishes the advert.
 */
package com.cymeto.jiaxingbus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.ui.CommonWebActivity;
import com.cymeto.utilscore.MkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.NoExit;
import testing.Screens;
import testing.Wait;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashAndAdvertTest {

    /**
     * Each call takes the next start the application recorded, so a start is consumed once read,
     * and the result is null when none is waiting.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAsksForConsentAndAgreeingMovesOn() {
        Screens.open(SplashActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        TextView text = privacy.findViewById(R.id.agreement_dialog_content);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        assertEquals("用户协议", nextStarted().getStringExtra(CommonWebActivity.WEB_TITLE));
        links[1].onClick(text);
        assertEquals("隐私政策", nextStarted().getStringExtra(CommonWebActivity.WEB_TITLE));

        privacy.findViewById(R.id.agree_agreement).performClick();
        assertTrue(MkvUtils.getInstance("mkv_id_privacy").decodeBoolean("is_agree_privacy", false));
        Intent[] advert = new Intent[1];
        // The advert starts later, so its start is polled. The array holds the intent the lambda
        // read, because reading it consumes it.
        Wait.until(() -> (advert[0] = nextStarted()) != null);
        assertEquals(AdvertActivity.class.getName(), advert[0].getComponent().getClassName());
    }

    @Test
    public void refusingEndsTheApp() {
        Screens.open(SplashActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(NoExit.exits(() -> privacy.findViewById(R.id.refuse_agreement).performClick()));
    }

    @Test
    public void aLaterLaunchGoesStraightOnAndTheAdvertOpensTheMainScreen() {
        MkvUtils.getInstance("mkv_id_privacy").encode("is_agree_privacy", true);
        Screens.open(SplashActivity.class);
        Intent[] advert = new Intent[1];
        Wait.until(() -> (advert[0] = nextStarted()) != null);
        assertEquals(AdvertActivity.class.getName(), advert[0].getComponent().getClassName());

        AdvertActivity screen = Screens.open(AdvertActivity.class);
        screen.getBinding().startNow.performClick();
        assertEquals(MainActivity.class.getName(), Screens.started());
        assertTrue(screen.isFinishing());
    }
}
