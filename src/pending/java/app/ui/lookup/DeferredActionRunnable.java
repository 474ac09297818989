/*
 * Runnable that branches on kind to a deferred action on its target. It can refresh the recipe
 * list, show the over-fasting hint, send a throttled lookup task from a processing fragment under
 * conditions, or hand the target to Ab_2.a. The target is cast according to kind.
 */
package app.ui.lookup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.SendThrottle;
import app.repository.FastingManager;
import app.text.Strings;
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeListActivity;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7;

import com.inmobi.media.Ab_2;

import java.util.HashMap;

public final class DeferredActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredActionRunnable(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                CloudRecipeListActivity.Companion companion = CloudRecipeListActivity.Companion;
                ((CloudRecipeListActivity) obj).refresh();
                return;
            case 1:
                ((ProcessingFragment6) obj).showOverFastingHint();
                return;
            case 2:
                ProcessingFragment7 processingFragment7 = (ProcessingFragment7) obj;
                // If l() returns no activity, nothing else happens for this fragment.
                FragmentActivity activity = processingFragment7.l();
                if (activity != null) {
                    Fragment parent = processingFragment7.v;
                    boolean z;
                    // The parent must be a ProcessingFragment to supply isShowing; any other
                    // parent, or no parent, counts as not showing.
                    if (parent != null && parent instanceof ProcessingFragment) {
                        z = ((ProcessingFragment) parent).isShowing;
                    } else {
                        z = false;
                    }
                    // All three must hold: x() on the fragment, a showing parent, and the fasting
                    // toggle switched on in the activity's FastingManager instance.
                    if (processingFragment7.x() && z && FastingManager.instances.get(activity).toggle.isOn()) {
                        HashMap<String, Long> hashMap = SendThrottle.lastSentMillis;
                        String s = Strings.decode("", "");
                        ViewLookupTask viewLookupTask = new ViewLookupTask(activity, 8);
                        // The task goes through SendThrottle.throttle under a fixed key, with a
                        // new ViewLookupTask built for this activity with the value 8.
                        SendThrottle.throttle(s, viewLookupTask);
                    }
                }
                return;
            default:
                Ab_2 task = (Ab_2) obj;
                Ab_2.a(task);
                return;
        }
    }
}
