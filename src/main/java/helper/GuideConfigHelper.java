package helper;

import android.content.Context;

import app.ui2.PreferenceStore2;

/** Remote switches of the guide's end (kept in the app's preference store by the remote config). */
public final class GuideConfigHelper {
    public static final Companion Companion = new Companion();

    private GuideConfigHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Whether the premium prices are fetched before the offer shows. */
        public boolean shouldLoadIap(Context context) {
            return PreferenceStore2.Companion.getInstance(context).getBoolean("pb_guide_load_iap", false);
        }

        /** Whether the guide ends on the why-choose-us page (else it opens the main screen). */
        public boolean shouldShowWhyChooseUs(Context context) {
            return PreferenceStore2.Companion.getInstance(context).getBoolean("pb_guide_why_choose_us", true);
        }
    }
}
