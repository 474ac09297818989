package app.binding;

import android.view.View;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;

/** Finds a row's remove button (kind 1: the hunger record row's). */
public final class RemoveViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public RemoveViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        return this.view.findViewById(R.id.iv_symptom_remove);
    }
}
