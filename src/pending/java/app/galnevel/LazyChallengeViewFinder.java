/*
 * A no-argument supplier with an untyped owner cast by kind. Kind 0 finds the skip label in a list
 * item holder's row, kind 1 a card view in a challenge list activity, and any other kind the
 * message text in a challenge share activity.
 */
package app.galnevel;

import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeListActivity;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeShareActivity;
import priritix.zero.fastingtracker.weightloss.views.LightTextView;

import com.google.android.material.card.MaterialCardView;

import ed.a_2;

public final class LazyChallengeViewFinder implements a_2 {
    /**
     * 0 means a holder owner, 1 a list activity, and any other value a share activity.
     */
    public final int kind;
    /**
     * Cast per branch; an owner of the wrong type for its kind throws ClassCastException.
     */
    public final Object owner;

    public LazyChallengeViewFinder(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                // Searches only this holder's itemView, so each row resolves its own skip label;
                // the cast throws if it is not a LightTextView.
                return (LightTextView) ((AnimHolder.ItemHolder) obj).itemView.findViewById(R.id.tv_skip);
            case 1:
                ChallengeListActivity.Companion companion = ChallengeListActivity.companion;
                // Cast to the Material library's MaterialCardView; null passes through when
                // absent_cd is missing from the layout.
                return (MaterialCardView) ((ChallengeListActivity) obj).findViewById(R.id.absolute_cd);
            default:
                int state = ChallengeShareActivity.staticState;
                // The TextView cast applies to the share activity's message view, and null is
                // returned when it is absent.
                return (TextView) ((ChallengeShareActivity) obj).findViewById(R.id.message);
        }
    }
}
