/*
 * Runs on the main dispatcher once the splash screen has measured free storage. It either stops
 * startup with a low-storage dialog or carries out the rest of the splash startup. Above the
 * threshold it may request a permission, chooses the splash delay, and updates sync, notification,
 * install-source and analytics state. It then posts the activity's proceed task on the activity's
 * handler. It writes the activity's permissionPending, splashDelay and readyToProceed fields,
 * which navigateNext reads later, so these writes come before any task is posted.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import a3.AppSettings;
import a3.RemoteConfig;
import a3.SyncManager;
import a3.UserState;

import util.ActivityHelper;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import priritix.zero.fastingtracker.weightloss.views.SplashCircleView;

import c3.DescriptionPostRunnable;
import c3.MemoryWarningDialog;

import c4.Analytics;

import kotlinx.coroutines.CoroutineScope;

import d4.InstallTracker;
import d4.StorageHelper;

import app.analytics.AnalyticsLogger;

import e3.NotificationScheduler;

import e4.SyncPrefs;

import androidx.core.app.NotificationManagerCompat;

import kotlin.Unit;

import java.math.BigDecimal;
import java.util.List;

import kotlin.coroutines.Continuation;

import m1.DelayedTask;

import n.ProceedTask;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import p2.SplashAdController;

import app.base.BaseDialogFragment;

import kotlin.jvm.functions.Function2;

import u2.PlanConstants;

import uj.PrefsUtil;

import y3.CancelListener;


/**
 * Coroutine body that carries the storage reading and the activity captured by FreeSpaceJob; it
 * has no suspension point, so one run of invokeSuspend does all the work.
 */
