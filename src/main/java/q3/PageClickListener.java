package q3;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity;

/** A tap on the empty area above the hunger test's input (kind 1) closes the keyboard. */
public final class PageClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public PageClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            c4.ViewClickHelper.hideSoftInput(((HungerTestEatActivity) target).getEditText());
        }
    }
}
