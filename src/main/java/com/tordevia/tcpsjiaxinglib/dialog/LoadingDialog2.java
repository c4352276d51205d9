/*
 * Builds a plain Dialog in code whose content is a centred vertical column: a ProgressBar above
 * the given message. The caller shows and dismisses it.
 */
package com.tordevia.tcpsjiaxinglib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message, shown while the library waits on the service or the card.
 */
public class LoadingDialog2 extends Dialog {

    public LoadingDialog2(Context context, String message) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // These padding values are raw pixels, not dp, so the margin looks smaller on denser
        // screens.
        content.setPadding(48, 48, 48, 48);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(0, 24, 0, 0);
        content.addView(text);
        setContentView(content);
    }
}
