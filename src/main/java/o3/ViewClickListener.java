package o3;

import android.app.Activity;
import android.view.View;

/** A (page, kind) click on a view: kind 2 closes the page (the fasting-over-24-hours page's close icon). */
public final class ViewClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ViewClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                activity.finish();
                break;
            case 19:
                // water settings: close, telling the water page if anything changed
                ((priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity) activity).finishAndNotify();
                break;
            default:
                break;
        }
    }
}
