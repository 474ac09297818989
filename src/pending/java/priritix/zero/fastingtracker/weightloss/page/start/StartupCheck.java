/*
 * Runs the splash-screen startup checks as a coroutine body, using the free storage the caller
 * measured. Under 20 MB it only shows a low-storage dialog; otherwise it picks the splash delay,
 * may start loading an interstitial ad, resets a stats timestamp in debug mode, starts data sync,
 * logs a guide event, records the installer package and schedules navigation. State is shared
 * through the activity's splashDelay, retryDelay, wasRestored, handler and navigateRunnable,
 * through the UserSettings splashShown flag and through the static
 * RatingDialogHelper.splashDelayValue cache.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import ads.InterstitialManager;

import base.BaseDialog;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.SplashCircleView;

import debug.DebugPrefs;

import dialogs.LowStorageDialog;

import install.InstallReferrerTracker;

import java.math.BigDecimal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import manager.Analytics;
import manager.RatingDialogHelper;
import manager.StatsManager;
import manager.UserSettings;

import promoter.PromoterUtils;

import splashactions.LowStorageCallback;
import splashactions.ProceedRunnable;

import strings.StringDecoder;

import sync.DataSync;

import tasks.DelayedTask;

import tracking.EventLogger;

public final class StartupCheck extends SuspendLambda implements Function2 {
  /**
   * Measured in megabytes and compared against the 20 MB threshold in invokeSuspend.
   */
  public final float freeStorageMb;
  public final SplashActivity splashActivity;

  public StartupCheck(final float freeStorageMb, final SplashActivity splashActivity,
      final Continuation<? super StartupCheck> completion) {
    // Arity 2 matches Function2, whose invoke takes a receiver and a continuation.
    super(2, (Continuation) completion);
    this.freeStorageMb = freeStorageMb;
    this.splashActivity = splashActivity;
  }

  @Override
  public final Continuation<Unit> create(final Object obj, final Continuation<?> completion) {
    // Each coroutine start gets a fresh instance carrying the same storage value and activity.
    return (Continuation<Unit>) (Continuation) new StartupCheck(freeStorageMb, splashActivity, (Continuation) completion);
  }

  @Override
  public Object invoke(Object o, Object p1) {
    // The body never suspends, so invoke builds a new instance, runs it synchronously with Unit
    // and returns Unit.
    StartupCheck startupCheck = new StartupCheck(freeStorageMb, splashActivity, (Continuation) p1);
    Unit unit = Unit.INSTANCE;
    startupCheck.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows if the resumed result carries an exception, before any check runs.
    ResultKt.throwOnFailure(result);
    float f = freeStorageMb;
    boolean is_show_ins = false;
    if (f < 20f) {
      // 内存存储不足 20Mb
      SplashActivity activity = splashActivity;
      String message = activity.getString(R.string.phone_memery_low,
          String.valueOf(new BigDecimal(f).setScale(2, 4).floatValue()));
      LowStorageCallback onConfirm = new LowStorageCallback(activity);
      StringDecoder.decode("", "");
      StringDecoder.decode("", "");
      BaseDialog dialog = new LowStorageDialog(message, onConfirm);
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      dialog.showDialog(fragmentManager);
    } else {
      SplashActivity activity = splashActivity;
      UserSettings.Companion a2 = UserSettings.Companion;
      // The longer, ad-backed delay applies only when the guide is finished, Analytics reports no
      // permission, the splash has not been shown yet and no interstitial has been shown.
      if (a2.getInstance(activity).isGuideFinished()
          && !Analytics.Companion.getInstance(activity).hasPermission(activity)
          && !a2.getInstance(activity).splashShown
          && !InterstitialManager.Companion.getInstance(activity).hasShown()) {
        StringDecoder.decode("", "");
        long j;
        try {
          // The delay string is fetched from config only while the static cache is empty, then
          // reused.
          if (TextUtils.isEmpty(RatingDialogHelper.splashDelayValue)) {
            String key = PromoterUtils.getConfigString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            RatingDialogHelper.splashDelayValue = key;
          }
          // A null or non-numeric value makes parseLong throw, and any exception in this block
          // falls back to 8000 ms.
          j = Long.parseLong(RatingDialogHelper.splashDelayValue);
        } catch (Exception th) {
          th.printStackTrace();
          j = 8000L;
        }
        activity.splashDelay = j;
        InterstitialManager.Companion b = InterstitialManager.Companion;
        InterstitialManager a6 = b.getInstance(activity);
        StringDecoder.decode("", "");
        // The ad loader is asked to load and then to prepare, both on the same activity.
        a6.getAdLoader().load(activity);
        InterstitialManager a7 = b.getInstance(activity);
        StringDecoder.decode("", "");
        a7.getAdLoader().prepare(activity);
      } else {
        // 2500 ms is used whenever the ad conditions are not all met.
        activity.splashDelay = 2500L;
      }

      // In debug mode the stored record's timestamp is reset to 0 and saved back.
      if (DebugPrefs.Companion.getInstance(activity).enabled) {
        StatsManager.Companion variable6 = StatsManager.Companion;
        variable6.getInstance().getRecord(activity).timestamp = 0L;
        variable6.getInstance().saveRecord(activity, variable6.getInstance().getRecord(activity));
      }

      // Sync starts on every path that passes the storage check.
      DataSync.Companion.getInstance(activity).start();
      if (!UserSettings.Companion.getInstance(activity).isGuideFinished()) {
        String key = StringDecoder.decode("", "");
        String str = null;
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str)) {
          EventLogger.logEvent(activity, key, new String[]{str}, new String[]{str});
        } else {
          EventLogger.logEvent(activity, key, null, null);
        }
      }
      // 记录安装来源
      StringDecoder.decode("", "");
      InstallReferrerTracker a11 = InstallReferrerTracker.Companion.getInstance(activity);
      String key = StringDecoder.decode("", "");
      StringDecoder.decode("", "");

      String installPackage;
      try {
        // A null installer name is turned into an empty string, as is any failure, so trackInstall
        // always gets a non-null value.
        installPackage = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
        if (installPackage == null) {
          installPackage = "";
        }
      } catch (Exception ex) {
        ex.printStackTrace();
        installPackage = "";
      }
      InstallReferrerTracker.trackInstall(a11, activity, key, installPackage, null, 0L, 24);
      // True only when the activity was restored and an interstitial was already shown; then the
      // last branch schedules nothing.
      if (activity.wasRestored && InterstitialManager.Companion.getInstance(activity).hasShown()) {
        is_show_ins = true;
      }
      System.currentTimeMillis();
      UserSettings.Companion earn = UserSettings.Companion;
      // First pass: sets the flag, makes the circle animation 800 ms shorter than the delay (8000
      // gives 7200), then posts navigation at splashDelay and a DelayedTask after 1500 ms.
      if (!earn.getInstance(activity).splashShown) {
        earn.getInstance(activity).splashShown = true;
        SplashCircleView view = (SplashCircleView) activity.findViewById(R.id.splash_circle_view);
        if (view != null) {
          view.setDuration(activity.splashDelay - 800);
        }
        activity.handler.postDelayed(activity.navigateRunnable, activity.splashDelay);
        activity.handler.postDelayed(new DelayedTask(activity, 2), 1500L);
      } else if (!is_show_ins) {
        // Later passes navigate after retryDelay and post ProceedRunnable right away.
        activity.handler.postDelayed(activity.navigateRunnable, activity.retryDelay);
        activity.handler.post(new ProceedRunnable(activity));
      }
    }
    return Unit.INSTANCE;
  }
}
