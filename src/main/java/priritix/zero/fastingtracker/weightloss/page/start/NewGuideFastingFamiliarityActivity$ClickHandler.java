/*
 * Routes every click on the fasting-familiarity guide screen to its activity through one listener
 * class, where the id picks the action. Id 0 runs the back handling. Ids 1 and 2 (skip and next)
 * log an analytics event and then open the activity-level step, passing true for skip and false
 * for next. Ids 3 to 5 store a familiarity choice in memory and repaint the options. The
 * activity's setupListeners decides which view gets which id.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.data.enumerate.FamiliarityType;
import priritix.zero.fastingtracker.weightloss.utils.analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class NewGuideFastingFamiliarityActivity$ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; setupListeners assigns the values 0 through 5.
     */
    public final int id;
    /**
     * Held as Object and cast to the activity on every click, so a target of any other type fails
     * with ClassCastException.
     */
    public final Object target;

    public NewGuideFastingFamiliarityActivity$ClickHandler(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // An id outside 0 to 5 reaches the default branch, where throw null raises
        // NullPointerException.
        switch(this.id) {
            case 0: {
                ((NewGuideFastingFamiliarityActivity)this.target).handleBack();
                return;
            }
            case 1: {
                // Users whose goals include losing weight get the bare content "skip_familiarity";
                // everyone else gets "_health" appended to it.
                if(((NewGuideFastingFamiliarityActivity)this.target).isSelectGoalLoseWeight2()) {
                    NewGuideFastingFamiliarityActivity context = (NewGuideFastingFamiliarityActivity)this.target;
                    if(context == null) {
                        Intrinsics.throwJavaNpe("context");
                        throw null;
                    }
                    Analytics.logEvent$default(Analytics.Companion.getInstance(context), context, "guide_newuser_11", "skip_familiarity", null, 0L, 24);
                }
                else {
                    NewGuideFastingFamiliarityActivity context = (NewGuideFastingFamiliarityActivity)this.target;
                    if(context == null) {
                        Intrinsics.throwJavaNpe("context");
                        throw null;
                    }
                    // Joins "skip_" + "familiarity" + "_health" into "skip_familiarity_health".
                    StringBuilder builder = new StringBuilder();
                    builder.append("skip_");
                    builder.append("familiarity");
                    builder.append("_health");
                    String content = builder.toString();
                    if(content == null) {
                        Intrinsics.throwJavaNpe("content");
                        throw null;
                    }
                    Analytics.logEvent$default(Analytics.Companion.getInstance(context), context, "guide_newuser_11", content, null, 0L, 24);
                }

                // Logging always happens before navigation. The step then saves the choice
                // currently held and starts the next screen, so skipping still stores an option:
                // the stored value or NEVER if the user never tapped one.
                NewGuideFastingFamiliarityActivity.access$openActivityLevel(((NewGuideFastingFamiliarityActivity)this.target), true);
                return;
            }
            case 2: {
                // Same goal split as skip: "next_familiarity" for lose-weight users,
                // "next_familiarity_health" otherwise.
                if(((NewGuideFastingFamiliarityActivity)this.target).isSelectGoalLoseWeight2()) {
                    NewGuideFastingFamiliarityActivity context = (NewGuideFastingFamiliarityActivity)this.target;
                    if(context == null) {
                        Intrinsics.throwJavaNpe("context");
                        throw null;
                    }
                    Analytics.logEvent$default(Analytics.Companion.getInstance(context), context, "guide_newuser_11", "next_familiarity", null, 0L, 24);
                }
                else {
                    NewGuideFastingFamiliarityActivity context = (NewGuideFastingFamiliarityActivity)this.target;
                    if(context == null) {
                        Intrinsics.throwJavaNpe("context");
                        throw null;
                    }
                    StringBuilder builder = new StringBuilder();
                    builder.append("next_");
                    builder.append("familiarity");
                    builder.append("_health");
                    String content = builder.toString();
                    if(content == null) {
                        Intrinsics.throwJavaNpe("content");
                        throw null;
                    }
                    Analytics.logEvent$default(Analytics.Companion.getInstance(context), context, "guide_newuser_11", content, null, 0L, 24);
                }

                NewGuideFastingFamiliarityActivity.access$openActivityLevel(((NewGuideFastingFamiliarityActivity)this.target), false);
                return;
            }
            case 3: {
                // An option tap only changes the held choice and saves nothing until skip or next.
                // updateOptionColors repaints all three rows, so the previous highlight is
                // cleared.
                NewGuideFastingFamiliarityActivity.access$setSelectType(((NewGuideFastingFamiliarityActivity)this.target), FamiliarityType.NEVER);
                ((NewGuideFastingFamiliarityActivity)this.target).updateOptionColors();
                return;
            }
            case 4: {
                NewGuideFastingFamiliarityActivity.access$setSelectType(((NewGuideFastingFamiliarityActivity)this.target), FamiliarityType.OCCASIONALLY);
                ((NewGuideFastingFamiliarityActivity)this.target).updateOptionColors();
                return;
            }
            case 5: {
                NewGuideFastingFamiliarityActivity.access$setSelectType(((NewGuideFastingFamiliarityActivity)this.target), FamiliarityType.EXPERIENCED_FASTER);
                ((NewGuideFastingFamiliarityActivity)this.target).updateOptionColors();
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
