package text;

import android.content.Context;

import priritix.zero.fastingtracker.weightloss.R;

/** Texts and art of the annual challenges, by the challenge's year. */
public final class ChallengeTextHelper {
    private ChallengeTextHelper() {
    }

    /** The title of the annual challenge of {@code year}. */
    public static String getChallengeTitle(Context context, int year) {
        return context.getString(R.string.annual_challenge_title, year);
    }

    /**
     * The medal picture of the annual challenge of {@code year}: a drawable resource id written as
     * a number, or else a picture path for the image loader.
     */
    public static String getIconName(Context context, int year) {
        return String.valueOf(R.drawable.shape_annual_challenge_medal);
    }

    /** The day of {@code timeMillis} as a short date in the user's locale (month and day), set in {@code calendar}. */
    public static String formatDate(Context context, java.util.Calendar calendar, long timeMillis) {
        calendar.setTimeInMillis(timeMillis);
        return android.text.format.DateUtils.formatDateTime(context, timeMillis,
                android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_ABBREV_MONTH);
    }
}
