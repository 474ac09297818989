/*
 * Routes the first-meal page's clicks to its activity, with index picking the action: 0 goes back,
 * 1 and 2 log a skip or next event, store the picked time and open the last-meal page, and 3 and 4
 * switch the clock to 12-hour or 24-hour. The activity creates one handler per button in initViews
 * and passes itself as owner, which is cast back on every click.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Intent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.utils.analytics.Analytics;

public final class ClickHandler implements View.OnClickListener {
    public final int index;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            ((NewGuideFirstMealActivity) this.owner).trackBack();
        } else if (i == 1) {
            // Event labels depend on the cached goal flag: with weight loss chosen the label is
            // skip_first_meal, otherwise skip_first_meal_health; both are logged under the same
            // event name.
            if (((NewGuideFirstMealActivity) this.owner).isSelectGoalLoseWeight()) {
                NewGuideFirstMealActivity newGuideFirstMealActivity = (NewGuideFirstMealActivity) this.owner;
                String str2 = "first_meal";
                Analytics analytics = Analytics.Companion.getInstance(newGuideFirstMealActivity);
                StringBuilder sb = new StringBuilder();
                sb.append("skip_");
                sb.append(str2);
                Analytics.logEvent(analytics, newGuideFirstMealActivity, "guide_newuser_11", sb.toString(), null, 0, 24);
            } else {
                NewGuideFirstMealActivity newGuideFirstMealActivity2 = (NewGuideFirstMealActivity) this.owner;
                String str3 = "first_meal";
                Analytics analytics2 = Analytics.Companion.getInstance(newGuideFirstMealActivity2);
                StringBuilder sb2 = new StringBuilder();
                sb2.append("skip_");
                sb2.append(str3);
                sb2.append("_health");
                Analytics.logEvent(analytics2, newGuideFirstMealActivity2, "guide_newuser_11", sb2.toString(), null, 0, 24);
            }
            // Skip still saves the time on the wheels, which were preloaded from the saved
            // work-day breakfast time, before the next page opens.
            NewGuideFirstMealActivity.saveFirstMeal((NewGuideFirstMealActivity) this.owner);
            NewGuideFirstMealActivity newGuideFirstMealActivity3 = (NewGuideFirstMealActivity) this.owner;
            Intent intent = new Intent(newGuideFirstMealActivity3, NewGuideLastMealActivity.class);
            newGuideFirstMealActivity3.startActivity(intent);
        } else if (i == 2) {
            // Same flow as skip, but with next_ labels.
            if (((NewGuideFirstMealActivity) this.owner).isSelectGoalLoseWeight()) {
                NewGuideFirstMealActivity newGuideFirstMealActivity4 = (NewGuideFirstMealActivity) this.owner;
                String str4 = "first_meal";
                Analytics analytics3 = Analytics.Companion.getInstance(newGuideFirstMealActivity4);
                StringBuilder sb3 = new StringBuilder();
                sb3.append("next_");
                sb3.append(str4);
                Analytics.logEvent(analytics3, newGuideFirstMealActivity4, "guide_newuser_11", sb3.toString(), null, 0, 24);
            } else {
                NewGuideFirstMealActivity newGuideFirstMealActivity5 = (NewGuideFirstMealActivity) this.owner;
                String str5 = "first_meal";
                Analytics analytics4 = Analytics.Companion.getInstance(newGuideFirstMealActivity5);
                StringBuilder sb4 = new StringBuilder();
                sb4.append("next_");
                sb4.append(str5);
                sb4.append("_health");
                Analytics.logEvent(analytics4, newGuideFirstMealActivity5, "guide_newuser_11", sb4.toString(), null, 0, 24);
            }
            NewGuideFirstMealActivity.saveFirstMeal((NewGuideFirstMealActivity) this.owner);
            NewGuideFirstMealActivity newGuideFirstMealActivity6 = (NewGuideFirstMealActivity) this.owner;
            Intent intent2 = new Intent(newGuideFirstMealActivity6, NewGuideLastMealActivity.class);
            newGuideFirstMealActivity6.startActivity(intent2);
        } else if (i == 3) {
            // Switches only when the format differs, so tapping the already selected 12h label
            // causes no store write and no picker reset.
            if (((NewGuideFirstMealActivity) this.owner).is24hTimeFormat()) {
                ((NewGuideFirstMealActivity) this.owner).setIs24hFormat(false);
            }
        } else if (i == 4) {
            // Mirror of case 3 for the 24h label.
            if (!((NewGuideFirstMealActivity) this.owner).is24hTimeFormat()) {
                ((NewGuideFirstMealActivity) this.owner).setIs24hFormat(true);
            }
        } else {
            // Any index outside 0 to 4 throws a NullPointerException.
            throw null;
        }
    }

    /**
     * The owner must be a NewGuideFirstMealActivity, since every branch casts it; any other type
     * fails with ClassCastException on the first click.
     */
    public ClickHandler(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }
}
