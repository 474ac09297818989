package rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import app.dialog.ConfirmationDialog;
import app.repository.AppPreferences2;
import app.ui2.ActivityCallback;
import app.ui2.FloatCallback;
import app.ui2.MaskClickListener;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import priritix.zero.fastingtracker.weightloss.R;

/** The rating prompt as the processing page opens it: each star choice does what RateClickListener says. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
    private final Ref.BooleanRef isRated = new Ref.BooleanRef();
    private final int[] laters = {0};

    private Dialog open() {
        Dialog dialog = ConfirmationDialog.INSTANCE.create(page,
                new ActivityCallback(isRated, page, () -> { laters[0]++; return Unit.INSTANCE; }),
                new FloatCallback(isRated, page, new MaskClickListener(), () -> Unit.INSTANCE));
        assertTrue(dialog.isShowing());
        assertEquals(page.getString(R.string.rate_us_tip), ((TextView) dialog.findViewById(R.id.rate_title)).getText().toString());
        return dialog;
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        Dialog dialog = open();
        dialog.findViewById(R.id.rate_star5).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + page.getPackageName(), store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertTrue(isRated.element);
        assertEquals(-1, AppPreferences2.InstanceProvider.from(page).getRateUsShowType());
    }

    @Test
    public void fewerStarsOnlyCloseThePrompt() {
        Dialog dialog = open();
        dialog.findViewById(R.id.rate_star4).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(isRated.element);
        assertEquals(-1, AppPreferences2.InstanceProvider.from(page).getRateUsShowType());
    }

    @Test
    public void cancellingThePromptLeavesItForLater() {
        Dialog dialog = open();
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(1, laters[0]);
        assertTrue(isRated.element);
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
