/*
 * Launch screen that checks the install, runs startup bookkeeping and background setup, then hands
 * off to the main screen or the onboarding guide. initView checks Decoder.verified, then measures
 * free storage in FreeSpaceJob and passes the result to LowMemoryCheck on the main dispatcher.
 * initData updates counters and preferences, may start DownloadService, shows update and rating
 * prompts, and launches InitDataJob to fetch remote config, migrate data and queue resource
 * downloads. Navigation goes through navigateNext, which is gated by permissionPending,
 * readyToProceed and, on some devices, window focus.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import kotlinx.coroutines.BuildersKt;

import a3.AppSettings;
import a3.ConfigHelper;
import a3.DataMigrator;
import a3.FastingRecordStore;
import a3.FirstRunHelper;
import a3.FirstRunJob;
import a3.ReminderHelper;
import a3.RemoteConfig;
import a3.ResultCode;
import a3.UserSession;
import a3.UserState;

import util.ActivityHelper;
import kotlin.LazyKt;
import a5.ProcessState;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import app.lp.common.core.service.DownloadService;
import app.lp.decode.Decoder;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import bg.ConfirmListener;
import bg.DismissListener;

import priritix.zero.fastingtracker.weightloss.page.MainActivity;

import c4.Analytics;
import c4.Rating;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import d3.AppInitializer;
import d3.Defaults;



import f4.ThemeConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import kotlin.Lazy;
import kotlin.Unit;


import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.SafeContinuation;

import m1.FocusTask;
import m1.PermissionCallback;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.greenrobot.eventbus.Subscribe;

import n.ProceedTask;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import ob.AppInfo;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import p2.AdManager;
import p2.SplashAdController;

import q2.PermissionTask;

import app.analytics.AnalyticsLogger;

import base.BaseActivity;

import kotlin.jvm.functions.Function2;

import u2.PlanConstants;
import u2.SplashEvent;

import uj.PrefsUtil;
import uj.ProcessInfo;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

import v6.CleanupTask;
import v6.PriorityWorker;
import v6.ResourceDownloader;
import v6.ResourcePrefs;
import v6.Worker;

import vj.AlertHelper;

import w.EnumIndex;

import w2.DefaultSetting;
import w2.Mode;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import y3.FetchCompleteListener;
import y3.FetchTimeoutJob;


/**
 * As the ad listener, both a loaded ad and a failed ad proceed with showAd set, while a closed ad
 * does nothing in this class.
 */
public final class SplashActivity extends BaseActivity implements AdManager.Listener {
    public static final int STATE;
    /**
     * True when onCreate received saved state. LowMemoryCheck and onResume use it so that an ad
     * still showing after recreation resumes navigation instead of a new timer being posted.
     */
    public boolean restoredFromState;
    /**
     * Set by LowMemoryCheck when a permission request went out; while it is true navigateNext does
     * nothing.
     */
    public boolean permissionPending;
    /**
     * Cleared by LowMemoryCheck and set by navigateNext with reason 0; navigation finishes only
     * while it is true.
     */
    public boolean readyToProceed;
    /**
     * One main-looper handler runs every delayed task, so onDestroy and loadConfig can cancel all
     * of them with a single removeCallbacksAndMessages(null).
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each task is created once and kept, so the same instance can later be removed with
     * removeCallbacks.
     */
    public final ProceedTask proceedTask = new ProceedTask(this, 7);
    public final PermissionTask permissionTask = new PermissionTask(this, 10);
    public final FocusTask focusTask = new FocusTask(this, 9);
    /**
     * ManufacturerCheck runs on the first getValue and the Boolean is cached after that.
     */
    public final Lazy shouldDelayLaunch = LazyKt.lazy(ManufacturerCheck.INSTANCE);
    /**
     * Milliseconds before proceedTask fires on a first splash; LowMemoryCheck overwrites this with
     * the remote timeout or 2500 before posting.
     */
    public long splashDelay = 8000L;
    public final long shortDelay = 200L;
    public final long longDelay = 1500L;

    static {
        STATE = 0;
    }

