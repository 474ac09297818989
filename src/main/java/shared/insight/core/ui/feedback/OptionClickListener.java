/*
 * A tap flips one reason's flag on the activity and picks that reason's circle and label. Only a
 * flip to on is logged and passed to the config's tracker. The restyle then reads dark mode and
 * fonts from the two managers, and the send button is refreshed last. All state is the activity's
 * fields, which this listener reads and writes directly.
 */
package shared.insight.core.ui.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.lp.insight.ui.feedack.InsightFeedbackDialogActivity;
import insight.FeedbackUtil;
import priritix.zero.fastingtracker.weightloss.R;
import shared.insight.core.util.ConfigManager;
import shared.insight.core.util.TypefaceManager;

/**
 * Toggles one of the five reasons of the feedback page: its circle and label show the new state,
 * a newly picked reason is logged and told to the tracker, and the send button follows.
 */
abstract class OptionClickListener implements View.OnClickListener {
    final InsightFeedbackDialogActivity activity;
    final int option;

    OptionClickListener(InsightFeedbackDialogActivity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        InsightFeedbackDialogActivity a = activity;
        boolean selected;
        ImageView icon;
        TextView label;
        switch (option) {
            // Options 1 to 4 have their own fields, and any other value, not just 5, toggles the
            // fifth reason.
            case 1: selected = a.selected1 = !a.selected1; icon = a.icon1; label = a.label1; break;
            case 2: selected = a.selected2 = !a.selected2; icon = a.icon2; label = a.label2; break;
            case 3: selected = a.selected3 = !a.selected3; icon = a.icon3; label = a.label3; break;
            case 4: selected = a.selected4 = !a.selected4; icon = a.icon4; label = a.label4; break;
            default: selected = a.selected5 = !a.selected5; icon = a.icon5; label = a.label5; break;
        }
        if (selected) {
            // The event value joins article id and option, so article 42 with option 3 gives
            // "42_3".
            FeedbackUtil.logEvent(a, "insight_unhelp_reason", "" + a.article.id + "_" + option);
            // Without a config, a pick sends only the analytics event.
            if (a.config != null) {
                a.config.trackUnhelpfulReason(option, a, a.article, a.from);
            }
        }
        boolean dark = ConfigManager.getInstance().isDarkMode(a);
        icon.setImageResource(selected ? R.drawable.insight_vector_circle_pink_checked : R.drawable.insight_vector_circle_pink);
        // One of four colours, chosen by picked state and dark mode.
        label.setTextColor(a.getResources().getColor(selected
                ? (dark ? R.color.insight_feedback_text_on_dark : R.color.insight_feedback_text_on)
                : (dark ? R.color.insight_feedback_text_off_dark : R.color.insight_feedback_text_off)));
        label.setTypeface(selected ? TypefaceManager.getInstance().getTitleTypeface()
                : TypefaceManager.getInstance().getTextTypeface());
        // Refreshed on every tap, whether the reason was picked or dropped.
        InsightFeedbackDialogActivity.updateSendButton(a);
    }
}
