/*
 * Handles a dialog button press: closes the dialog, opens a market link built from the activity's
 * package name, then finishes the activity.
 */
package bg;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** OK on the reinstall notice: opens the app's store page and closes the screen. */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Uri page = Uri.parse("market://details?id=" + activity.getPackageName());
        // Without an app for market links this throws; the error is only printed, so finish below
        // still runs.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        activity.finish();
    }
}
