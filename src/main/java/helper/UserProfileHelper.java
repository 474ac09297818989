/*
 * Builds a fresh profile status on each request by checking the stored height and the resolved
 * weight; no instance is cached, so the answer follows the latest stored data.
 */
package helper;

import android.content.Context;

import app.repository.AppPrefs;
import model.ProfileStatus;
import store.WeightManager;

/** The state of the user's profile after the guide ({@link ProfileStatus}), read when asked for. */
public final class UserProfileHelper {
    public static final Companion Companion = new Companion();

    public final ProfileStatus status;

    private UserProfileHelper(ProfileStatus status) {
        this.status = status;
    }

    public static final class Companion {
        private Companion() {
        }

        public UserProfileHelper getInstance(Context context) {
            boolean hasHeight = AppPrefs.Companion.getInstance(context).getHeightProperty() > 0f;
            boolean hasWeight = WeightManager.Companion.getInstance(context).resolveWeight(null) > 0f;
            // Both values must be above zero for COMPLETE; a profile with a height but a weight of
            // 0 gives NONE.
            return new UserProfileHelper(hasHeight && hasWeight ? ProfileStatus.COMPLETE : ProfileStatus.NONE);
        }
    }
}
