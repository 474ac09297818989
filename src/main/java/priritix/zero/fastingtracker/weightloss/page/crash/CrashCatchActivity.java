/*
 * Shows a non-cancelable alert dialog after a crash, over the activity_crashcatch layout, with its
 * title, message, button labels and button listeners all taken from one CrashDialogText. The base
 * context is wrapped for language before the activity is created. If building or showing the
 * dialog throws, the same message appears as a long toast instead, so the user still sees it.
 */
package priritix.zero.fastingtracker.weightloss.page.crash;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import priritix.zero.fastingtracker.weightloss.R;

import common.CrashDialogText;
import common.NegativeClickListener;
import common.PositiveClickListener;

import ec.MultiLanguageUtil;

import util.ActivityHelper;

public final class CrashCatchActivity extends AppCompatActivity {

    @Override
    public final void attachBaseContext(Context context) {
        // If the language wrapper throws anything, the activity still attaches to the plain
        // context, so it starts in the default locale instead of failing to start.
        try {
            super.attachBaseContext(MultiLanguageUtil.wrapContext(context));
        } catch (Throwable unused) {
            super.attachBaseContext(context);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crashcatch);
        CrashDialogText dialogText = new CrashDialogText(this);
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(dialogText.title);
            builder.setMessage(dialogText.message);
            // Back and outside touches cannot dismiss the dialog, so it can only be closed through
            // the positive or negative listener.
            builder.setCancelable(false);
            builder.setPositiveButton(dialogText.positiveText, new PositiveClickListener(dialogText));
            builder.setNegativeButton(dialogText.negativeText, new NegativeClickListener(dialogText));
            builder.create();
            builder.show();
            ActivityHelper.logEvent(this, ActivityHelper.decode("", ""));
        } catch (Exception unused) {
            Toast.makeText(this, dialogText.message, Toast.LENGTH_LONG).show();
        } catch (Error error) {
            error.printStackTrace();
        }
    }
}
