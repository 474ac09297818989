/*
 * Robolectric tests that reach the feedback page the way a user does, by clicking the settings
 * page's feedback row, and then drive the page built from that started intent. Each test gets a
 * fully set-up settings activity as the opener and first clears a preference store. open() checks
 * which activity was started and returns the page built from that same intent. The send test walks
 * the picture picker, waits for background work by polling the main looper, and then inspects the
 * mail intent and the result the page leaves.
 */
package androidx.appcompat.widget.alpha.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity;

/**
 * The feedback page as the app opens it (the settings page's feedback row, through FeedbackUtil): its reasons, its pictures,
 * its send button, and the mail it sends.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * Built as a field initialiser, so JUnit makes a new, fully set-up settings activity for each
     * test method; both the preference reset and open() use it.
     */
    private final SettingActivity opener = Robolectric.buildActivity(SettingActivity.class).setup().get();

    /** The send reads the hidden key "" of this store as text; a test before it in the same sandbox may leave a Boolean there. */
    @Before
    public void clearPreferenceStore() {
        // commit() writes synchronously, so the cleared store is in place before any test body
        // runs.
        app.ui2.PreferenceStore2.Companion.getInstance(opener).getPrefs().edit().clear().commit();
    }

    /**
     * setup() has already created, started and resumed the page; idling the main looper runs
     * posted work, so tests can then find the list's view holders.
     */
    private ActivityController<FeedbackActivity> open() {
        opener.findViewById(R.id.rl_feedback).performClick();
        Intent intent = shadowOf(opener).getNextStartedActivity();
        // Checks the started component before the intent is reused to build the page.
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void reasonsShowAndATickedReasonEnablesSending() {
        FeedbackActivity page = open().get();
        RecyclerView reasons = page.findViewById(R.id.rv_reason);
        // The first cell's unselected label is compared with a string resource looked up by its
        // raw id.
        assertEquals(7, reasons.getAdapter().getItemCount());
        View first = reasons.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(opener.getString(2131820635), ((TextView) first.findViewById(R.id.reason_unselected)).getText().toString());
        // While no reason is ticked, the inactive send button stands in for the real one; ticking
        // a reason swaps the two.
        assertEquals(View.VISIBLE, page.findViewById(R.id.bt_ok_noclick).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.bt_ok).getVisibility());

        first.performClick();

        assertEquals(View.VISIBLE, first.findViewById(R.id.reason_selected).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.bt_ok).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.bt_ok_noclick).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture's thumbnail is decoded
    public void sendMailsTheTextTheReasonsAndThePicturesThenClosesWithSuccess() throws Exception {
        ActivityController<FeedbackActivity> controller = open();
        FeedbackActivity page = controller.get();
        RecyclerView reasons = page.findViewById(R.id.rv_reason);
        // Ticks the second reason, position 1, which shows up later as the 1 in the mail's
        // [0,1,0,0,0,0,0].
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) page.findViewById(R.id.input_reason)).setText("the timer stops");

        // A picture from the album: the add cell opens the picker's choices, "browse" asks for a document.
        File picture = new File(page.getCacheDir(), "screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 4x4 PNG gives the page a real file to decode for its thumbnail.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri pictureUri = Uri.fromFile(picture);
        RecyclerView photos = page.findViewById(R.id.photo_recyclerview);
        // While no picture is attached, position 0 holds only the add cell.
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_browser).performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // Reading it from the plain queue as well takes it out of that queue, so the mail loop
        // below cannot mistake the picker intent for the mail.
        assertEquals(pick, shadowOf(page).getNextStartedActivity());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pictureUri));
        // Polls up to 200 times at 25 ms each, about 5 seconds, and idles the main looper each
        // time so the result that the background thread posts is applied.
        for (int i = 0; i < 200 && photos.getAdapter().getItemCount() < 2; i++) { // the size check runs on a thread
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, photos.getAdapter().getItemCount()); // the picture and the add cell

        // Moves the looper clock on by one second so the tap lands after the 600 ms guard.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the send button ignores taps in the first 600 ms of the clock
        page.findViewById(R.id.bt_ok).performClick();

        Intent mail = null;
        // The same 200 by 25 ms poll, since the mail intent is started only after the page's
        // background work.
        for (int i = 0; i < 200 && mail == null; i++) {
            ShadowLooper.idleMainLooper();
            mail = shadowOf(page).getNextStartedActivity();
            if (mail == null) Thread.sleep(25);
        }
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("the timer stops"));
        // Ticked reasons are sent as one 0/1 flag per reason in list order, and only the second
        // one was ticked.
        assertTrue(text, text.contains("[0,1,0,0,0,0,0]"));
        ArrayList<Uri> attached = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(pictureUri, attached.get(0)); // then the zipped log folder, if it holds anything

        // The result code and finishing state are read after the page has been paused and stopped.
        controller.pause().stop();
        assertEquals(602, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }
}
