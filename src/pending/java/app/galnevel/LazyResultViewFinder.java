/*
 * A no-argument supplier with an untyped owner cast by kind. Kind 0 finds an image view in a
 * fragment, kind 1 reads a spacing dimension from an adapter's context as whole pixels, and any
 * other kind fetches the user profile from the profile store for a challenge result activity.
 */
package app.galnevel;

import android.widget.ImageView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeResultActivity;

import challenge.ui.ChallengeDayAdapter;
import ed.a_2;
import app.repository.UserProfileStore;

public final class LazyResultViewFinder implements a_2 {
    /**
     * 0 expects a fragment owner, 1 an adapter, and any other value a result activity.
     */
    public final int kind;
    /**
     * Cast per branch, so a mismatched owner throws ClassCastException.
     */
    public final Object owner;

    public LazyResultViewFinder(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                VelmeVioFragment.VelmeVioCompanion velmeVioCompanion = VelmeVioFragment.companion;
                return (ImageView) ((VelmeVioFragment) obj).findViewOf(R.id.day_add_vip_page);
            case 1:
                // getDimension returns a float in pixels, and the int cast truncates toward zero,
                // so 23.6 becomes 23; the value is boxed for the Object return.
                return Integer.valueOf((int) ((ChallengeDayAdapter) obj).context.getResources().getDimension(R.dimen.spacing_large));
            default:
                int state = ChallengeResultActivity.staticState;
                // The store instance is obtained with the activity and the profile read on each
                // call; nothing is cached here.
                return UserProfileStore.storeProvider.getInstance((ChallengeResultActivity) obj).getProfile();
        }
    }
}
