package data;

import android.content.Context;

import priritix.zero.fastingtracker.weightloss.utils.LanguageUtils;

/** Whether the X guide's commitment page shows its insight card: in English only, as the old guide's page does. */
public final class InsightFlags {
    public static final Holder holder = new Holder();
    private static final InsightFlags INSTANCE = new InsightFlags();

    private InsightFlags() {
    }

    public static final class Holder {
        private Holder() {
        }

        public InsightFlags get() {
            return INSTANCE;
        }
    }

    public static boolean isEnabled(Context context) {
        return LanguageUtils.Companion.isEnglish(context);
    }
}
