/*
 * Shows the message dialog through its factory with a listener that does nothing, recreates the
 * host activity as a configuration change would, and checks that no fragment tagged "message" is
 * left. The looper is idled after show and again after recreate, so fragment transactions and
 * dismissals are committed before the lookup.
 */
package app.dialog;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The message dialog, rebuilt by the system without its texts and listener (a rotation), closes. */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogFragment3Test {
    @Test
    public void theDialogRebuiltByTheSystemCloses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MessageDialogFragment3.Factory.newInstance("Title", "Text", "OK", "", false, new MessageDialogFragment3.MessageActionListener() {
            public void onConfirm() { }
            public void onCancel() { }
            public void onDismiss() { }
        }).show(controller.get().getSupportFragmentManager(), "message");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity, which brings the fragment back from saved
        // state.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("message"));
    }
}
