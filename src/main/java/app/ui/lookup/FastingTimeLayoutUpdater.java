/*
 * Runs one of three jobs chosen by kind: refresh a CloudRecipeListActivity, hand a JSONObject to a
 * static helper, or, by default, draw a TotalFastingTimeView's progress scale. That last job picks
 * a drawable from the user's theme and labels the scale with 0, a midpoint and a maximum. It then
 * colours the dots the total has reached, sizes the progress line and places the indicator from
 * the dots' current x positions.
 */
package app.ui.lookup;

import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeListActivity;
import priritix.zero.fastingtracker.weightloss.views.TotalFastingTimeView;

import app.dialog.StringHelper;
import app.ui2.ThemeResources;
import com.inmobi.media.Ya_2;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

import app.repository.UserProfileStore;
import app.model.ThemeType;

public final class FastingTimeLayoutUpdater implements Runnable {
    public final int kind;
    public final Object target;

    public FastingTimeLayoutUpdater(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (kind) {
            case 0:
                CloudRecipeListActivity recipeListActivity = (CloudRecipeListActivity) target;
                CloudRecipeListActivity.Companion companion = CloudRecipeListActivity.Companion;
                recipeListActivity.refresh();
                return;
            case 1:
                Ya_2.b((JSONObject) target);
                return;
            default:
                TotalFastingTimeView view = (TotalFastingTimeView) target;
                ThemeType themeType = UserProfileStore.storeProvider.get(view.context).getThemeType();
                int resId;
                // Theme index 0 or 1 picks the drawable for unreached dots; any other index throws
                // NoWhenBranchMatchedException.
                switch (StringHelper.INSTANCE.getThemeIndex(ThemeResources.getInstance(), themeType, "themeType")) {
                    case 0:
                        resId = 2131167115;
                        break;
                    case 1:
                        resId = 2131167114;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Scale maximum: the next multiple of 14 above the total.
                int x = (int) ((view.totalTime / 14.0f) + 1.0f) * 14;
                // Midpoint label; for totalTime 30, x = (int)(30 / 14 + 1) * 14 = 3 * 14 = 42 and
                // y = 21, while 28 also gives 42 because the maximum stays strictly above the
                // total.
                int y = x / 2;
                view.startLabel.setText(String.valueOf(0));
                view.middleLabel.setText(String.valueOf(y));
                view.endLabel.setText(String.valueOf(x));
                view.endLabel.setAlpha(0.6f);
                float done = view.totalTime;
                // A negative total matches neither branch, leaving the dots and the middle label
                // unchanged.
                if (done >= y) {
                    view.startDot.setBackgroundResource(2131167112);
                    view.middleDot.setBackgroundResource(2131167112);
                    view.endDot.setBackgroundResource(resId);
                    view.middleLabel.setAlpha(1.0f);
                } else if (done >= 0) {
                    view.startDot.setBackgroundResource(2131167112);
                    view.middleDot.setBackgroundResource(resId);
                    view.endDot.setBackgroundResource(resId);
                    view.middleLabel.setAlpha(0.6f);
                }
                // Fraction of the scale covered, below 1 for non-negative totals; 30 of 42 gives
                // about 0.714.
                float process = ((((float) (1.0f * done)) * 1.0f) / x);
                // If the end dot lies left of the start dot, the line and indicator extend
                // leftward from the start dot; otherwise they extend rightward.
                if (view.endDot.getX() < view.startDot.getX()) {
                    float offset = process * (view.startDot.getX() - view.endDot.getX());
                    int width = (int) offset;
                    // Width never drops below 1, so a zero total still gives the line a width of 1
                    // rather than 0.
                    if (width < 1) {
                        width = 1;
                    }
                    view.progressLine.getLayoutParams().width = width;
                    view.indicator.setX(view.startDot.getX() - offset);
                    return;
                }
                float offset = process * (view.endDot.getX() - view.startDot.getX());
                int width = (int) offset;
                if (width < 1) {
                    width = 1;
                }
                view.progressLine.getLayoutParams().width = width;
                view.indicator.setX(view.startDot.getX() + offset);
                return;
        }
    }
}
