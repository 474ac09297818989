/*
 * Dismiss listener that sets an arrow view's vertical scale back to 1 when a dialog closes, for
 * one of two hosts chosen by kind. Kind 0 casts the host to JalriBexDetailsActivity and resets its
 * moreArrow; any other kind casts it to CaloriesEditIngredientActivity and resets its arrow view.
 */
package app.jalribex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity;
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity;

public final class DismissResetScale implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * The host's real class must match kind, or the cast throws ClassCastException when the dialog
     * is dismissed.
     */
    public final BaseActivity host;

    public DismissResetScale(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ((ImageView) ((JalriBexDetailsActivity) this.host).moreArrow.getValue()).setScaleY(1.0f);
                return;
            default:
                CaloriesEditIngredientActivity.Companion companion = CaloriesEditIngredientActivity.Companion;
                ((View) ((CaloriesEditIngredientActivity) this.host).getArrowView().getValue()).setScaleY(1.0f);
                return;
        }
    }
}
