package app.galnevel;

import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;

/**
 * A Runnable that refreshes a fragment's data, either unconditionally or only when the fragment
 * has a pending refresh. In both cases it refreshes only when the fragment reports itself ready
 * and not busy.
 */
public final class VelmeVioDeferredRefresh implements Runnable {
    /**
     * When true, the pending flag is ignored; the ready and busy checks still apply.
     */
    public final boolean force;
    public final VelmeVioFragment fragment;

    public VelmeVioDeferredRefresh(VelmeVioFragment velmeVioFragment, boolean force) {
        this.force = force;
        this.fragment = velmeVioFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean force = this.force;
        VelmeVioFragment velmeVioFragment = this.fragment;
        // Without force, refresh only when one is pending
        if (!force) {
            if (!velmeVioFragment.pending) {
                return;
            }
        } else {
            VelmeVioFragment.VelmeVioCompanion velmeVioCompanion = VelmeVioFragment.companion;
        }
        // This gate applies to both paths, so even a forced run does nothing when the fragment is
        // not ready or is busy. pending is not cleared here.
        if (velmeVioFragment.isReady() && !velmeVioFragment.isBusy()) {
            velmeVioFragment.refreshData();
        }
    }
}
