/*
 * Handles key presses on a dialog shown by XGuideStartFastingActivity. On the back key it logs an
 * analytics event chosen by the stored key, dismisses the dialog and, if asked, closes the guide.
 * Two fixed key values get their own events, one of them carrying the current plan type's name,
 * and any other key is logged as itself. Other key codes are left unhandled, so the dialog's
 * default key processing continues.
 */
package guide;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import app.analytics.GuideTracker;
import app.repository.FastingManager;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity;

import app.text.Strings;

public final class DeleteKeyListener implements DialogInterface.OnKeyListener {
    public final XGuideStartFastingActivity activity;
    public final boolean finishAfter;
    /**
     * Compared with two fixed strings to choose the tracking call; a key that matches neither is
     * passed to logKey unchanged.
     */
    public final String key;

    public DeleteKeyListener(String str, XGuideStartFastingActivity xGuideStartFastingActivity, boolean z) {
        this.key = str;
        this.activity = xGuideStartFastingActivity;
        this.finishAfter = z;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        XGuideStartFastingActivity.Companion companion = XGuideStartFastingActivity.Companion;
        boolean handled = false;
        // back key
        if (keyCode == 4) {
            String expected = Strings.decode("", "");
            String str = key;
            boolean equals = TextUtils.equals(str, expected);
            XGuideStartFastingActivity xGuideStartFastingActivity = activity;
            if (equals) {
                GuideTracker.companion.getInstance(xGuideStartFastingActivity).logEvent(Strings.decode("", ""));
            } else if (TextUtils.equals(str, Strings.decode("", ""))) {
                // The plan type is read from the fasting manager at the moment of the press, so it
                // reflects the plan as it stands then.
                GuideTracker.companion.getInstance(xGuideStartFastingActivity).logEventValue(Strings.decode("", ""), FastingManager.instances.getInstance(xGuideStartFastingActivity).getPlan().getPlanType().name());
            } else {
                GuideTracker.companion.getInstance(xGuideStartFastingActivity).logKey(str);
            }
            // A failing dismiss is printed and swallowed, so the guide can still be closed and the
            // press still reported as handled.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (finishAfter) {
                xGuideStartFastingActivity.closeGuide();
            }
            // Returning true consumes the back key, so the dialog's own back handling does not
            // also run.
            handled = true;
        }
        return handled;
    }
}
