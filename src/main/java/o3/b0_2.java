package o3;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity;

/** Click handlers of the guide intro (the number says which): 17 = the sign-in / sync text. */
public final class b0_2 implements View.OnClickListener {
    public final GuideIntroActivity activity;
    public final int kind;

    public b0_2(GuideIntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 17 && activity.presenter != null) {
            if (activity.presenter.isLoggedIn()) {
                activity.syncData();
            } else {
                activity.presenter.login();
            }
        }
    }
}
