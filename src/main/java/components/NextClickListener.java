package components;

import android.graphics.Color;
import android.view.View;

import com.zaldadex.insight.ui.detail.DetailIntroActivity;

/** The click guide's next button: stops the click loop (messages 3 and 4) and shows the slide guide, whose loop starts at message 0. */
public final class NextClickListener implements View.OnClickListener {
    private final DetailIntroActivity activity;

    public NextClickListener(DetailIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handler.removeMessages(3);
        activity.handler.removeMessages(4);
        activity.page1.setVisibility(View.GONE);
        activity.page3.setVisibility(View.GONE);
        activity.page2.setVisibility(View.VISIBLE);
        activity.slideLeftArrow.setAlpha(0.3f);
        activity.slideLeftLabel.setTextColor(Color.parseColor("#898683"));
        activity.slideRightArrow.setAlpha(0.3f);
        activity.slideRightLabel.setTextColor(Color.parseColor("#898683"));
        activity.handler.sendEmptyMessageDelayed(0, 800);
    }
}
