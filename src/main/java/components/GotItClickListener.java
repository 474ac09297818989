package components;

import android.view.View;

import com.zaldadex.insight.ui.detail.DetailIntroActivity;

/**
 * The slide guide's "got it": stops the slide loop (messages 0 and 1). The slide-only intro (type 1)
 * closes; the full intro goes on to the long-press guide, whose loop starts at message 5.
 */
public final class GotItClickListener implements View.OnClickListener {
    private final DetailIntroActivity activity;

    public GotItClickListener(DetailIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handler.removeMessages(0);
        activity.handler.removeMessages(1);
        if (activity.introType == 1) {
            activity.exitWithAnimation(0);
            return;
        }
        activity.page1.setVisibility(View.GONE);
        activity.page2.setVisibility(View.GONE);
        activity.page3.setVisibility(View.VISIBLE);
        activity.handler.sendEmptyMessageDelayed(5, 800);
    }
}
