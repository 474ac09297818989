package period;

import android.app.Activity;
import android.view.View;

/** Click handler of the water screens; the index says which button of which screen it serves. */
public final class EditPeriodClickListener implements View.OnClickListener {
    public final Object host;
    public final int index;

    public EditPeriodClickListener(Object host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 25:
                // water guide: start, back to the water page that opened the guide
                ((Activity) host).finish();
                break;
            case 26: {
                // water settings: pick the unit (ml or fl oz)
                priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity activity = (priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity) host;
                new androidx.appcompat.app.AlertDialog.Builder(activity)
                        .setItems(new String[]{"ml", "fl oz"}, (dialog, which) -> {
                            new app.water.listeners.WaterSettingUnitHelper(activity).applyUserUnit(which == 0 ? app.model.WeightUnit.METRIC : app.model.WeightUnit.IMPERIAL);
                            activity.loadThen(new adapter.RefreshCallback(activity));
                        }).show();
                break;
            }
            default:
                break;
        }
    }
}
