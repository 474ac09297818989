/*
 * Runs the main screen: a bottom navigation bar over one container where tab pages live as
 * fragments, switched by hiding every known page and adding or showing the chosen one. A request
 * goes through selectTab, which picks idle or running mode from the fasting data, then
 * updateBottomTabs, which redraws the five items and fixes currentTab, then showTab, which commits
 * the change. Main-thread EventBus subscribers turn app events into tab switches, backup syncs and
 * service starts. initView and initData set up tabs, intents, the time receiver, backup binding
 * and ads; onDestroy releases them.
 */
package priritix.zero.fastingtracker.weightloss.page;

import ads.BannerAds;
import ads.BaseAdManager;
import ads.BaseBannerAd;
import ads.ExitAdDialog;
import ads.ExitAdManager;
import ads.NativeAdManager;
import ads.OpenAdManager;
import ads.SplashAdState;

import analytics.EventLogger;
import analytics.PageTracker;
import analytics.TabTimeTracker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.base.BaseDialog;
import base.BaseFragment;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity;
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightListActivity;
import priritix.zero.fastingtracker.weightloss.page.recipe.RecipeActivity;
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity;
import priritix.zero.fastingtracker.weightloss.service.FastingBackupDataService;
import priritix.zero.fastingtracker.weightloss.service.FastingProcessingService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cards.AccountViewHolder;
import cards.BackupViewHolder;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import common.CommonUtils;

import content.ContentLoader;

import app.ui.callbacks.DailyFragment;

import data.AdConfig;
import data.AppSettings;
import data.DataRefresher;
import data.FastingDataManager;
import data.LearnRepository;
import data.NotificationPermissionHelper;
import data.PremiumManager;
import data.RedPointHelper;
import data.UserSettings;

import debug.DebugSettings;

import drive.DriveBackupHelper;

import app.events.QuickPlanEvent;
import events.ActiveResetEvent;
import events.BackupEvent;
import events.FastingStateEvent;
import events.FinishActivityEvent;
import events.GoDailyTabEvent;
import events.GoFastingTabEvent;
import events.GoLearnTabEvent;
import events.GoPlanTabEvent;
import events.NewIntentEvent;
import events.NotificationPermissionEvent;
import events.PlanConstants;
import events.PurchaseStateChangedEvent;
import events.SplashFinishEvent;
import events.StartServiceEvent;
import events.TimeChangedEvent;
import event.PopupEvent;

import fastingplan.FastingPlanFragment;
import fastingplan.FastingPlanNewFragment;

import fastingtab.FastingBeginFragment;
import fastingtab.FastingEatingFragment;
import fastingtab.FastingEndFragment;
import fastingtab.FastingFragment;
import fastingtab.FastingStartFragment;
import fastingtab.FastingStateFragment;

import guide.GuideCleaner;

import helper.PlanUtils;
import helper.ReminderChecker;

import hint.HintCleaner;

import insight.LearnFragment;

import j3.BottomTabType;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;


import locale.LocaleUtils;

import main.ContainerLayoutListener;
import main.DelayedTask;
import main.ExitDialogListener;
import main.MainRunnable;

import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment;

import model.ContentItem;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

import notification.NotificationHelper;

import org.greenrobot.eventbus.ThreadMode;

import overlay.OverlayCleaner;

import app.fasting.plans.PlanAdapter;
import plan.PlanFragment;

import popup.PopupCleaner;

import promo.PromoManager;

import remoteconfig.RemoteConfigHelper;

import report.EventReporter;

import security.guard.AppGuard;

import sync.LoginHelper;
import sync.SyncManager;
import sync.SyncScheduler;

import tasks.ActivityTask;

import text.LogText;

import theme.ThemeUtils;

import tools.Analytics;
import tools.LogUtils;

import types.FastingMode;
import types.FastingStatus;
import types.MainTab;
import app.model.ThemeType;

import listener.ClickAction;
import ui.RateHelper;
import ui.ReselectAction;
import ui.SelectAction;
import ui.TipDialogFragment;

import util.ActivityHelper;
import util.KotlinUtils;

public final class MainActivity extends BaseActivity {
    /**
     * Fragment tags given to add and to findFragmentByTag in showTab. After the activity is
     * recreated, the fragment manager still holds the old pages, and the tag lookup finds them
     * instead of adding second copies.
     */
    public static final String TAG_FASTING;
    public static final String TAG_FASTING_IDLE;
    public static final String TAG_LEARN;
    public static final String TAG_MINE;
    public static final String TAG_DAILY;
    public static final String TAG_PLAN;
    public static final String TAG_FASTING_IDLE_NEW;
    /**
     * Intent extra holding a notification type, read with -1 as the absent value. Type 101 leads
     * to checkNotificationsAction; types 102 and 103 lead to the water page in checkWaterAction.
     */
    public static final String EXTRA_NOTIFICATION_TYPE;
    /**
     * Intent extra carrying a link string, handed to ActivityHelper.handleLink by checkIntentLink
     * at launch and on each new intent.
     */
    public static final String EXTRA_LINK;
    /**
     * Read only by checkNotificationsAction: the action code, where 1001 and 1002 are acted on,
     * and for 1002 the content id to load. Both use -1 as the absent value.
     */
    public static final String EXTRA_NOTIFICATION_ACTION;
    public static final String EXTRA_NOTIFICATION_ID;
    /**
     * Holds the start helpers that build the intent for this activity.
     */
    public static final Companion Companion;
    /** Whether the explore tab's red point waits to be seen (cleared once the tab is opened). */
    public static boolean showExploreRedPoint;
    public static boolean planChanged;
    /** Set when a plan was started from its detail page: the home page opens on today's fast. */
    public static boolean goTodayFast;
    /**
     * Registered in initData and unregistered in onDestroy. The unregister sits in a try so that a
     * failure there does not stop the rest of teardown.
     */
    public BroadcastReceiver timeChangeReceiver;
    /**
     * Created and loaded in initData only for users who are not no-ads users, so it stays null for
     * them. showTab loads it again on tab changes, and handleBack checks its age before showing
     * the exit dialog.
     */
    public ExitAdManager exitAdManager;
    /**
     * Set by backupConnection once the backup service is bound, and cleared on disconnect. While
     * it is null, a sync request has to wait; see pendingBackup.
     */
    public FastingBackupDataService.FastingBackupBinder backupBinder;
    /**
     * True when a BackupEvent arrived before the binder existed. onServiceConnected clears it and
     * runs the sync, so the request is not lost while the service is binding.
     */
    public boolean pendingBackup;
    public BottomNavigationView bottomNavigationView;
    /**
     * Tab pages, null until showTab creates them or finds them by tag. Here they are hidden and
     * shown rather than removed, so each page keeps its state across tab switches.
     */
    public DailyFragment dailyFragment;
    public FastingPlanFragment fastingPlanFragment;
    public FastingPlanNewFragment fastingPlanNewFragment;
    public PlanFragment planFragment;
    public LearnFragment learnFragment;
    public MineFragment mineFragment;
    public FastingFragment fastingFragment;
    /**
     * View lazies run findViewById on their first getValue and keep the result. They may be read
     * only once the layout is set.
     */
    public final Lazy containerView;
    /**
     * Bound to the looper of the thread that builds the activity, which is the main thread.
     * onDestroy removes all its callbacks, so the delayed tasks posted in initView and initData do
     * not run on a destroyed page.
     */
    public final Handler mainHandler;
    /**
     * The tab last shown, starting at DAILY. For the fasting item it holds FASTING or FASTING_IDLE
     * according to fastingMode, and that value decides which fasting page showTab uses.
     */
    public MainTab currentTab;
    public FastingMode fastingMode;
    public final Lazy premiumGroup;
    public final Lazy premiumBackground;
    public final Lazy premiumCloseView;
    public final Lazy parentLayout;
    public final Lazy premiumBgImage;
    public final Lazy adsDebugLayout;
    public final Lazy countdownBottomLine;
    public final Lazy dailyRedPoint;
    public final Lazy bannerAdLayout;
    /**
     * Boolean intent extras, read on first access. The lazy keeps that first value for the
     * activity's life.
     */
    public final Lazy isFromLaunch;
    public final Lazy isFromGuide;
    public final Lazy rateHelper;
    /**
     * Set at construction and on each NewIntentEvent. onResume starts the processing service when
     * more than 5000 ms have passed since this time.
     */
    public long lastBackgroundTime;
    /**
     * Cleared around the setSelectedItemId calls in onNewIntent, which change the selected item
     * from code rather than by a tap, and set back right after.
     */
    public boolean tabSelectionEnabled;
    /**
     * Connection to the backup service. It is bound in initData, bound again by BackupEvent when
     * no binder exists, and unbound in onDestroy.
     */
    public final ServiceConnection backupConnection;

    static {
        ActivityHelper.decode("", "");
        TAG_FASTING = ActivityHelper.decode("", "");
        TAG_FASTING_IDLE = ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        TAG_LEARN = ActivityHelper.decode("", "");
        TAG_MINE = ActivityHelper.decode("", "");
        TAG_DAILY = ActivityHelper.decode("", "");
        TAG_PLAN = ActivityHelper.decode("", "");
        TAG_FASTING_IDLE_NEW = ActivityHelper.decode("", "");
        EXTRA_NOTIFICATION_TYPE = ActivityHelper.decode("", "");
        EXTRA_LINK = ActivityHelper.decode("", "");
        EXTRA_NOTIFICATION_ACTION = ActivityHelper.decode("", "");
        EXTRA_NOTIFICATION_ID = ActivityHelper.decode("", "");
        Companion = new Companion();
    }

