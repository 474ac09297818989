package y3;

import android.view.View;

/** Swallows taps, so that nothing under a progress overlay reacts. */
public final class c_2 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
