/*
 * Click listener whose onClick only reads GuideIntroActivity.screenId into a local and changes no
 * state.
 */
package guide;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int screenId = GuideIntroActivity.screenId;
    }
}
