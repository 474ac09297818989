package o3;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity;

/** A tap on the empty area below the hunger test's suggestions (kind 3) closes the keyboard. */
public final class GroupClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public GroupClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            c4.ViewClickHelper.hideSoftInput(((HungerTestEatActivity) target).getEditText());
        }
    }
}
