package r3;

import android.view.View;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity;

/** A suggested food on the hunger test's eat page: a tap writes it into the input and marks it picked. */
public final class FoodItemClickListener implements View.OnClickListener {
    private final HungerTestEatActivity activity;
    private final String label;
    private final TextView itemView;

    public FoodItemClickListener(HungerTestEatActivity activity, String label, TextView itemView) {
        this.activity = activity;
        this.label = label;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        activity.inputText = label;
        activity.getEditText().setText(label);
        activity.getEditText().setSelection(label.length());
        for (TextView view : activity.symptomViews) {
            activity.updateItemStyle(view, view == itemView);
        }
    }
}
