/*
 * On click, logs an animation event for the owner's activity through GuideTracker with the owner's
 * animated flag. It then sets the owner's step to 6 and asks the activity to show the result for
 * the captured start and end times.
 */
package guide;

import android.view.View;

import app.analytics.GuideTracker;
import app.text.Strings;

public final class SelectClickListener implements View.OnClickListener {
    public final FastingStatusHolder owner;
    public final long startTime;
    public final long endTime;

    public SelectClickListener(FastingStatusHolder owner, long startTime, long endTime) {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void onClick(View view) {
        GuideTracker.Companion companion = GuideTracker.companion;
        FastingStatusHolder dispatchers = this.owner;
        companion.getInstance(dispatchers.activity).logNextAnim(Strings.decode("", ""), dispatchers.animated);
        dispatchers.step = 6;
        dispatchers.activity.showResult(this.startTime, this.endTime);
    }
}
