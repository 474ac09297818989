/*
 * Clears the static VelmeVioFragment.suppressFlag when run; VisibilityObserver reads that flag.
 */
package app.galnevel;

import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;

public final class ResetSuppressFlagRunnable implements Runnable {
    @Override
    public final void run() {
        VelmeVioFragment.suppressFlag = false;
    }
}
