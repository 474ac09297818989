package p2;

import android.text.TextUtils;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity;

/** Work posted to a view, run once it is laid out; kind 3: a suggested food shows whether it is the typed one. */
public final class PostedTask implements Runnable {
    private final int kind;
    private final TextView view;
    private final HungerTestEatActivity activity;

    public PostedTask(int kind, TextView view, HungerTestEatActivity activity) {
        this.kind = kind;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind == 3) {
            activity.updateItemStyle(view, TextUtils.equals(view.getText(), activity.inputText));
        }
    }
}
