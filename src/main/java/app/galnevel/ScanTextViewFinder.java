/*
 * Returns one view per invoke from either a VelmeVioFragment or a CameraScanFoodActivity3, with
 * kind choosing both the owner type target is cast to and the view.
 */
package app.galnevel;

import android.view.ViewGroup;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3;
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;

public final class ScanTextViewFinder implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ScanTextViewFinder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                VelmeVioFragment.VelmeVioCompanion companion = VelmeVioFragment.Companion;
                // Kind 0 reads the fragment's scanMealLayout lazy value first and searches only
                // inside that group, so the scan-meal text is found within that layout.
                ViewGroup viewGroup = (ViewGroup) ((VelmeVioFragment) target).scanMealLayout.getValue();
                return (TextView) viewGroup.findViewById(R.id.tv_scan_meal);
            }
            // Any other kind expects target to be the camera-scan activity and returns its
            // back-menu view.
            default: {
                CameraScanFoodActivity3.CameraScanCompanion companion = CameraScanFoodActivity3.Companion;
                return ((CameraScanFoodActivity3) target).findViewById(R.id.iv_menu_back);
            }
        }
    }
}
