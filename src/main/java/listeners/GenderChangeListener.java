package listeners;

import android.view.View;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideGenderActivity;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

/** Gender page: the note about the "other" answer shows while that answer is picked (index 2). */
public final class GenderChangeListener implements NumberPickerView.OnValueChangeListener {
    public final XGuideGenderActivity activity;
    /** The number of the lambda this listener was in the page's code. */
    public final int kind;

    public GenderChangeListener(XGuideGenderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        TextView info = activity.findViewById(R.id.tv_other_gender_info);
        if (info != null) {
            info.setVisibility(newVal == 2 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
