/*
 * A tap on the long-press guide's button closes the whole article intro, passing 0 to the intro
 * activity's animated exit.
 */
package components;

import android.view.View;

import com.zaldadex.insight.ui.detail.DetailIntroActivity;

/** The long-press guide's "got it": the intro ends. */
public final class LongClickGotItListener implements View.OnClickListener {
    private final DetailIntroActivity activity;

    public LongClickGotItListener(DetailIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitWithAnimation(0);
    }
}
