/*
 * Handles share buttons by kind. Kind 25 captures the challenge share card and kind 27 captures
 * the achievement page's medal pager as a bitmap. Each is passed to saveShareImage with a
 * timestamped name and the shared title and message strings. Any other kind does nothing, and
 * target must be the activity its kind casts to.
 */
package action;

import android.view.View;

import app.ui2.ShareImageKt;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeShareActivity;

/** Click listener shared by the share screens; {@code kind} selects which action runs on {@code target}. */
public final class ShareClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ShareClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 25: {
                // Share the challenge card as an image
                ChallengeShareActivity activity = (ChallengeShareActivity) this.target;
                View card = activity.findViewById(R.id.parent_mcv);
                // The millisecond suffix gives each tap a different image name; the message string
                // gets an empty string as its format argument.
                ShareImageKt.saveShareImage(activity, "challenge_" + System.currentTimeMillis(),
                        ShareImageKt.viewBitmap(card), activity.getString(R.string.share_image_title),
                        activity.getString(R.string.share_image_message, ""));
                return;
            }
            case 27: {
                // Share the achievement page's medal as an image
                priritix.zero.fastingtracker.weightloss.page.fasts.AchieveProgressActivity activity =
                        (priritix.zero.fastingtracker.weightloss.page.fasts.AchieveProgressActivity) this.target;
                // The pager view itself is captured, so the image is whatever the pager draws at
                // the moment of the tap.
                View medal = activity.getMedalViewPager();
                ShareImageKt.saveShareImage(activity, "achievement_" + System.currentTimeMillis(),
                        ShareImageKt.viewBitmap(medal), activity.getString(R.string.share_image_title),
                        activity.getString(R.string.share_image_message, ""));
                return;
            }
            default:
        }
    }
}