    /**
     * Only wires fields here. No view is looked up yet, since each view lazy waits for its first
     * read.
     */
    public MainActivity() {
        super();
        new LinkedHashMap<>();
        containerView = KotlinUtils.lazy(() -> findViewById(R.id.fl_container));
        Looper looper = Looper.myLooper();
        mainHandler = new Handler(looper);
        currentTab = MainTab.DAILY;
        fastingMode = FastingMode.NONE;
        premiumGroup = KotlinUtils.lazy(() -> (Group) findViewById(R.id.iap_premium_group));
        premiumBackground = KotlinUtils.lazy(() -> findViewById(R.id.iap_premium_bg));
        premiumCloseView = KotlinUtils.lazy(() -> (ImageView) findViewById(R.id.iap_premium_close_iv));
        parentLayout = KotlinUtils.lazy(() -> (ConstraintLayout) findViewById(R.id.parent_cl));
        premiumBgImage = KotlinUtils.lazy(() -> (ImageView) findViewById(R.id.iap_premium_bg_iv));
        KotlinUtils.lazy(() -> (SwitchCompat) findViewById(R.id.sc_is_showads));
        adsDebugLayout = KotlinUtils.lazy(() -> (LinearLayout) findViewById(R.id.ads_debug_ll));
        KotlinUtils.lazy(() -> (Button) findViewById(R.id.load_splash_bt));
        countdownBottomLine = KotlinUtils.lazy(() -> findViewById(R.id.countdown_premium_bottom_line));
        dailyRedPoint = KotlinUtils.lazy(() -> findViewById(R.id.daily_red_point_view));
        // Finds the banner container and colours its background from a banner style and the theme.
        // With debug settings on, the style is 1 or 2 from the debug choice, unless the remote
        // value is to be used, which leaves it at 0. Otherwise AdConfig.bannerStyle is used.
        bannerAdLayout = KotlinUtils.lazy(() -> {
            MainActivity activity = MainActivity.this;
            View view = (LinearLayout) activity.findViewById(R.id.ll_banner_ad_bottom);
            ActivityHelper.decode("", "");
            DebugSettings.Companion debugCompanion = DebugSettings.Companion;
            boolean debugEnabled = debugCompanion.getInstance(activity).enabled;
            int bannerStyle = 0;
            if (debugEnabled) {
                DebugSettings settings = debugCompanion.getInstance(activity);
                if (!(settings.enabled && settings.useRemoteValue)) {
                    if (debugCompanion.getInstance(activity).isStyleOne()) {
                        bannerStyle = 1;
                    } else {
                        bannerStyle = 2;
                    }
                }
            } else {
                // A negative value means not yet read. The parsed remote string is cached in
                // AdConfig.bannerStyle so later reads skip remote config. Example: a value of "2"
                // gives style 2. A non-numeric value throws, the error is printed, and the check
                // below sets the style to 0.
                if (AdConfig.bannerStyle < 0) {
                    try {
                        String value = RemoteConfigHelper.getString(ActivityHelper.decode("", ""),
                                ActivityHelper.decode("", ""));
                        AdConfig.bannerStyle = Integer.parseInt(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (AdConfig.bannerStyle < 0) {
                        AdConfig.bannerStyle = 0;
                    }
                }
                bannerStyle = AdConfig.bannerStyle;
            }
            int color;
            // Colour by style and theme: style 1 and style 2 each have a light and a dark value.
            // Any other style, 0 included, uses the last pair, and its dark value is the same as
            // style 1's dark value.
            if (bannerStyle != 1) {
                if (bannerStyle == 2) {
                    color = activity.themeType == ThemeType.LIGHT ? -1 : -14666678;
                } else if (activity.themeType == ThemeType.LIGHT) {
                    color = -1050886;
                } else {
                    color = -14469041;
                }
            } else if (activity.themeType == ThemeType.LIGHT) {
                color = -197380;
            } else {
                color = -14469041;
            }
            view.setBackgroundColor(color);
            return view;
        });
        isFromLaunch = KotlinUtils.lazy(() -> getIntent().getBooleanExtra(ActivityHelper.decode("", ""), false));
        isFromGuide = KotlinUtils.lazy(() -> getIntent().getBooleanExtra(ActivityHelper.decode("", ""), false));
        rateHelper = KotlinUtils.lazy(() -> new RateHelper(MainActivity.this, mainHandler));
        lastBackgroundTime = System.currentTimeMillis();
        tabSelectionEnabled = true;
        backupConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder binder) {
                // A null binder leaves the state untouched. Otherwise the binder is kept and
                // prepared before any queued sync runs, so that sync runs on a prepared binder.
                if (binder != null) {
                    FastingBackupDataService.FastingBackupBinder backup = (FastingBackupDataService.FastingBackupBinder) binder;
                    MainActivity activity = MainActivity.this;
                    activity.backupBinder = backup;
                    backup.prepare();
                    // Consumes the request queued by the BackupEvent handler while the service was
                    // still binding.
                    if (activity.pendingBackup) {
                        activity.pendingBackup = false;
                        FastingBackupDataService.FastingBackupBinder current = activity.backupBinder;
                        if (current != null) {
                            SyncManager manager = current.this$0.backupManager;
                            if (manager != null) {
                                manager.sync();
                            }
                        }
                    }
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
                // After this, BackupEvent binds again and queues its sync rather than using the
                // old binder.
                MainActivity.this.backupBinder = null;
            }
        };
    }

    /**
     * Opens the water page when the intent names one of its entry points, and returns true.
     * Notification type 103 passes 4 and type 102 passes 5; these are checked before the action
     * string, which passes 2 or 3 on a match. A null intent leaves type and action null and ends
     * in false. Any exception is printed, logged and reported, and false is returned.
     */
    public final boolean checkWaterAction(Intent intent) {
        String action = null;
        try {
            Integer type;
            if (intent != null) {
                type = intent.getIntExtra(EXTRA_NOTIFICATION_TYPE, -1);
            } else {
                type = null;
            }
            if (intent != null) {
                action = intent.getStringExtra(ActivityHelper.decode("", ""));
            }
            if (type != null && type.intValue() == 103) {
                openWater(4);
                return true;
            }
            if (type != null && type.intValue() == 102) {
                openWater(5);
                return true;
            }
            if (TextUtils.equals(ActivityHelper.decode("", ""), action)) {
                openWater(2);
                return true;
            }
            if (TextUtils.equals(ActivityHelper.decode("", ""), action)) {
                openWater(3);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ActivityHelper.logException(this, ActivityHelper.decode("", ""));
            String message = ActivityHelper.decode("", "");
            EventReporter.Companion.reportException(this, message, e);
        }
        return false;
    }

    /** The tab controller of the screen (the screen itself in this version): its current tab and badges. */
    public final MainActivity getTabController() {
        return this;
    }

    /** The badge of the streak, on the daily tab. */
    public final View getStreakBadge() {
        return getDailyRedPointView();
    }

    public final View getDailyRedPointView() {
        // The daily red point, shown or hidden in onResume. getStreakBadge returns this same view.
        return (View) dailyRedPoint.getValue();
    }

    public final View getContainerView() {
        return (View) containerView.getValue();
    }

    public final LinearLayout getBannerAdLayout() {
        return (LinearLayout) bannerAdLayout.getValue();
    }

    public final ConstraintLayout getParentLayout() {
        return (ConstraintLayout) parentLayout.getValue();
    }

    /** A tab switch was asked for by a page; the next tab change keeps the page's chosen sub-tab. */
    public static boolean tabSwitchPending;

    /** A page asked the tabs to refresh when the next tab shows. */
    public static boolean pendingRefresh;

    /** The processing page asked for the tab switch (the fasting tab opens on its given sub-tab). */
    public static boolean fromProcessing;

    /** The fasting page (new) opened the discover tab. */
    public static boolean openFromProcessing;

    /** Shows the given tab (a page's switch to another tab). */
    public final void switchTab(MainTab tab) {
        selectTab(tab);
    }

    public final ConstraintLayout getParentCl() {
        return getParentLayout();
    }

    public final DebugSettings debugFlags() {
        return DebugSettings.Companion.getInstance(this);
    }

    /**
     * The mode is IDLE only when the user is neither fasting nor eating; fasting or eating both
     * count as RUNNING. updateBottomTabs uses the mode to choose between the two fasting pages. So
     * selectTab(FASTING) shows FASTING while eating, and FASTING_IDLE while idle.
     */
    public final void selectTab(MainTab tab) {
        FastingDataManager.Companion companion = FastingDataManager.Companion;
        updateBottomTabs(!companion.getInstance(this).isFasting() && !companion.getInstance(this).isEating()
                ? FastingMode.IDLE : FastingMode.RUNNING, tab);
    }

    /**
     * Goes straight to showTab. It neither redraws the bottom items nor applies the idle or
     * running choice, so callers set the item state themselves, as the GoFastingTabEvent handler
     * does. FASTING and FASTING_IDLE count as different tabs here, so asking for FASTING while
     * FASTING_IDLE is shown still switches.
     */
    public final void switchTab(MainTab tab, boolean refresh) {
        if (tab == currentTab) {
            return;
        }
        showTab(tab, refresh);
    }

    /**
     * Sets every item to its unselected icon for the current theme. ThemeUtils.indexOf gives 0 for
     * the first icon set and 1 for the _dark set; any other value throws
     * NoWhenBranchMatchedException. Items other than the daily one are skipped when the menu has
     * no item with that id.
     */
    public final void resetTabIcons() {
        MenuItem dailyItem = bottomNavigationView.getMenu().findItem(R.id.bottom_tab_daily);
        int dailyThemeIndex = ThemeUtils.indexOf("", "", themeType);
        int dailyIcon;
        if (dailyThemeIndex != 0) {
            if (dailyThemeIndex != 1) {
                throw new NoWhenBranchMatchedException();
            }
            dailyIcon = R.drawable.vector_ic_main_tab_daily_unselected_dark;
        } else {
            dailyIcon = R.drawable.vector_ic_main_tab_daily_unselected;
        }
        dailyItem.setIcon(dailyIcon);
        MenuItem fastingItem = bottomNavigationView.getMenu().findItem(R.id.bottom_tab_fasting);
        if (fastingItem != null) {
            int themeIndex = ThemeUtils.indexOf("", "", themeType);
            int icon;
            if (themeIndex != 0) {
                if (themeIndex != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                icon = R.drawable.vector_ic_main_tab_fasting_unselected_dark;
            } else {
                icon = R.drawable.vector_ic_main_tab_fasting_unselected_light;
            }
            fastingItem.setIcon(icon);
        }
        MenuItem learnItem = bottomNavigationView.getMenu().findItem(R.id.bottom_tab_learn);
        if (learnItem != null) {
            int themeIndex = ThemeUtils.indexOf("", "", themeType);
            int icon;
            if (themeIndex != 0) {
                if (themeIndex != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                icon = R.drawable.vector_ic_main_tab_learn_unselected_dark;
            } else {
                icon = R.drawable.vector_ic_main_tab_learn_unselected_light;
            }
            learnItem.setIcon(icon);
        }
        MenuItem planItem = bottomNavigationView.getMenu().findItem(R.id.bottom_tab_plan);
        if (planItem != null) {
            int themeIndex = ThemeUtils.indexOf("", "", themeType);
            int icon;
            if (themeIndex != 0) {
                if (themeIndex != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                icon = R.drawable.vector_ic_main_tab_plan_unselected_dark;
            } else {
                icon = R.drawable.vector_ic_main_tab_plan_unselected_light;
            }
            planItem.setIcon(icon);
        }
        MenuItem mineItem = bottomNavigationView.getMenu().findItem(R.id.bottom_tab_mine);
        if (mineItem != null) {
            int themeIndex = ThemeUtils.indexOf("", "", themeType);
            int icon;
            if (themeIndex != 0) {
                if (themeIndex != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                icon = R.drawable.vector_ic_main_tab_mine_unselected_dark;
            } else {
                icon = R.drawable.vector_ic_main_tab_mine_unselected_light;
            }
            mineItem.setIcon(icon);
        }
    }

    public final void updateBottomTabs(FastingMode mode, MainTab tab) {
        // Cleared first, because showing a tab is the refresh this flag asks for. onResume calls
        // selectTab when the flag is set, and clearing it here keeps that refresh from repeating.
        FastingDataManager.needRefreshTab = false;
        fastingMode = mode;
        // Each of the five positions gets the selected icon when it is the asked tab, and the
        // theme's unselected icon otherwise. When getItem returns null, or setIcon does, the item
        // is added at that position with its title.
        int dailyIcon;
        if (tab == MainTab.DAILY) {
            dailyIcon = R.drawable.vector_ic_main_tab_daily_selected;
        } else {
            int themeIndex = ThemeUtils.indexOf("", "", themeType);
            if (themeIndex != 0) {
                if (themeIndex != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                dailyIcon = R.drawable.vector_ic_main_tab_daily_unselected_dark;
            } else {
                dailyIcon = R.drawable.vector_ic_main_tab_daily_unselected;
            }
        }
        MenuItem dailyItem = bottomNavigationView.getMenu().getItem(0);
        if (dailyItem == null || dailyItem.setIcon(dailyIcon) == null) {
            bottomNavigationView.getMenu()
                    .add(0, R.id.bottom_tab_daily, 0, R.string.daily).setIcon(dailyIcon);
        }
        MainTab fastingTab = MainTab.FASTING;
        int fastingIcon;
        // Position 1 serves both FASTING and FASTING_IDLE, so either request marks it selected.
        if (tab != fastingTab && tab != MainTab.FASTING_IDLE) {
            int themeIndex = ThemeUtils.indexOf("", "", themeType);
            if (themeIndex != 0) {
                if (themeIndex != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                fastingIcon = R.drawable.vector_ic_main_tab_fasting_unselected_dark;
            } else {
                fastingIcon = R.drawable.vector_ic_main_tab_fasting_unselected_light;
            }
        } else {
            fastingIcon = R.drawable.vector_ic_main_tab_fasting_selected;
        }
        MenuItem fastingItem = bottomNavigationView.getMenu().getItem(1);
        if (fastingItem == null || fastingItem.setIcon(fastingIcon) == null) {
            bottomNavigationView.getMenu()
                    .add(0, R.id.bottom_tab_fasting, 1, R.string.fasting).setIcon(fastingIcon);
        }
        int planIcon;
        if (tab == MainTab.PLAN) {
            planIcon = R.drawable.vector_ic_main_tab_plan_selected;
        } else {
            int themeIndex = ThemeUtils.indexOf("", "", themeType);
            if (themeIndex != 0) {
                if (themeIndex != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                planIcon = R.drawable.vector_ic_main_tab_plan_unselected_dark;
            } else {
                planIcon = R.drawable.vector_ic_main_tab_plan_unselected_light;
            }
        }
        MenuItem planItem = bottomNavigationView.getMenu().getItem(2);
        if (planItem == null || planItem.setIcon(planIcon) == null) {
            bottomNavigationView.getMenu()
                    .add(0, R.id.bottom_tab_plan, 2, R.string.frag_plan).setIcon(planIcon);
        }
        int learnIcon;
        if (tab == MainTab.LEARN) {
            learnIcon = R.drawable.vector_ic_main_tab_learn_selected;
        } else {
            int themeIndex = ThemeUtils.indexOf("", "", themeType);
            if (themeIndex != 0) {
                if (themeIndex != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                learnIcon = R.drawable.vector_ic_main_tab_learn_unselected_dark;
            } else {
                learnIcon = R.drawable.vector_ic_main_tab_learn_unselected_light;
            }
        }
        MenuItem learnItem = bottomNavigationView.getMenu().getItem(3);
        // The learn title follows LearnRepository.useInsightTitle both when the item is added and
        // when it already exists. A change in that setting therefore shows on the next redraw.
        int insightTitle = R.string.insight;
        if (learnItem == null) {
            Menu menu = bottomNavigationView.getMenu();
            LearnRepository.Companion.getInstance();
            menu.add(0, R.id.bottom_tab_learn, 3,
                    !LearnRepository.useInsightTitle(this) ? R.string.Learn : insightTitle).setIcon(learnIcon);
        } else {
            MenuItem item = bottomNavigationView.getMenu().getItem(3);
            MenuItem iconItem;
            if (item != null) {
                iconItem = item.setIcon(learnIcon);
            } else {
                iconItem = null;
            }
            if (iconItem != null) {
                LearnRepository.Companion.getInstance();
                iconItem.setTitle(LearnRepository.useInsightTitle(this) ? getString(R.string.insight)
                        : getString(R.string.Learn));
            }
        }
        int mineIcon;
        if (tab == MainTab.MINE) {
            mineIcon = R.drawable.vector_ic_main_tab_mine_selected;
        } else {
            int themeIndex = ThemeUtils.indexOf("", "", themeType);
            if (themeIndex != 0) {
                if (themeIndex != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                mineIcon = R.drawable.vector_ic_main_tab_mine_unselected_dark;
            } else {
                mineIcon = R.drawable.vector_ic_main_tab_mine_unselected_light;
            }
        }
        MenuItem mineItem = bottomNavigationView.getMenu().getItem(4);
        if (mineItem == null || mineItem.setIcon(mineIcon) == null) {
            bottomNavigationView.getMenu()
                    .add(0, R.id.bottom_tab_mine, 4, R.string.tab_mine).setIcon(mineIcon);
        }
        // Checks the item for the tab's ordinal. Ordinal 0 maps to position 0; 1 and 2 (the two
        // fasting pages, by showTab's cases) map to position 1; 3 to 2, 4 to 3 and 5 to 4.
        // Example: PLAN, handled as case 3 in showTab, checks position 2.
        int ordinal = tab.ordinal();
        MenuItem checkedItem;
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal == 5) {
                            checkedItem = bottomNavigationView.getMenu().getItem(4);
                            checkedItem.setChecked(true);
                        }
                    } else {
                        checkedItem = bottomNavigationView.getMenu().getItem(3);
                        checkedItem.setChecked(true);
                    }
                } else {
                    checkedItem = bottomNavigationView.getMenu().getItem(2);
                    checkedItem.setChecked(true);
                }
            } else {
                checkedItem = bottomNavigationView.getMenu().getItem(1);
                checkedItem.setChecked(true);
            }
        } else {
            checkedItem = bottomNavigationView.getMenu().getItem(0);
            checkedItem.setChecked(true);
        }
        // The fasting choice is replaced by the mode. A FASTING or FASTING_IDLE request becomes
        // FASTING when RUNNING and FASTING_IDLE otherwise, so showTab picks the page that matches
        // the current data.
        if (tab != fastingTab && tab != MainTab.FASTING_IDLE) {
            currentTab = tab;
        } else {
            currentTab = fastingMode != FastingMode.RUNNING ? MainTab.FASTING_IDLE : fastingTab;
        }
        bottomNavigationView.setOnNavigationItemReselectedListener(new ReselectAction(this, 2));
        bottomNavigationView.setOnNavigationItemSelectedListener(new SelectAction(this, 1));
        showTab(currentTab, false);
    }

    /** Whether the start-fasting guide is running over the tabs (set by the guide helpers). */
    public boolean guideShowing;

    public final void setGuideShowing(boolean showing) {
        guideShowing = showing;
    }

    /** What covers the tab pages now: the premium offer layer; the guide the app was opened from. */
    public static final class PageState {
        public final boolean isDialogShowing;
        public final boolean isGuideShowing;

        PageState(boolean isDialogShowing, boolean isGuideShowing) {
            this.isDialogShowing = isDialogShowing;
            this.isGuideShowing = isGuideShowing;
        }
    }

    public final PageState getPageState() {
        // The first flag is taken from the premium group's visibility, not from any dialog. The
        // second is the launch extra, fixed for the activity's life.
        return new PageState(((Group) premiumGroup.getValue()).getVisibility() == View.VISIBLE, (Boolean) isFromGuide.getValue());
    }

    /** A page asked to change a period of the plan: the plan tab shows it. */
    public static void onPeriodChanged(MainActivity activity) {
        activity.selectTab(MainTab.PLAN);
    }

    /** The water tip of a fasting page was accepted: open the water page. */
    public static void onWaterTipsConfirmed(MainActivity activity) {
        activity.openWater(0);
    }

    /**
     * Opens the water page for the start of today, as given by CommonUtils.getDayStart on the
     * current time. The type is the entry point passed through: 0 from the water tip, 2 to 5 from
     * checkWaterAction. A failure to start is printed and dropped.
     */
    public final void openWater(int type) {
        try {
            long dayStart = CommonUtils.getDayStart(System.currentTimeMillis());
            WaterActivity.Companion.start(type, dayStart, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one tab page. It clears overlays, popups, hints and guides, hides every page it knows,
     * then adds the page on first use or shows it again, and commits. currentTab is set before the
     * try, so it holds the request even when the transaction fails. The refresh flag only affects
     * the daily page.
     */
    public final void showTab(MainTab tab, boolean refresh) {
        OverlayCleaner.clear(this);
        PopupCleaner.clear(this);
        currentTab = tab;
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            ActivityHelper.decode("", "");
            // After recreation these fields are null while the fragment manager still has the
            // pages. Filling them from the tags first keeps the hide calls complete and stops a
            // second copy being added.
            if (dailyFragment == null) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_DAILY);
                if (fragment instanceof DailyFragment) {
                    dailyFragment = (DailyFragment) fragment;
                }
            }
            if (fastingFragment == null) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_FASTING);
                if (fragment instanceof FastingFragment) {
                    fastingFragment = (FastingFragment) fragment;
                }
            }
            if (fastingPlanFragment == null) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_FASTING_IDLE);
                if (fragment instanceof FastingPlanFragment) {
                    fastingPlanFragment = (FastingPlanFragment) fragment;
                }
            }
            if (fastingPlanNewFragment == null) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_FASTING_IDLE_NEW);
                if (fragment instanceof FastingPlanNewFragment) {
                    fastingPlanNewFragment = (FastingPlanNewFragment) fragment;
                }
            }
            if (planFragment == null) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_PLAN);
                if (fragment instanceof PlanFragment) {
                    planFragment = (PlanFragment) fragment;
                }
            }
            if (learnFragment == null) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_LEARN);
                if (fragment instanceof LearnFragment) {
                    learnFragment = (LearnFragment) fragment;
                }
            }
            if (mineFragment == null) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_MINE);
                if (fragment instanceof MineFragment) {
                    mineFragment = (MineFragment) fragment;
                }
            }
            if (dailyFragment != null) {
                transaction.hide(dailyFragment);
            }
            if (fastingFragment != null) {
                transaction.hide(fastingFragment);
            }
            if (fastingPlanFragment != null) {
                transaction.hide(fastingPlanFragment);
            }
            if (fastingPlanNewFragment != null) {
                transaction.hide(fastingPlanNewFragment);
            }
            if (planFragment != null) {
                transaction.hide(planFragment);
            }
            if (learnFragment != null) {
                transaction.hide(learnFragment);
            }
            if (mineFragment != null) {
                transaction.hide(mineFragment);
            }
            // The old fasting-plan page's dialog is dismissed and dropped on every switch, so it
            // does not stay over another tab.
            FastingPlanFragment oldPlanFragment = fastingPlanFragment;
            if (oldPlanFragment != null) {
                BaseDialog dialog = oldPlanFragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                oldPlanFragment.dialog = null;
            }
            HintCleaner.clear(this);
            GuideCleaner.clear(this);
            int ordinal = tab.ordinal();
            String eventValue;
            switch (ordinal) {
                // A new daily page receives the refresh request as its ARG_REFRESH argument; an
                // existing one gets needRefresh set and refresh called. refresh is then called
                // once more in both cases. Non-premium users also get a premium event logged.
                case 0: {
                    DailyFragment daily = dailyFragment;
                    if (daily == null) {
                        DailyFragment created = dailyFragment = new DailyFragment();
                        if (refresh) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean(DailyFragment.ARG_REFRESH, true);
                            created.setArguments(bundle);
                        }
                        if (dailyFragment != null) {
                            transaction.add(R.id.fl_container, dailyFragment, TAG_DAILY);
                        }
                    } else {
                        if (refresh) {
                            daily.needRefresh = true;
                            daily.refresh();
                        }
                        if (dailyFragment != null) {
                            transaction.show(dailyFragment);
                        }
                    }
                    if (dailyFragment != null) {
                        dailyFragment.refresh();
                    }
                    eventValue = ActivityHelper.decode("", "");
                    ActivityHelper.decode("", "");
                    ActivityHelper.decode("", "");
                    EventLogger.Companion.init(this);
                    EventLogger.log(this, ActivityHelper.decode("", ""), eventValue);
                    ActivityHelper.logPageView(this, ActivityHelper.decode("", ""));
                    PremiumManager.Companion.getInstance(this);
                    if (!PremiumManager.isPremium(this)) {
                        ActivityHelper.logPremiumEvent(this, ActivityHelper.decode("", ""));
                    }
                    break;
                }
                case 1: {
                    // The fasting page is refreshed whether it was just created or shown again.
                    // The learn content load runs here as well as for the idle page and the learn
                    // tab.
                    FastingFragment fasting = fastingFragment;
                    if (fasting == null) {
                        transaction.add(R.id.fl_container, fastingFragment = new FastingFragment(), TAG_FASTING);
                    } else {
                        transaction.show(fasting);
                    }
                    if (fastingFragment != null) {
                        fastingFragment.refresh();
                    }
                    LearnRepository.Companion.getInstance().load(this, ResultObserver.INSTANCE);
                    eventValue = ActivityHelper.decode("", "");
                    ActivityHelper.decode("", "");
                    ActivityHelper.decode("", "");
                    LogUtils.Companion.log(ActivityHelper.decode("", "").concat(eventValue));
                    EventReporter.Companion.reportEvent(this, eventValue);
                    break;
                }
                // AdConfig.useNewFastingPage decides between the new and the old idle fasting
                // page. Each is added under its own tag with an int argument of 0. The other
                // variant, if it exists, was hidden above and stays hidden.
                case 2: {
                    BaseFragment current;
                    if (AdConfig.Companion.useNewFastingPage(this)) {
                        current = fastingPlanNewFragment;
                        if (current == null) {
                            FastingPlanNewFragment fragment = new FastingPlanNewFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt(ActivityHelper.decode("", ""), 0);
                            fragment.setArguments(bundle);
                            fastingPlanNewFragment = fragment;
                            transaction.add(R.id.fl_container, fragment, TAG_FASTING_IDLE_NEW);
                        } else {
                            transaction.show(current);
                        }
                    } else {
                        current = fastingPlanFragment;
                        if (current == null) {
                            FastingPlanFragment fragment = new FastingPlanFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt(ActivityHelper.decode("", ""), 0);
                            fragment.setArguments(bundle);
                            fastingPlanFragment = fragment;
                            transaction.add(R.id.fl_container, fragment, TAG_FASTING_IDLE);
                        } else {
                            transaction.show(current);
                        }
                    }
                    LearnRepository.Companion.getInstance().load(this, ResultObserver.INSTANCE);
                    eventValue = ActivityHelper.decode("", "");
                    ActivityHelper.decode("", "");
                    ActivityHelper.decode("", "");
                    LogUtils.Companion.log(ActivityHelper.decode("", "").concat(eventValue));
                    EventReporter.Companion.reportEvent(this, eventValue);
                    break;
                }
                case 3: {
                    // The plan page is not refreshed here. Only a tab click and a page view are
                    // logged, plus a premium event for non-premium users.
                    PlanFragment plan = planFragment;
                    if (plan == null) {
                        transaction.add(R.id.fl_container, planFragment = new PlanFragment(), TAG_PLAN);
                    } else {
                        transaction.show(plan);
                    }
                    ActivityHelper.logTabClick(this, ActivityHelper.decode("", ""));
                    ActivityHelper.logPageView(this, ActivityHelper.decode("", ""));
                    PremiumManager.Companion.getInstance(this);
                    if (!PremiumManager.isPremium(this)) {
                        ActivityHelper.logPremiumEvent(this, ActivityHelper.decode("", ""));
                    }
                    break;
                }
                case 4: {
                    // On the learn tab's first opening, the flag behind the premium manager's
                    // delegated property 2 is set true, and a boolean preference is written at the
                    // same time. Later openings skip this block.
                    PremiumManager.Companion premiumCompanion = PremiumManager.Companion;
                    PremiumManager premiumManager = premiumCompanion.getInstance(this);
                    KProperty<?>[] properties = PremiumManager.delegatedProperties;
                    if (!(Boolean) KotlinUtils.getValue(premiumManager.prefsDelegate, properties[2])) {
                        PremiumManager manager = premiumCompanion.getInstance(this);
                        ActivityHelper.decode("", "");
                        KotlinUtils.setValue(manager.prefsDelegate, properties[2], Boolean.TRUE);
                        Analytics prefs = Analytics.Companion.getInstance(this);
                        List<String> keys = PlanConstants.PREF_KEYS;
                        prefs.putBoolean("", true);
                    }
                    LearnFragment learn = learnFragment;
                    if (learn == null) {
                        transaction.add(R.id.fl_container, learnFragment = new LearnFragment(), TAG_LEARN);
                    } else {
                        learn.refresh();
                        transaction.show(learn);
                    }
                    LearnRepository.Companion.getInstance().load(this, ResultObserver.INSTANCE);
                    eventValue = ActivityHelper.decode("", "");
                    ActivityHelper.decode("", "");
                    ActivityHelper.decode("", "");
                    LogUtils.Companion.log(ActivityHelper.decode("", "").concat(eventValue));
                    EventReporter.Companion.reportEvent(this, eventValue);
                    break;
                }
                case 5: {
                    // The mine page is neither refreshed nor given arguments. Only its tab event
                    // is logged and reported.
                    MineFragment mine = mineFragment;
                    if (mine == null) {
                        transaction.add(R.id.fl_container, mineFragment = new MineFragment(), TAG_MINE);
                    } else {
                        transaction.show(mine);
                    }
                    eventValue = ActivityHelper.decode("", "");
                    ActivityHelper.decode("", "");
                    ActivityHelper.decode("", "");
                    LogUtils.Companion.log(ActivityHelper.decode("", "").concat(eventValue));
                    EventReporter.Companion.reportEvent(this, eventValue);
                    break;
                }
                default:
                    break;
            }
            // commitAllowingStateLoss lets the switch go through even after the state was saved,
            // where commit would throw. The cost is that this change can be lost if the activity
            // is then recreated.
            transaction.commitAllowingStateLoss();
            // The tab timer is told only when the tab really changed, so showing the same tab
            // again does not call onTabChanged.
            TabTimeTracker tracker = TabTimeTracker.Companion.getInstance(this);
            MainTab shownTab = currentTab;
            if (tracker.currentTab != shownTab) {
                tracker.onTabChanged(shownTab);
            }
            PremiumManager.Companion.getInstance(this);
            // The exit ad is loaded again on each tab change for users who are not no-ads users,
            // giving handleBack a recent one to check. For no-ads users the manager is null.
            if (!PremiumManager.isNoAdsUser(this)) {
                BaseAdManager adManager = exitAdManager;
                if (adManager != null) {
                    adManager.load(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a backup through the binder when DriveBackupHelper reports an account, and returns
     * true. With no account it returns false and starts nothing. With an account but no bound
     * service, true is returned and no backup call is made.
     */
    public final boolean tryBackup() {
        String eventName = ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        LogText.print("", "", eventName, LogUtils.Companion);
        EventReporter.Companion.reportEvent(this, eventName);
        if (DriveBackupHelper.Companion.hasAccount(this)) {
            FastingBackupDataService.FastingBackupBinder binder = backupBinder;
            if (binder != null) {
                binder.backup(false, false);
            }
            return true;
        }
        return false;
    }

    /**
     * Shows the premium group (VISIBLE, 0) only when FastingPlanFragment does not ask to hide it,
     * the promo is enabled and the user of the promo's context is not premium. Every other case
     * sets GONE (8). The ActivityTask is posted to the bottom bar, so it runs on a later
     * main-thread turn, after this change.
     */
    public final void updatePremiumVisibility() {
        Group group = (Group) premiumGroup.getValue();
        int visibility;
        if (!FastingPlanFragment.Companion.shouldHidePremium(this)) {
            PromoManager promo = PromoManager.Companion.getInstance(this);
            boolean enabled = promo.isEnabled();
            visibility = 0;
            boolean show;
            if (enabled) {
                PremiumManager.Companion premiumCompanion = PremiumManager.Companion;
                ActivityHelper.decode("", "");
                Context context = promo.context;
                premiumCompanion.getInstance(context);
                ActivityHelper.decode("", "");
                show = !PremiumManager.isPremium(context);
            } else {
                show = false;
            }
            if (!show) {
                visibility = 8;
            }
        } else {
            visibility = 8;
        }
        group.setVisibility(visibility);
        bottomNavigationView.post(new ActivityTask(this, 2));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Results go to every helper that might have started the request. The mine page's holders are
     * looked up by adapter position, 1 for the account and 5 for the backup. A holder that is not
     * bound at the moment comes back null and is skipped.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        MineFragment mine = mineFragment;
        if (mine != null) {
            RecyclerView.ViewHolder accountHolder = mine.getRecyclerView().findViewHolderForAdapterPosition(1);
            AccountViewHolder account = accountHolder instanceof AccountViewHolder ? (AccountViewHolder) accountHolder : null;
            if (account != null) {
                LoginHelper loginHelper = account.loginHelper;
                if (loginHelper != null) {
                    loginHelper.onActivityResult(requestCode, intent);
                }
            }
            RecyclerView.ViewHolder backupHolder = mine.getRecyclerView().findViewHolderForAdapterPosition(5);
            BackupViewHolder backup = backupHolder instanceof BackupViewHolder ? (BackupViewHolder) backupHolder : null;
            if (backup != null) {
                DriveBackupHelper driveHelper = backup.driveHelper;
                if (driveHelper != null) {
                    driveHelper.onActivityResult(requestCode, resultCode);
                }
            }
        }
        // Request 700 with RESULT_OK (-1) goes to the first added page among state, eating and
        // end, in that order. Otherwise, request 2001 with result 2002 refreshes the first page
        // that is not hidden among state, eating, start and begin.
        FastingFragment fasting = fastingFragment;
        if (fasting != null) {
            boolean handled = false;
            FastingStateFragment stateFragment = fasting.stateFragment;
            if (stateFragment != null && stateFragment.isAdded() && requestCode == 700 && resultCode == -1) {
                stateFragment.onPurchaseResult();
                handled = true;
            }
            if (!handled) {
                FastingEatingFragment eatingFragment = fasting.eatingFragment;
                if (eatingFragment != null && eatingFragment.isAdded() && requestCode == 700 && resultCode == -1) {
                    eatingFragment.refresh();
                    handled = true;
                }
            }
            if (!handled) {
                FastingEndFragment endFragment = fasting.endFragment;
                if (endFragment != null && endFragment.isAdded() && requestCode == 700 && resultCode == -1) {
                    endFragment.reload();
                    endFragment.refresh();
                    handled = true;
                }
            }
            if (!handled && requestCode == 2001 && resultCode == 2002) {
                FastingStateFragment shownState = fasting.stateFragment;
                if (shownState != null && !shownState.isHidden()) {
                    shownState.refresh();
                } else {
                    FastingEatingFragment shownEating = fasting.eatingFragment;
                    if (shownEating != null && !shownEating.isHidden()) {
                        shownEating.refresh();
                    } else {
                        FastingStartFragment shownStart = fasting.startFragment;
                        if (shownStart != null && !shownStart.isHidden()) {
                            shownStart.refresh();
                        } else {
                            FastingBeginFragment shownBegin = fasting.beginFragment;
                            if (shownBegin != null && !shownBegin.isHidden()) {
                                shownBegin.refresh();
                            }
                        }
                    }
                }
            }
        }
        // Request 1030 with result 1031 shows the rate prompt again, passing 0. With result 1032,
        // the recipe page opens for premium users only.
        RateHelper rate = (RateHelper) rateHelper.getValue();
        if (requestCode == 1030 && resultCode == 1031) {
            rate.show(0);
        }
        if (requestCode == 1030 && resultCode == 1032) {
            PremiumManager.Companion.getInstance(this);
            if (PremiumManager.isPremium(this)) {
                ActivityHelper.decode("", "");
                startActivity(new Intent(this, RecipeActivity.class));
            }
        }
    }

    /**
     * AppGuard.init runs before super.onCreate. Without saved state this is a fresh start, and
     * FastingFragment.lastPage is reset to 0. With saved state the last page is kept, so the
     * fasting tab reopens where it was.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        AppGuard.init(this);
        if (bundle == null) {
            FastingFragment.lastPage = 0;
        }
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        // The banner listener refers to this activity. It is cleared before the ad is destroyed,
        // so a late load cannot call into a dead page.
        BannerAds.Companion bannerAds = BannerAds.Companion;
        bannerAds.getInstance().listener = null;
        bannerAds.getInstance().destroy(this);
        BaseAdManager adManager = exitAdManager;
        if (adManager != null) {
            adManager.destroy(this);
        }
        mainHandler.removeCallbacksAndMessages(null);
        try {
            unregisterReceiver(timeChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            unbindService(backupConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OpenAdManager openAdManager = OpenAdManager.Companion.getInstance(this);
        ActivityHelper.decode("", "");
        // When an open ad is loaded, OpenAdManager.current is cleared so it no longer points at
        // this activity. With debug settings on, a toast is shown as well.
        if (openAdManager.getLoader().isLoaded()) {
            if (DebugSettings.Companion.getInstance(this).enabled) {
                Toast.makeText(this, ActivityHelper.decode("", ""), Toast.LENGTH_SHORT).show();
            }
            OpenAdManager.current = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(ActiveResetEvent event) {
        // Only type 10 is handled. updateBottomTabs clears FastingDataManager.needRefreshTab, so
        // its value is saved and put back around selectTab, and a refresh that is still pending
        // stays pending for onResume. The reminder update and the service start each sit in their
        // own try, so one failing does not skip the other.
        if (event.type == 10) {
            SyncScheduler.Companion.schedule(this);
            boolean needRefresh = FastingDataManager.needRefreshTab;
            selectTab(currentTab);
            FastingDataManager.needRefreshTab = needRefresh;
            try {
                AppSettings.Companion.getInstance(this).updateReminders(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                startService(new Intent(this, FastingProcessingService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(NotificationPermissionEvent event) {
        // Only a granted result leads on to NotificationPermissionHelper.request, called with true
        // and with MainActivityAction as its callback.
        if (event.isGranted()) {
            NotificationPermissionHelper.Companion.getInstance(this).request(this, true,
                    MainActivityAction.INSTANCE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(FinishActivityEvent event) {
        // The tip flag is cleared only after show returns. If showing throws, the exception is
        // dropped and the tip stays enabled for a later try.
        try {
            new TipDialogFragment().show(getSupportFragmentManager(), TipDialogFragment.class.getSimpleName());
            UserSettings.Companion.getInstance(this).setShowTip(this, false);
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(GoFastingTabEvent event) {
        // switchTab skips updateBottomTabs, so the icons are reset here by hand and the fasting
        // item is checked and given its selected icon. This asks for FASTING, not FASTING_IDLE,
        // and the page switch is skipped when FASTING is already current.
        resetTabIcons();
        MenuItem item = bottomNavigationView.getMenu().findItem(R.id.bottom_tab_fasting);
        if (item != null) {
            item.setChecked(true);
            item.setIcon(R.drawable.vector_ic_main_tab_fasting_selected);
        }
        switchTab(MainTab.FASTING, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PopupEvent event) {
        // Handling is posted to the parent layout, so it runs on a later main-thread turn, after
        // the event dispatch returns.
        getParentLayout().post(new MainRunnable(0, this, event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(GoDailyTabEvent event) {
        // Like the handlers for the learn and plan tabs below, this goes through selectTab, so all
        // items are redrawn and the fasting mode is applied.
        selectTab(MainTab.DAILY);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(GoLearnTabEvent event) {
        selectTab(MainTab.LEARN);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(GoPlanTabEvent event) {
        selectTab(MainTab.PLAN);
    }

    /** The tab manager that shows the meal tab (in a host of its own over the tabs' container), once a page asks for it. */
    private BottomTabManager mealTabs;

    /** A page asks for the meal tab (the food log), naming where from: the tab manager shows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(QuickPlanEvent event) {
        // The host is created once and reused for later events. commitNowAllowingStateLoss adds it
        // at once, so it is attached to the fragment manager before BottomTabManager receives it.
        if (mealTabs == null) {
            ExploreFragment host = new ExploreFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, host).commitNowAllowingStateLoss();
            mealTabs = new BottomTabManager(this, host);
        }
        // The source is set before MEAL is selected, so the meal tab sees where it was opened
        // from.
        mealTabs.setMealSource(event.getSource());
        mealTabs.selectTab(BottomTabType.MEAL);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PurchaseStateChangedEvent event) {
        try {
            // The plan list is redrawn so its items follow the new purchase state. When ads become
            // disabled, the banner is destroyed and its container hidden (8, GONE). Exceptions are
            // dropped.
            PlanFragment plan = planFragment;
            if (plan != null && plan.isAdded()) {
                ((PlanAdapter) plan.adapterLazy.getValue()).notifyDataSetChanged();
            }
            PremiumManager.Companion.getInstance(this);
            if (PremiumManager.isAdsDisabled(this)) {
                BannerAds.Companion.getInstance().destroy(this);
                getBannerAdLayout().setVisibility(8);
            }
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(StartServiceEvent event) {
        // The processing service starts only while UserSettings has processing enabled. A failed
        // start is printed.
        if (UserSettings.Companion.getInstance(this).isProcessingEnabled()) {
            try {
                startService(new Intent(this, FastingProcessingService.class));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(FastingStateEvent event) {
        // Types 1 and 5 open the fasting tab. Type 7 opens the plan tab or the fasting tab, as
        // PlanUtils.shouldOpenPlan decides for the event's plan. Type 3 may open the result page,
        // and other types are ignored. selectTab then turns FASTING into FASTING_IDLE when nothing
        // is running.
        int type = event.type;
        MainTab tab;
        if (type != 1) {
            if (type == 3) {
                // The result page opens only in the foreground. resultShown is set and saved, and
                // onResume makes the same check, so whichever runs first opens the page and the
                // other sees the flag.
                if (isForeground) {
                    FastingDataManager.Companion companion = FastingDataManager.Companion;
                    if (companion.getInstance(this).status == FastingStatus.COMPLETED
                            && !companion.getInstance(this).resultShown) {
                        ResultActivity.Companion.startDefault(ResultActivity.Companion, this, 0, 0L, 14);
                        FastingDataManager manager = companion.getInstance(this);
                        manager.resultShown = true;
                        manager.save(this);
                        return;
                    }
                }
                return;
            }
            if (type != 5) {
                if (type != 7) {
                    return;
                }
                if (PlanUtils.shouldOpenPlan(event.planId)) {
                    tab = MainTab.PLAN;
                } else {
                    tab = MainTab.FASTING;
                }
            } else {
                tab = MainTab.FASTING;
            }
        } else {
            tab = MainTab.FASTING;
        }
        selectTab(tab);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(NewIntentEvent event) {
        lastBackgroundTime = System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(BackupEvent event) {
        // Without a binder, the service is bound with flag 1 (BIND_AUTO_CREATE) and the sync is
        // queued in pendingBackup for onServiceConnected. With a binder, the sync runs now and any
        // queued request counts as done.
        FastingBackupDataService.FastingBackupBinder binder = backupBinder;
        if (binder == null) {
            pendingBackup = true;
            bindService(new Intent(this, FastingBackupDataService.class), backupConnection, 1);
        } else {
            pendingBackup = false;
            SyncManager manager = binder.this$0.backupManager;
            if (manager != null) {
                manager.sync();
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. It is consumed here, and handleBack decides between moving
        // to the fasting tab, showing the exit ad dialog and finishing.
        if (keyCode == 4) {
            handleBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // The link extra is handled first for every new intent. Type 101 then moves the bar to
        // position 1 when the shown fasting page does not match the data: FASTING is expected
        // while fasting, FASTING_IDLE otherwise. Other intents go to checkWaterAction.
        super.onNewIntent(intent);
        checkIntentLink(intent);
        try {
            Integer type;
            if (intent != null) {
                type = intent.getIntExtra(EXTRA_NOTIFICATION_TYPE, -1);
            } else {
                type = null;
            }
            if (type == null || type.intValue() != 101) {
                checkWaterAction(intent);
            } else {
                int itemId;
                // Here only isFasting counts and eating counts as not fasting, unlike in
                // selectTab.
                if (FastingDataManager.Companion.getInstance(this).isFasting()) {
                    if (currentTab != MainTab.FASTING) {
                        MenuItem item = bottomNavigationView.getMenu().getItem(1);
                        if (item != null) {
                            itemId = item.getItemId();
                            // tabSelectionEnabled is false only during this setSelectedItemId call
                            // and is set back right after.
                            tabSelectionEnabled = false;
                            bottomNavigationView.setSelectedItemId(itemId);
                            tabSelectionEnabled = true;
                        }
                    }
                } else if (currentTab != MainTab.FASTING_IDLE) {
                    MenuItem item = bottomNavigationView.getMenu().getItem(1);
                    if (item != null) {
                        itemId = item.getItemId();
                        tabSelectionEnabled = false;
                        bottomNavigationView.setSelectedItemId(itemId);
                        tabSelectionEnabled = true;
                    }
                }
                checkNotificationsAction(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ActivityHelper.logException(this, ActivityHelper.decode("", ""));
            String message = ActivityHelper.decode("", "");
            EventReporter.Companion.reportException(this, message, e);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pending tracker messages are dropped while paused. onResume calls onTabChanged again for
        // the current tab.
        TabTimeTracker.Companion.getInstance(this).handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        // The saved state is deliberately not restored here.
    }

    /**
     * The data refresh runs before super.onResume. A completed fast whose result was not yet shown
     * opens the result page; any failure there is dropped, so the rest of resume still runs. The
     * listed notification ids are cancelled on each resume.
     */
    @Override
    public final void onResume() {
        DataRefresher refresher = DataRefresher.Companion.getInstance();
        int visible = 0;
        refresher.refresh(this, false, false);
        super.onResume();
        int showRedPoint = 1;
        try {
            FastingDataManager.Companion companion = FastingDataManager.Companion;
            if (companion.getInstance(this).status == FastingStatus.COMPLETED
                    && !companion.getInstance(this).resultShown) {
                ResultActivity.Companion.startDefault(ResultActivity.Companion, this, 0, 0L, 14);
                FastingDataManager manager = companion.getInstance(this);
                manager.resultShown = true;
                manager.save(this);
            }
        } catch (Exception e) {
        }
        AppSettings.Companion.getInstance(this);
        new NotificationHelper(this).cancel(3124);
        new NotificationHelper(this).cancel(3125);
        new NotificationHelper(this).cancel(3126);
        new NotificationHelper(this).cancel(3126);
        new NotificationHelper(this).cancel(3127);
        new NotificationHelper(this).cancel(3128);
        new NotificationHelper(this).cancel(3129);
        new NotificationHelper(this).cancel(3134);
        new NotificationHelper(this).cancel(3130);
        new NotificationHelper(this).cancel(3131);
        new NotificationHelper(this).cancel(3132);
        new NotificationHelper(this).cancel(3133);
        // A refresh requested elsewhere shows the tabs again: the daily tab when openDailyTab is
        // set, else the current tab. selectTab clears needRefreshTab itself, and openDailyTab is
        // cleared here so it applies once.
        if (FastingDataManager.needRefreshTab) {
            selectTab(FastingDataManager.openDailyTab ? MainTab.DAILY : currentTab);
            FastingDataManager.openDailyTab = false;
        }
        // lastBackgroundTime is set only at construction and on NewIntentEvent, so any resume more
        // than 5000 ms after those starts the processing service. Example: a resume 7000 ms after
        // the last NewIntentEvent passes, while one 3000 ms after does not.
        if (System.currentTimeMillis() - lastBackgroundTime > 5000L) {
            try {
                String eventValue = ActivityHelper.decode("", "");
                ActivityHelper.decode("", "");
                ActivityHelper.decode("", "");
                EventLogger.Companion.init(this);
                EventLogger.log(this, ActivityHelper.decode("", ""), eventValue);
                startService(new Intent(this, FastingProcessingService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Learn content, the tab timer and reminders are refreshed on each resume. After that, a
        // pending open ad or native ad is shown.
        LearnRepository.Companion.getInstance().load(this, ResultObserver.INSTANCE);
        TabTimeTracker.Companion.getInstance(this).onTabChanged(currentTab);
        ReminderChecker.Companion.getInstance().check(this);
        ActivityHelper.decode("", "");
        OpenAdManager.Companion openAdCompanion = OpenAdManager.Companion;
        if (openAdCompanion.getInstance(this).hasPendingShow()) {
            openAdCompanion.getInstance(this).show(this);
        }
        NativeAdManager.Companion nativeAdCompanion = NativeAdManager.Companion;
        if (nativeAdCompanion.getInstance().hasPending) {
            nativeAdCompanion.getInstance().show(this);
        }
        // The ads debug layout is hidden on each resume, whatever the debug settings hold.
        View debugLayout = (LinearLayout) adsDebugLayout.getValue();
        DebugSettings.Companion.getInstance(this);
        debugLayout.setVisibility(8);
        // The daily red point shows when the stored value is 1. On first run the stored int is
        // missing (-1), so it is set from the install version code, 1 when below 59 and 0
        // otherwise, and saved. Example: an install version of 40 stores 1 and shows the point; 70
        // stores 0 and hides it (8, GONE).
        View redPointView = getDailyRedPointView();
        RedPointHelper redPointHelper = RedPointHelper.Companion.getInstance(this);
        Analytics.Companion prefsCompanion = Analytics.Companion;
        ActivityHelper.decode("", "");
        Context context = redPointHelper.context;
        Analytics prefs = prefsCompanion.getInstance(context);
        List<String> keys = PlanConstants.PREF_KEYS;
        int saved = prefs.getInt("", -1);
        if (saved < 0) {
            UserSettings.Companion userCompanion = UserSettings.Companion;
            ActivityHelper.decode("", "");
            int value;
            if (userCompanion.getInstance(context).getInstallVersionCode() < 59L) {
                value = 1;
            } else {
                value = 0;
            }
            ActivityHelper.decode("", "");
            prefsCompanion.getInstance(context).putInt(value, "");
            if (value != 1) {
                showRedPoint = 0;
            }
        } else if (saved != 1) {
            showRedPoint = 0;
        }
        redPointView.setVisibility(showRedPoint == 0 ? 8 : visible);
        updatePremiumVisibility();
    }

    /** Loads the fasting state and the fasting records again (run in the background when the page comes back). */
    public final void loadStartupData() {
        app.repository.FastingManager.Companion.getInstance(this).refreshFastingState(this);
    }

    /**
     * Runs the setup after launch. The next block decides whether the splash must close. It is
     * skipped only for a non-null intent with no notification type and neither matching action
     * string. Otherwise, a splash ad still showing on its splash page makes this activity finish,
     * and in other cases SplashFinishEvent is posted.
     */
    @Override
    public final void initData() {
        if ((Boolean) isFromLaunch.getValue() && isNormalLaunch) {
            ActivityHelper.logFirstOpen(this, ActivityHelper.decode("", ""));
        }
        PageTracker.Companion.getInstance(this).track(ActivityHelper.decode("", ""));
        Intent intent = getIntent();
        boolean openedFromPush = true;
        if (intent != null && intent.getIntExtra(EXTRA_NOTIFICATION_TYPE, -1) == -1) {
            Intent firstIntent = getIntent();
            if (!TextUtils.equals(firstIntent != null ? firstIntent.getStringExtra(ActivityHelper.decode("", ""))
                    : null, ActivityHelper.decode("", ""))) {
                Intent secondIntent = getIntent();
                if (!TextUtils.equals(secondIntent != null
                        ? secondIntent.getStringExtra(ActivityHelper.decode("", "")) : null,
                        ActivityHelper.decode("", ""))) {
                    openedFromPush = false;
                }
            }
        }
        if (openedFromPush) {
            SplashAdState.Companion splashCompanion = SplashAdState.Companion;
            if (splashCompanion.getInstance().isShowing
                    && TextUtils.equals(splashCompanion.getInstance().currentPage, SplashAdState.splashTag)) {
                finish();
            } else {
                EventBus.getDefault().post(new SplashFinishEvent());
            }
        }
        UserSettings.Companion.getInstance(this).isFirstEnter = false;
        FastingDataManager.isInBackground = false;
        ActivityHelper.decode("", "");
        LearnRepository.Companion repositoryCompanion = LearnRepository.Companion;
        LearnRepository repository = repositoryCompanion.getInstance();
        ActivityHelper.decode("", "");
        // A savedVersionCode of -2 means not yet read, so the stored long is loaded with -1 as its
        // absent value. A negative result means no version was saved yet. The current version code
        // is then read (getLongVersionCode from API 28, versionCode before), compared with the
        // install version code to pick the log suffix, saved and logged. If the package lookup
        // fails, 0 is used.
        if (repository.savedVersionCode == -2L) {
            Analytics prefs = Analytics.Companion.getInstance(this);
            List<String> keys = PlanConstants.PREF_KEYS;
            repository.savedVersionCode = prefs.getLong("", -1L);
        }
        long savedVersionCode = repository.savedVersionCode;
        long versionCode = 0L;
        boolean hasSavedVersion = savedVersionCode >= 0L;
        if (!hasSavedVersion) {
            ActivityHelper.decode("", "");
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                if (Build.VERSION.SDK_INT >= 28) {
                    versionCode = packageInfo.getLongVersionCode();
                } else {
                    versionCode = packageInfo.versionCode;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String encoded;
            String key;
            if (versionCode == UserSettings.Companion.getInstance(this).getInstallVersionCode()) {
                encoded = "";
                key = "";
            } else {
                encoded = "";
                key = "";
            }
            String suffix = ActivityHelper.decode(encoded, key);
            LearnRepository updatedRepository = repositoryCompanion.getInstance();
            ActivityHelper.decode("", "");
            updatedRepository.savedVersionCode = versionCode;
            Analytics prefs = Analytics.Companion.getInstance(this);
            List<String> keys = PlanConstants.PREF_KEYS;
            prefs.putLong("", versionCode);
            ActivityHelper.decode("", "");
            ActivityHelper.decode("", "");
            ActivityHelper.decode("", "");
            EventLogger.Companion.init(this);
            EventLogger.log(this, ActivityHelper.decode("", ""), versionCode + "" + suffix);
        }
        // The receiver listens for three broadcast actions. Any one of them posts TimeChangedEvent
        // and reloads the data and the learn content. The switch on hashCode narrows the
        // candidates before equals confirms the exact string.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ActivityHelper.decode("", ""));
        filter.addAction(ActivityHelper.decode("", ""));
        filter.addAction(ActivityHelper.decode("", ""));
        registerReceiver(timeChangeReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String action;
                if (intent != null) {
                    action = intent.getAction();
                } else {
                    action = null;
                }
                if (action != null) {
                    boolean matched;
                    switch (action.hashCode()) {
                        case 502473491:
                            matched = action.equals(ActivityHelper.decode("", ""));
                            break;
                        case 505380757:
                            matched = action.equals(ActivityHelper.decode("", ""));
                            break;
                        case 1041332296:
                            matched = action.equals(ActivityHelper.decode("", ""));
                            break;
                        default:
                            matched = false;
                            break;
                    }
                    if (matched) {
                        EventBus.getDefault().post(new TimeChangedEvent());
                        DataRefresher refresher = DataRefresher.Companion.getInstance();
                        MainActivity activity = MainActivity.this;
                        refresher.refresh(activity, false, false);
                        LearnRepository.Companion.getInstance().load(activity, ResultObserver.INSTANCE);
                    }
                }
            }
        }, filter);
        // Binding at startup with pendingBackup false only prepares the binder; later BackupEvents
        // sync through it.
        bindService(new Intent(this, FastingBackupDataService.class), backupConnection, 1);
        // Installs with a version code below 16, or any install with debug settings on, write a
        // boolean preference set to true.
        if (UserSettings.Companion.getInstance(this).getInstallVersionCode() < 16L
                || DebugSettings.Companion.getInstance(this).enabled) {
            Analytics prefs = Analytics.Companion.getInstance(this);
            List<String> keys = PlanConstants.PREF_KEYS;
            prefs.saveBoolean("", true);
        }
        // On a launch that is not normal, the container starts GONE and ContainerLayoutListener
        // takes over on a layout pass. A normal launch shows the container at once and starts the
        // processing service.
        if (!isNormalLaunch) {
            getContainerView().setVisibility(8);
            getContainerView().getViewTreeObserver().addOnGlobalLayoutListener(new ContainerLayoutListener(this));
        } else {
            getContainerView().setVisibility(0);
            try {
                startService(new Intent(this, FastingProcessingService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PremiumManager.Companion.getInstance(this);
        if (!PremiumManager.isNoAdsUser(this)) {
            (exitAdManager = new ExitAdManager()).load(this);
        }
        String eventValue = ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        EventLogger.Companion.init(this);
        EventLogger.log(this, ActivityHelper.decode("", ""), eventValue);
        // The banner container starts hidden. The listener passes each loaded ad to show with the
        // container, and show is also called once right away, before load is asked for.
        getBannerAdLayout().setVisibility(8);
        BannerAds.Companion bannerAds = BannerAds.Companion;
        BaseBannerAd bannerAd = bannerAds.getInstance();
        BaseBannerAd.Listener listener = new BaseBannerAd.Listener() {
            @Override
            public final void onAdLoaded(View view) {
                BaseBannerAd ad = BannerAds.Companion.getInstance();
                MainActivity activity = MainActivity.this;
                LinearLayout layout = activity.getBannerAdLayout();
                ad.show(activity, layout);
            }
        };
        ActivityHelper.decode("", "");
        bannerAd.listener = listener;
        BaseBannerAd shownAd = bannerAds.getInstance();
        LinearLayout layout = getBannerAdLayout();
        shownAd.show(this, layout);
        bannerAds.getInstance().load(this);
        // When opened from the guide on a normal launch, DelayedTask runs after 1000 ms on
        // mainHandler; onDestroy drops it if the page goes first.
        if ((Boolean) isFromGuide.getValue() && isNormalLaunch) {
            mainHandler.postDelayed(new DelayedTask(), 1000L);
        }
    }

    /**
     * setItemIconTintList(null) turns off the bar's icon tint, so the selected and unselected
     * drawables show their own colours. The loop then removes the padding of each item's large
     * label. It depends on the bar's inner view layout, so any exception is printed and ignored.
     */
    @Override
    public final void initView() {
        applyStatusBarTheme(themeType);
        View view = findViewById(R.id.bnv_bottom_tab);
        (this.bottomNavigationView = (BottomNavigationView) view).setItemIconTintList(null);
        ViewGroup navigationView = this.bottomNavigationView;
        ActivityHelper.decode("", "");
        boolean handled = false;
        try {
            View childAt = navigationView.getChildAt(0);
            if (childAt instanceof BottomNavigationMenuView) {
                int childCount = ((BottomNavigationMenuView) childAt).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View labelView = ((BottomNavigationMenuView) childAt).getChildAt(i)
                            .findViewById(R.id.navigation_bar_item_large_label_view);
                    if (labelView instanceof TextView) {
                        labelView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityHelper.logScreen(this, ActivityHelper.decode("", ""));
        // The first tab is the fasting item, and selectTab turns it into FASTING or FASTING_IDLE
        // by the current data. Next, a water or notification action in the launch intent is run:
        // water first, with the notification check only when water did not match.
        selectTab(MainTab.FASTING);
        if (isNormalLaunch && (checkWaterAction(getIntent()) || checkNotificationsAction(getIntent()))) {
            handled = true;
        }
        checkIntentLink(getIntent());
        ((View) premiumBackground.getValue()).setOnClickListener(new ClickAction(this, 22));
        ((ImageView) premiumCloseView.getValue()).setOnClickListener(new ClickAction(this, 23));
        // In right-to-left layouts the premium background image is mirrored with a scaleX of -1.
        boolean rtl = LocaleUtils.isRtl(this);
        Lazy bgImage = premiumBgImage;
        View bgView;
        float scaleX;
        if (rtl) {
            bgView = (ImageView) bgImage.getValue();
            scaleX = -1.0F;
        } else {
            bgView = (ImageView) bgImage.getValue();
            scaleX = 1.0F;
        }
        bgView.setScaleX(scaleX);
        ((Group) premiumGroup.getValue()).setVisibility(8);
        // The rate prompt is offered, passing -1, only on a normal launch that did not already
        // open a page from the intent. MainRunnable with code 5 runs 2000 ms later.
        if (isNormalLaunch && !handled) {
            ((RateHelper) rateHelper.getValue()).show(-1);
        }
        mainHandler.postDelayed(new MainRunnable(5, this, null), 2000L);
    }

    /**
     * Back from any tab other than the fasting item returns to that item instead of leaving, and
     * selectTab then redraws all five icons. On the fasting item, with showExitAd set and ads
     * allowed, a fresh and complete exit ad opens the exit dialog and leaves the rest to its
     * listener. In every other case the activity finishes.
     */
    public final void handleBack(boolean showExitAd) {
        Menu menu = bottomNavigationView.getMenu();
        boolean exitDialogShown = true;
        if (!menu.getItem(1).isChecked()) {
            bottomNavigationView.getMenu().getItem(1).setChecked(true);
            resetTabIcons();
            bottomNavigationView.getMenu().getItem(1)
                    .setIcon(R.drawable.vector_ic_main_tab_daily_selected);
            selectTab(MainTab.FASTING);
            return;
        }
        if (showExitAd) {
            PremiumManager.Companion.getInstance(this);
            if (!PremiumManager.isAdsDisabled(this)) {
                ExitAdManager manager = exitAdManager;
                if (manager != null) {
                    ActivityHelper.decode("", "");
                    boolean adReady;
                    expiry: {
                        // The ad expires after AdConfig.exitAdInterval milliseconds, or 1800000
                        // (30 minutes) when that value does not parse as a long. A loadTime of 0
                        // skips the age check. Example: an ad loaded 40 minutes ago, with the
                        // default interval, is 2400000 ms old, so it is destroyed and the page
                        // finishes.
                        if (manager.loadTime != 0L) {
                            long elapsed = System.currentTimeMillis() - manager.loadTime;
                            long interval = 1800000L;
                            try {
                                interval = Long.parseLong(AdConfig.exitAdInterval);
                            } catch (Exception e) {
                            }
                            if (elapsed > interval) {
                                manager.destroy(this);
                                adReady = false;
                                break expiry;
                            }
                        }
                        // An ad that has not expired counts as ready only when both the view and
                        // the native ad are present.
                        adReady = manager.adView != null && manager.nativeAd != null;
                    }
                    if (adReady) {
                        ExitAdDialog.Companion.create(this, manager, new ExitDialogListener(this)).show();
                    } else {
                        exitDialogShown = false;
                    }
                } else {
                    exitDialogShown = false;
                }
            } else {
                exitDialogShown = false;
            }
            if (exitDialogShown) {
                return;
            }
        }
        finish();
    }

    /**
     * A missing intent or link ends quietly. A failure while handling the link is printed, logged
     * and reported, not thrown.
     */
    public final void checkIntentLink(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            String link = intent.getStringExtra(EXTRA_LINK);
            if (link == null) {
                return;
            }
            ActivityHelper.handleLink(this, link);
        } catch (Exception e) {
            e.printStackTrace();
            ActivityHelper.logException(this, ActivityHelper.decode("", ""));
            String message = ActivityHelper.decode("", "");
            EventReporter.Companion.reportException(this, message, e);
        }
    }

    /**
     * Handles only notification type 101 and returns whether a page was opened or started. Action
     * 1001 opens the insight list when insights are loaded; with none it falls through and returns
     * false. Action 1002 needs a content id of 0 or more, and returns true at once while the
     * content loads in the background.
     */
    public final boolean checkNotificationsAction(Intent intent) {
        Integer type;
        if (intent != null) {
            type = intent.getIntExtra(EXTRA_NOTIFICATION_TYPE, -1);
        } else {
            type = null;
        }
        if (type == null || type.intValue() != 101) {
            return false;
        }
        int notificationAction = intent.getIntExtra(EXTRA_NOTIFICATION_ACTION, -1);
        if (notificationAction == 1001) {
            LearnRepository.Companion repositoryCompanion = LearnRepository.Companion;
            if (repositoryCompanion.getInstance().data.insights.size() > 0) {
                ActivityHelper.logLearnEntry(this, 2);
                repositoryCompanion.getInstance();
                // The title comes from LearnRepository.getTitle with 13, and the list is the
                // repository's loaded insights, passed with true.
                String title = LearnRepository.getTitle(this, 13);
                ArrayList<ContentItem> insights = repositoryCompanion.getInstance().data.insights;
                LearnInsightListActivity.Companion.start(this, title, insights, true);
                return true;
            }
        }
        if (notificationAction == 1002) {
            int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1);
            if (notificationId < 0) {
                return false;
            }
            // Loads the notification content off the main thread, then opens it on the main thread.
            @DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.MainActivity$checkNotificationsAction$1", f = "MainActivity.kt", l = 388, m = "invokeSuspend")
            final class CheckNotificationsTask extends SuspendLambda implements Function2<Object, Object, Object> {
                /**
                 * 0 before the first run, and 1 once the main-thread step has been handed to
                 * withContext. invokeSuspend resumes by this value and throws
                 * IllegalStateException for any other.
                 */
                public int label;

                public CheckNotificationsTask(Continuation<?> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation) new CheckNotificationsTask(completion);
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    return ((CheckNotificationsTask) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    // On the first run (label 0) it picks the first configured locale: getLocales
                    // on API 24 and later, the older locale field before. It then loads the
                    // content for the id on the IO thread and switches to the main dispatcher to
                    // open it. If withContext suspends, the call returns and later resumes with
                    // label 1, where only a failure result is rethrown.
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int state = this.label;
                    if (state != 0) {
                        if (state != 1) {
                            throw new IllegalStateException(ActivityHelper.decode("", ""));
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        ActivityHelper.decode("", "");
                        MainActivity activity = MainActivity.this;
                        int sdkInt = Build.VERSION.SDK_INT;
                        Configuration configuration = activity.getResources().getConfiguration();
                        Locale locale;
                        if (sdkInt >= 24) {
                            locale = configuration.getLocales().get(0);
                        } else {
                            locale = configuration.locale;
                        }
                        ContentItem item = ContentLoader.loadById(activity, notificationId, locale);
                        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                        CheckNotificationsCoroutine openTask = new CheckNotificationsCoroutine(item, activity, null);
                        this.label = 1;
                        if (BuildersKt.withContext(mainDispatcher, openTask, this) == suspended) {
                            return suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            // Launched in a new scope on the IO dispatcher, so the content load stays off the main
            // thread; this method does not wait for it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckNotificationsTask(null));
            return true;
        }
        return false;
    }

    public static final class Companion {
        /**
         * Builds the intent for this activity with three boolean extras. clearTask adds
         * FLAG_ACTIVITY_CLEAR_TASK as the only flag.
         */
        public static void start(Activity activity, boolean clearTask, boolean fromSplash, boolean fromPush, boolean showGuide) {
            Intent intent = new Intent(activity, MainActivity.class);
            if (clearTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            intent.putExtra(ActivityHelper.decode("", ""), fromSplash);
            intent.putExtra(ActivityHelper.decode("", ""), showGuide);
            intent.putExtra(ActivityHelper.decode("", ""), fromPush);
            activity.startActivity(intent);
        }

        /**
         * Applies defaults by bit mask: bit 2 forces clearTask false and bit 4 forces fromSplash
         * false, while fromPush and showGuide are passed as false. Example: mask 6 clears both
         * values, and mask 0 keeps both as given.
         */
        public static void startDefault(Companion companion, Activity activity, boolean clearTask, boolean fromSplash, int defaultsMask) {
            boolean clear = (defaultsMask & 2) != 0 ? false : clearTask;
            boolean splash = (defaultsMask & 4) != 0 ? false : fromSplash;
            start(activity, clear, splash, false, false);
        }
    }

    /** The page's root view (the guide's quick-plan page lays its guide over it). */
    public final android.view.ViewGroup getRootLayout() {
        // android.R.id.content is the frame that holds the activity's layout.
        return findViewById(android.R.id.content);
    }
}
