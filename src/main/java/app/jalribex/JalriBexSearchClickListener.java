/*
 * Click callback for the search activity that moves input focus to its search field. The clicked
 * view is ignored and Unit is always returned.
 */
package app.jalribex;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JalriBexSearchClickListener implements Function1 {
    public final JalriBexSearchActivity activity;

    public JalriBexSearchClickListener(JalriBexSearchActivity activity) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View it = (View) obj;
        JalriBexSearchActivity.Companion companion = JalriBexSearchActivity.Companion;
        this.activity.getEtSearch().requestFocus();
        return Unit.INSTANCE;
    }
}
