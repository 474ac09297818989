/*
 * Dispatches a settings row tap by kind: 0 opens the system language settings, 1 toggles dark
 * mode, which recreates the page; any other kind does nothing.
 */
package u3;

import android.content.Intent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity;

/** Settings page clicks; {@code kind} selects the row: 0 language, 1 dark mode. */
public final class a0_2 implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public a0_2(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                SettingLinks.openLanguageSettings(activity);
                break;
            case 1:
                // The activity is recreated inside this call, so nothing here should rely on the
                // page's views afterwards.
                SettingLinks.toggleDarkMode(activity);
                break;
            case 2:
                
                break;
            default:
                break;
        }
    }
}
