package app.binding;

import android.view.View;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;

/** Finds a row's note text (kind 2: the hunger record row's). */
public final class NoteViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public NoteViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        return this.view.findViewById(R.id.tv_symptom_note);
    }
}
