/*
 * Packs several unrelated deferred actions into one Runnable: kind picks the action, and target
 * holds the object it acts on. The caller must pass a target of the class that kind expects, or
 * the cast in run throws ClassCastException. Some branches delegate straight to a method of the
 * target. Others clear an adapter's messages and post a refresh, reload daily data while
 * swallowing errors, or move a camera screen's guide mask to an anchor view's center. Each run
 * performs its action once and keeps no state of its own.
 */
package app.binding;

import android.graphics.PointF;
import android.view.View;

import app.analytics.Logger;
import app.ui.callbacks.DailyFragment;
import app.fasting.view.FastingAdapter;
import app.ui.listeners.AdapterRefresh;
import app.ui.listeners.PlanTabsFragment;
import app.text.Strings;
import tasks.SyncTask;
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3;
import priritix.zero.fastingtracker.weightloss.views.YGuideFastMaskView;
import com.inmobi.media.E6_2;
import com.inmobi.media.ec_2;
import androidx.camera.core.f_2;

public final class ViewActionRunnable implements Runnable {
    /**
     * Selects the branch in run: values 0 to 5 have cases, and every other value takes the default
     * guide-mask branch.
     */
    public final int kind;
    /**
     * The object acted on; its required class depends on kind and is checked only by the cast
     * inside run.
     */
    public final Object target;

    public ViewActionRunnable(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 2: {
                SyncTask syncTask = (SyncTask)target;
                syncTask.run();
                return;
            }
            case 1: {
                PlanTabsFragment planTabsFragment = (PlanTabsFragment)target;
                // A null adapter ends this branch with no effect.
                FastingAdapter fastingAdapter = planTabsFragment.getPlanAdapter();
                if (fastingAdapter != null) {
                    fastingAdapter.getLoggedMessages().clear();
                    // Messages are cleared at once, but the refresh is posted to the list view's
                    // message queue, so it runs on a later UI pass. Without a list view, the
                    // messages are still cleared and no refresh happens.
                    View recyclerView = fastingAdapter.getRecyclerView();
                    if (recyclerView != null) {
                        recyclerView.post(new AdapterRefresh(fastingAdapter, 1));
                    }
                }
                return;
            }
            case 0: {
                DailyFragment dailyFragment = (DailyFragment)target;
                // Any Exception from updateDataList is caught and printed, so it never escapes run
                // or reaches the thread or handler that runs this runnable.
                try {
                    dailyFragment.updateDataList();
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            case 5: {
                // Cases 3 to 5 hand the target to a method of its own class and return.
                f_2 cameraTarget = (f_2)target;
                cameraTarget.b();
                return;
            }
            case 4: {
                ec_2.a((ec_2)target);
                return;
            }
            case 3: {
                E6_2.b((E6_2)target);
                return;
            }
        }
        CameraScanFoodActivity3.Companion companion = CameraScanFoodActivity3.Companion;
        CameraScanFoodActivity3 cameraScanFoodActivity3 = (CameraScanFoodActivity3)target;
        // Skips all work once the activity is finishing or destroyed, since the runnable can still
        // run after the screen has closed.
        if (!cameraScanFoodActivity3.isFinishing() && !cameraScanFoodActivity3.isDestroyed()) {
            View view = cameraScanFoodActivity3.getGuideAnchorView();
            if (view != null) {
                // Center of the anchor in its parent's coordinates: x 100 and width 40 give
                // centerX 120, and y 50 and height 20 give centerY 60.
                float halfWidth = view.getWidth() / 2.0f;
                float centerX = view.getX() + halfWidth;
                float halfHeight = view.getHeight() / 2.0f;
                float centerY = view.getY() + halfHeight;
                PointF pointF = new PointF(centerX, centerY);
                PointF previousPoint = cameraScanFoodActivity3.lastGuidePoint;
                // Nothing moves unless an earlier point is already stored, and the comparison
                // below uses exact float equality.
                if (previousPoint != null) {
                    float previousX = previousPoint.x;
                    float previousY = previousPoint.y;
                    float currentX = pointF.x;
                    float currentY = pointF.y;
                    // The log line joins the previous and current coordinates in that order,
                    // separated by the Strings.text results.
                    String message = Strings.text("", "") + previousX;
                    message = message + Strings.text("", "");
                    message = message + previousY;
                    message = message + Strings.text("", "");
                    message = message + currentX;
                    message = message + Strings.text("", "");
                    message = message + currentY;
                    Logger.log(message);
                    // Only move the guide mask when the anchor's center has changed
                    if (previousPoint.x != pointF.x || previousPoint.y != pointF.y) {
                        // Stores the new center first, so a later run with the anchor in the same
                        // position sees no change and skips the update.
                        cameraScanFoodActivity3.lastGuidePoint = pointF;
                        float dimension = cameraScanFoodActivity3.getResources().getDimension(2131100262);
                        // The mask view comes from a Kotlin Lazy holder, computed on the first
                        // getValue and reused afterwards.
                        Object maskView = cameraScanFoodActivity3.guideMaskViewLazy.getValue();
                        // The anchor's current size is passed with the center, the dimension
                        // resource and false to updateHighlight.
                        int width = view.getWidth();
                        int height = view.getHeight();
                        ((YGuideFastMaskView)maskView).updateHighlight(pointF, width, height, dimension, false);
                    }
                }
            }
        }
    }
}
