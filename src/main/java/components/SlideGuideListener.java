package components;

import android.view.View;

/** The slide guide of the article intro: it lies over the pager and takes the taps, so the pager under it is not turned. */
public final class SlideGuideListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
