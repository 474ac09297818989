package priritix.zero.fastingtracker.weightloss.utils.debug;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The debug settings dialog hands its second option the listener that it names,
 * app.listeners.ActionClickListener3 (kind 3): a tap opens the debug language page.
 * No first-commit code opens the dialog, so the test shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugSettingsLanguageTest {
    @Test
    public void secondOptionOpensTheLanguagePage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DebugSettingsFragment dialog = new DebugSettingsFragment();
        dialog.show(host.getSupportFragmentManager(), "debug");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        dialog.secondOptionText.performClick();

        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(DebugLanguageActivity.class.getName(), next.getComponent().getClassName());
    }
}