    /**
     * Only bit 2 of flags is read, and it becomes showAd, while fromResume is passed as false. For
     * example, flags 6 gives 6 & 2 = 2, so showAd is true.
     */
    public static void proceed(SplashActivity activity, int reason, int flags) {
        activity.navigateNext(reason, (flags & 2) != 0, false);
    }

    @Override
    public final int getLayoutId() {
        return priritix.zero.fastingtracker.weightloss.R.layout.activity_splash;
    }

    @Override
    public final void onAdLoaded() {
        // Reason 0 cancels the pending proceedTask and marks the splash ready, so an ad result can
        // end the wait early.
        proceed(this, 0, 6);
    }

    @Override
    public final void onAdFailed() {
        proceed(this, 0, 6);
    }

    @Override
    public final void onAdClosed() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Recorded before super.onCreate, so the flag is already set for any code that runs during
        // it.
        this.restoredFromState = savedInstanceState != null;
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Any earlier focus task is removed first, so repeated focus changes never leave two
        // pending. On devices matched by ManufacturerCheck, gaining focus posts focusTask after
        // 2500 ms when the manufacturer equals one decoded name, and after 1000 ms otherwise.
        this.handler.removeCallbacks(this.focusTask);
        if (hasFocus && (Boolean) this.shouldDelayLaunch.getValue()) {
            this.handler.postDelayed(this.focusTask,
                    ActivityHelper.decode("", "").equalsIgnoreCase(Build.MANUFACTURER) ? 2500L : 1000L);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // All pending tasks and messages are dropped and the ad loader is destroyed; a failure
            // here is printed and still reaches super.onDestroy.
            this.handler.removeCallbacksAndMessages(null);
            SplashAdController.Companion.getInstance(this).getLoader().destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void initView() {
        ThemeConfig.INSTANCE.getClass();
        ActivityHelper.decode("", "");
        setLightStatusBar(false);
        applyStatusBarColor(statusBarColor);
        List<String> names = PlanConstants.NAMES;
        int verified;
        // When the check fails, an event is logged, a reinstall dialog is shown, and initView
        // returns before the storage check, so the LowMemoryCheck startup path never runs.
        if (Decoder.verified) {
            verified = 1;
        } else {
            Context applicationContext = getApplicationContext();
            String packageName = getPackageName();
            AnalyticsLogger.log(applicationContext, "", new String[]{"", ""}, new String[]{"", packageName});
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(priritix.zero.fastingtracker.weightloss.R.string.reinstall_tip);
            ConfirmListener confirmListener = new ConfirmListener(this);
            builder.setPositiveButton(priritix.zero.fastingtracker.weightloss.R.string.action_ok, confirmListener);
            DismissListener dismissListener = new DismissListener();
            builder.setNegativeButton(priritix.zero.fastingtracker.weightloss.R.string.action_cancel, dismissListener);
            // Back and outside taps cannot dismiss the dialog, so it closes only through one of
            // its two buttons.
            builder.setCancelable(false);
            builder.create().show();
            verified = 0;
        }
        if (verified == 0) {
            return;
        }
        // Measures free storage off the main thread, then continues on the main dispatcher.
        @DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.SplashActivity$initView$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
        final class FreeSpaceJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public FreeSpaceJob(Continuation<? super FreeSpaceJob> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new FreeSpaceJob((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((FreeSpaceJob) (Object) create((CoroutineScope) scope, (Continuation) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ActivityHelper.throwOnFailure(result);
                float freeSpaceMb;
                try {
                    File dataDirectory = Environment.getDataDirectory();
                    // StatFs reports the available bytes on the data directory; dividing by 1024
                    // twice gives megabytes. For example, 52,428,800 bytes becomes 50.0.
                    long availableBytes = new StatFs(dataDirectory.getPath()).getAvailableBytes();
                    float unit = 1024;
                    freeSpaceMb = availableBytes / unit / unit;
                } catch (Exception | Error e) {
                    e.printStackTrace();
                    freeSpaceMb = 0.0F;
                }
                LowMemoryCheck block = new LowMemoryCheck(freeSpaceMb, SplashActivity.this, null);
                // The follow-up runs on the main dispatcher because it shows dialogs, looks up
                // views and posts to the handler.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
        }
        FreeSpaceJob job = new FreeSpaceJob(null);
        // GlobalScope with an empty context runs this on the default dispatcher, and the job is
        // not cancelled when the activity is destroyed.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
    }

    @Override
    public final void initData() {
        UserState.Companion userStates = UserState.Companion;
        UserState userState = userStates.getInstance(this);
        // The open count is incremented, saved, and then read back for logging, so the logged
        // value is the new count.
        int openCount = userState.getOpenCount() + 1;
        userState.setOpenCount(openCount);
        Analytics analytics = Analytics.Companion.getInstance(this);
        List<String> names = PlanConstants.NAMES;
        analytics.logValue(userState.getOpenCount(), "");
        UserState userState2 = userStates.getInstance(this);
        // The default setting is detected again on every launch and stored on UserState.
        DefaultSetting defaultSetting = UserState.detectDefaultSetting(this);
        userState2.setDefaultSetting(defaultSetting);
        String prefValue = ActivityHelper.decode("", "");
        Context applicationContext = getApplicationContext();
        ProcessState.active = false;
        ProcessInfo info = ProcessState.info;
        // The decoded value is written only when it is not empty; the int write and the
        // null-string write below happen on every launch.
        if (!prefValue.equals("")) {
            PrefsUtil.getPrefs(applicationContext).edit().putString("", prefValue).apply();
        }
        PrefsUtil.getPrefs(applicationContext).edit().putInt("", 2).apply();
        SharedPreferences.Editor editor = PrefsUtil.getPrefs(applicationContext).edit();
        editor.putString("", null).apply();
        int forceDownload;
        try {
            // A nonzero stored flag forces one download and is reset to 0 at once, so it applies
            // to a single launch. A read failure counts as not forced.
            if (PrefsUtil.getPrefs(applicationContext).getInt("", 0) != 0) {
                PrefsUtil.getPrefs(applicationContext).edit().putInt("", 0).apply();
                forceDownload = 1;
            } else {
                forceDownload = 0;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            forceDownload = 0;
        }
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long lastCheck = PrefsUtil.getPrefs(applicationContext).getLong("", 0L);
            // DownloadService starts when more than the stored number of days (default 5) has
            // passed since the stored last-check time, or when forced. For example, with a last
            // check of 0 and 5 days, any current time above 432,000,000 ms starts it.
            if (currentTimeMillis - (PrefsUtil.getPrefs(applicationContext).getInt("", 5) * 86400000L + lastCheck) > 0L
                    || forceDownload != 0) {
                applicationContext.startService(new Intent(applicationContext, DownloadService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Startup throws here when the build_time integer resource is 0.
        if (applicationContext.getResources().getInteger(priritix.zero.fastingtracker.weightloss.R.integer.build_time)
                == 0) {
            throw new IllegalArgumentException("");
        }
        // At a stored count of 0 or 6 the saved update JSON is evaluated. Other values below 7 are
        // only incremented, and 7 or more is left unchanged. For example, 3 becomes 4 with no
        // dialog, while 6 is evaluated and not incremented.
        int checkCount = PrefsUtil.getPrefs(this).getInt("", 0);
        updateCheck: {
            if (checkCount != 0 && checkCount != 6) {
                if (checkCount < 7) {
                    PrefsUtil.setCheckCount(this, checkCount + 1);
                }
            } else {
                String string = PrefsUtil.getPrefs(this).getString("", "");
                if (string != null && !string.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        // Below API 30 the JSON names a package. If that package is installed, the
                        // labelled break skips the rest of the update check; a lookup failure
                        // counts as not installed.
                        if (Build.VERSION.SDK_INT < 30) {
                            String packageName = jsonObject.getString("");
                            PackageInfo packageInfo = null;
                            try {
                                packageInfo = getPackageManager().getPackageInfo(packageName, 8192);
                            } catch (Throwable ignored) {}
                            int installed;
                            if (packageInfo == null) {
                                Log.e("", "" + packageName);
                                installed = 0;
                            } else {
                                installed = 1;
                            }
                            if (installed != 0) {
                                break updateCheck;
                            }
                        }
                        int type = jsonObject.getInt("");
                        // Only types 1 and 3 show the alert, and only when the JSON version is
                        // newer than the stored one.
                        if (type == 1 || type == 3) {
                            int version = jsonObject.getInt("");
                            if (version > PrefsUtil.getPrefs(this).getInt("", 0)) {
                                String title = jsonObject.optString("");
                                String message = jsonObject.optString("");
                                AlertHelper.show(this, title, jsonObject.optString(""), message, version, false);
                            }
                        }
                    } catch (Throwable th) {
                        // Any failure while parsing or showing the alert is recorded with
                        // Crashlytics and startup continues.
                        FirebaseCrashlytics.getInstance().recordException(th);
                    }
                }
            }
        }
        // When a rating prompt is due, its state is cleared before it is shown.
        if (Rating.isDue(this)) {
            Rating.clear(this);
            Rating.show(this);
        }
        AppInitializer.Companion initializers = AppInitializer.Companion;
        Application application = getApplication();
        // Application-wide setup, a session refresh, the reminder helper and the insight red-point
        // check all run on the calling thread before the background job starts.
        initializers.init(application);
        UserSession.Companion.getInstance(this).refresh(this);
        ReminderHelper.Companion.getInstance(this);
        StartPageHelper.splashCheckShowRedPointInsight(this);
        @DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.SplashActivity$initData$1", f = "SplashActivity.kt", l = {117,
                120}, m = "invokeSuspend")
        final class InitDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
            // Resume point of the state machine: 0 is the start, 1 follows delivery of the remote
            // config value, and 2 follows migration; any other value throws.
            public int label;

            public InitDataJob(Continuation<? super InitDataJob> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // A fresh instance starts with label 0, so each launch runs the job from the
                // beginning.
                return (Continuation<Unit>) (Continuation) new InitDataJob((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((InitDataJob) (Object) create((CoroutineScope) scope, (Continuation) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                try {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    int state = this.label;
                    Context context = SplashActivity.this;
                    Object migrated;
                    stateMachine: {
                        Object fetched;
                        // On a resume, the result is checked and then taken as the fetched string
                        // (label 1) or the migration result (label 2), and execution continues
                        // after the matching suspension.
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    throw new IllegalStateException(ActivityHelper.decode("", ""));
                                }
                                ActivityHelper.throwOnFailure(result);
                                migrated = result;
                                break stateMachine;
                            }
                            ActivityHelper.throwOnFailure(result);
                            fetched = result;
                        } else {
                            ActivityHelper.throwOnFailure(result);
                            AppSettings settings = AppSettings.Companion.getInstance(context);
                            // A negative mode flag means no flag has been set yet. It becomes 1
                            // for Mode.ALTERNATE and 0 otherwise, and that value is logged; later
                            // launches skip this because the flag is no longer negative.
                            if (settings.getModeFlag() < 0) {
                                Analytics.Companion analyticsCompanion;
                                int value;
                                if (settings.getMode() == Mode.ALTERNATE) {
                                    settings.setModeFlag(1);
                                    analyticsCompanion = Analytics.Companion;
                                    value = 1;
                                } else {
                                    settings.setModeFlag(0);
                                    analyticsCompanion = Analytics.Companion;
                                    value = 0;
                                }
                                Context settingsContext = context.getApplicationContext();
                                Analytics analytics = analyticsCompanion.getInstance(settingsContext);
                                List<String> names = PlanConstants.NAMES;
                                analytics.logValue(value, "");
                            }
                            FastingRecordStore.Companion.getInstance(context);
                            ReminderHelper.Companion.getInstance(context).reschedule(context);
                            String configKey = ActivityHelper.decode("", "");
                            // The label is set before the possible suspension, so a later resume
                            // lands in the label 1 branch.
                            this.label = 1;
                            int stateValue = SplashActivity.STATE;
                            // SafeContinuation lets the value arrive either right away or later
                            // from the fetch listener or the timeout job. The resumed flag is
                            // shared by both of these and is set here when the value is delivered
                            // directly.
                            SafeContinuation resultContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(this));
                            BooleanRef resumed = new BooleanRef();
                            String cached = FirebaseRemoteConfig.getInstance().getString(configKey);
                            ActivityHelper.decode("", "");
                            // A non-empty cached value resumes immediately, so getOrThrow below
                            // returns it without suspending.
                            if (!TextUtils.isEmpty(cached)) {
                                resumed.element = true;
                                resultContinuation.resumeWith(cached);
                            } else {
                                // Without a cached value, a timeout job on the IO dispatcher and a
                                // fetchAndActivate completion listener are both given the same
                                // continuation and flag.
                                Job timeoutJob = BuildersKt.launch(
                                        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                                        CoroutineStart.DEFAULT, new FetchTimeoutJob(resumed, resultContinuation, configKey, null));
                                FirebaseRemoteConfig.getInstance().fetchAndActivate()
                                        .addOnCompleteListener(
                                                new FetchCompleteListener<>(resumed, timeoutJob, resultContinuation, configKey));
                            }
                            // If nothing has resumed the continuation yet, getOrThrow returns
                            // COROUTINE_SUSPENDED and the job returns; it is invoked again later
                            // with label 1.
                            fetched = resultContinuation.getOrThrow();
                            if (fetched == suspended) {
                                return suspended;
                            }
                        }
                        String fetchedValue = (String) fetched;
                        Log.e(ActivityHelper.decode("", ""),
                                ActivityHelper.decode("", "") + fetchedValue);
                        DataMigrator.Companion migratorCompanion = DataMigrator.Companion;
                        Context applicationContext = context.getApplicationContext();
                        DataMigrator migrator = migratorCompanion.getInstance(applicationContext);
                        this.label = 2;
                        // Migration may suspend as well; on resume, label 2 routes its Boolean
                        // result to the check below.
                        migrated = migrator.migrate(this);
                        if (migrated == suspended) {
                            return suspended;
                        }
                    }
                    // When migration returns false, FirstRunJob is launched on the IO dispatcher.
                    // The static started flag limits this to one launch per process.
                    if (!(Boolean) migrated) {
                        FirstRunHelper.Companion firstRunCompanion = FirstRunHelper.Companion;
                        Context applicationContext = context.getApplicationContext();
                        ActivityHelper.decode("", "");
                        if (!FirstRunHelper.started) {
                            FirstRunHelper.started = true;
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                                    CoroutineStart.DEFAULT, new FirstRunJob(applicationContext, null));
                        }
                    }
                    ConfigHelper.Companion.getInstance();
                    Context applicationContext = context.getApplicationContext();
                    ActivityHelper.decode("", "");
                    RemoteConfig.Companion.getClass();
                    boolean enabled = RemoteConfig.Companion.isEnabled(applicationContext);
                    ActivityHelper.decode("", "");
                    // The limits JSON is taken from RemoteConfig, then from stored preferences,
                    // then from a decoded default, in that order, until one is non-empty.
                    if (TextUtils.isEmpty(RemoteConfig.limitsJson)) {
                        String stored = PrefsUtil.getValue(ActivityHelper.decode("", ""),
                                ActivityHelper.decode("", ""));
                        RemoteConfig.limitsJson = stored;
                        if (TextUtils.isEmpty(stored)) {
                            RemoteConfig.limitsJson = ActivityHelper.decode("", "");
                        }
                    }
                    String limitsJson = RemoteConfig.limitsJson;
                    String primaryJson = RemoteConfig.Companion.getPrimaryJson(applicationContext);
                    String baseJson = RemoteConfig.Companion.getBaseJson(applicationContext);
                    JSONObject limitsObject;
                    // Each of the three objects falls back to its ConfigHelper default when
                    // parsing fails, so one malformed value does not stop the others.
                    try {
                        limitsObject = new JSONObject(limitsJson);
                    } catch (Exception e) {
                        limitsObject = new JSONObject(ConfigHelper.DEFAULT_LIMITS_JSON);
                    }
                    JSONObject primaryObject;
                    try {
                        primaryObject = new JSONObject(primaryJson);
                    } catch (Exception e) {
                        primaryObject = new JSONObject(ConfigHelper.DEFAULT_PRIMARY_JSON);
                    }
                    JSONObject baseObject;
                    try {
                        baseObject = new JSONObject(baseJson);
                    } catch (Exception e) {
                        baseObject = new JSONObject(ConfigHelper.DEFAULT_BASE_JSON);
                    }
                    // When merging applies, primary keys overwrite base entries as ints; in debug
                    // builds limits keys then overwrite them too, so the later put wins. For
                    // example, base {"7":1} with primary {"7":3} gives {"7":3}.
                    if (ConfigHelper.shouldMerge(applicationContext)) {
                        if (AppInfo.isDebugBuild(applicationContext)) {
                            Iterator<String> iterator = primaryObject.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                baseObject.put(key, primaryObject.optInt(key));
                            }
                            Iterator<String> iterator1 = limitsObject.keys();
                            while (iterator1.hasNext()) {
                                String key = iterator1.next();
                                baseObject.put(key, limitsObject.optInt(key));
                            }
                        } else {
                            Iterator<String> iterator = primaryObject.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                baseObject.put(key, primaryObject.optInt(key));
                            }
                        }
                        baseJson = baseObject.toString();
                    }
                    Context appContext = applicationContext.getApplicationContext();
                    String resourceGroup = ActivityHelper.decode("", "");
                    String resourceRoot = ActivityHelper.decode("", "");
                    try {
                        // Mode is 4 when RemoteConfig reports enabled and 2 otherwise;
                        // EnumIndex.ordinal turns it into the branch chosen per key below.
                        int mode = enabled ? 4 : 2;
                        ResourceDownloader.init(appContext);
                        // The cleanup thread starts on every run, whether or not any downloads
                        // follow.
                        new Thread(new CleanupTask(appContext)).start();
                        if (!TextUtils.isEmpty(baseJson)) {
                            HashMap localVersions = new HashMap<>();
                            ResourcePrefs.getInstance().getClass();
                            String stored = ResourcePrefs.getVersions(appContext);
                            // Each stored entry is split into a key and an integer version, and
                            // entries with fewer than two parts are skipped. A non-numeric version
                            // throws, and the catch below then skips all downloads.
                            StringTokenizer tokenizer = new StringTokenizer(stored, "");
                            while (tokenizer.hasMoreElements()) {
                                String[] parts = String.valueOf(tokenizer.nextElement()).split("");
                                if (parts.length > 1) {
                                    localVersions.put(parts[0], Integer.parseInt(parts[1]));
                                }
                            }
                            HashMap pendingVersions = new HashMap<>();
                            JSONObject remoteObject = new JSONObject(baseJson);
                            Iterator<String> iterator = remoteObject.keys();
                            while (iterator.hasNext()) {
                                // A key is queued when it is not stored locally or its local
                                // version is lower. For example, local 7→2 with remote 7→3 queues
                                // 7 at version 3, while remote 7→2 queues nothing.
                                String key = iterator.next();
                                int remoteVersion = remoteObject.optInt(key);
                                if (!localVersions.containsKey(key)) {
                                    pendingVersions.put(key, remoteVersion);
                                    continue;
                                }
                                if (((Integer) localVersions.get(key)).intValue() < remoteVersion) {
                                    pendingVersions.put(key, remoteVersion);
                                    Objects.toString(localVersions.get(key));
                                }
                            }
                            Set keys = pendingVersions.keySet();
                            // The shared pending counter is reset before any download of this run
                            // is started.
                            ResourceDownloader.PENDING.set(0);
                            if (!keys.isEmpty()) {
                                keys.size();
                            }
                            for (String key : (Set<String>) keys) {
                                // Keys must be numeric. A parseInt failure ends the loop through
                                // the catch, so keys later in the set are not started.
                                int id = Integer.parseInt(key);
                                int version = (Integer) pendingVersions.get(key);
                                // Ordinal 1 starts a PriorityWorker thread, 2 downloads without
                                // forcing, 3 downloads with forcing, and any other ordinal starts
                                // a plain Worker thread.
                                int ordinal = EnumIndex.ordinal(mode);
                                Thread thread;
                                if (ordinal != 1) {
                                    boolean force;
                                    if (ordinal == 2) {
                                        force = false;
                                        ResourceDownloader.download(appContext, resourceGroup, resourceRoot, id, version, force);
                                        continue;
                                    }
                                    if (ordinal == 3) {
                                        force = true;
                                        ResourceDownloader.download(appContext, resourceGroup, resourceRoot, id, version, force);
                                        continue;
                                    }
                                    thread = new Worker(id, version, appContext, resourceGroup, resourceRoot);
                                } else {
                                    thread = new PriorityWorker(id, version, appContext, resourceGroup, resourceRoot);
                                }
                                thread.start();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Config is applied whether or not the resource step above failed.
                    ConfigHelper.Companion.getInstance().apply(context, ResultCode.INSTANCE);
                    return Unit.INSTANCE;
                } catch (Throwable thrown) {
                    // Any throwable from the state machine is rethrown unchanged, so the coroutine
                    // fails with the original exception.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows checked exceptions without declaring them.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        InitDataJob job = new InitDataJob(null);
        // Launched in GlobalScope on the default dispatcher; it keeps running after the activity
        // finishes.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
    }

    public final void loadConfig() {
        Handler handler = this.handler;
        String groupValue = null;
        // Every pending handler task is cancelled and the ad loader destroyed before config is
        // read, so no splash timer fires after this call.
        handler.removeCallbacksAndMessages(null);
        SplashAdController.Companion.getInstance(this).getLoader().destroy();
        RemoteConfig.Companion.getClass();
        ActivityHelper.decode("", "");
        String groupKey = ActivityHelper.decode("", "");
        // The group value is read from the stored config JSON under a decoded key. It replaces
        // RemoteConfig.groupValue only when non-empty, so a missing key or a parse failure keeps
        // the old value.
        if (!TextUtils.isEmpty(groupKey)) {
            String configJson = PrefsUtil.getConfigJson(this);
            if (!TextUtils.isEmpty(configJson)) {
                try {
                    groupValue = new JSONObject(configJson).getString(groupKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!TextUtils.isEmpty(groupValue)) {
            RemoteConfig.groupValue = groupValue;
        }
        // The remaining fields are copied from stored preferences, each with its own fallback when
        // nothing is stored.
        RemoteConfig.primaryValue = PrefsUtil.getValue(ActivityHelper.decode("", ""), Defaults.PRIMARY_VALUE);
        RemoteConfig.secondaryValue = PrefsUtil.getValue(ActivityHelper.decode("", ""), Defaults.SECONDARY_VALUE);
        RemoteConfig.extraValue = PrefsUtil.getValue(ActivityHelper.decode("", ""), "");
        RemoteConfig.featureValue = PrefsUtil.getValue(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""));
        RemoteConfig.optionValue = PrefsUtil.getValue(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""));
        RemoteConfig.flagValue = PrefsUtil.getValue(ActivityHelper.decode("", ""), "");
    }

    /**
     * Reason 0 marks the splash ready and cancels proceedTask. showAd lets an available ad take
     * over, and fromResume skips both the focus wait and the premium offer.
     */
    public final void navigateNext(int reason, boolean showAd, boolean fromResume) {
        if (reason == 0) {
            this.handler.removeCallbacks(this.proceedTask);
            this.readyToProceed = true;
        }
        // Nothing happens while a permission request is pending or before readyToProceed is set;
        // the permission retry task is removed in either case.
        if (!this.permissionPending) {
            this.handler.removeCallbacks(this.permissionTask);
            if (this.readyToProceed) {
                // On devices matched by ManufacturerCheck, a normal call without window focus
                // returns and leaves readyToProceed set for a later call.
                if (!fromResume && (Boolean) this.shouldDelayLaunch.getValue() && !hasWindowFocus()) {
                    return;
                }
                // loadConfig runs before every exit below, including the ad path.
                loadConfig();
                if (showAd) {
                    SplashAdController.Companion adControllers = SplashAdController.Companion;
                    // When an ad can be shown it is shown with a PermissionCallback, and this call
                    // returns without finishing the activity.
                    if (adControllers.getInstance(this).canShow(this)) {
                        adControllers.getInstance(this).show(this, new PermissionCallback(this, 4),
                                ActivityHelper.decode("", ""));
                        return;
                    }
                }
                boolean showPremium = false;
                // Onboarded users go to MainActivity, with the premium flag set only for
                // non-premium users on a non-resume call. Everyone else is sent to
                // GuideIntroActivity after an event is logged.
                if (UserState.Companion.getInstance(this).isOnboarded()) {
                    if (!fromResume) {
                        RemoteConfig.Companion.getClass();
                        RemoteConfig.Companion.refresh(this);
                        AppSettings.Companion.getInstance(this);
                        if (!AppSettings.isPremium(this)) {
                            showPremium = true;
                        }
                    }
                    MainActivity.Companion.getClass();
                    MainActivity.Companion.start(this, false, false, showPremium, true);
                } else {
                    ActivityHelper.sendEvent(this, ActivityHelper.decode("", ""));
                    ActivityHelper.decode("", "");
                    startActivity(new Intent(this, GuideIntroActivity.class));
                }
                // The slide transition is set before finish, so the splash leaves the back stack
                // with that animation.
                overridePendingTransition(priritix.zero.fastingtracker.weightloss.R.anim.slide_in_right,
                        priritix.zero.fastingtracker.weightloss.R.anim.slide_out_left);
                finish();
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK; non-premium users have it consumed, so Back does not leave
        // the splash.
        if (keyCode == 4) {
            AppSettings.Companion.getInstance(this);
            if (!AppSettings.isPremium(this)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The focus task is dropped on pause, so it cannot fire while the activity is in the
        // background.
        this.handler.removeCallbacks(this.focusTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        int notOnTop;
        // Only a recreated activity checks whether it is the top activity of the app's first task;
        // any error counts as on top.
        if (this.restoredFromState) {
            ActivityHelper.decode("", "");
            ActivityHelper.decode("", "");
            boolean onTop;
            try {
                Object systemService = getSystemService(ActivityHelper.decode("", ""));
                ComponentName componentName = ((ActivityManager) systemService).getAppTasks().get(0).getTaskInfo().topActivity;
                String className;
                // A missing component or class name falls back to this class's name, which counts
                // as on top.
                if (componentName == null || (className = componentName.getClassName()) == null) {
                    className = SplashActivity.class.getName();
                }
                onTop = Intrinsics.areEqual(className, SplashActivity.class.getName());
            } catch (Exception e) {
                e.printStackTrace();
                onTop = true;
            }
            if (!onTop) {
                notOnTop = 1;
            } else {
                notOnTop = 0;
            }
        } else {
            notOnTop = 0;
        }
        // When on top (or not recreated) and an ad is still showing, the ad is resumed and
        // navigation proceeds as a resume call with no ad, so the focus wait and premium offer are
        // skipped.
        if (notOnTop == 0) {
            SplashAdController.Companion adControllers = SplashAdController.Companion;
            if (adControllers.getInstance(this).isShowing()) {
                adControllers.getInstance(this).resume(this);
                navigateNext(0, false, true);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 101 matches the request sent in LowMemoryCheck. Clearing the flag and posting
        // permissionTask 500 ms later lets navigation continue, and other codes go to the
        // superclass.
        if (requestCode == 101) {
            this.permissionPending = false;
            this.handler.postDelayed(this.permissionTask, 500L);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(SplashEvent event) {
        // On the main thread, a SplashEvent reloads config and finishes the activity, unless it is
        // already finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            loadConfig();
            finish();
        }
    }

    /** Starts the app again from the splash in a new task (after the user's account is signed out or deleted). */
    public static void restart(android.app.Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
