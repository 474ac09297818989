/*
 * Dispatches a settings row tap by kind: 0 counts a version tap, opening the debug language page
 * on every fifth tap, 1 opens the drinking widget page.
 */
package u3;

import android.content.Intent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity;

/** Settings page clicks; {@code kind} selects the row: 0 version (five taps open the debug page), 1 drinking widget page. */
public final class g0_2 implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public g0_2(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The tap count is a static in SettingLinks, so it survives leaving and reopening
                // settings within the process.
                SettingLinks.onVersionTap(activity);
                break;
            case 1:
                activity.startActivity(new Intent(activity, priritix.zero.fastingtracker.weightloss.page.mine.setting.DrinkingWidgetActivity.class));
                break;
            case 2:
                
                break;
            default:
                break;
        }
    }
}
