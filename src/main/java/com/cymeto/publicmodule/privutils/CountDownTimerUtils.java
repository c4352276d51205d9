/*
 * Turns a button into a countdown for resending a verification code. While ticking, the button
 * cannot be clicked and shows the remaining seconds in one color. On finish it becomes clickable
 * again with a retry label and another color.
 */
package com.cymeto.publicmodule.privutils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.cymeto.publicmodule.R;

public class CountDownTimerUtils extends CountDownTimer{
    private Button button;
    private Context context;
    private final Boolean showWord;

    public CountDownTimerUtils(Button button, long millisInFuture, long countDownInterval, Context context, Boolean showWord) {
        // Both arguments are in seconds and are converted to milliseconds. For example, 60 and 1
        // give a 60000 ms timer that ticks every 1000 ms.
        super(millisInFuture * 1000, countDownInterval * 1000);
        this.button = button;
        this.context = context;
        this.showWord = showWord;
    }

    @Override
    public void onTick(long l) {
        button.setClickable(false);
        // l is the milliseconds remaining, so 59500 gives 59. That shows as "重新发送(59S)" when
        // showWord is true, or "59S" otherwise.
        button.setText((showWord? "重新发送(" : "") + (l / 1000) +(showWord? "S)" : "S"));
        button.setTextColor(context.getResources().getColor(R.color.verificationing_cplor));
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        button.setTextColor(context.getResources().getColor(R.color.verification_code_color));
        button.setClickable(true);
    }
}