@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.SplashActivity$initView$1$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class LowMemoryCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    // Megabytes available on the data partition as computed in FreeSpaceJob; it is 0 when that
    // measurement threw, and 0 also falls into the low-storage branch.
    public final float freeSpaceMb;
    // The splash instance whose fields, handler and tasks this body reads and writes; the proceed
    // task posted at the end belongs to this same instance.
    public final SplashActivity activity;

    public LowMemoryCheck(float freeSpaceMb, SplashActivity activity, Continuation<? super LowMemoryCheck> continuation) {
        // Arity 2 matches Function2, the (scope, continuation) shape that the coroutine launch
        // calls through invoke.
        super(2, (Continuation) continuation);
        this.freeSpaceMb = freeSpaceMb;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets a fresh instance carrying the same two captured values, so state is
        // never shared between runs.
        return (Continuation<Unit>) (Continuation) new LowMemoryCheck(this.freeSpaceMb, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is only passed to create; the body runs at once with Unit as its input because
        // nothing in it suspends.
        return ((LowMemoryCheck) (Object) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ActivityHelper.throwOnFailure(result);
        float freeSpaceMb = this.freeSpaceMb;
        SplashActivity activity = this.activity;
        // Below 20 MB this branch only shows the dialog and posts no proceed task, so startup goes
        // no further from here. For example, 15.3 shows the dialog, while exactly 20.0 takes the
        // normal path.
        if (freeSpaceMb < 20.0F) {
            int state = SplashActivity.STATE;
            // The dialog is skipped when the activity was destroyed while storage was being
            // measured, so no fragment is attached to a dead activity.
            if (!activity.isDestroyed()) {
                int style = MemoryWarningDialog.STYLE;
                // The figure is rounded to two decimals with rounding mode 4 (half-up) before it
                // is formatted into the message; for example, 12.3456 becomes 12.35.
                String message = activity.getString(priritix.zero.fastingtracker.weightloss.R.string.phone_memery_low,
                        String.valueOf(new BigDecimal(freeSpaceMb).setScale(2, 4).floatValue()));
                CancelListener cancelListener = new CancelListener(activity);
                ActivityHelper.decode("", "");
                ActivityHelper.decode("", "");
                BaseDialogFragment dialog = new MemoryWarningDialog(message, cancelListener);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                dialog.showDialog(supportFragmentManager);
            }
        } else {
            boolean requested;
            // A permission request is considered only on API 33 and above, only while the activity
            // is in the foreground, and only when notifications are currently disabled; every
            // other case leaves requested false.
            if (Build.VERSION.SDK_INT >= 33) {
                int state = SplashActivity.STATE;
                if (activity.isInForeground) {
                    ActivityHelper.decode("", "");
                    if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                        ActivityHelper.decode("", "");
                        int asked;
                        try {
                            String permission = ActivityHelper.decode("", "");
                            // When the system reports that a rationale should be shown, no request
                            // is made. Otherwise the request is sent at most three times across
                            // launches, counted in UserState. For example, a stored count of 2
                            // becomes 3 and the request is sent; at 3 nothing is asked.
                            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                                UserState.Companion userStates = UserState.Companion;
                                UserState userState = userStates.getInstance(activity);
                                int count = userState.getNotificationRequestCount();
                                if (count < 3) {
                                    UserState userState2 = userStates.getInstance(activity);
                                    int newCount = count + 1;
                                    userState2.setNotificationRequestCount(newCount);
                                    Analytics analytics = Analytics.Companion.getInstance(activity);
                                    List<String> names = PlanConstants.NAMES;
                                    analytics.logValue(newCount, "");
                                    // Request code 101 is the value onRequestPermissionsResult
                                    // matches in order to clear permissionPending and post
                                    // permissionTask.
                                    activity.requestPermissions(new String[]{ActivityHelper.decode("", "")}, 101);
                                    asked = 1;
                                } else {
                                    asked = 0;
                                }
                            } else {
                                asked = 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            asked = 0;
                        }
                        if (asked != 0) {
                            requested = true;
                        } else {
                            requested = false;
                        }
                    } else {
                        requested = false;
                    }
                } else {
                    requested = false;
                }
            } else {
                requested = false;
            }
            // While this is true, navigateNext returns without navigating;
            // onRequestPermissionsResult clears it.
            activity.permissionPending = requested;
            UserState.Companion userStates = UserState.Companion;
            boolean onboarded = userStates.getInstance(activity).isOnboarded();
            SplashAdController.Companion adControllers = SplashAdController.Companion;
            // Onboarded, non-premium users whose splash has not been shown yet, and who have no ad
            // showing, get the remote timeout plus an ad preload and load. Everyone else gets a
            // fixed 2500 ms.
            if (onboarded) {
                AppSettings.Companion.getInstance(activity);
                if (!AppSettings.isPremium(activity) && !userStates.getInstance(activity).splashShown
                        && !adControllers.getInstance(activity).isShowing()) {
                    RemoteConfig.Companion.getClass();
                    ActivityHelper.decode("", "");
                    long timeout;
                    // The timeout string comes from RemoteConfig and is filled from stored
                    // preferences when empty. If parsing fails on an empty, null or non-numeric
                    // value, 8000 ms is used, which equals the field's initial value.
                    try {
                        if (TextUtils.isEmpty(RemoteConfig.splashTimeout)) {
                            String stored = PrefsUtil.getValue(ActivityHelper.decode("", ""),
                                    ActivityHelper.decode("", ""));
                            RemoteConfig.splashTimeout = stored;
                        }
                        timeout = Long.parseLong(RemoteConfig.splashTimeout);
                    } catch (Exception e) {
                        e.printStackTrace();
                        timeout = 8000L;
                    }
                    activity.splashDelay = timeout;
                    SplashAdController controller = adControllers.getInstance(activity);
                    ActivityHelper.decode("", "");
                    // Preload runs before load on the same loader. The activity's onAdLoaded and
                    // onAdFailed callbacks both call proceed, which can end the splash before
                    // splashDelay has passed.
                    controller.getLoader().preload(activity);
                    SplashAdController controller2 = adControllers.getInstance(activity);
                    ActivityHelper.decode("", "");
                    controller2.getLoader().load(activity);
                } else {
                    activity.splashDelay = 2500L;
                }
            } else {
                activity.splashDelay = 2500L;
            }
            // When sync is enabled, the stored last sync time is reset to 0 and the state is saved
            // back through SyncManager.
            if (SyncPrefs.Companion.getInstance(activity).enabled) {
                SyncManager.Companion syncManagers = SyncManager.Companion;
                syncManagers.getInstance().getState(activity).lastSyncTime = 0L;
                syncManagers.getInstance();
                SyncManager.save(activity, syncManagers.getInstance().getState(activity));
            }
            NotificationScheduler.Companion.getInstance(activity).schedule();
            UserState.Companion userStates1 = UserState.Companion;
            // First-launch bookkeeping for users who are not onboarded yet: set the guide flag,
            // write a boolean preference with an asynchronous apply, and send a user event.
            if (!userStates1.getInstance(activity).isOnboarded()) {
                StorageHelper helper = StorageHelper.Companion.getInstance(activity);
                helper.setGuideFlag(true);
                StorageHelper.Preferences.Companion preferencesCompanion = StorageHelper.Preferences.Companion;
                Context helperContext = helper.context;
                StorageHelper.Preferences preferences = preferencesCompanion.getInstance(helperContext);
                String key = ActivityHelper.decode("", "");
                ActivityHelper.decode("", "");
                preferences.sharedPreferences.edit().putBoolean(key, true).apply();
                ActivityHelper.sendUserEvent(activity, ActivityHelper.decode("", ""));
            }
            // The source mark is written on every launch that reaches this point, whether or not
            // the user is onboarded.
            StorageHelper.Companion.getInstance(activity).markSource(ActivityHelper.decode("", ""));
            if (!userStates1.getInstance(activity).isOnboarded()) {
                String eventName = ActivityHelper.decode("", "");
                if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)) {
                    AnalyticsLogger.log(activity, eventName, new String[]{null}, new String[]{null});
                } else {
                    AnalyticsLogger.log(activity, eventName, null, null);
                }
            }
            ActivityHelper.decode("", "");
            // InstallTracker is initialised before track is called. A null installer name and a
            // lookup failure are both passed on as an empty string.
            InstallTracker.INSTANCE.init(activity);
            String sourceKey = ActivityHelper.decode("", "");
            ActivityHelper.decode("", "");
            String installerPackageName;
            try {
                installerPackageName = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
                if (installerPackageName == null) {
                    installerPackageName = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                installerPackageName = "";
            }
            InstallTracker.track(activity, sourceKey, installerPackageName);
            // This is 1 when the activity was recreated from saved state while an ad is still
            // showing. In that case nothing is posted below for a repeat splash, and onResume
            // drives navigation instead.
            int resumedWithAd = activity.restoredFromState && adControllers.getInstance(activity).isShowing() ? 1 : 0;
            System.currentTimeMillis();
            // Cleared so that navigateNext does nothing until it is called with reason 0, which
            // sets it again and cancels the pending proceed task.
            activity.readyToProceed = false;
            UserState.Companion userStates2 = UserState.Companion;
            boolean splashShown = userStates2.getInstance(activity).splashShown;
            Handler handler = activity.handler;
            ProceedTask proceedTask = activity.proceedTask;
            // On the first splash in this UserState, it is marked shown, the circle animates for
            // 800 ms less than the delay, and proceedTask is posted after splashDelay, with a
            // DelayedTask at 1500 ms. For example, with the 2500 ms delay the circle runs for 1700
            // ms.
            if (!splashShown) {
                userStates2.getInstance(activity).splashShown = true;
                SplashCircleView splashCircleView = (SplashCircleView) activity.findViewById(
                        priritix.zero.fastingtracker.weightloss.R.id.splash_circle_view);
                if (splashCircleView != null) {
                    splashCircleView.setDuration(activity.splashDelay - 800);
                }
                handler.postDelayed(proceedTask, activity.splashDelay);
                handler.postDelayed(new DelayedTask(activity, 8), 1500L);
            } else if (resumedWithAd == 0) {
                // On a repeat splash the wait is longDelay (1500 ms) on devices matched by
                // ManufacturerCheck and shortDelay (200 ms) otherwise.
                handler.postDelayed(proceedTask,
                        ((Boolean) activity.shouldDelayLaunch.getValue()).booleanValue() ? activity.longDelay : activity.shortDelay);
                handler.post(new DescriptionPostRunnable(activity, 6));
            }
        }
        return Unit.INSTANCE;
    }
}
