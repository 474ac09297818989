/*
 * Robolectric tests that feed hand-built WindowInsetsCompat values straight into a bottom-sheet
 * dialog's content view and read back the padding, margin or height that the dialog derives from
 * them. The same numbers are used throughout: top 24 and bottom 48 for the system bars, and bottom
 * 300 for the keyboard. Because each value is distinct, every assertion shows which inset a view
 * used.
 */
package app.base;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import app.dialog.ConfirmDialog;
import app.dialog.NumberPickerDialog;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The app's bottom-sheet dialogs hand their content the first commit's insets listener (app.click.handlers
 * .ViewScrollListener): the content is padded above the system bars, or above the keyboard when the dialog asks for it;
 * a dialog's top bar sits below the status bar.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogInsetsTest {

    @Test
    public void contentIsPaddedAboveTheBarsOrTheKeyboard() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BaseDialog dialog = new BaseDialog(host);
        dialog.setContentView(new FrameLayout(host));
        dialog.show();
        ShadowLooper.idleMainLooper();
        ViewGroup sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        View content = sheet.getChildAt(0);
        // The keyboard inset (300) differs from the bars' bottom inset (48), so the resulting
        // padding shows which of the two the listener picked.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48))
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300))
                .build();

        ViewCompat.dispatchApplyWindowInsets(content, insets);
        // By default only the system bars count, so the bottom padding is the bars' 48 and not the
        // keyboard's 300.
        assertEquals(48, content.getPaddingBottom());

        // The flag is read when the insets are dispatched, so sending the same insets again after
        // setting it moves the padding to 300.
        dialog.useImeInsets = true;
        ViewCompat.dispatchApplyWindowInsets(content, insets);
        assertEquals(300, content.getPaddingBottom());
    }

    @Test
    public void topBarsSitBelowTheStatusBar() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build();
        // Both dialogs get the same bars insets: the confirm dialog turns the 24 status-bar height
        // into its top bar's top margin, and the picker turns it into the height of a spacer view.
        BaseDialog confirm = ConfirmDialog.Factory.create(host, "Delete?", "No", "Yes");
        BaseDialog picker = NumberPickerDialog.Factory.create(host, "1", Arrays.asList("1", "2"), unit -> { }, false);
        for (BaseDialog dialog : new BaseDialog[] {confirm, picker}) {
            dialog.show();
            ShadowLooper.idleMainLooper();
            ViewGroup sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            // The insets go to the sheet's first child, which is the content view holding the
            // listener.
            ViewCompat.dispatchApplyWindowInsets(sheet.getChildAt(0), insets);
        }
        View topBar = confirm.findViewById(R.id.topBarLinearLayout);
        assertEquals(24, ((ViewGroup.MarginLayoutParams) topBar.getLayoutParams()).topMargin);
        assertEquals(24, picker.findViewById(R.id.statusBarView).getLayoutParams().height);
    }
}
