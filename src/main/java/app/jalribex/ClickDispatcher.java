/*
 * Routes a one-argument callback to one of two actions chosen by kind. Kind 0 passes the entry in
 * arg to the image adapter's item click listener; any other kind shares the card view in arg
 * through a ShareFoodImageJob bound to the dialog fragment in target. The argument to invoke is
 * ignored, and the result is always Unit.
 */
package app.jalribex;

import ad.helper.AdHelper;

import app.dialog.ShareCardDialogFragment;
import app.dialog.ShareFoodImageJob;

import app.model.DiaryEntry;

import priritix.zero.fastingtracker.weightloss.views.ShareCardView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class ClickDispatcher implements Function1 {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ClickDispatcher(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                // A null listener turns the click into a no-op.
                FoodClickAction listener = ((ImageAdapter) target).itemClickListener;
                if (listener != null) {
                    listener.invoke(((DiaryEntry) arg));
                }
                break;
            default:
                ShareCardDialogFragment fragment = ((ShareCardDialogFragment) target);
                new ShareFoodImageJob(((ShareCardView) arg), fragment).share();
                break;
        }

        return Unit.INSTANCE;
    }

}
