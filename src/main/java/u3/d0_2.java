/*
 * Dispatches a settings row tap by kind: 0 opens the disclaimer page, 1 opens the meal times page;
 * any other kind does nothing.
 */
package u3;

import android.content.Intent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity;

/** Settings page clicks; {@code kind} selects the row: 0 disclaimer, 1 meal times. */
public final class d0_2 implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public d0_2(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Each row builds its own listener with a fixed kind, so a wrong kind at construction
        // silently opens the other page or nothing at all.
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, priritix.zero.fastingtracker.weightloss.page.mine.setting.DisclaimerActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity.class));
                break;
            case 2:
                
                break;
            default:
                break;
        }
    }
}
