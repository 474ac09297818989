/*
 * Runs the app's settings screen. It wires each settings row to a click handler and mirrors stored
 * state into the view: dark mode, Google Fit connection, 24-hour time, premium status and privacy
 * wording. EventBus events on the main thread refresh that state and schedule message 101 on a
 * handler whose callback is SettingRestartHandler. startFitService starts the backup sync manager,
 * creates a GoogleFitHelper and binds FastingBackupDataService, whose binder onConnected uses to
 * request a sync; onDestroy undoes all three. The Companion holds the local-data wipe used by
 * resetAllData.
 */
package priritix.zero.fastingtracker.weightloss.page.mine;

import kotlin.jvm.internal.Intrinsics;
import a3.AccountStore;
import a3.AppConfig;
import a3.AppSettings;
import a3.BackupStore;
import a3.DailyRecordManager;
import app.repository.AppDatabase2;
import a3.FastingRecordStore;
import a3.NotificationStore;
import a3.PlanManager;
import a3.PlanPreferences;
import a3.UserPreferences;
import app.repository.UserProfileStore;
import app.repository.WaterHistoryRepository;
import a3.UserSettings;
import app.repository.WeightRepository;
import app.repository.DeleteAllDataTask;
import a3.p1_2;
import a3.u1_2;
import a3.ClearFastingRecordsTask;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import util.ActivityHelper;

import b3.WidgetHelper;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.service.FastingBackupDataService;

import sync.SyncHelper;

import c4.Analytics;
import app.feedback3.LogHelper;
import app.ui2.ViewUtils;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import ui.RateHelper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.core.app.NotificationManagerCompat;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.Unit;

import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.ThreadMode;

import q2.PurchaseHelper;

import googlefit.GoogleFitHelper;
import googlefit.GoogleFitListener;

import base.BaseActivity;

import kotlin.jvm.functions.Function2;

import u2.PlanConstants;
import shared.SettingsChangedEvent;
import events.SyncStatusEvent;

import u3.a0_2;
import u3.b0_2;
import u3.c0;
import u3.d0_2;
import u3.e0;
import u3.f0_2;
import u3.g0_2;
import u3.h0;
import app.fasting.ui.SettingRestartHandler;
import u3.SettingRowClickListener;

/**
 * Implements GoogleFitListener so that the GoogleFitHelper built in startFitService, which
 * receives this activity as its listener, can report connection results through onConnected,
 * onDisconnected and onConnectionFailed.
 */
public final class SettingActivity extends BaseActivity implements GoogleFitListener {
    public static final int DEFAULT_FLAG = 0;

    /**
     * The lookup runs on the first getValue, so it must not be read before the layout is set;
     * initViews makes the first read.
     */
    public final Lazy rateUsLayoutLazy = LazyKt.lazy(new RateUsLayoutLoader());

    public final Lazy feedbackIconLazy = LazyKt.lazy(new FeedbackIconLoader());

    /**
     * Built while the activity is constructed, with a callback that re-runs
     * refreshRemoveAdsVisibility; a sync status of 1 also calls refresh on it.
     */
    public final PurchaseHelper adHelper = new PurchaseHelper(this, new PurchaseCallback());
    /**
     * initViews assigns these view fields, and each read checks them for null and throws
     * UninitializedPropertyAccessException, so any method using them must run after initViews.
     */
    public View removeAdsView;
    public AppCompatTextView removeAdsPriceTv;
    public SwitchCompat darkModeSwitch;
    public SwitchCompat googleFitSwitch;
    public SwitchCompat timeFormatSwitch;
    public AppCompatTextView whyWeSeeAdsTv;
    public ConstraintLayout parentLayout;
    public int pendingRequestCode;
    public SyncHelper pendingSyncHelper;
    /**
     * Null until the service connection delivers a binder, and set to null again on disconnect;
     * callers must null-check it because binding is asynchronous.
     */
    public FastingBackupDataService.FastingBackupBinder backupService;
    public long lastUpdateTime;
    public final ServiceConnection serviceConnection;
    /**
     * Handles messages with what 101 through SettingRestartHandler; sync status events post them,
     * and onDestroy removes them.
     */
    public final Handler handler;
    /**
     * Null until startFitService runs, so onActivityResult forwards results only once a helper
     * exists.
     */
    public GoogleFitHelper fitHelper;
    /** The loading dialog of a running sync; SettingRestartHandler closes it before the restart (nothing shows one yet). */
    public app.dialog.LoadingDialog loadingDialog;

