/*
 * Robolectric tests of the fast's feedback screen: one types text, presses back and answers the
 * action dialog with each of its two buttons in turn, and the other taps the first reason tag
 * twice. Both tests rely on draining the main looper after each action so that posted fragment
 * commits and dialog changes land before the checks.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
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

    /**
     * Back goes through the OnBackPressedDispatcher, so the screen's own back callback decides
     * what happens. Idling the main looper lets the dialog fragment's pending commit run before it
     * is looked up by its tag, and the lookup yields null when no dialog was shown.
     */
    private static ActionDialogFragment backWithText(FastingNewFeedBackActivity screen) {
        screen.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return (ActionDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ActionDialogFragment");
    }

    @Test
    public void backWithTextAsksFirstAndTheAnswerDecides() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // start only records the launch intent on the plain host; the screen is then built from
        // that same intent so it receives whatever start puts in it.
        FastingNewFeedBackActivity.Companion.start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        FastingNewFeedBackActivity screen = Robolectric.buildActivity(FastingNewFeedBackActivity.class, intent).setup().get();
        screen.getEditText().setText("felt light");

        ActionDialogFragment dialog = backWithText(screen);
        assertNotNull(dialog);
        TextView content = dialog.getView().findViewById(R.id.tv_content);
        assertEquals(screen.getString(R.string.fuis_op_prompt_text), content.getText().toString());

        // tv_system_setting closes the dialog and keeps the screen open, so the typed text stays
        // and a later back press asks again.
        dialog.getView().findViewById(R.id.tv_system_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("ActionDialogFragment"));
        assertFalse(screen.isFinishing());

        // A fresh back press must open a new dialog; tv_sure confirms, and the screen finishes.
        backWithText(screen).getView().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** A tap on a reason tag (the adapter's ItemSelectionClickListener) picks it; a second tap drops it. */
    @Test
    public void tappingATagPicksItAndTappingAgainDropsIt() {
        FastingNewFeedBackActivity screen = Robolectric.buildActivity(FastingNewFeedBackActivity.class).setup().get();
        RecyclerView tags = screen.findViewById(R.id.tag_rv);
        // Robolectric gives the list no real layout, so it is measured at exactly 1080 wide and up
        // to 1920 high, then laid out; without this no view holder is bound and position 0 would
        // be null.
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        tags.layout(0, 0, 1080, tags.getMeasuredHeight());
        View first = tags.findViewHolderForAdapterPosition(0).itemView;
        String tag = screen.getString(R.string.fuis_op_tag_metabullding_text);

        first.performClick();
        assertTrue(screen.getSelectedTags().contains(tag));
        assertTrue(first.isSelected());
        // The foreground is set on selection and cleared to null on the second tap, so it serves
        // as a second selection marker beside isSelected.
        assertNotNull(first.getForeground());

        first.performClick();
        assertFalse(screen.getSelectedTags().contains(tag));
        assertFalse(first.isSelected());
        assertNull(first.getForeground());
    }
}
