package app.binding;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;

/** Looks up a view of the medal list's item: kind 3 is the line in place of the date. */
public final class DateLineFinder implements Function0 {
    public final int kind;
    public final View root;

    public DateLineFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                return (View) root.findViewById(R.id.medal_date_line);
            default:
                return null;
        }
    }
}
