/*
 * Polls a condition. Between checks it sleeps 20 ms of real time so other threads can progress,
 * then advances the main looper's clock by 100 ms and runs what falls due. After 500 rounds, about
 * 10 s of real time, it fails the test through the assertion.
 */
package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds, for work that finishes on other threads. */
public final class Wait {
    private Wait() {
    }

    public static void until(BooleanSupplier condition) {
        boolean reached = condition.getAsBoolean();
        for (int i = 0; i < 500 && !reached; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached", reached);
    }
}
