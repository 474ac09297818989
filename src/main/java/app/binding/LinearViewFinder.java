/*
 * Defers one result under a root view until invoke, picked by the stored int; five cases look up
 * views and one loads a drawable from the root's resources.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;

public final class LinearViewFinder implements Function0 {
    public final int kind;
    public final View root;

    public LinearViewFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // 0 to 4 are explicit, and every other int returns the hour icon image.
        switch (kind) {
            case 0:
                return (LinearLayout) root.findViewById(R.id.card_info_ll);
            case 1:
                // Returns a Drawable rather than a View, so callers using this selector must cast
                // accordingly; this getDrawable overload resolves the resource without a theme.
                return root.getResources().getDrawable(R.drawable.shape_bar_wave);
            case 2:
                return (TextView) root.findViewById(R.id.weightCurrentTxt);
            case 3:
                return (TextView) root.findViewById(R.id.btn_confirm);
            case 4:
                return root.findViewById(R.id.device_status_ll);
            default:
                return (ImageView) root.findViewById(R.id.iv_car_hour_icon);
        }
    }
}
