/*
 * Builds a new ActivityUtils on each call, pairing a fresh primary camera scan action with a fresh
 * secondary one.
 */
package app.galnevel;

import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3;

import ed.a_2;
import app.ui2.ActivityUtils;

public final class CameraScanPipelineFactory implements a_2 {
    @Override
    public final Object invoke() {
        CameraScanFoodActivity3.CameraScanCompanion cameraScanCompanion = CameraScanFoodActivity3.companion;
        // Both actions are created anew on each invoke, so callers that invoke more than once get
        // separate instances.
        return new ActivityUtils(new CameraScanPrimaryAction(), new CameraScanSecondaryAction());
    }
}
