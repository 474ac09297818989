package o4;

import android.view.View;

/** Swallows taps, so that nothing under a progress overlay reacts. */
public final class ConsumeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