    /** Asks for the notification permission (PermissionHelper.checkAndRequest); the answer needs no follow-up here. */
    public final androidx.activity.result.ActivityResultLauncher<String> resultLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), granted -> { });

    private final class RateUsLayoutLoader extends Lambda implements Function0 {
        RateUsLayoutLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Cast to RelativeLayout because initViews changes its visibility and click listener
            // through this type.
            return (RelativeLayout) SettingActivity.this.findViewById(R.id.rl_rate_us);
        }
    }

    private final class FeedbackIconLoader extends Lambda implements Function0 {
        FeedbackIconLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingActivity.this.findViewById(R.id.iv_feedback);
        }
    }

    /**
     * Invoked by PurchaseHelper; it only re-evaluates whether the remove-ads row and the why-ads
     * text are shown.
     */
    private final class PurchaseCallback extends Lambda implements Function0 {
        PurchaseCallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            refreshRemoveAdsVisibility();
            return Unit.INSTANCE;
        }
    }

    /**
     * Attached through ViewUtils.setThrottleClick, so rapid repeated taps are throttled before
     * this runs; it opens the link returned by ActivityHelper.decrypt with UrlHelper.
     */
    private final class FeedbackClick extends Lambda implements Function1 {
        FeedbackClick() {
            super(1);
        }

        @Override
        public final Object invoke(Object clicked) {
            View view = (View) clicked;
            String link = ActivityHelper.decrypt("", "");
            a5.UrlHelper.openUrl(SettingActivity.this, link);
            return Unit.INSTANCE;
        }
    }

    /**
     * serviceConnection and handler are created once here and kept final, so the connection passed
     * to bindService is the same object later passed to unbindService.
     */
    public SettingActivity() {
        this.serviceConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // A null binder is ignored; any other binder is cast to FastingBackupBinder, which
                // matches the only bindService call, the one in startFitService.
                if (iBinder != null) {
                    FastingBackupDataService.FastingBackupBinder fastingBackupBinder = (FastingBackupDataService.FastingBackupBinder) iBinder;
                    SettingActivity.this.backupService = fastingBackupBinder;
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName componentName) {
                // Dropping the reference stops onConnected from calling requestSync on a binder
                // whose service has gone away.
                SettingActivity.this.backupService = null;
            }
        };
        this.handler = new Handler(new SettingRestartHandler(this));
    }

    public static final class Companion {

        /**
         * Wipes local user data. If z is true, the first-launch time read at the start is written
         * back at the end. Notification cancelling starts first on the IO dispatcher. Preferences
         * and singletons are then cleared synchronously, and the database and record deletions go
         * to fire-and-forget GlobalScope coroutines. An exception in the synchronous part is
         * logged and swallowed, so the steps after it are skipped and the caller is not told.
         */
        public static void deleteLocalData(Context context, boolean z) {
            Intrinsics.checkNotNullParameter(context, ActivityHelper.decrypt("", ""));
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            @DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity$Companion$deleteLocalData$1", f = "SettingActivity.kt", l = {}, m = "invokeSuspend")
            final class DeleteDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                DeleteDataCoroutine(Continuation continuation) {
                    super(2, continuation);
                }

                @Override
                public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                    // SuspendLambda needs a fresh instance for each start, so create builds a new
                    // coroutine object rather than reusing this one.
                    return (Continuation<Unit>) (Continuation) new DeleteDataCoroutine((Continuation) continuation);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    // Starts the body directly with Unit as the resume value, after create has
                    // built a fresh instance.
                    return ((DeleteDataCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    // Rethrows if the coroutine was resumed with a failure; the body has no
                    // suspension points, so it runs once straight through.
                    kotlin.ResultKt.throwOnFailure(obj);
                    NotificationStore.Companion notificationStore = NotificationStore.Companion;
                    notificationStore.getInstance(context);
                    NotificationManagerCompat.from(context).cancelAll();
                    return Unit.INSTANCE;
                }
            }
            // Launched on a new IO scope and not awaited, so cancelling notifications runs at the
            // same time as the clearing below.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteDataCoroutine(null));
            try {
                // Read before anything is cleared so that, when z is true, the same value can be
                // written back after the wipe.
                long b = UserSettings.Companion.getInstance(context).getFirstLaunchTime();
                Analytics.Companion companion = Analytics.Companion;
                // commit() writes synchronously, so these preferences are already empty before the
                // next steps run.
                companion.getInstance(context).prefs.edit().clear().commit();
                DailyRecordManager recordManager = DailyRecordManager.Companion.getInstance();
                ActivityHelper.decrypt("", "");
                UserPreferences.Companion.getInstance(context).prefs.edit().clear().commit();
                // Replaces the cached record on the DailyRecordManager singleton with a new Record
                // built from null, so later reads do not see the old in-memory data.
                recordManager.record = new DailyRecordManager.Record(null);
                PlanPreferences.Companion.getInstance(context).prefs.edit().clear().commit();
                AppSettings.Companion.getInstance(context);
                // GlobalScope launches like this one are not awaited: deleteLocalData returns
                // before they finish, and their failures reach the coroutine exception handler,
                // not this catch block.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new p1_2(null));
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAllDataTask(AppDatabase2.getInstance(context), null));
                PlanManager.Companion.getClass();
                // Clears the PlanManager singleton so that the next getInstance builds a fresh
                // one.
                PlanManager.instance = null;
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.repository.DeleteAllDataTask2(WeightRepository.getInstance(context), null));
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearFastingRecordsTask(FastingRecordStore.Companion.getInstance(context), null));
                WaterHistoryRepository profileStore = WaterHistoryRepository.Companion.getInstance(context);
                ActivityHelper.decrypt("", "");
                // Receives the keep flag z, the context and the water history repository obtained
                // just above.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new u1_2(z, context, profileStore, null));
                v6.ResourcePacks.c().l(context, "");
                BackupStore.Companion.getInstance(context).clear();
                List<String> databaseNames = PlanConstants.databaseNames;
                // deleteDatabase returns false rather than throwing when the named database does
                // not exist, so absent databases do not abort the wipe.
                context.deleteDatabase("");
                context.deleteDatabase(ActivityHelper.decrypt("", ""));
                context.deleteDatabase("");
                // Widgets are redrawn after the synchronous clearing, but the background deletions
                // may still be running at that point.
                WidgetHelper.updateWidgets(context);
                if (z) {
                    // Write back the value read before the preferences were cleared
                    companion.getInstance(context).putLong("", b);
                }
            } catch (Exception e) {
                // Reported to Crashlytics and printed; it is not rethrown, so resetAllData still
                // goes on to post its reset event.
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }

        /**
         * Starts SettingActivity with an explicit intent from any FragmentActivity.
         */
        public static void launch(FragmentActivity activity) {
            ActivityHelper.decrypt("", "");
            activity.startActivity(new Intent(activity, (Class<?>) SettingActivity.class));
        }

        /**
         * Full reset: the wipe runs with z false, so the first-launch time is not written back.
         * Then the AccountStore singleton is cleared and a DataResetEvent is posted. The event is
         * posted as soon as the synchronous part returns, possibly before the background deletions
         * end.
         */
        public static void resetAllData(Context context) {
            ActivityHelper.decrypt("", "");
            deleteLocalData(context, false);
            AccountStore.Companion.getInstance(context);
            AccountStore.instance = null;
            EventBus.getDefault().post(new u2.DataResetEvent());
        }
    }

    /**
     * Picks the privacy row's text and click handler from the device's country code and the stored
     * consent. The alternate wording and handler are chosen only when the lower-cased country
     * equals one of the compared values and AppSettings reports no privacy consent; every other
     * case gets the standard privacy_policy text. initViews and each SettingsChangedEvent call it,
     * so the row follows consent changes.
     */
    public final void refreshPrivacyPolicy() {
        ActivityHelper.decrypt("", "");
        String iso = java.util.Locale.getDefault().getCountry();
        Intrinsics.checkNotNullExpressionValue(iso, ActivityHelper.decrypt("", ""));
        // Lower-cased because Intrinsics.areEqual is case-sensitive, so the code read from the
        // locale has one fixed case before it is compared.
        String lowerCase = iso.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, ActivityHelper.decrypt("", ""));
        LogHelper.Logger.logToActivity(this, ActivityHelper.decrypt("", "") + lowerCase);
        // Stays false unless both the country match and the missing-consent check below succeed.
        boolean z = false;
        if (Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", "")) || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", ""))
                || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", "")) || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", ""))
                || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", "")) || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", ""))
                || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", "")) || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", ""))
                || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", "")) || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", ""))
                || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", "")) || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", ""))
                || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", "")) || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", ""))
                || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", "")) || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", ""))
                || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", "")) || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", ""))
                || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", "")) || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", ""))
                || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", "")) || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", ""))
                || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", "")) || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", ""))
                || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", "")) || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", ""))
                || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", "")) || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", ""))
                || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", "")) || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", ""))
                || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", "")) || Intrinsics.areEqual(lowerCase, ActivityHelper.decrypt("", ""))) {
            AppSettings.Companion.getInstance(this);
            if (!AppSettings.hasPrivacyConsent(this)) {
                z = true;
            }
        }
        // Logs the chosen branch together with the country logged above, which helps trace why a
        // device saw a given wording.
        LogHelper.Logger.logToActivity(this, ActivityHelper.decrypt("", "") + z);
        TextView textView = (TextView) findViewById(R.id.privacy_policy_tv);
        if (z) {
            textView.setText(getString(R.string.setting_privacy_gpt));
            // setOnClickListener replaces any earlier listener, so repeated refreshes leave
            // exactly one handler on the row.
            findViewById(R.id.rl_privacy_policy).setOnClickListener(new b0_2(this, 2));
        } else {
            textView.setText(getString(R.string.privacy_policy));
            findViewById(R.id.rl_privacy_policy).setOnClickListener(new c0(this, 2));
        }
    }

    /**
     * The switch is refreshed from GoogleFitHelper.isConnected, not set directly, so it shows the
     * helper's view of the connection.
     */
    @Override // r2.GoogleFitListener
    public final void onConnected() {
        refreshGoogleFitSwitch();
        // A duration of 1 is Toast.LENGTH_LONG; the failure toast below uses 0, which is
        // LENGTH_SHORT.
        Toast.makeText(this, R.string.connect_to_google_fit_successfully, 1).show();
        // Asks the bound backup service to sync as soon as Fit connects; if the service has not
        // connected yet, no sync is requested here.
        FastingBackupDataService.FastingBackupBinder fastingBackupBinder = this.backupService;
        if (fastingBackupBinder != null) {
            fastingBackupBinder.requestSync();
        }
    }

    @Override // r2.GoogleFitListener
    public final void onDisconnected() {
        refreshGoogleFitSwitch();
        Toast.makeText(this, R.string.disconnect_to_google_fit_successfully, 1).show();
    }

    /**
     * Refreshing the switch undoes an optimistic toggle, so it falls back to the real connection
     * state after a failure.
     */
    @Override // r2.GoogleFitListener
    public final void onConnectionFailed() {
        ActivityHelper.decrypt("", "");
        refreshGoogleFitSwitch();
        Toast.makeText(this, R.string.connect_to_google_fit_failed, 0).show();
    }

    /**
     * BaseActivity inflates this layout, and initViews then resolves its views.
     */
    @Override // t2.BaseActivity
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Only the request and result codes reach GoogleFitHelper; the result Intent is not passed on.
     */
    @Override
    public final void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        GoogleFitHelper fitHelper = this.fitHelper;
        if (fitHelper != null) {
            fitHelper.onActivityResult(i2, i3);
        }
    }

    @Override
    public final void onDestroy() {
        // Removing pending 101 messages first keeps SettingRestartHandler from running after the
        // activity is gone.
        this.handler.removeMessages(101);
        try {
            // unbindService throws IllegalArgumentException when startFitService never bound the
            // service, so the exception is caught and only printed.
            unbindService(this.serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        // Stopped after super.onDestroy, pairing with the start() call in startFitService.
        e3.BackupSyncManager.Companion.getInstance(this).stop(true);
    }

    /**
     * Status -1 schedules message 101 after 1 s; status 1 refreshes the purchase state and
     * schedules it after 5 s; other statuses do nothing. Each path removes pending 101 messages
     * first, so at most one is queued and a newer event restarts the delay. For example, status 1
     * at t=0 and then -1 at t=2 s fires once, at t=3 s.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(SyncStatusEvent statusEvent) {
        Intrinsics.checkNotNullParameter(statusEvent, ActivityHelper.decrypt("", ""));
        int i2 = statusEvent.status;
        if (i2 == -1) {
            this.handler.removeMessages(101);
            this.handler.sendEmptyMessageDelayed(101, 1000L);
        } else {
            if (i2 != 1) {
                return;
            }
            adHelper.refresh();
            this.handler.removeMessages(101);
            this.handler.sendEmptyMessageDelayed(101, 5000L);
        }
    }

    /**
     * A settings change can alter both premium status and privacy consent, so both dependent views
     * are refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(SettingsChangedEvent settingsChangedEvent) {
        Intrinsics.checkNotNullParameter(settingsChangedEvent, ActivityHelper.decrypt("", ""));
        refreshRemoveAdsVisibility();
        refreshPrivacyPolicy();
    }

    /**
     * Logs an analytics event, starts the backup sync manager and creates the Fit helper with this
     * activity as both context and listener. It then binds the backup service with flag 1, which
     * is Context.BIND_AUTO_CREATE. The binder arrives later through serviceConnection, so
     * backupService stays null right after this returns.
     */
    @Override
    public final void startFitService() {
        String string = ActivityHelper.decrypt("", "");
        ActivityHelper.decrypt("", "");
        ActivityHelper.decrypt("", "");
        d4.EventLogger.Companion.init(this);
        d4.EventLogger.logEvent(this, ActivityHelper.decrypt("", ""), string);
        e3.BackupSyncManager.Companion.getInstance(this).start();
        this.fitHelper = new GoogleFitHelper(this, this);
        bindService(new Intent(this, (Class<?>) FastingBackupDataService.class), this.serviceConnection, 1);
    }

    /**
     * Resolves the view fields first, then attaches row listeners and sets the initial state. The
     * three refresh calls at the end depend on those fields, and calling them earlier would throw
     * UninitializedPropertyAccessException.
     */
    @Override // t2.BaseActivity
    public final void initViews() {
        View findViewById = findViewById(R.id.rl_remove_ads);
        Intrinsics.checkNotNullExpressionValue(findViewById, ActivityHelper.decrypt("", ""));
        this.removeAdsView = findViewById;
        View findViewById2 = findViewById(R.id.tv_remove_ads_price);
        Intrinsics.checkNotNullExpressionValue(findViewById2, ActivityHelper.decrypt("", ""));
        this.removeAdsPriceTv = (AppCompatTextView) findViewById2;
        View findViewById3 = findViewById(R.id.sc_dark_mode);
        Intrinsics.checkNotNullExpressionValue(findViewById3, ActivityHelper.decrypt("", ""));
        this.darkModeSwitch = (SwitchCompat) findViewById3;
        View findViewById4 = findViewById(R.id.sc_google_fit);
        Intrinsics.checkNotNullExpressionValue(findViewById4, ActivityHelper.decrypt("", ""));
        this.googleFitSwitch = (SwitchCompat) findViewById4;
        View findViewById5 = findViewById(R.id.sc_time_format);
        Intrinsics.checkNotNullExpressionValue(findViewById5, ActivityHelper.decrypt("", ""));
        this.timeFormatSwitch = (SwitchCompat) findViewById5;
        View findViewById6 = findViewById(R.id.why_see_ads_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById6, ActivityHelper.decrypt("", ""));
        this.whyWeSeeAdsTv = (AppCompatTextView) findViewById6;
        View findViewById7 = findViewById(R.id.parent_cl);
        Intrinsics.checkNotNullExpressionValue(findViewById7, ActivityHelper.decrypt("", ""));
        this.parentLayout = (ConstraintLayout) findViewById7;
        View view = this.whyWeSeeAdsTv;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decrypt("", ""));
            throw null;
        }
        view.setOnClickListener(new SettingRowClickListener(this, 0));
        // The first getValue here performs the lazy lookup of the feedback icon.
        View feedbackIcon = (View) this.feedbackIconLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(feedbackIcon, ActivityHelper.decrypt("", ""));
        ViewUtils.setThrottleClick(feedbackIcon, new FeedbackClick());
        cj.a_2.c(this);
        li.a_2.c(this);
        findViewById(R.id.iv_close).setOnClickListener(new b0_2(this, 1));
        findViewById(R.id.rl_personal_data).setOnClickListener(new c0(this, 1));
        findViewById(R.id.rl_meal_times).setOnClickListener(new d0_2(this, 1));
        findViewById(R.id.rl_notifications).setOnClickListener(new e0(this, 1));
        findViewById(R.id.rl_start_end_reminder).setOnClickListener(new f0_2(this, 1));
        findViewById(R.id.rl_drinking_widget).setOnClickListener(new g0_2(this, 1));
        findViewById(R.id.rl_drinking_reminder).setOnClickListener(new h0(this, 1));
        findViewById(R.id.rl_notification_bar_options).setOnClickListener(new SettingRowClickListener(this, 2));
        findViewById(R.id.rl_dark_mode_options).setOnClickListener(new a0_2(this, 1));
        findViewById(R.id.rl_language_options).setOnClickListener(new a0_2(this, 0));
        findViewById(R.id.rl_google_fit_options).setOnClickListener(new b0_2(this, 0));
        ((TextView) findViewById(R.id.time_format_tv)).setText(getString(R.string.x_hour_time, ActivityHelper.decrypt("", "")));
        SwitchCompat switchCompat = this.timeFormatSwitch;
        if (switchCompat == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decrypt("", ""));
            throw null;
        }
        // Checked exactly when the stored time format is FORMAT_24H; any other stored format
        // leaves the switch off.
        switchCompat.setChecked(UserSettings.Companion.getInstance(this).getTimeFormat() == priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat.FORMAT_24H);
        findViewById(R.id.rl_time_format_options).setOnClickListener(new c0(this, 0));
        refreshPrivacyPolicy();
        findViewById(R.id.rl_disclaimer).setOnClickListener(new d0_2(this, 0));
        ActivityHelper.decrypt("", "");
        AppConfig.Companion.getClass();
        // The rate-us row is shown (0 is VISIBLE) only when AppConfig.channel equals the compared
        // value and the user has not rated yet. Otherwise it is hidden with 8, which is GONE, and
        // gets no click listener.
        if (!Intrinsics.areEqual(ActivityHelper.decrypt("", ""), AppConfig.channel) || RateHelper.hasRated(this)) {
            ((RelativeLayout) this.rateUsLayoutLazy.getValue()).setVisibility(8);
        } else {
            ((RelativeLayout) this.rateUsLayoutLazy.getValue()).setVisibility(0);
            ((RelativeLayout) this.rateUsLayoutLazy.getValue()).setOnClickListener(new e0(this, 0));
        }
        findViewById(R.id.rl_feedback).setOnClickListener(new f0_2(this, 0));
        findViewById(R.id.rl_version).setOnClickListener(new g0_2(this, 0));
        findViewById(R.id.tv_delete_all_data).setOnClickListener(new h0(this, 0));
        View removeAds = this.removeAdsView;
        if (removeAds == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decrypt("", ""));
            throw null;
        }
        removeAds.setOnClickListener(new SettingRowClickListener(this, 1));
        View findViewById8 = findViewById(R.id.tv_version);
        Intrinsics.checkNotNullExpressionValue(findViewById8, ActivityHelper.decrypt("", ""));
        TextView textView = (AppCompatTextView) findViewById8;
        // The version line is versionName plus a suffix read from a properties asset; a missing
        // key gives an empty suffix. Any Exception or Error, such as a missing asset or package,
        // is printed and the text keeps its layout value. try-with-resources closes the asset
        // stream even if load fails.
        try {
            Properties properties = new Properties();
            try (java.io.InputStream in = getAssets().open(ActivityHelper.decrypt("", ""))) {
                properties.load(in);
            }
            String str = properties.containsKey(ActivityHelper.decrypt("", ""))
                    ? properties.getProperty(ActivityHelper.decrypt("", "")) : "";
            textView.setText(getString(R.string.app_version,
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName + str));
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        View findViewById9 = findViewById(R.id.nsv_root);
        Intrinsics.checkNotNullExpressionValue(findViewById9, ActivityHelper.decrypt("", ""));
        NestedScrollView nestedScrollView = (NestedScrollView) findViewById9;
        View findViewById10 = findViewById(R.id.view_divide);
        Intrinsics.checkNotNullExpressionValue(findViewById10, ActivityHelper.decrypt("", ""));
        // The divider view and the value 4 go to DividerScrollListener, which gets scroll events
        // from the root NestedScrollView.
        nestedScrollView.setOnScrollChangeListener(new j3.DividerScrollListener(findViewById10, 4));
        // Run last because each refresh reads view fields assigned earlier in this method.
        refreshDarkModeSwitch();
        refreshRemoveAdsVisibility();
        refreshGoogleFitSwitch();
    }

    /**
     * Shows the dark-mode flag stored in AppSettings; it throws if called before initViews.
     */
    public final void refreshDarkModeSwitch() {
        SwitchCompat switchCompat = this.darkModeSwitch;
        if (switchCompat != null) {
            switchCompat.setChecked(AppSettings.Companion.getInstance(this).isDarkMode());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decrypt("", ""));
            throw null;
        }
    }

    /**
     * Mirrors GoogleFitHelper.isConnected; the three listener callbacks and initViews all use this
     * as the single place to sync the switch.
     */
    public final void refreshGoogleFitSwitch() {
        SwitchCompat switchCompat = this.googleFitSwitch;
        if (switchCompat != null) {
            switchCompat.setChecked(GoogleFitHelper.Companion.isConnected(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decrypt("", ""));
            throw null;
        }
    }

    /**
     * Premium users get both the remove-ads row and the why-ads text hidden (8, GONE). Everyone
     * else sees both (0, VISIBLE), with the price text set from BillingManager.getPrice(11). It is
     * called from initViews, the purchase callback and settings-changed events.
     */
    public final void refreshRemoveAdsVisibility() {
        d3.BillingManager.Companion adManager = d3.BillingManager.Companion;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, ActivityHelper.decrypt("", ""));
        if (adManager.getInstance(applicationContext).isPremium()) {
            View removeAds = this.removeAdsView;
            if (removeAds == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decrypt("", ""));
                throw null;
            }
            removeAds.setVisibility(8);
            View whyAds = this.whyWeSeeAdsTv;
            if (whyAds == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decrypt("", ""));
                throw null;
            }
            whyAds.setVisibility(8);
            return;
        }
        View whyAds = this.whyWeSeeAdsTv;
        if (whyAds == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decrypt("", ""));
            throw null;
        }
        whyAds.setVisibility(0);
        View removeAds = this.removeAdsView;
        if (removeAds == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decrypt("", ""));
            throw null;
        }
        removeAds.setVisibility(0);
        TextView priceTv = this.removeAdsPriceTv;
        if (priceTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decrypt("", ""));
            throw null;
        }
        // The price lookup passes the Application to the same BillingManager.getInstance used for
        // the premium check above.
        Application applicationContext2 = getApplication();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, ActivityHelper.decrypt("", ""));
        priceTv.setText(adManager.getInstance(applicationContext2).getPrice(11));
    }
}
