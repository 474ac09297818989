package priritix.zero.fastingtracker.weightloss.views.tips;

import android.view.View;

/** A tap on the water tips card: its listener hears which tip was shown. */
public final class WaterTipClickListener implements View.OnClickListener {
    public final WaterTipsView view;

    public WaterTipClickListener(WaterTipsView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if (view.listener != null) {
            view.listener.onTipSelected(view.tipType);
        }
    }
}
