/*
 * Gives the text of the most recent toast after running the main looper's pending work, so toasts
 * posted from queued tasks are seen. Returns null when no toast was shown.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** The text of the latest toast, whether a plain one or utilcode's ToastUtils view. */
public final class Toasts {
    private Toasts() {
    }

    public static String latest() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // When the shadow holds no text, the toast's own view tree is searched instead, and null
        // results if it holds no TextView.
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : find(toast.getView());
    }

    private static String find(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first in child order. The first TextView found wins, even one
            // showing an empty string.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = find(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
