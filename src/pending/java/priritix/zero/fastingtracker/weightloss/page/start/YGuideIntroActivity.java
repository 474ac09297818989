package priritix.zero.fastingtracker.weightloss.page.start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.m_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.page.mine.SyncLoadingActivity;
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity;
import priritix.zero.fastingtracker.weightloss.page.water.WaterAppWidget;
import priritix.zero.fastingtracker.weightloss.service.FastingBackupDataService;
import priritix.zero.fastingtracker.weightloss.views.DotsIndicator;
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButton;
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView;

import c3.Strings;

import cn.BuildersKt;
import cn.CoroutineScope;
import cn.CoroutineScopeKt;
import cn.Dispatchers;
import cn.MainCoroutineDispatcher;

import d0.NotificationManagerCompat;

import d3.AdController;

import e3.IntroHelper;
import e3.LoginHelper;

import f.ImageLoader;

import fd.LazyUtils;

import h3.BaseActivity;
import h3.IntroAdapter;

import hm.LazyValue;
import hm.Unit;

import hn.MainDispatcherLoader;

import i3.BackupEvent;
import i3.ExitEvent;
import i3.GuideShownEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import km.Continuation;

import l3.GuideStyle;

import lm.CoroutineSingletons;

import mm.DebugMetadata;
import mm.SuspendLambda;

import mn.EventBus;
import mn.Subscribe;

import o4.AutoSlideRunnable;
import o4.ConsumeClickListener;
import o4.GuideTouchListener;
import o4.ImageSizeRunnable;
import o4.IntroAdCallback;
import o4.IntroHelperCallback;
import o4.PageChangeListener;
import o4.SyncDialogListener;

import org.greenrobot.eventbus.ThreadMode;

import p3.AppPrefs;
import p3.BackupPrefs;
import p3.Prefs;
import p3.Rater;
import p3.SyncRepository;
import p3.WidgetRefresher;

import p4.SyncCallback;

import r3.ClickHandler;
import r3.LoginDialog;

import s4.ViewUtils;

import sm.Function0;
import sm.Function1;
import sm.Function2;

import t4.AnalyticsHub;
import t4.TrackingHelper;

import tm.Intrinsics;
import tm.LambdaBase;

import u4.SessionHolder;

public final class YGuideIntroActivity extends BaseActivity {
    public static final YGuideIntroActivity.Companion Companion;
    public IntroHelper introHelper;
    public FastingBackupDataService.BackupBinder backupService;
    public int currentPage;
    public final LazyValue progressDialogLayout$delegate;
    public final ServiceConnection serviceConnection;
    public final LazyValue parentLayout$delegate;
    public final LazyValue loginText$delegate;
    public final LazyValue viewPager$delegate;
    public final LazyValue dotsIndicator$delegate;
    public final LazyValue topView$delegate;
    public final LazyValue backupToastLayout$delegate;
    public final LazyValue backupToastBg$delegate;
    public final LazyValue loggedIn$delegate;
    public final LazyValue showClose$delegate;

    static {
        Strings.decode("", "");
        Companion = new Companion();
    }

