package fasting.app.shared.core.ui.helper;

import android.view.View;

import googlefit.GoogleFitListener;

/**
 * The Google Fit row of a guide page. Linking needs Google Play services' Fit API, which this
 * build has not, so the page hears at once that the link failed.
 */
public final class GoogleFitOptionsClickListener implements View.OnClickListener {
    public final GoogleFitListener listener;

    public GoogleFitOptionsClickListener(GoogleFitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onConnectionFailed();
    }
}
