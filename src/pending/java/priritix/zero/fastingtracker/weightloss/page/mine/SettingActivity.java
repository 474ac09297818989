package priritix.zero.fastingtracker.weightloss.page.mine;

import a3.AccountStore;
import a3.AppConfig;
import a3.AppSettings;
import a3.BackupStore;
import a3.DailyRecordManager;
import a3.DiaryStore;
import a3.FastingRecordStore;
import a3.NotificationStore;
import a3.PlanManager;
import a3.PlanPreferences;
import a3.UserPreferences;
import a3.UserProfileStore;
import a3.UserSettings;
import a3.WeightStore;
import a3.d2_2;
import a3.p1_2;
import a3.u1_2;
import a3.v_2;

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

import a5.ActivityHelper;

import b3.WidgetHelper;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.service.FastingBackupDataService;

import c3.SyncHelper;

import c4.Analytics;
import c4.LogHelper;
import c4.ViewClickHelper;

import cl.n0_2;
import cl.z0_2;

import dk.d_2;

import hl.n_2;

import ik.g_2;

import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.ThreadMode;

import q2.PurchaseHelper;

import r2.GoogleFitHelper;
import r2.GoogleFitListener;

import t2.BaseActivity;

import tk.p_2;

import u2.PlanConstants;
import u2.SettingsChangedEvent;
import u2.StatusEvent;

import u3.a0_2;
import u3.b0_2;
import u3.c0;
import u3.d0_2;
import u3.e0;
import u3.f0_2;
import u3.g0_2;
import u3.h0;
import u3.y_2;
import u3.z_2;

public final class SettingActivity extends BaseActivity implements GoogleFitListener {
    public static final int DEFAULT_FLAG = 0;

    public final ik.e_2 rateUsLayoutLazy = a5.q_2.F(new RateUsLayoutLoader());

    public final ik.e_2 feedbackIconLazy = a5.q_2.F(new FeedbackIconLoader());

    public final PurchaseHelper adHelper = new PurchaseHelper(this, new PurchaseCallback());
    public View removeAdsView;
    public AppCompatTextView removeAdsPriceTv;
    public SwitchCompat darkModeSwitch;
    public SwitchCompat googleFitSwitch;
    public SwitchCompat timeFormatSwitch;
    public AppCompatTextView whyWeSeeAdsTv;
    public ConstraintLayout parentLayout;
    public int pendingRequestCode;
    public SyncHelper pendingSyncHelper;
    public FastingBackupDataService.FastingBackupBinder backupService;
    public long lastUpdateTime;
    public final ServiceConnection serviceConnection;
    public final Handler handler;
    public GoogleFitHelper fitHelper;

    private final class RateUsLayoutLoader extends uk.j_2 implements tk.a_2 {
        RateUsLayoutLoader() {
            super(0);
        }

        @Override
        public final Object a() {
            return (RelativeLayout) SettingActivity.this.findViewById(R.id.rl_rate_us);
        }
    }

    private final class FeedbackIconLoader extends uk.j_2 implements tk.a_2 {
        FeedbackIconLoader() {
            super(0);
        }

        @Override
        public final Object a() {
            return SettingActivity.this.findViewById(R.id.iv_feedback);
        }
    }

    private final class PurchaseCallback extends uk.j_2 implements tk.a_2 {
        PurchaseCallback() {
            super(0);
        }

        @Override
        public final Object a() {
            refreshRemoveAdsVisibility();
            return g_2.a;
        }
    }

    private final class FeedbackClick extends uk.j_2 implements tk.l_2 {
        FeedbackClick() {
            super(1);
        }

        @Override
        public final Object invoke(Object clicked) {
            View view = (View) clicked;
            String link = ActivityHelper.decrypt("", "");
            a5.UrlHelper.openUrl(SettingActivity.this, link);
            return g_2.a;
        }
    }

