package androidx.appcompat.widget.alpha.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.feedback3.FeedbackUtil;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import priritix.zero.fastingtracker.weightloss.R;

/** The feedback page as the app opens it (FeedbackUtil): its reasons, its send button, and the mail it sends. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private final Activity opener = Robolectric.buildActivity(Activity.class).setup().get();

    private ActivityController<FeedbackActivity> open() {
        FeedbackUtil.INSTANCE.openFeedbackPage(opener, "learn");
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void reasonsShowAndATickedReasonEnablesSending() {
        FeedbackActivity page = open().get();
        RecyclerView reasons = page.findViewById(R.id.rv_reason);
        assertEquals(7, reasons.getAdapter().getItemCount());
        View first = reasons.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(opener.getString(2131820635), ((TextView) first).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.bt_ok_noclick).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.bt_ok).getVisibility());

        first.performClick();

        assertEquals(View.VISIBLE, page.findViewById(R.id.bt_ok).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.bt_ok_noclick).getVisibility());
    }

    @Test
    public void sendMailsTheTextAndTheReasonsThenClosesWithSuccess() throws Exception {
        ActivityController<FeedbackActivity> controller = open();
        FeedbackActivity page = controller.get();
        RecyclerView reasons = page.findViewById(R.id.rv_reason);
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) page.findViewById(R.id.input_reason)).setText("the timer stops");

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the send button ignores taps in the first 600 ms of the clock
        page.findViewById(R.id.bt_ok).performClick();

        Intent mail = null;
        for (int i = 0; i < 200 && mail == null; i++) {
            ShadowLooper.idleMainLooper();
            mail = shadowOf(page).getNextStartedActivity();
            if (mail == null) Thread.sleep(25);
        }
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("the timer stops"));
        assertTrue(text, text.contains("[0,1,0,0,0,0,0]"));

        controller.pause().stop();
        assertEquals(602, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }
}
