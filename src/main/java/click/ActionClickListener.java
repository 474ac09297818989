package click;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.learn.LearnDetailCovidActivity;

/** Click handler of the learn screens; the index says which button of which screen it serves. */
public final class ActionClickListener implements View.OnClickListener {
    public final Object host;
    public final int index;

    public ActionClickListener(Object host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 11:
                // learn covid pages: close, through the exit ad if one is ready
                ((LearnDetailCovidActivity) host).finishWithAd(true);
                break;
            default:
                break;
        }
    }
}
