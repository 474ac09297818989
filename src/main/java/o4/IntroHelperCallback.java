package o4;

import android.widget.Toast;

import e3.IntroHelper;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIntroActivity;

/** After a sign-in from the Y intro: shows the sync choice and syncs, or says it failed. */
public final class IntroHelperCallback implements IntroHelper.Callback {
    public final YGuideIntroActivity activity;

    public IntroHelperCallback(YGuideIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginResult(boolean success) {
        activity.updateLoginText();
        if (success) {
            YGuideIntroActivity.startSyncLoading(activity);
        } else {
            Toast.makeText(activity, activity.getString(priritix.zero.fastingtracker.weightloss.R.string.sync_failed_network_error),
                    Toast.LENGTH_LONG).show();
        }
    }
}
