/*
 * Clears the reference an owner keeps to its dialog once that dialog is dismissed. Kind 0 treats
 * the target as XGuideStartFastingActivity and clears its guideDialog. Every other kind treats it
 * as VelmeVioFragment and clears the dialog held by its view model.
 */
package guide;

import android.content.DialogInterface;

import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity;

public final class DismissClearListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissClearListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Object obj = target;
        switch (kind) {
            case 0:
                ((XGuideStartFastingActivity) obj).guideDialog = null;
                return;
            default:
                VelmeVioFragment.Companion companion2 = VelmeVioFragment.Companion;
                ((VelmeVioFragment) obj).getViewModel().dialog = null;
                return;
        }
    }
}
