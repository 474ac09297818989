package priritix.zero.fastingtracker.weightloss.page.fasts.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.dialog.ActionDialogFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;

/** The fast's feedback page asks before it drops what the user wrote, in its action dialog. */
@RunWith(RobolectricTestRunner.class)
public class FastingNewFeedBackActivityTest {

    private static ActionDialogFragment backWithText(FastingNewFeedBackActivity screen) {
        screen.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return (ActionDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ActionDialogFragment");
    }

    @Test
    public void backWithTextAsksFirstAndTheAnswerDecides() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FastingNewFeedBackActivity.Companion.start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        FastingNewFeedBackActivity screen = Robolectric.buildActivity(FastingNewFeedBackActivity.class, intent).setup().get();
        screen.getEditText().setText("felt light");

        ActionDialogFragment dialog = backWithText(screen);
        assertNotNull(dialog);
        TextView content = dialog.getView().findViewById(R.id.tv_content);
        assertEquals(screen.getString(R.string.fuis_op_prompt_text), content.getText().toString());

        dialog.getView().findViewById(R.id.tv_system_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("ActionDialogFragment"));
        assertFalse(screen.isFinishing());

        backWithText(screen).getView().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
