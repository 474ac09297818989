/*
 * Dispatches one settings row tap by kind: kinds 0 and 1 both open the premium page, kind 2 opens
 * the notification bar settings, and other kinds do nothing.
 */
package u3;

import android.content.Intent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity;

/** Settings page clicks; {@code kind} selects the row: 0 why we see ads, 1 remove ads, 2 notification bar. */
public final class SettingRowClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public SettingRowClickListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind is fixed at construction, so each row gets its own listener instance carrying the
        // activity it acts on.
        switch (kind) {
            case 0:
                SettingLinks.openPremium(activity);
                break;
            case 1:
                SettingLinks.openPremium(activity);
                break;
            case 2:
                activity.startActivity(new Intent(activity, priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationBarActivity.class));
                break;
            default:
                break;
        }
    }
}
