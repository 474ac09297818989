/*
 * Dispatches a settings row tap by kind: 0 flips between 12- and 24-hour time and updates the
 * switch, 1 opens the personal data page, 2 opens the privacy policy in a viewer.
 */
package u3;

import android.content.Intent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity;

/** Settings page clicks; {@code kind} selects the row: 0 time format, 1 personal data, 2 privacy policy. */
public final class c0 implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public c0(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                SettingLinks.toggleTimeFormat(activity);
                break;
            case 1:
                activity.startActivity(new Intent(activity, priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity.class));
                break;
            case 2:
                // If no app can show the link, the tap is swallowed and only a stack trace is
                // printed.
                SettingLinks.openPrivacyPolicy(activity);
                break;
            default:
                break;
        }
    }
}
