/*
 * One listener class serves several rows of the settings page. The row is fixed by kind when the
 * listener is built, and each click runs that row's action on the page.
 */
package u3;

import android.content.Intent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity;

/** Settings page clicks; {@code kind} selects the row: 0 delete all data, 1 drinking reminder. */
public final class h0 implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public h0(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The delete row hands over to SettingLinks.confirmDeleteAll with the page;
                // nothing is removed in this class.
                SettingLinks.confirmDeleteAll(activity);
                break;
            case 1:
                priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity.Launcher.launch(3, -1L, activity);
                break;
            case 2:
                
                break;
            // Any kind other than 0, 1 or 2 leaves the click without effect.
            default:
                break;
        }
    }
}
