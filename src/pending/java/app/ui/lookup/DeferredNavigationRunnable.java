/*
 * Runnable that branches on kind to run a deferred step on its target. It can refresh the recipe
 * list, start the allergy animation job for an onboarding activity, pass the target to we.b, or
 * finish a capture session. The target is cast according to kind.
 */
package app.ui.lookup;

import ad.helper.AdHelper;
import app.camera.CaptureSession;
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeListActivity;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodAiAvoidAllergyActivity;
import guide.FoodAllergyAnimateJob;
import kotlinx.coroutines.BuildersKt;

import com.inmobi.media.we;

public final class DeferredNavigationRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredNavigationRunnable(Object obj, int i10) {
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
                YGuideFoodAiAvoidAllergyActivity.AvoidAllergyLauncher avoidAllergyLauncher = YGuideFoodAiAvoidAllergyActivity.Companion;
                YGuideFoodAiAvoidAllergyActivity yGuideFoodAiAvoidAllergyActivity = (YGuideFoodAiAvoidAllergyActivity) obj;
                FoodAllergyAnimateJob kAvoidAllergyLauncher = new FoodAllergyAnimateJob(yGuideFoodAiAvoidAllergyActivity, null);
                // Each run creates a new FoodAllergyAnimateJob and passes it to BuildersKt.b
                // together with the activity's lifecycle scope.
                BuildersKt.b(AdHelper.getLifecycleScope(yGuideFoodAiAvoidAllergyActivity), null, kAvoidAllergyLauncher, 3);
                return;
            case 2:
                we.b((we) obj);
                return;
            default:
                CaptureSession session = (CaptureSession) obj;
                // The session is passed to its own finish method as the argument.
                session.finish(session);
                return;
        }
    }
}
