package y3;

import android.widget.Toast;

import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity;

import q2.LoginManager;

/** After a sign-in from the guide intro: shows the sync choice and syncs, or says it failed. */
public final class IntroLoginCallback implements LoginManager.Callback {
    public final GuideIntroActivity activity;

    public IntroLoginCallback(GuideIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginResult(boolean success) {
        activity.updateLoginButton();
        if (success) {
            activity.syncData();
        } else {
            Toast.makeText(activity, activity.getString(priritix.zero.fastingtracker.weightloss.R.string.sync_failed_network_error),
                    Toast.LENGTH_LONG).show();
        }
    }
}
