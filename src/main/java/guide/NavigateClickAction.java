/*
 * Click action for YGuideCountedCaloriesActivity. It plays the click effect on the tapped view
 * when one is given, then selects the captured target option on the activity, passing true.
 */
package guide;

import android.view.View;

import app.ui2.ViewExtensionsKt;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideCountedCaloriesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigateClickAction implements Function1 {
    public final YGuideCountedCaloriesActivity activity;
    public final String target;

    public NavigateClickAction(YGuideCountedCaloriesActivity activity, String target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        View view = (View) arg;
        YGuideCountedCaloriesActivity.Companion companion = YGuideCountedCaloriesActivity.companion;
        // A null view still selects the option; only the visual effect is skipped.
        if (view != null) {
            ViewExtensionsKt.applyClickEffect(view, null, 7);
        }
        this.activity.selectOption(this.target, true);
        return Unit.INSTANCE;
    }
}
