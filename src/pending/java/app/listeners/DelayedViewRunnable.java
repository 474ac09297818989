/*
 * Runs one of four delayed view actions chosen by kind. Kind 0 sends an event through SendThrottle
 * only if l() returns an activity, x() holds, the parent v is a visible ProcessingFragment, and
 * the FastingManager phase check passes. Kind 1 animates the hunger screen's scale view back to
 * full size. Kind 2 shows the main screen's bottom bar. Any other kind calls the page holder's
 * host with p0(3, false, false).
 */
package app.listeners;

import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelPageHolder;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingFragment;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment;
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity;

import app.analytics.SendThrottle;
import app.callbacks.ActivityEventCallback;
import app.repository.FastingManager;
import app.text.StringDecoder;

import java.util.HashMap;

public final class DelayedViewRunnable
        implements Runnable {
    // selects which delayed action run() performs
    public final int kind;
    public final Object target;

    public DelayedViewRunnable(Object receiver, int kind) {
        this.kind = kind;
        this.target = receiver;
    }

    @Override
    public final void run() {
        boolean z;
        switch (this.kind) {
            case 0: {
                Fragment delayedUI = (GuideQuickPlanProcessingFragment) this.target;
                FragmentActivity activity = delayedUI.l();
                if (activity != null) {
                    Fragment fragment = delayedUI.v;
                    // only when the parent processing page is visible
                    if (fragment == null || !(fragment instanceof ProcessingFragment)) {
                        z = false;
                    } else {
                        z = ((ProcessingFragment) fragment).isVisibleToUser;
                    }
                    // The checks short-circuit left to right: x() first, then parent visibility,
                    // then the phase.
                    if (delayedUI.x() && z && FastingManager.instances.get(activity).phase.a()) {
                        HashMap<String, Long> sendTimes = SendThrottle.sendTimes;
                        // The event name comes from StringDecoder.decode, and the callback is
                        // built for this activity with the value 4.
                        SendThrottle.send(StringDecoder.decode("", ""),
                                new ActivityEventCallback(activity, 4));
                    }
                    break;
                }
                break;
            }
            case 1: {
                int flag =
                        NewHungerActivity.stateFlag;
                ((View) ((NewHungerActivity) this.target).scaleView.getValue()).animate().scaleX(1.0F).scaleY(1.0F)
                        .setInterpolator(new LinearInterpolator()).setDuration(300L).start();
                break;
            }
            case 2: {
                MainActivity.Companion companion = MainActivity.Companion;
                ((MainActivity) this.target).getBottomBar().setVisibility(0);
                break;
            }
            default: ((GalneVelPageHolder) this.target).host.p0(3, false, false);
        }
    }
}
