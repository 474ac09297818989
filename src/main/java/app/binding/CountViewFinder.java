package app.binding;

import android.view.View;
import android.widget.TextView;
import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;

/** Looks up a view of the medal list's item: kind 3 is the times earned. */
public final class CountViewFinder implements Function0 {
    public final int kind;
    public final View root;

    public CountViewFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                return (TextView) root.findViewById(R.id.medal_count_tv);
            default:
                return null;
        }
    }
}
