/*
 * Exercises the module's custom dialogs and NavigationBar on a plain FragmentActivity. Each test
 * shows a dialog, clicks its views by id and records callback labels in heard. Clicks go through
 * click, which idles the main looper, so listeners posted after the click have run before the
 * assertions. The tests check displayed text, which callback fires and whether the dialog
 * dismisses itself.
 */
package com.cymeto.publicmodule.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.cymeto.publicmodule.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Callback labels in firing order; a new test instance per method keeps the list empty at the
     * start of each test.
     */
    private final List<String> heard = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // Each test gets a newly created and resumed activity to use as the dialogs' context.
        activity = Robolectric.setupActivity(FragmentActivity.class);
    }

    /**
     * Reads a view by id as a TextView; an id that is missing or not a TextView fails the test
     * with an exception.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Idles the looper after the click so that posted listeners and dismissals have run.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmAndNormalDialogsShowTheirTextsAndReportTheirButtons() {
        ConfirmDialog confirm = new ConfirmDialog(activity, "警告", "<b>账号</b>在其他设备登录", true);
        confirm.setConfirmlOnClick(v -> heard.add("confirm"));
        confirm.show();
        assertEquals("账号在其他设备登录", text(confirm, R.id.dialog_content_tv));
        click(confirm, R.id.confirm_tv);
        // Confirming reports first and then dismisses the dialog.
        assertFalse(confirm.isShowing());

        NormalDialog normal = new NormalDialog(activity, "提示", "您确定要撤销退卡吗", false);
        normal.setCancelOnClick(v -> heard.add("cancel"));
        normal.show();
        click(normal, R.id.cancel_tv);
        // The order and count show that each button fired its own listener exactly once.
        assertEquals(Arrays.asList("confirm", "cancel"), heard);
    }

    @Test
    public void hintDialogReportsWhichButton() {
        // The setters return the dialog, so they chain. The listener receives true for the submit
        // button and false for cancel.
        HintDialog hint = new HintDialog(activity).setContent("您当前未登录账号，是否登录？")
                .setPositiveButton("登 录").setNegativeButton("取 消")
                .setListener((dialog, confirm) -> heard.add(String.valueOf(confirm)));
        hint.show();
        click(hint, R.id.submit);
        // The dialog is shown again before the second click, so the same instance reports both
        // buttons.
        hint.show();
        click(hint, R.id.cancel);
        assertEquals(Arrays.asList("true", "false"), heard);
    }

    @Test
    public void loadingDialogWithoutATextShowsTheDefault() {
        LoadingDialog loading = new LoadingDialog(activity, "正在登录...");
        loading.show();
        // Setting null after show replaces the constructor's text with the default loading text.
        loading.setDes(null);
        assertEquals("请稍后...", text(loading, R.id.tv_loadingmsg));
    }

    @Test
    public void privacyDialogLinksAndButtonsReachTheCallback() {
        PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(activity, new PrivacyAgreementDialog.PrivacyAgrementCallback() {
            public void onServerClick() { heard.add("server"); }
            public void onPrivacyClick() { heard.add("privacy"); }
            public void onAgreeAgreement() { heard.add("agree"); }
            public void onRefuseAgreement() { heard.add("refuse"); }
        });
        dialog.show();
        TextView content = dialog.findViewById(R.id.agreement_dialog_content);
        Spanned text = (Spanned) content.getText();
        // Each clickable link in the agreement text is clicked in span order; the expected list
        // shows the service link comes before the privacy link.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(content);
            // Exactly one colour span covers the link's first character.
            assertEquals(1, text.getSpans(text.getSpanStart(link), text.getSpanStart(link) + 1, ForegroundColorSpan.class).length); // coloured from its first character
        }
        // Refusing and then agreeing on the same instance reports both, in that order.
        click(dialog, R.id.refuse_agreement);
        dialog.show();
        click(dialog, R.id.agree_agreement);
        assertEquals(Arrays.asList("server", "privacy", "refuse", "agree"), heard);

        // With a null callback, agreeing still dismisses the dialog instead of failing.
        PrivacyAgreementDialog withoutCallback = new PrivacyAgreementDialog(activity, null);
        withoutCallback.show();
        click(withoutCallback, R.id.agree_agreement);
        assertFalse(withoutCallback.isShowing());
    }

    @Test
    public void shareDialogReportsFriendOrMoments() {
        // The listener receives index 0 for the friend target and 1 for the moments target.
        ShareBottomDialog share = new ShareBottomDialog(activity).setOntemtSelectListener(i -> heard.add("share" + i));
        share.show();
        click(share, R.id.lps_b_wechat);
        // A selection also dismisses the sheet, so it is shown again for the second click.
        assertFalse(share.isShowing());
        share.show();
        click(share, R.id.lps_b_wxcircle);
        assertEquals(Arrays.asList("share0", "share1"), heard);
    }

    @Test
    public void updateDialogsReportTheirButtons() {
        // Only submit is clicked, so "update" is recorded and the cancel callback never fires.
        UpdataDialog update = new UpdataDialog(activity, "V3.3.0\n修复已知问题", new UpdataDialog.UpdataClickListener() {
            public void onConfirmclick() { heard.add("update"); }
            public void onCancelclick() { heard.add("later"); }
        });
        update.show();
        click(update, R.id.submit);

        UpdataPhoneDialog phone = new UpdataPhoneDialog(activity);
        phone.setClickListener(() -> heard.add("phone"));
        phone.show();
        // This listener takes no arguments; clicking the phone view records a single "phone".
        click(phone, R.id.tv_updataphone);
        assertEquals(Arrays.asList("update", "phone"), heard);
    }

    @Test
    public void navigationBarsBackArrowClosesTheScreen() {
        // The bar's first child is the back arrow; clicking it finishes the activity that the bar
        // was built with.
        new NavigationBar(activity).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
