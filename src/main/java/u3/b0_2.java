/*
 * Dispatches a settings row tap by kind: 0 toggles the Google Fit link when a helper exists, 1
 * closes the settings page, 2 shows the privacy consent dialog.
 */
package u3;

import android.content.Intent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity;

/** Settings page clicks; {@code kind} selects the row: 0 Google Fit, 1 close, 2 privacy choices. */
public final class b0_2 implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public b0_2(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Does nothing while the activity's fitHelper is null, so the switch stays as it
                // was.
                SettingLinks.toggleGoogleFit(activity);
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                SettingLinks.askPrivacyConsent(activity);
                break;
            default:
                break;
        }
    }
}
