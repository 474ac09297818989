/*
 * Runs one of three UI updates chosen by kind, casting target and extra to the types that kind
 * expects. Kind 0 sends the "feedingbanner_show" event, but only if the processing screen is
 * visible to the user, added and resumed. Kind 1 jumps a ViewPager2 to the page whose index is the
 * onboarding dialog's type. Any other kind caps the widths of a food row's fat, protein and carb
 * texts using the measured width of their row.
 */
package app.listeners;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.galnevel.FoodRecentAdapter;
import app.analytics.EventTracker2;
import app.dialog.OnboardingSheetDialog;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment;

public final class UiUpdateRunnable implements Runnable {
    // selects which UI update run() performs
    public final int kind;
    public final Object target;
    public final Object extra;

    public UiUpdateRunnable(int kind, Object target, Object extra) {
        this.kind = kind; this.target = target; this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ProcessingScreenFragment fragment = (ProcessingScreenFragment) this.target;
                // All three must hold, so a banner that scrolled away or was paused before this
                // ran is not reported as shown.
                if (fragment.isVisibleToUser()
                        && fragment.isAdded()
                        && fragment.isResumed()) {
                    EventTracker2.dispatcher.sendEvent((FragmentActivity) this.extra,
                            "feedingbanner_show");
                    break;
                }
                break;
            }
            case 1: {
                int type = ((OnboardingSheetDialog) this.extra).getType();
                ((ViewPager2) this.target).setCurrentItem(type, false);
                break;
            }
            default: {
                FoodRecentAdapter.FoodViewHolder holder = (FoodRecentAdapter.FoodViewHolder) this.target;
                Context context = (Context) this.extra;
                // each of the three nutrient columns gets a third of the row's free width
                float width = ((LinearLayout) holder.getNutritionalNumLl()).getWidth() - context.getResources().getDimension(2131100372);
                // For example, a 900 px row minus a 60 px dimension gives 840, and 840 × 0.33 =
                // 277.2, which truncates to 277 px.
                int columnWidth = (int) (width * 0.33f);
                ((TextView) holder.getNutritionalFatTv()).setMaxWidth(columnWidth);
                ((TextView) holder.getNutritionalProteinTv()).setMaxWidth(columnWidth);
                ((TextView) holder.getNutritionalCarbTv()).setMaxWidth(columnWidth);
                break;
            }
        }
    }
}
