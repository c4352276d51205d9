/*
 * Adds NFC card reading to BaseActivity. onStart builds a single-top PendingIntent that brings
 * this same activity back, and feeds it the launching intent. onResume enables foreground
 * dispatch, so later tag intents arrive in onNewIntent. onNewIntent stores the tag in currentTag,
 * then either warns that the card is unsupported or calls the subclass's processTag.
 */
package com.tordevia.tcpsjiaxinglib.base;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcA;

import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

public abstract class BaseNfcActivity extends BaseActivity {
    /**
     * These static fields are not assigned in this class; when both are null, Android dispatches
     * every discovered tag to this activity.
     */
    protected static String[][] techLists;
    protected static IntentFilter[] intentFilters;
    protected NfcAdapter nfcAdapter;
    protected Tag currentTag;
    protected PendingIntent pendingIntent;

    @Override
    protected void onNewIntent(Intent intent) {
        // currentTag is overwritten on every intent, and becomes null for an intent without a tag,
        // so processTag always sees the tag of the current intent.
        currentTag = intent.getParcelableExtra("android.nfc.extra.TAG");
        if (currentTag != null) {
            // cards with SAK 8 are not supported
            if (NfcA.get(currentTag) != null && NfcA.get(currentTag).getSak() == 8) {
                new AlertDialog.Builder(context).setTitle("提醒").setMessage("本应用暂不支持此卡片的刷卡功能")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            } else {
                processTag();
            }
        }
    }

    protected abstract void processTag();

    @Override
    protected void onResume() {
        try {
            // nfcAdapter was set in onStart. On a device without NFC it is null, and the exception
            // is swallowed, so the page still opens but reads no cards.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFilters, techLists);
        } catch (Exception e) {

        }
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // The toast only asks the user to switch NFC on; dispatch was already requested above.
        if (null != nfcAdapter && !nfcAdapter.isEnabled()) {
            ToastUtil.show(context, "请在系统设置中先启用NFC功能！");
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
                getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        try {
            onNewIntent(getIntent());
            // The launching tag is handled once, not again each time the page comes back.
            getIntent().removeExtra("android.nfc.extra.TAG");
        } catch (Exception e) {

        }
        super.onStart();
    }
}