    public YGuideIntroActivity() {
        new LinkedHashMap<>();
        final class ProgressDialogLayoutFinder extends LambdaBase implements Function0 {
            public ProgressDialogLayoutFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ConstraintLayout) YGuideIntroActivity.this.findViewById(R.id.progress_dialog_cl);
            }
        }
        this.progressDialogLayout$delegate = LazyUtils.lazy(new ProgressDialogLayoutFinder());
        this.serviceConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder binder) {
                if (binder != null) {
                    FastingBackupDataService.BackupBinder backupBinder = (FastingBackupDataService.BackupBinder) binder;
                    YGuideIntroActivity.this.backupService = backupBinder;
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
                YGuideIntroActivity.this.backupService = null;
            }
        };
        final class ParentLayoutFinder extends LambdaBase implements Function0 {
            public ParentLayoutFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ConstraintLayout) YGuideIntroActivity.this.findViewById(R.id.parent_cl);
            }
        }
        this.parentLayout$delegate = LazyUtils.lazy(new ParentLayoutFinder());
        final class LoginTextFinder extends LambdaBase implements Function0 {
            public LoginTextFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) YGuideIntroActivity.this.findViewById(R.id.login_tv);
            }
        }
        this.loginText$delegate = LazyUtils.lazy(new LoginTextFinder());
        final class ViewPagerFinder extends LambdaBase implements Function0 {
            public ViewPagerFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ViewPager) YGuideIntroActivity.this.findViewById(R.id.vp_intro);
            }
        }
        this.viewPager$delegate = LazyUtils.lazy(new ViewPagerFinder());
        final class DotsIndicatorFinder extends LambdaBase implements Function0 {
            public DotsIndicatorFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (DotsIndicator) YGuideIntroActivity.this.findViewById(R.id.dots_indicator);
            }
        }
        this.dotsIndicator$delegate = LazyUtils.lazy(new DotsIndicatorFinder());
        final class TopViewFinder extends LambdaBase implements Function0 {
            public TopViewFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (YGuideTopView) YGuideIntroActivity.this.findViewById(R.id.guide_top_view);
            }
        }
        this.topView$delegate = LazyUtils.lazy(new TopViewFinder());
        final class BackupToastLayoutFinder extends LambdaBase implements Function0 {
            public BackupToastLayoutFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ConstraintLayout) YGuideIntroActivity.this.findViewById(R.id.cl_backup_login_success_toast);
            }
        }
        this.backupToastLayout$delegate = LazyUtils.lazy(new BackupToastLayoutFinder());
        final class BackupToastBgFinder extends LambdaBase implements Function0 {
            public BackupToastBgFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return YGuideIntroActivity.this.findViewById(R.id.view_page_bg_backup_login_success_toast);
            }
        }
        this.backupToastBg$delegate = LazyUtils.lazy(new BackupToastBgFinder());
        final class LoggedInLoader extends LambdaBase implements Function0 {
            public LoggedInLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return SessionHolder.Companion.getInstance(YGuideIntroActivity.this).loggedIn;
            }
        }
        this.loggedIn$delegate = LazyUtils.lazy(new LoggedInLoader());
        // The close button only shows for a logged-in user opened with the matching intent extra
        final class ShowCloseLoader extends LambdaBase implements Function0 {
            public ShowCloseLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                YGuideIntroActivity.Companion companion = YGuideIntroActivity.Companion;
                YGuideIntroActivity activity = YGuideIntroActivity.this;
                Boolean showClose;
                if (!((Boolean) activity.loggedIn$delegate.getValue()).booleanValue()) {
                    showClose = Boolean.FALSE;
                } else {
                    String stringExtra = activity.getIntent().getStringExtra(Strings.decode("", ""));
                    showClose = Intrinsics.areEqual(stringExtra == null ? "" : stringExtra, Strings.decode("", ""));
                }
                return showClose;
            }
        }
        this.showClose$delegate = LazyUtils.lazy(new ShowCloseLoader());
    }

    public final ConstraintLayout getBackupToastLayout() {
        return (ConstraintLayout) this.backupToastLayout$delegate.getValue();
    }

    public final View getBackupToastBg() {
        return (View) this.backupToastBg$delegate.getValue();
    }

    public final TextView getLoginText() {
        return (TextView) this.loginText$delegate.getValue();
    }

    public final ConstraintLayout getProgressDialogLayout() {
        return (ConstraintLayout) this.progressDialogLayout$delegate.getValue();
    }

    public final ViewPager getViewPager() {
        return (ViewPager) this.viewPager$delegate.getValue();
    }

    public final void scheduleAutoSlide() {
        View viewPager = getViewPager();
        DotsIndicator indicator = (DotsIndicator) this.dotsIndicator$delegate.getValue();
        if (!isDestroyed()) {
            viewPager.postDelayed(new AutoSlideRunnable(viewPager, this, indicator, 0), 3000L);
        }
    }

    public final void exitGuide() {
        AdController.Companion.getInstance(this).release();
        if (((Boolean) this.loggedIn$delegate.getValue()).booleanValue()) {
            finish();
            return;
        }
        AnalyticsHub.Companion.logGuideEvent(this, Strings.decode("", ""));
        AnalyticsHub.Companion.logExitEvent(this, Strings.decode("", ""));
        EventBus.getDefault().post(new ExitEvent());
    }

    public static final void startSyncLoading(YGuideIntroActivity yGuideIntroActivity) {
        IntroHelper introHelper = yGuideIntroActivity.introHelper;
        if (introHelper != null) {
            FastingBackupDataService.BackupBinder backupBinder = yGuideIntroActivity.backupService;
            if (backupBinder != null) {
                backupBinder.startBackup(introHelper.getAccount());
            }
            Strings.decode("", "");
            Intent intent = new Intent(yGuideIntroActivity, SyncLoadingActivity.class);
            intent.putExtra(Strings.decode("", ""), true);
            yGuideIntroActivity.startActivity(intent);
        }
    }

    public final View createIntroPage(String imageName, String title, String hint) {
        View inflate = getLayoutInflater().inflate(R.layout.layout_y_guide_intro, getViewPager(), false);
        inflate.findViewById(R.id.layout_content);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
        if (textView != null) {
            textView.setText(title);
        }
        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_hint);
        if (textView2 != null) {
            textView2.setText(ViewUtils.fromHtml(hint));
            textView2.setAlpha(AppPrefs.Companion.getInstance(this).isNightMode() ? 0.8f : 1.0f);
        }
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_pic);
        ImageLoader.load(this, imageName, imageView);
        View spaceView = inflate.findViewById(R.id.space_pic);
        spaceView.post(new ImageSizeRunnable(imageView, spaceView, this));
        Strings.decode("", "");
        return inflate;
    }

    public final void updateLoginText() {
        IntroHelper introHelper = this.introHelper;
        boolean loggedIn = false;
        if (introHelper != null && introHelper.isLoggedIn()) {
            loggedIn = true;
        }
        if (loggedIn) {
            getLoginText().setText(getString(2131756534));
        } else {
            String string = getString(2131755098);
            TextView loginText = getLoginText();
            SpannableString spannableString = new SpannableString(string);
            spannableString.setSpan(new UnderlineSpan(), 0, string.length(), 0);
            loginText.setText(spannableString);
        }
        getLoginText().setVisibility(0);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        IntroHelper introHelper = this.introHelper;
        if (introHelper != null) {
            introHelper.handleResult(requestCode, intent);
        }
    }

    @Override
    public final void onBackPressed() {
        exitGuide();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            unbindService(this.serviceConnection);
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(BackupEvent eventMessage) {
        int code = eventMessage.code;
        if (code != -1) {
            if (code != 2) {
                if (code == 10) {
                    LoginHelper.Companion.open(this);
                }
                return;
            }
            Toast.makeText(this, getString(2131756541), 0).show();
            FastingBackupDataService.BackupBinder backupBinder = this.backupService;
            if (backupBinder != null) {
                backupBinder.cancelSync();
            }
            IntroHelper introHelper = this.introHelper;
            boolean hasBackup = false;
            if (introHelper != null && introHelper.hasBackupData()) {
                hasBackup = true;
            }
            if (!hasBackup) {
                getLoginText().setVisibility(8);
                // Restores the backup, then reloads data and returns to the main thread
                @DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideIntroActivity$onEventMessage$1", f = "YGuideIntroActivity.kt", l = {435,
                        437}, m = "invokeSuspend")
                final class RestoreBackupTask extends SuspendLambda implements Function2 {
                    public int label;

                    public RestoreBackupTask(Continuation<? super RestoreBackupTask> completion) {
                        super(2, (Continuation) completion);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        return (Continuation<Unit>) (Continuation) new RestoreBackupTask((Continuation) completion);
                    }

                    @Override
                    public final Object invoke(Object scope, Object completion) {
                        return ((RestoreBackupTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Object invokeSuspend(Object result) {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        int state = label;
                        YGuideIntroActivity activity = YGuideIntroActivity.this;
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    throw new IllegalStateException(Strings.decode("",
                                            ""));
                                }
                                m_2.i(result);
                                return Unit.INSTANCE;
                            }
                            m_2.i(result);
                        } else {
                            m_2.i(result);
                            SyncRepository repository = SyncRepository.Companion.getInstance(activity);
                            label = 1;
                            if (repository.restore(this) == suspended) {
                                return suspended;
                            }
                        }
                        Prefs.Companion.getInstance(activity).reload(activity);
                        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                        RestoreFinishedTask finishedTask = new RestoreFinishedTask(activity, null);
                        label = 2;
                        if (BuildersKt.withContext(this, mainDispatcher, finishedTask) == suspended) {
                            return suspended;
                        }
                        return Unit.INSTANCE;
                    }
                }
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.IO), null, new RestoreBackupTask(null), 3);
            } else {
                TrackingHelper.Companion tracking = TrackingHelper.Companion;
                tracking.getInstance(this).track(Strings.decode("", ""));
                tracking.getInstance(this).setStep(1);
            }
            return;
        }
        Toast.makeText(this, getString(2131756536), 1).show();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_y_guide_intro;
    }

    @Override
    public final void initData() {
        ViewPager pager = getViewPager();
        ViewUtils.disableOverScroll(pager);
        AnalyticsHub.Companion.logStartEvent(this, Strings.decode("", ""));
        AnalyticsHub.Companion.logIntroEvent(this, Strings.decode("", ""));
        AnalyticsHub.Companion.logNewUserEvent(this, Strings.decode("", ""));
        AnalyticsHub.Companion.logFunnelEvent(this, Strings.decode("", ""));
        Prefs.Companion.getInstance(this).init(this, false);
        @DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideIntroActivity$initData$1", f = "YGuideIntroActivity.kt", l = {}, m = "invokeSuspend")
        final class PreloadWaterTask extends SuspendLambda implements Function2 {
            public PreloadWaterTask(Continuation<? super PreloadWaterTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new PreloadWaterTask((Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((PreloadWaterTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                m_2.i(result);
                WaterActivity.Companion.preload(YGuideIntroActivity.this);
                return Unit.INSTANCE;
            }
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.IO), null, new PreloadWaterTask(null), 3);
        ArrayList<View> pages = new ArrayList<>(4);
        String image1 = Strings.decode("", "");
        String title1 = getString(2131756137);
        String hint1 = getString(2131755447);
        pages.add(createIntroPage(image1, title1, hint1));
        String image2 = Strings.decode("", "");
        String title2 = getString(2131755101);
        String hint2 = getString(2131755100);
        pages.add(createIntroPage(image2, title2, hint2));
        String image3 = Strings.decode("", "");
        String title3 = getString(2131756878);
        String hint3 = getString(2131756877);
        pages.add(createIntroPage(image3, title3, hint3));
        String image4 = Strings.decode("", "");
        String title4 = getString(2131756829);
        String hint4 = getString(2131756828);
        pages.add(createIntroPage(image4, title4, hint4));
        getViewPager().setAdapter(new IntroAdapter(pages));
        getViewPager().setOnTouchListener(new GuideTouchListener(this));
        getViewPager().addOnPageChangeListener(new PageChangeListener(this));
        DotsIndicator indicator = (DotsIndicator) this.dotsIndicator$delegate.getValue();
        ViewPager indicatorPager = getViewPager();
        indicator.setViewPager(indicatorPager);
        this.currentPage = 0;
        AdController.Companion adController = AdController.Companion;
        if (adController.getInstance(this).isLoaded(this)) {
            adController.getInstance(this).show(this, Strings.decode("", ""), new IntroAdCallback(this));
        } else {
            scheduleAutoSlide();
        }
    }

    @Override
    public final void initViews() {
        setStatusBarStyle(GuideStyle.DEFAULT);
        addStatusBarPadding(R.id.cl_backup_login_success_toast, R.id.guide_top_view);
        LazyValue topView = this.topView$delegate;
        ((YGuideTopView) topView.getValue()).setListener(new YGuideTopView.Listener() {
            @Override
            public final void onClose() {
                MainActivity.Companion companion = MainActivity.Companion;
                Activity activity = YGuideIntroActivity.this;
                MainActivity.Companion.start(companion, activity);
                activity.finish();
            }

            @Override
            public final void onBack() {
                YGuideIntroActivity.Companion companion = YGuideIntroActivity.Companion;
                YGuideIntroActivity.this.exitGuide();
            }
        });
        ((YGuideTopView) topView.getValue()).setup();
        if (!((Boolean) this.loggedIn$delegate.getValue()).booleanValue()) {
            View view = ((YGuideTopView) topView.getValue()).backView;
            if (view != null) {
                view.setVisibility(4);
            }
        }
        if (!((Boolean) this.showClose$delegate.getValue()).booleanValue()) {
            ImageView closeView = ((YGuideTopView) topView.getValue()).closeView;
            if (closeView != null) {
                closeView.setVisibility(4);
            }
        }
        EventBus.getDefault().post(new GuideShownEvent());
        WidgetRefresher.Companion.refresh(this);
        new NotificationManagerCompat(this).mNotificationManager.cancelAll();
        getProgressDialogLayout().setOnClickListener(new ConsumeClickListener());
        ((YGuideBottomButton) findViewById(R.id.tv_bt_start)).setClickListener(new ClickHandler(this, 7));
        this.introHelper = new IntroHelper(this, new IntroHelperCallback(this));
        bindService(new Intent(this, FastingBackupDataService.class), this.serviceConnection, 1);
        updateLoginText();
        TextView loginText = getLoginText();
        final class LoginTextClick extends LambdaBase implements Function1 {
            public LoginTextClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object clicked) {
                YGuideIntroActivity activity = YGuideIntroActivity.this;
                IntroHelper introHelper = activity.introHelper;
                boolean loggedIn = false;
                if (introHelper != null && introHelper.isLoggedIn()) {
                    loggedIn = true;
                }
                if (loggedIn) {
                    YGuideIntroActivity.startSyncLoading(activity);
                } else {
                    int style = LoginDialog.style;
                    LoginDialog.Companion.create(activity, ((ConstraintLayout) activity.parentLayout$delegate.getValue()).getHeight(), new SyncDialogListener(activity)).show();
                }
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.Default), null,
                        new LoginClickCoroutine(activity, null), 3);
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnSafeClick(loginText, new LoginTextClick());
        Rater.Companion.getInstance().init(this, false, false);
        WaterAppWidget.Companion widgetCompanion = WaterAppWidget.Companion;
        BackupPrefs.Companion.getInstance(this).syncWithCloud(this, false, new SyncCallback(this));
        Prefs.Companion.getInstance(this).setRatingShown(this, false);
    }

    public static final class Companion {}
}
