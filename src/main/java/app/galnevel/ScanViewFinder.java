/*
 * Works as a function object that resolves one of two containers on invoke. Kind 0 gets the
 * scan-meal group from a VelmeVioFragment through its cached-view lookup. Any other kind gets the
 * camera-scan container from CameraScanFoodActivity3. Target must match what the kind expects, or
 * the cast throws.
 */
package app.galnevel;

import android.view.ViewGroup;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3;
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;

public final class ScanViewFinder implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ScanViewFinder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                VelmeVioFragment.VelmeVioCompanion companion = VelmeVioFragment.Companion;
                return (ViewGroup) ((VelmeVioFragment) target).findCachedViewById(R.id.ll_scan_meal);
            }
            default: {
                CameraScanFoodActivity3.CameraScanCompanion companion = CameraScanFoodActivity3.Companion;
                return ((CameraScanFoodActivity3) target).findViewById(R.id.container_camera_scan);
            }
        }
    }
}
