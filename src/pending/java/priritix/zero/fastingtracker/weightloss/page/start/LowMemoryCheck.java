package priritix.zero.fastingtracker.weightloss.page.start;

import a3.AppSettings;
import a3.RemoteConfig;
import a3.SyncManager;
import a3.UserState;

import a5.ActivityHelper;
import a5.DelegateUtils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import priritix.zero.fastingtracker.weightloss.views.SplashCircleView;

import c3.DescriptionPostRunnable;
import c3.MemoryWarningDialog;

import c4.Analytics;

import cl.CoroutineScope;

import d4.InstallTracker;
import d4.StorageHelper;

import dc.EventTracker;

import e3.NotificationScheduler;

import e4.SyncPrefs;

import f0.NotificationPermission;
import f0.PermissionCodes;

import ik.Unit;

import java.math.BigDecimal;
import java.util.List;

import lk.Continuation;

import m1.DelayedTask;

import n.ProceedTask;

import nk.DebugMetadata;
import nk.SuspendLambda;

import p2.SplashAdController;

import t2.BaseDialogFragment;

import tk.Function2;

import u2.PlanConstants;

import uj.PrefsUtil;

import y3.CancelListener;

import yk.KProperty;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.SplashActivity$initView$1$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class LowMemoryCheck extends SuspendLambda implements Function2 {
    public final float freeSpaceMb;
    public final SplashActivity activity;

    public LowMemoryCheck(float freeSpaceMb, SplashActivity activity, Continuation<? super LowMemoryCheck> continuation) {
        super(2, (Continuation) continuation);
        this.freeSpaceMb = freeSpaceMb;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LowMemoryCheck(this.freeSpaceMb, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LowMemoryCheck) (Object) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ActivityHelper.throwOnFailure(result);
        float freeSpaceMb = this.freeSpaceMb;
        SplashActivity activity = this.activity;
        if (freeSpaceMb < 20.0F) {
            int state = SplashActivity.STATE;
            if (!activity.isDestroyed()) {
                int style = MemoryWarningDialog.STYLE;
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
            if (Build.VERSION.SDK_INT >= 33) {
                int state = SplashActivity.STATE;
                if (activity.isInForeground) {
                    ActivityHelper.decode("", "");
                    if (!new NotificationPermission(activity).isEnabled()) {
                        ActivityHelper.decode("", "");
                        int asked;
                        try {
                            String permission = ActivityHelper.decode("", "");
                            int code = PermissionCodes.DEFAULT;
                            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                                UserState.Companion userStates = UserState.Companion;
                                UserState userState = userStates.getInstance(activity);
                                KProperty<Object>[] properties = UserState.PROPERTIES;
                                KProperty<Object> property = properties[22];
                                int count = ((Number) DelegateUtils.getValue(userState.notificationRequestCountPref, property)).intValue();
                                if (count < 3) {
                                    UserState userState2 = userStates.getInstance(activity);
                                    int newCount = count + 1;
                                    KProperty<Object> property2 = properties[22];
                                    Integer boxedCount = newCount;
                                    DelegateUtils.setValue(userState2.notificationRequestCountPref, property2, boxedCount);
                                    Analytics analytics = Analytics.Companion.getInstance(activity);
                                    List<String> names = PlanConstants.NAMES;
                                    analytics.logValue(newCount, "");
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
            activity.permissionPending = requested;
            UserState.Companion userStates = UserState.Companion;
            boolean onboarded = userStates.getInstance(activity).isOnboarded();
            SplashAdController.Companion adControllers = SplashAdController.Companion;
            if (onboarded) {
                AppSettings.Companion.getInstance(activity);
                if (!AppSettings.isPremium(activity) && !userStates.getInstance(activity).splashShown
                        && !adControllers.getInstance(activity).isShowing()) {
                    RemoteConfig.Companion.getClass();
                    ActivityHelper.decode("", "");
                    long timeout;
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
            if (SyncPrefs.Companion.getInstance(activity).enabled) {
                SyncManager.Companion syncManagers = SyncManager.Companion;
                syncManagers.getInstance().getState(activity).lastSyncTime = 0L;
                syncManagers.getInstance();
                SyncManager.save(activity, syncManagers.getInstance().getState(activity));
            }
            NotificationScheduler.Companion.getInstance(activity).schedule();
            UserState.Companion userStates1 = UserState.Companion;
            if (!userStates1.getInstance(activity).isOnboarded()) {
                StorageHelper helper = StorageHelper.Companion.getInstance(activity);
                KProperty<Object> property = StorageHelper.PROPERTIES[0];
                Boolean value = Boolean.TRUE;
                DelegateUtils.setValue(helper.guideFlagPref, property, value);
                StorageHelper.Preferences.Companion preferencesCompanion = StorageHelper.Preferences.Companion;
                Context helperContext = helper.context;
                StorageHelper.Preferences preferences = preferencesCompanion.getInstance(helperContext);
                String key = ActivityHelper.decode("", "");
                ActivityHelper.decode("", "");
                preferences.sharedPreferences.edit().putBoolean(key, true).apply();
                ActivityHelper.sendUserEvent(activity, ActivityHelper.decode("", ""));
            }
            StorageHelper.Companion.getInstance(activity).markSource(ActivityHelper.decode("", ""));
            if (!userStates1.getInstance(activity).isOnboarded()) {
                String eventName = ActivityHelper.decode("", "");
                if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)) {
                    EventTracker.track(activity, eventName, new String[]{null}, new String[]{null});
                } else {
                    EventTracker.track(activity, eventName, null, null);
                }
            }
            ActivityHelper.decode("", "");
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
            int resumedWithAd = activity.restoredFromState && adControllers.getInstance(activity).isShowing() ? 1 : 0;
            System.currentTimeMillis();
            activity.readyToProceed = false;
            UserState.Companion userStates2 = UserState.Companion;
            boolean splashShown = userStates2.getInstance(activity).splashShown;
            Handler handler = activity.handler;
            ProceedTask proceedTask = activity.proceedTask;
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
                handler.postDelayed(proceedTask,
                        ((Boolean) activity.shouldDelayLaunch.getValue()).booleanValue() ? activity.longDelay : activity.shortDelay);
                handler.post(new DescriptionPostRunnable(activity, 6));
            }
        }
        return Unit.INSTANCE;
    }
}
