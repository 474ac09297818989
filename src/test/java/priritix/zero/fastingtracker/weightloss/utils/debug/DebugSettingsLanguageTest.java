package priritix.zero.fastingtracker.weightloss.utils.debug;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import java.io.File;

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

    /** A file that the debug page writes goes to other apps as a content uri of the app's file provider, which Android 7 and later let leave the app. */
    @Test
    public void writtenFileIsSharedAsContentUri() throws Exception {
        DebugLanguageActivity page = Robolectric.buildActivity(DebugLanguageActivity.class).setup().get();
        File file = new File(page.getCacheDir(), "cloud_recipes.csv");
        file.createNewFile();

        DebugLanguageActivity.shareFile(page, file, "text/csv", "Share");

        Intent chooser = Shadows.shadowOf(page).getNextStartedActivity();
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
    }
}
