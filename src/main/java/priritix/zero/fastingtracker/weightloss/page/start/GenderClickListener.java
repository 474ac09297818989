/*
 * Routes taps on the gender step's back, next and skip buttons to the owning
 * NewGuideGenderActivity, with the type field picking the branch. Back goes to handleBack. Next
 * and skip each log an analytics event under "guide_newuser_11" and then call
 * saveGenderAndContinue. When the lose-weight goal is not among the saved goals, the event label
 * gets a "_health" suffix.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.view.View;

import kotlin.reflect.KProperty;

import priritix.zero.fastingtracker.weightloss.utils.analytics.Analytics;

public final class GenderClickListener implements View.OnClickListener {

    // 0 = back, 1 = next, 2 = skip
    public final int type;
    /**
     * Held as Object and cast to NewGuideGenderActivity on every tap, so any other owner type
     * fails with a ClassCastException at click time.
     */
    public final Object owner;

    public GenderClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            NewGuideGenderActivity activity = (NewGuideGenderActivity) this.owner;
            KProperty[] properties = NewGuideGenderActivity.delegatedProperties;
            activity.handleBack();
        } else if (i == 1) {
            NewGuideGenderActivity activity = (NewGuideGenderActivity) this.owner;
            KProperty[] properties = NewGuideGenderActivity.delegatedProperties;
            if (activity.isSelectGoalLoseWeight()) {
                NewGuideGenderActivity context = (NewGuideGenderActivity) this.owner;
                Analytics.logEvent$default(Analytics.get(context), context, "guide_newuser_11", "next_gender", null, 0L, 24);
            } else {
                NewGuideGenderActivity context = (NewGuideGenderActivity) this.owner;
                Analytics.logEvent$default(Analytics.get(context), context, "guide_newuser_11", new StringBuilder().append("next_").append("gender").append("_health").toString(), null, 0L, 24);
            }
            NewGuideGenderActivity.saveGenderAndContinue((NewGuideGenderActivity) this.owner);
        } else if (i != 2) {
            // A type other than 0, 1 or 2 gets here and throws a NullPointerException on the first
            // tap.
            throw null;
        } else if (((NewGuideGenderActivity) this.owner).isSelectGoalLoseWeight()) {
            NewGuideGenderActivity context = (NewGuideGenderActivity) this.owner;
            Analytics.logEvent$default(Analytics.get(context), context, "guide_newuser_11", "skip_gender", null, 0L, 24);
            // Skip still saves whatever the picker currently shows, just as next does; only the
            // event label differs.
            NewGuideGenderActivity.saveGenderAndContinue((NewGuideGenderActivity) this.owner);
        } else {
            NewGuideGenderActivity context = (NewGuideGenderActivity) this.owner;
            Analytics.logEvent$default(Analytics.get(context), context, "guide_newuser_11", new StringBuilder().append("skip_").append("gender").append("_health").toString(), null, 0L, 24);
            NewGuideGenderActivity.saveGenderAndContinue((NewGuideGenderActivity) this.owner);
        }
    }
}
