/*
 * Builds a vertical LinearLayout in code holding two TextViews. The constructor sets the first one
 * once to the challenge's start and end dates, and bind later fills the second with a progress
 * count. create only wraps the constructor, and getView returns the root layout.
 */
package components;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;

import app.model.ChallengeModel;
import app.repository.ChallengeManager;
import app.ui2.DateHelpers;

/**
 * The summary block of the challenge pages: the challenge's dates, and its progress count once
 * known (ChallengeManager.Progress).
 */
public final class SummaryPanel {
    public final Activity activity;
    public final ChallengeModel challenge;
    public final boolean finished;
    public final LinearLayout view;
    public final TextView datesView;
    public final TextView progressView;

    public SummaryPanel(Activity activity, ChallengeModel challenge, boolean finished) {
        this.activity = activity;
        this.challenge = challenge;
        this.finished = finished;
        this.view = new LinearLayout(activity);
        this.view.setOrientation(LinearLayout.VERTICAL);
        this.datesView = new TextView(activity);
        this.progressView = new TextView(activity);
        this.view.addView(this.datesView);
        this.view.addView(this.progressView);
        // Dates use the default locale's medium date style.
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String start = format.format(DateHelpers.DateHelper.calendarForDateCode(challenge.getChallengeStartTime(), true).getTime());
        // An end time of zero or below counts as no end date, so the text shows the start date
        // followed by " - " with nothing after it.
        String end = challenge.getChallengeEndTime() > 0
                ? format.format(DateHelpers.DateHelper.calendarForDateCode(challenge.getChallengeEndTime(), true).getTime()) : "";
        this.datesView.setText(start + " - " + end);
    }

    public static SummaryPanel create(Activity activity, ChallengeModel challenge, boolean finished) {
        return new SummaryPanel(activity, challenge, finished);
    }

    public final View getView() {
        return this.view;
    }

    /** Shows the progress: done / goal. */
    public final void bind(ChallengeManager.Progress progress) {
        // Shown as current over goal; for example, 3 and 21 give "3/21". Each call replaces the
        // earlier text.
        this.progressView.setText(progress.current + "/" + progress.goal);
    }
}
