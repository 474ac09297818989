package listeners;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideGenderActivity;

/**
 * Gender page: the Google Fit row. Linking needs Google Play services' Fit API, which this build
 * has not, so the page hears at once that the link failed.
 */
public final class GoogleFitOptionsClickListener implements View.OnClickListener {
    public final XGuideGenderActivity activity;
    public final int kind;

    public GoogleFitOptionsClickListener(XGuideGenderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.onConnectionFailed();
    }
}
