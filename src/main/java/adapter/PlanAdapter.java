package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;

/** The week plan editor's time labels over its two-thumb bar. */
public final class PlanAdapter {
    private PlanAdapter() {
    }

    public static final class ViewHelper {
        private ViewHelper() {
        }

        /** Back to the label's resting look (after its thumb was let go). */
        public static void resetColor(TextView label, int color) {
            label.setTextSize(0, label.getContext().getResources().getDimension(R.dimen.sp_14));
            label.setTextColor(color);
            label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            label.setAlpha(0.7f);
        }

        /** A time of day (milliseconds after midnight) as the user reads times. */
        public static String formatTime(Context context, long timeOfDay, boolean withAmPm) {
            return util.CommonUtils.formatTime(context, timeOfDay, withAmPm);
        }

        /**
         * Places each label over its thumb ({@code leftProgress}, {@code rightProgress}: fractions of the
         * bar's width), kept inside the layout and apart from each other.
         */
        public static void updateLayout(TextView one, TextView two, ConstraintLayout layout, float leftProgress, float rightProgress,
                int barWidth, int barHeight, float thumbSize, int gap) {
            float oneCenter = leftProgress * barWidth;
            float twoCenter = rightProgress * barWidth;
            float oneX = Math.max(0f, Math.min(layout.getWidth() - one.getWidth(), oneCenter - one.getWidth() / 2f));
            float twoX = Math.max(0f, Math.min(layout.getWidth() - two.getWidth(), twoCenter - two.getWidth() / 2f));
            if (Math.abs(oneX - twoX) < one.getWidth() + gap) {
                float middle = (oneX + twoX) / 2f;
                float half = (one.getWidth() + gap) / 2f;
                if (oneX <= twoX) {
                    oneX = middle - half;
                    twoX = middle + half;
                } else {
                    oneX = middle + half;
                    twoX = middle - half;
                }
                float minX = Math.min(oneX, twoX);
                float maxRight = Math.max(oneX + one.getWidth(), twoX + two.getWidth());
                float shift = Math.max(-minX, Math.min(0f, layout.getWidth() - maxRight));
                oneX += shift;
                twoX += shift;
            }
            one.setTranslationX(oneX - one.getLeft());
            two.setTranslationX(twoX - two.getLeft());
        }
    }
}
