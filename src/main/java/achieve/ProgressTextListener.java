/*
 * Receives a progress fraction from a medal's fill animation and writes it as a whole percent into
 * the given text view, using the app's x_percent string.
 */
package achieve;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.fasts.AchieveProgressActivity;

/** Shows a medal's progress in percent as its picture fills. */
public final class ProgressTextListener implements Function1<Float, Unit> {
    public final TextView progressText;
    public final AchieveProgressActivity activity;

    public ProgressTextListener(TextView progressText, AchieveProgressActivity activity) {
        this.progressText = progressText;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Float progress) {
        // Rounds the fraction times 100, so 0.456 shows as 46; the number is passed to the format
        // string as text.
        progressText.setText(activity.getString(R.string.x_percent, String.valueOf(Math.round(progress * 100))));
        // Returning Unit satisfies the Kotlin function type this class implements.
        return Unit.INSTANCE;
    }
}
