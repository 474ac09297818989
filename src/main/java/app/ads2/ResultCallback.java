/*
 * Relays an ad host's accept and result events to a caller's ResultSource.Listener. onAccept
 * starts the owner, cast as AdHost, with the stored activity and callback. onResult, with the
 * owner cast as TrackerConfig, shows a flag message built from the ad unit id and the outcome, and
 * stamps ScreenTracker.lastEventTime. On success it also logs the install-day count. It then sets
 * the ad's loaded state before forwarding the result and clears the loaded time to 0 after it.
 */
package app.ads2;

import android.app.Activity;

import actions.ActionSource;
import app.analytics.ScreenTracker;
import callbacks.ResultSource;
import host.AdHost;
import app.ui2.InsightConfig;
import app.feedback3.LogHelper;
import app.text.Strings;

public final class ResultCallback implements ResultSource.Listener, ActionSource.Listener {

    public final Object owner;
    public final Activity activity;
    public final ResultSource.Listener callback;

    public ResultCallback(Object owner, Activity activity, ResultSource.Listener callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAccept() {
        ((AdHost) owner).start(activity, callback);
    }

    @Override
    public void onResult(boolean success) {
        // The owner must be a TrackerConfig here, while onAccept needs it to be an AdHost; an
        // owner of any other type throws ClassCastException in that method.
        AbstractInterstitialAd interstitialAd = (TrackerConfig) owner;
        String adUnitId = interstitialAd.getAdUnitId();
        String message = adUnitId + Strings.decode("", "") + success;
        AbstractInterstitialAd.Companion.showFlag(activity, message);
        ScreenTracker.lastEventTime = System.currentTimeMillis();
        if (success) {
            int configValue = InsightConfig.configValue;
            int installDays = InsightConfig.InstallDateHelper.getInstallDays(activity);
            StringBuilder builder = new StringBuilder();
            TextBuilder.appendTo("", "", adUnitId, builder);
            String title = builder.append(Strings.decode("", "")).append(installDays).toString();
            LogHelper.logToActivity(activity, title);
        }

        // The decoded values are not used.
        Strings.decode("", "");
        Strings.decode("", "");
        // setLoaded runs before callback.onResult and setLoadedTime(0L) runs after it; moving
        // either call changes which state the callback runs against.
        interstitialAd.setLoaded(success);
        callback.onResult(success);
        interstitialAd.setLoadedTime(0L);
    }
}