    public SettingActivity() {
        this.serviceConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                if (iBinder != null) {
                    FastingBackupDataService.FastingBackupBinder fastingBackupBinder = (FastingBackupDataService.FastingBackupBinder) iBinder;
                    SettingActivity.this.backupService = fastingBackupBinder;
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName componentName) {
                SettingActivity.this.backupService = null;
            }
        };
        this.handler = new Handler(new y_2(this));
    }

    public static final class Companion {

        public static void deleteLocalData(Context context, boolean z) {
            uk.i_2.e(context, ActivityHelper.decrypt("", ""));
            il.c_2 dispatcher = n0_2.a;
            @nk.e_2(c = "priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity$Companion$deleteLocalData$1", f = "SettingActivity.kt", l = {}, m = "invokeSuspend")
            final class DeleteDataCoroutine extends nk.i_2 implements p_2 {
                DeleteDataCoroutine(lk.d_2 continuation) {
                    super(2, continuation);
                }

                @Override
                public final lk.d_2<g_2> create(Object obj, lk.d_2<?> continuation) {
                    return (lk.d_2<g_2>) (lk.d_2) new DeleteDataCoroutine((lk.d_2) continuation);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ((DeleteDataCoroutine) (Object) create((cl.a0_2) obj, (lk.d_2) obj2)).invokeSuspend(g_2.a);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    ActivityHelper.throwOnFailure(obj);
                    NotificationStore.Companion notificationStore = NotificationStore.Companion;
                    notificationStore.getInstance(context);
                    new f0.n_2(context).b.cancelAll();
                    return g_2.a;
                }
            }
            a.a_2.m0(cl.b0_2.a(n_2.a), null, new DeleteDataCoroutine(null), 3);
            try {
                long b = UserSettings.Companion.getInstance(context).getFirstLaunchTime();
                Analytics.Companion companion = Analytics.Companion;
                companion.getInstance(context).prefs.edit().clear().commit();
                DailyRecordManager recordManager = DailyRecordManager.Companion.getInstance();
                ActivityHelper.decrypt("", "");
                UserPreferences.Companion.getInstance(context).prefs.edit().clear().commit();
                recordManager.record = new DailyRecordManager.Record(null);
                PlanPreferences.Companion.getInstance(context).prefs.edit().clear().commit();
                AppSettings.Companion.getInstance(context);
                a.a_2.m0(z0_2.a, null, new p1_2(null), 3);
                a.a_2.m0(z0_2.a, null, new d2_2(DiaryStore.Companion.getInstance(context), null), 3);
                PlanManager.Companion.getClass();
                PlanManager.instance = null;
                a.a_2.m0(z0_2.a, null, new a3.d0_2(WeightStore.Companion.getInstance(context), null), 3);
                a.a_2.m0(z0_2.a, null, new v_2(FastingRecordStore.Companion.getInstance(context), null), 3);
                UserProfileStore profileStore = UserProfileStore.Companion.getInstance(context);
                ActivityHelper.decrypt("", "");
                a.a_2.m0(z0_2.a, null, new u1_2(z, context, profileStore, null), 3);
                v6.j_2.c().l(context, "");
                BackupStore.Companion.getInstance(context).clear();
                List<String> databaseNames = PlanConstants.databaseNames;
                context.deleteDatabase("");
                context.deleteDatabase(ActivityHelper.decrypt("", ""));
                context.deleteDatabase("");
                WidgetHelper.updateWidgets(context);
                if (z) {
                    // Write back the value read before the preferences were cleared
                    companion.getInstance(context).putLong("", b);
                }
            } catch (Exception e) {
                ee.e_2.a().b(e);
                e.printStackTrace();
            }
        }

        public static void launch(FragmentActivity activity) {
            ActivityHelper.decrypt("", "");
            activity.startActivity(new Intent(activity, (Class<?>) SettingActivity.class));
        }

        public static void resetAllData(Context context) {
            ActivityHelper.decrypt("", "");
            deleteLocalData(context, false);
            AccountStore.Companion.getInstance(context);
            AccountStore.instance = null;
            ml.b_2.b().e(new u2.DataResetEvent());
        }
    }

    public final void refreshPrivacyPolicy() {
        ActivityHelper.decrypt("", "");
        String iso = a.a_2.I(this);
        uk.i_2.d(iso, ActivityHelper.decrypt("", ""));
        String lowerCase = iso.toLowerCase();
        uk.i_2.d(lowerCase, ActivityHelper.decrypt("", ""));
        LogHelper.log(this, ActivityHelper.decrypt("", "") + lowerCase);
        boolean z = false;
        if (uk.i_2.a(lowerCase, ActivityHelper.decrypt("", "")) || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", ""))
                || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", "")) || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", ""))
                || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", "")) || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", ""))
                || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", "")) || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", ""))
                || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", "")) || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", ""))
                || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", "")) || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", ""))
                || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", "")) || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", ""))
                || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", "")) || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", ""))
                || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", "")) || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", ""))
                || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", "")) || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", ""))
                || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", "")) || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", ""))
                || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", "")) || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", ""))
                || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", "")) || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", ""))
                || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", "")) || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", ""))
                || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", "")) || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", ""))
                || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", "")) || uk.i_2.a(lowerCase, ActivityHelper.decrypt("", ""))) {
            AppSettings.Companion.getInstance(this);
            if (!AppSettings.hasPrivacyConsent(this)) {
                z = true;
            }
        }
        LogHelper.log(this, ActivityHelper.decrypt("", "") + z);
        TextView textView = (TextView) findViewById(R.id.privacy_policy_tv);
        if (z) {
            textView.setText(getString(R.string.setting_privacy_gpt));
            findViewById(R.id.rl_privacy_policy).setOnClickListener(new b0_2(this, 2));
        } else {
            textView.setText(getString(R.string.privacy_policy));
            findViewById(R.id.rl_privacy_policy).setOnClickListener(new c0(this, 2));
        }
    }

    @Override // r2.GoogleFitListener
    public final void onFitConnectSuccess() {
        refreshGoogleFitSwitch();
        Toast.makeText(this, R.string.connect_to_google_fit_successfully, 1).show();
        FastingBackupDataService.FastingBackupBinder fastingBackupBinder = this.backupService;
        if (fastingBackupBinder != null) {
            fastingBackupBinder.requestSync();
        }
    }

    @Override // r2.GoogleFitListener
    public final void onFitDisconnected() {
        refreshGoogleFitSwitch();
        Toast.makeText(this, R.string.disconnect_to_google_fit_successfully, 1).show();
    }

    @Override // r2.GoogleFitListener
    public final void onFitConnectFailed() {
        ActivityHelper.decrypt("", "");
        refreshGoogleFitSwitch();
        Toast.makeText(this, R.string.connect_to_google_fit_failed, 0).show();
    }

    @Override // t2.BaseActivity
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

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
        this.handler.removeMessages(101);
        try {
            unbindService(this.serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        e3.BackupSyncManager.Companion.getInstance(this).stop(true);
    }

    @ml.i_2(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(StatusEvent statusEvent) {
        uk.i_2.e(statusEvent, ActivityHelper.decrypt("", ""));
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

    @ml.i_2(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(SettingsChangedEvent settingsChangedEvent) {
        uk.i_2.e(settingsChangedEvent, ActivityHelper.decrypt("", ""));
        refreshRemoveAdsVisibility();
        refreshPrivacyPolicy();
    }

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

    @Override // t2.BaseActivity
    public final void initViews() {
        View findViewById = findViewById(R.id.rl_remove_ads);
        uk.i_2.d(findViewById, ActivityHelper.decrypt("", ""));
        this.removeAdsView = findViewById;
        View findViewById2 = findViewById(R.id.tv_remove_ads_price);
        uk.i_2.d(findViewById2, ActivityHelper.decrypt("", ""));
        this.removeAdsPriceTv = (AppCompatTextView) findViewById2;
        View findViewById3 = findViewById(R.id.sc_dark_mode);
        uk.i_2.d(findViewById3, ActivityHelper.decrypt("", ""));
        this.darkModeSwitch = (SwitchCompat) findViewById3;
        View findViewById4 = findViewById(R.id.sc_google_fit);
        uk.i_2.d(findViewById4, ActivityHelper.decrypt("", ""));
        this.googleFitSwitch = (SwitchCompat) findViewById4;
        View findViewById5 = findViewById(R.id.sc_time_format);
        uk.i_2.d(findViewById5, ActivityHelper.decrypt("", ""));
        this.timeFormatSwitch = (SwitchCompat) findViewById5;
        View findViewById6 = findViewById(R.id.why_see_ads_tv);
        uk.i_2.d(findViewById6, ActivityHelper.decrypt("", ""));
        this.whyWeSeeAdsTv = (AppCompatTextView) findViewById6;
        View findViewById7 = findViewById(R.id.parent_cl);
        uk.i_2.d(findViewById7, ActivityHelper.decrypt("", ""));
        this.parentLayout = (ConstraintLayout) findViewById7;
        View view = this.whyWeSeeAdsTv;
        if (view == null) {
            uk.i_2.j(ActivityHelper.decrypt("", ""));
            throw null;
        }
        view.setOnClickListener(new z_2(this, 0));
        View feedbackIcon = (View) this.feedbackIconLazy.a();
        uk.i_2.d(feedbackIcon, ActivityHelper.decrypt("", ""));
        ViewClickHelper.setOnClick(feedbackIcon, new FeedbackClick());
        cj.a_2.c(this);
        li.a_2.c(this);
        findViewById(R.id.iv_close).setOnClickListener(new b0_2(this, 1));
        findViewById(R.id.rl_personal_data).setOnClickListener(new c0(this, 1));
        findViewById(R.id.rl_meal_times).setOnClickListener(new d0_2(this, 1));
        findViewById(R.id.rl_notifications).setOnClickListener(new e0(this, 1));
        findViewById(R.id.rl_start_end_reminder).setOnClickListener(new f0_2(this, 1));
        findViewById(R.id.rl_drinking_widget).setOnClickListener(new g0_2(this, 1));
        findViewById(R.id.rl_drinking_reminder).setOnClickListener(new h0(this, 1));
        findViewById(R.id.rl_notification_bar_options).setOnClickListener(new z_2(this, 2));
        findViewById(R.id.rl_dark_mode_options).setOnClickListener(new a0_2(this, 1));
        findViewById(R.id.rl_language_options).setOnClickListener(new a0_2(this, 0));
        findViewById(R.id.rl_google_fit_options).setOnClickListener(new b0_2(this, 0));
        ((TextView) findViewById(R.id.time_format_tv)).setText(getString(R.string.x_hour_time, ActivityHelper.decrypt("", "")));
        SwitchCompat switchCompat = this.timeFormatSwitch;
        if (switchCompat == null) {
            uk.i_2.j(ActivityHelper.decrypt("", ""));
            throw null;
        }
        switchCompat.setChecked(UserSettings.Companion.getInstance(this).getTimeFormat() == w2.TimeFormat.HOUR_24);
        findViewById(R.id.rl_time_format_options).setOnClickListener(new c0(this, 0));
        refreshPrivacyPolicy();
        findViewById(R.id.rl_disclaimer).setOnClickListener(new d0_2(this, 0));
        ActivityHelper.decrypt("", "");
        AppConfig.Companion.getClass();
        if (!uk.i_2.a(ActivityHelper.decrypt("", ""), AppConfig.channel) || d_2.c(this)) {
            ((RelativeLayout) this.rateUsLayoutLazy.a()).setVisibility(8);
        } else {
            ((RelativeLayout) this.rateUsLayoutLazy.a()).setVisibility(0);
            ((RelativeLayout) this.rateUsLayoutLazy.a()).setOnClickListener(new e0(this, 0));
        }
        findViewById(R.id.rl_feedback).setOnClickListener(new f0_2(this, 0));
        findViewById(R.id.rl_version).setOnClickListener(new g0_2(this, 0));
        findViewById(R.id.tv_delete_all_data).setOnClickListener(new h0(this, 0));
        View removeAds = this.removeAdsView;
        if (removeAds == null) {
            uk.i_2.j(ActivityHelper.decrypt("", ""));
            throw null;
        }
        removeAds.setOnClickListener(new z_2(this, 1));
        View findViewById8 = findViewById(R.id.tv_version);
        uk.i_2.d(findViewById8, ActivityHelper.decrypt("", ""));
        TextView textView = (AppCompatTextView) findViewById8;
        try {
            Properties properties = new Properties();
            properties.load(getAssets().open(ActivityHelper.decrypt("", "")));
            String str = properties.containsKey(ActivityHelper.decrypt("", ""))
                    ? properties.getProperty(ActivityHelper.decrypt("", "")) : "";
            textView.setText(getString(R.string.app_version,
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName + str));
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        View findViewById9 = findViewById(R.id.nsv_root);
        uk.i_2.d(findViewById9, ActivityHelper.decrypt("", ""));
        NestedScrollView nestedScrollView = (NestedScrollView) findViewById9;
        View findViewById10 = findViewById(R.id.view_divide);
        uk.i_2.d(findViewById10, ActivityHelper.decrypt("", ""));
        nestedScrollView.setOnScrollChangeListener(new c3.e0(findViewById10, 4));
        refreshDarkModeSwitch();
        refreshRemoveAdsVisibility();
        refreshGoogleFitSwitch();
    }

    public final void refreshDarkModeSwitch() {
        SwitchCompat switchCompat = this.darkModeSwitch;
        if (switchCompat != null) {
            switchCompat.setChecked(AppSettings.Companion.getInstance(this).isDarkMode());
        } else {
            uk.i_2.j(ActivityHelper.decrypt("", ""));
            throw null;
        }
    }

    public final void refreshGoogleFitSwitch() {
        SwitchCompat switchCompat = this.googleFitSwitch;
        if (switchCompat != null) {
            switchCompat.setChecked(GoogleFitHelper.Companion.isConnected(this));
        } else {
            uk.i_2.j(ActivityHelper.decrypt("", ""));
            throw null;
        }
    }

    public final void refreshRemoveAdsVisibility() {
        d3.BillingManager.Companion adManager = d3.BillingManager.Companion;
        Context applicationContext = getApplicationContext();
        uk.i_2.d(applicationContext, ActivityHelper.decrypt("", ""));
        if (adManager.getInstance(applicationContext).isPremium()) {
            View removeAds = this.removeAdsView;
            if (removeAds == null) {
                uk.i_2.j(ActivityHelper.decrypt("", ""));
                throw null;
            }
            removeAds.setVisibility(8);
            View whyAds = this.whyWeSeeAdsTv;
            if (whyAds == null) {
                uk.i_2.j(ActivityHelper.decrypt("", ""));
                throw null;
            }
            whyAds.setVisibility(8);
            return;
        }
        View whyAds = this.whyWeSeeAdsTv;
        if (whyAds == null) {
            uk.i_2.j(ActivityHelper.decrypt("", ""));
            throw null;
        }
        whyAds.setVisibility(0);
        View removeAds = this.removeAdsView;
        if (removeAds == null) {
            uk.i_2.j(ActivityHelper.decrypt("", ""));
            throw null;
        }
        removeAds.setVisibility(0);
        TextView priceTv = this.removeAdsPriceTv;
        if (priceTv == null) {
            uk.i_2.j(ActivityHelper.decrypt("", ""));
            throw null;
        }
        Application applicationContext2 = getApplication();
        uk.i_2.d(applicationContext2, ActivityHelper.decrypt("", ""));
        priceTv.setText(adManager.getInstance(applicationContext2).getPrice(11));
    }
}
