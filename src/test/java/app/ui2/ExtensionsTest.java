/*
 * Checks that disablePendingTransition, called on an activity whose setup has been run, leaves
 * both pending transition animation ids that Robolectric's shadow records at 0, the value Android
 * reads as no enter or exit animation.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtensionsTest {
    /** disablePendingTransition turns the next transition's animations off (SDK 35 here). */
    @Test
    public void disablePendingTransitionTurnsTheAnimationsOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Kotlin top-level functions are reached from Java through their file class, ExtensionsKt.
        ExtensionsKt.disablePendingTransition(activity);
        assertEquals(0, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(0, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
