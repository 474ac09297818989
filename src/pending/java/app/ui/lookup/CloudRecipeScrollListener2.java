/*
 * Scroll listener for the cloud recipe screen that handles each scroll change in three steps. It
 * fades the title bar background by scroll offset, tracks and reports when an anchor view comes
 * into view, and records when a bottom barrier has entered the scroll view. All positions are
 * compared in screen coordinates from getLocationOnScreen. Each call ends by asking the activity
 * to update its bottom bar.
 */
package app.ui.lookup;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;

import app.format.GoalTextFormatter;
import app.message.ErrorMessages;
import app.text.Strings;
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity;
import kotlin.Lazy;

public final class CloudRecipeScrollListener2 implements View.OnScrollChangeListener {
    public final CloudRecipeActivity activity;

    public CloudRecipeScrollListener2(CloudRecipeActivity cloudRecipeActivity) {
        this.activity = cloudRecipeActivity;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int x, int y, int oldX, int oldY) {
        CloudRecipeActivity.CloudRecipeCompanion cloudRecipeCompanion = CloudRecipeActivity.Companion;
        CloudRecipeActivity cloudRecipeActivity = this.activity;
        int scrollHeight = cloudRecipeActivity.getScrollView().getHeight();
        ViewGroup scrollView = cloudRecipeActivity.getScrollView();
        int fullyVisible = 0;
        // The first child holds the content; if there is no child, its height counts as 0 and no
        // fade happens.
        View childAt = scrollView.getChildAt(0);
        // Fade the title bar in only when the content is taller than the scroll view
        if ((childAt != null ? childAt.getHeight() : 0) > scrollHeight) {
            // Alpha grows linearly with the vertical scroll offset: with a fade distance of 200, y
            // = 100 gives 0.5 and y = 200 gives 1.
            float alpha = y / ((Number) cloudRecipeActivity.fadeDistance.getValue()).floatValue();
            ((View) cloudRecipeActivity.titleBarBackground.getValue()).setAlpha(alpha);
        }
        int[] anchorLocation = new int[2];
        cloudRecipeActivity.getAnchorView().getLocationOnScreen(anchorLocation);
        int anchorTop = anchorLocation[1];
        int anchorHeight = cloudRecipeActivity.getAnchorView().getHeight();
        int anchorBottom = cloudRecipeActivity.getAnchorView().getHeight() + anchorTop;
        int[] scrollLocation = new int[2];
        cloudRecipeActivity.getScrollView().getLocationOnScreen(scrollLocation);
        int scrollTop = scrollLocation[1];
        int scrollBottom = cloudRecipeActivity.getScrollView().getHeight() + scrollTop;
        // Distance from the anchor's top down to the scroll view's bottom edge. It keeps growing
        // after the anchor scrolls above the view, so the test below stays true then as well.
        int visiblePart = scrollBottom - anchorTop;
        // Fully visible means the anchor lies entirely between the scroll view's top and bottom
        // edges.
        if (anchorTop >= scrollLocation[1] && anchorBottom <= scrollBottom) {
            fullyVisible = 1;
        }
        // At least half of the anchor view is on screen
        if (visiblePart >= anchorHeight / 2 && anchorHeight > 0) {
            cloudRecipeActivity.trackEvent(Strings.decode("", ""));
            cloudRecipeActivity.trackDetailEvent(Strings.decode("", ""));
            cloudRecipeActivity.onAnchorVisible();
            // These calls run on every scroll change that passes the test, so each such change
            // adds a new CloudRecipeScrollListener to the anchor.
            cloudRecipeActivity.getAnchorView().addCallback(new CloudRecipeScrollListener(cloudRecipeActivity));
            if (fullyVisible != 0) {
                cloudRecipeActivity.trackEvent(Strings.decode("", ""));
                cloudRecipeActivity.trackDetailEvent(Strings.decode("", ""));
                String string2 = Strings.decode("", "");
                int recipeIndex = cloudRecipeActivity.getRecipeIndex();
                // The report carries text built from the recipe id and the message for the current
                // recipe index.
                CloudRecipeActivity.report(cloudRecipeActivity, string2,
                        GoalTextFormatter.format(((CloudRecipeActivity.RecipeArgs) cloudRecipeActivity.recipeArgs.getValue()).recipeId, "", "", ErrorMessages.forIndex(recipeIndex)),
                        null, 12);
            }
        }
        int[] barrierLocation = new int[2];
        Lazy bottomBarrier = cloudRecipeActivity.bottomBarrier;
        ((Barrier) bottomBarrier.getValue()).getLocationOnScreen(barrierLocation);
        int barrierTop = barrierLocation[1];
        int barrierBottom = ((Barrier) bottomBarrier.getValue()).getHeight() + barrierTop;
        int[] scrollLocation2 = new int[2];
        cloudRecipeActivity.getScrollView().getLocationOnScreen(scrollLocation2);
        int scrollTop2 = scrollLocation2[1];
        // Once the barrier's bottom is inside the scroll view, reachedBottom becomes true, and
        // nothing here sets it back to false.
        if (barrierBottom <= cloudRecipeActivity.getScrollView().getHeight() + scrollTop2) {
            cloudRecipeActivity.reachedBottom = true;
        }
        // Runs on every scroll change, after reachedBottom may have been updated.
        cloudRecipeActivity.updateBottomBar();
    }
}
