package app.binding;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;

/** Looks up a view of the medal list's item: kind 4 is the line in place of the count. */
public final class CountLineFinder implements Function0 {
    public final int kind;
    public final View root;

    public CountLineFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 4:
                return (View) root.findViewById(R.id.medal_count_line);
            default:
                return null;
        }
    }
}
