package k3;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity;

/** Close button of the hunger test's eat page (kind 13): leaves the test. */
public final class RootClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public RootClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 13) {
            r3.EatTestHelper.INSTANCE.getInstance().onBack((HungerTestEatActivity) target);
        }
    }
}
