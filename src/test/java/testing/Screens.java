package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens screens as the app does: activities by intent, fragments in a host activity. */
public final class Screens {
    private Screens() {
    }

    public static <A extends Activity> A open(Class<A> activity) {
        return open(activity, new Intent());
    }

    public static <A extends Activity> A open(Class<A> activity, Intent intent) {
        // This overwrites any component already in the intent, so the given class always decides
        // the activity.
        intent.setClass(RuntimeEnvironment.getApplication(), activity);
        // setup takes the activity through create, start, resume and visible. The idle after it
        // runs work those callbacks posted.
        A opened = Robolectric.buildActivity(activity, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    public static <F extends Fragment> F show(F fragment) {
        // Each call makes a new host activity, so fragments shown by separate calls never share
        // one.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow adds the fragment to the host's content view at once, not on a later pass of
        // the looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The next intent the app starts, once it has started one. */
    public static Intent next() {
        Intent[] started = new Intent[1];
        // Each poll takes one intent off the queue, and the array keeps the one the lambda took.
        // If none comes within the wait, Wait fails the test.
        Wait.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The next screen of this class the app starts, passing over others it starts before it. */
    public static Intent next(Class<?> screen) {
        Intent intent = next();
        // Intents of other screens that come first are taken off the queue and lost to later
        // calls.
        while (!screen.getName().equals(intent.getComponent().getClassName())) {
            intent = next();
        }
        return intent;
    }

    /** The activity's fragment of this type, or one that a fragment of it holds. */
    public static <F> F fragment(FragmentActivity activity, Class<F> type) {
        F found = fragment(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <F> F fragment(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Depth first: a fragment's children are searched before its later siblings.
            F found = type.isInstance(fragment) ? type.cast(fragment) : fragment(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        // Null covers both an empty manager and a tree that has no fragment of this type.
        return null;
    }

    /** The screen the last action started, as its class name, or null. */
    public static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // This also takes the intent off the queue. An intent without a component gives null, as
        // no intent does.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
