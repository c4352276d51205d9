/*
 * Runs the app's start as a first-time user would and records every screen on the way. It starts
 * the bus and card servers, finds the launcher activity through the package manager and opens it.
 * Each pass of the loop records the current activity, then either accepts a showing consent dialog
 * (one that has agree_agreement) or presses startNow on AdvertActivity, and then waits for the
 * activity that action started. The loop ends when no new activity starts within the polling
 * window in next. Pictures and text go to numbered files under target/start.
 */
package com.cymeto.jiaxingbus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymeto.jiaxingbus.ui.AdvertActivity;
import com.cymeto.publicmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.BusService;
import standin.CardService;

/**
 * The start (README): starts the stand-in servers, launches the manifest's launcher activity,
 * follows the screens as a first-time user does (agree to the privacy terms, start from the
 * advert), and writes each screen's picture and visible text to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * The path is relative to the working directory of the test run, and start creates the folder
     * before it records anything.
     */
    private final File out = new File("target/start");
    /**
     * Pre-incremented when a name is built, so the first screen's files are numbered 01.
     */
    private int screen;

    @Test
    public void start() throws Exception {
        BusService.start();
        CardService.start();
        out.mkdirs();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher match, and get(0) throws if the manifest declares no launcher
        // activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // Setting the class name turns the launcher intent into an explicit one, so open can load
        // the class by name.
        Activity current = open(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        while (current != null) {
            record(current);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog is checked first, so a consent dialog over any screen is answered before
            // the advert button. Only one action is taken per pass.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.agree_agreement) != null) {
                dialog.findViewById(R.id.agree_agreement).performClick();
            } else if (current instanceof AdvertActivity) {
                ((AdvertActivity) current).getBinding().startNow.performClick();
            }
            // next returns null when nothing starts, and that ends the loop.
            current = next();
        }
    }

    /**
     * Loads the class named by the intent's component and builds the activity with that intent.
     * setup runs it through to resumed, and settle then lets queued main-looper work finish.
     */
    private Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The activity the last screen started, once it has started one (waiting a few seconds). */
    private Activity next() throws ClassNotFoundException, InterruptedException {
        // Polls up to 40 times. Each poll sleeps 50 ms of real time and advances the main looper
        // 200 ms, so the wait lasts about 2 s real and 8 s of looper time. A started intent with
        // no component is consumed and skipped, because open needs a class name.
        for (int i = 0; i < 40; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return open(intent);
            }
            Thread.sleep(50);
            settle();
        }
        return null;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private void record(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero size, which a decor view that has not been laid out would
        // give, so each side is at least 1.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        root.draw(canvas);
        StringBuilder text = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        collect(root, text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // The dialog has its own window, so it is drawn over the activity picture, centred by
            // shifting the canvas half the size difference. For example, a 720×1280 picture and a
            // 600×400 dialog give an offset of (60, 440).
            canvas.translate((picture.getWidth() - window.getWidth()) / 2f, (picture.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            text.append("-- dialog --\n");
            collect(window, text);
        }
        // For example, a third screen that is an AdvertActivity gets the names
        // 03-AdvertActivity.png and 03-AdvertActivity.txt.
        String name = String.format("%02d-%s", ++screen, activity.getClass().getSimpleName());
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (FileOutputStream txt = new FileOutputStream(new File(out, name + ".txt"))) {
            txt.write(text.toString().getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("screen " + name + "\n" + text);
    }

    /**
     * Collects text depth-first. A view that is not VISIBLE is skipped along with its whole
     * subtree, and empty TextViews add nothing.
     */
    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
