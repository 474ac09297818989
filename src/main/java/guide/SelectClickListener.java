package guide;

import android.view.View;

import app.analytics.GuideTracker;
import app.text.Strings;

public final class SelectClickListener implements View.OnClickListener {
    public final Dispatchers owner;
    public final long startTime;
    public final long endTime;

    public SelectClickListener(Dispatchers owner, long startTime, long endTime) {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void onClick(View view) {
        GuideTracker.Companion companion = GuideTracker.companion;
        Dispatchers dispatchers = this.owner;
        companion.getInstance(dispatchers.activity).logNextAnim(Strings.decode("", ""), dispatchers.animFlag);
        dispatchers.state = 6;
        dispatchers.activity.onTimeSelected(this.startTime, this.endTime);
    }
}
