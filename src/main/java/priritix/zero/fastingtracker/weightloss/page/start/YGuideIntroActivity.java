/*
 * Runs the first-run intro guide. It wires the top bar, start button, login link, backup-service
 * binding and cloud sync, builds four swipeable intro pages into a ViewPager with a dots
 * indicator, and either shows a loaded full-screen ad or starts the timed auto-slide. Views are
 * found lazily through Lazy delegates, and the logged-in flag is read once from SessionHolder and
 * cached for the activity's life. The IntroHelper created in initViews and the bound
 * FastingBackupBinder are shared state read by login, sync and backup-event handling, and either
 * may still be null when those run. Backup results arrive as BackupEvent posts on the main thread;
 * a handled success either restores a backup on an IO coroutine that then hops back to the main
 * thread, or records a tracking step.
 */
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

import kotlin.ResultKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.page.mine.SyncLoadingActivity;
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity;
import priritix.zero.fastingtracker.weightloss.service.FastingBackupDataService;
import priritix.zero.fastingtracker.weightloss.views.DotsIndicator;
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButton;
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView;

import app.text.Strings;
import download.GuideLoginClickAction;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import androidx.core.app.NotificationManagerCompat;

import d3.AdController;

import e3.IntroHelper;
import e3.LoginHelper;

import f.ImageLoader;

import kotlin.LazyKt;

import base.BaseActivity;
import h3.IntroAdapter;

import kotlin.Lazy;
import kotlin.Unit;


import i3.BackupEvent;
import u2.ExitAppEvent;
import u2.GuideShownEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

import app.model.ThemeType;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import o4.AutoSlideRunnable;
import o4.ConsumeClickListener;
import o4.GuideTouchListener;
import o4.ImageSizeRunnable;
import o4.IntroHelperCallback;
import o4.PageChangeListener;
import o4.SyncDialogListener;

import org.greenrobot.eventbus.ThreadMode;

import app.repository.AppPrefs;
import p3.BackupPrefs;
import p3.Prefs;
import p3.Rater;
import p3.SyncRepository;
import p3.WidgetRefresher;

import p4.SyncCallback;

import r3.ClickHandler;
import r3.LoginDialog;

import s4.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import t4.AnalyticsHub;
import t4.TrackingHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import u4.SessionHolder;

public final class YGuideIntroActivity extends BaseActivity {
    public static final YGuideIntroActivity.Companion Companion;
    /**
     * Created in initViews and null before that, so every reader in this class checks it for null
     * first.
     */
    public IntroHelper introHelper;
    /**
     * Set by serviceConnection when FastingBackupDataService connects with a non-null binder, and
     * cleared on disconnect; backup calls are skipped while it is null.
     */
    public FastingBackupDataService.FastingBackupBinder backupService;
    /**
     * Index of the intro page; initData resets it to 0 each time it builds the pager.
     */
    public int currentPage;
    /**
     * Each Lazy view delegate runs findViewById on its first getValue and caches the result, so
     * none may be read before the content layout is set; later reads return the same view.
     */
    public final Lazy progressDialogLayout$delegate;
    public final ServiceConnection serviceConnection;
    public final Lazy parentLayout$delegate;
    public final Lazy loginText$delegate;
    public final Lazy viewPager$delegate;
    public final Lazy dotsIndicator$delegate;
    public final Lazy topView$delegate;
    public final Lazy backupToastLayout$delegate;
    public final Lazy backupToastBg$delegate;
    /**
     * Captured once from SessionHolder on first access, so later session changes are not seen
     * through it. The login link instead asks IntroHelper.isLoggedIn each time.
     */
    public final Lazy loggedIn$delegate;
    public final Lazy showClose$delegate;

    static {
        Strings.decode("", "");
        Companion = new Companion();
    }

    /**
     * No view lookup runs here; each finder runs only when its delegate is first read.
     */
    public YGuideIntroActivity() {
        new LinkedHashMap<>();
        final class ProgressDialogLayoutFinder extends Lambda implements Function0 {
            public ProgressDialogLayoutFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ConstraintLayout) YGuideIntroActivity.this.findViewById(R.id.progress_dialog_cl);
            }
        }
        this.progressDialogLayout$delegate = LazyKt.lazy(new ProgressDialogLayoutFinder());
        // Keeps backupService in step with the bound service. A null binder on connect leaves the
        // previous value unchanged.
        this.serviceConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder binder) {
                if (binder != null) {
                    // The cast assumes the service returns a FastingBackupBinder; any other binder
                    // type throws ClassCastException here.
                    FastingBackupDataService.FastingBackupBinder backupBinder = (FastingBackupDataService.FastingBackupBinder) binder;
                    YGuideIntroActivity.this.backupService = backupBinder;
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
                YGuideIntroActivity.this.backupService = null;
            }
        };
        final class ParentLayoutFinder extends Lambda implements Function0 {
            public ParentLayoutFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ConstraintLayout) YGuideIntroActivity.this.findViewById(R.id.parent_cl);
            }
        }
        this.parentLayout$delegate = LazyKt.lazy(new ParentLayoutFinder());
        final class LoginTextFinder extends Lambda implements Function0 {
            public LoginTextFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) YGuideIntroActivity.this.findViewById(R.id.login_tv);
            }
        }
        this.loginText$delegate = LazyKt.lazy(new LoginTextFinder());
        final class ViewPagerFinder extends Lambda implements Function0 {
            public ViewPagerFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ViewPager) YGuideIntroActivity.this.findViewById(R.id.vp_intro);
            }
        }
        this.viewPager$delegate = LazyKt.lazy(new ViewPagerFinder());
        final class DotsIndicatorFinder extends Lambda implements Function0 {
            public DotsIndicatorFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (DotsIndicator) YGuideIntroActivity.this.findViewById(R.id.dots_indicator);
            }
        }
        this.dotsIndicator$delegate = LazyKt.lazy(new DotsIndicatorFinder());
        final class TopViewFinder extends Lambda implements Function0 {
            public TopViewFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (YGuideTopView) YGuideIntroActivity.this.findViewById(R.id.guide_top_view);
            }
        }
        this.topView$delegate = LazyKt.lazy(new TopViewFinder());
        final class BackupToastLayoutFinder extends Lambda implements Function0 {
            public BackupToastLayoutFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ConstraintLayout) YGuideIntroActivity.this.findViewById(R.id.cl_backup_login_success_toast);
            }
        }
        this.backupToastLayout$delegate = LazyKt.lazy(new BackupToastLayoutFinder());
        final class BackupToastBgFinder extends Lambda implements Function0 {
            public BackupToastBgFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return YGuideIntroActivity.this.findViewById(R.id.view_page_bg_backup_login_success_toast);
            }
        }
        this.backupToastBg$delegate = LazyKt.lazy(new BackupToastBgFinder());
        final class LoggedInLoader extends Lambda implements Function0 {
            public LoggedInLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // This one read decides whether the back arrow shows in initViews and whether
                // exitGuide only finishes the activity.
                return SessionHolder.Companion.getInstance(YGuideIntroActivity.this).loggedIn;
            }
        }
        this.loggedIn$delegate = LazyKt.lazy(new LoggedInLoader());
        // The close button only shows for a logged-in user opened with the matching intent extra
        final class ShowCloseLoader extends Lambda implements Function0 {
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
                    // A missing extra is compared as an empty value, so the comparison never sees
                    // null and yields false unless the extra matches.
                    showClose = Intrinsics.areEqual(stringExtra == null ? "" : stringExtra, Strings.decode("", ""));
                }
                return showClose;
            }
        }
        this.showClose$delegate = LazyKt.lazy(new ShowCloseLoader());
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

    /**
     * Posts one auto-slide step on the pager's message queue with a 3000 ms delay. Nothing is
     * posted once the activity is destroyed, so no step is queued against a finished screen.
     * initData calls it when no ad is loaded, and YGuideIntroAdListener calls it after an ad
     * closes; any repeat scheduling is left to AutoSlideRunnable.
     */
    public final void scheduleAutoSlide() {
        View viewPager = getViewPager();
        DotsIndicator indicator = (DotsIndicator) this.dotsIndicator$delegate.getValue();
        if (!isDestroyed()) {
            viewPager.postDelayed(new AutoSlideRunnable(viewPager, this, indicator, 0), 3000L);
        }
    }

    /**
     * Releases the ad controller first on both paths. A logged-in user only leaves this screen.
     * Any other user logs two analytics events, then ExitAppEvent is posted on the default
     * EventBus for its subscribers to handle.
     */
    public final void exitGuide() {
        AdController.Companion.getInstance(this).release();
        if (((Boolean) this.loggedIn$delegate.getValue()).booleanValue()) {
            finish();
            return;
        }
        AnalyticsHub.Companion.logGuideEvent(this, Strings.decode("", ""));
        AnalyticsHub.Companion.logExitEvent(this, Strings.decode("", ""));
        EventBus.getDefault().post(new ExitAppEvent());
    }

    /**
     * Does nothing until initViews has created introHelper. When the backup service is bound it
     * starts a backup for the helper's account; with or without the service it then opens
     * SyncLoadingActivity with a boolean extra set to true.
     */
    public static final void startSyncLoading(YGuideIntroActivity yGuideIntroActivity) {
        IntroHelper introHelper = yGuideIntroActivity.introHelper;
        if (introHelper != null) {
            FastingBackupDataService.FastingBackupBinder backupBinder = yGuideIntroActivity.backupService;
            if (backupBinder != null) {
                backupBinder.startBackup(introHelper.getAccount());
            }
            Strings.decode("", "");
            Intent intent = new Intent(yGuideIntroActivity, SyncLoadingActivity.class);
            intent.putExtra(Strings.decode("", ""), true);
            yGuideIntroActivity.startActivity(intent);
        }
    }

    /**
     * Inflates one page with attachToRoot false, because the adapter adds it to the pager later;
     * the pager is passed only so layout params come from it. The title is set as plain text and
     * the hint is parsed as HTML, with hint alpha 0.8 in dark mode and 1.0 otherwise. A missing
     * title or hint view is skipped, but the image and space views are assumed present.
     */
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
            textView2.setAlpha(AppPrefs.Companion.getInstance(this).isDarkMode() ? 0.8f : 1.0f);
        }
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_pic);
        ImageLoader.load(this, imageName, imageView);
        View spaceView = inflate.findViewById(R.id.space_pic);
        // Posted so it runs once the space view is attached and laid out, not while its size is
        // still zero.
        spaceView.post(new ImageSizeRunnable(imageView, spaceView, this));
        Strings.decode("", "");
        return inflate;
    }

    /**
     * A logged-in user gets a plain label. Anyone else gets the other label with one UnderlineSpan
     * across the whole text, for example 0 to 12 for a 12-character label. The view is made
     * visible (0 is View.VISIBLE) in both cases, which undoes the GONE that onEventMessage sets
     * before a restore.
     */
    public final void updateLoginText() {
        IntroHelper introHelper = this.introHelper;
        boolean loggedIn = false;
        if (introHelper != null && introHelper.isLoggedIn()) {
            loggedIn = true;
        }
        if (loggedIn) {
            getLoginText().setText(getString(priritix.zero.fastingtracker.weightloss.R.string.y_guide_intro_05f6));
        } else {
            String string = getString(priritix.zero.fastingtracker.weightloss.R.string.y_guide_intro_005a);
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
            Toast.makeText(this, getString(priritix.zero.fastingtracker.weightloss.R.string.y_guide_intro_05fd), 0).show();
            FastingBackupDataService.FastingBackupBinder backupBinder = this.backupService;
            if (backupBinder != null) {
                // Skipped when the service is not connected; the toast has already shown either
                // way.
                backupBinder.onSyncFinished();
            }
            IntroHelper introHelper = this.introHelper;
            boolean hasBackup = false;
            if (introHelper != null && introHelper.hasBackupData()) {
                hasBackup = true;
            }
            if (!hasBackup) {
                // 8 is View.GONE, which hides the login link during the restore; updateLoginText
                // is what shows it again.
                getLoginText().setVisibility(8);
                // Restores the backup, then reloads data and returns to the main thread
                @DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideIntroActivity$onEventMessage$1", f = "YGuideIntroActivity.kt", l = {435,
                        437}, m = "invokeSuspend")
                final class RestoreBackupTask extends SuspendLambda implements Function2<Object, Object, Object> {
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

                    // label records where to resume. 0 starts the restore, 1 resumes after the
                    // restore suspended and goes on to the reload, and 2 resumes after the
                    // main-thread task and ends. Any other value means the coroutine was resumed
                    // in an invalid state, so it throws.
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
                                ResultKt.throwOnFailure(result);
                                return Unit.INSTANCE;
                            }
                            ResultKt.throwOnFailure(result);
                        } else {
                            ResultKt.throwOnFailure(result);
                            SyncRepository repository = SyncRepository.Companion.getInstance(activity);
                            label = 1;
                            // label is set to 1 before the call, so a suspended restore resumes at
                            // the reload. If restore returns without suspending, execution falls
                            // straight through to the same reload.
                            if (repository.restore(this) == suspended) {
                                return suspended;
                            }
                        }
                        // The reload runs on the IO thread before the switch, so
                        // RestoreFinishedTask runs only after the restored preferences are loaded.
                        Prefs.Companion.getInstance(activity).reload(activity);
                        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                        RestoreFinishedTask finishedTask = new RestoreFinishedTask(activity, null);
                        label = 2;
                        // withContext runs RestoreFinishedTask on the main dispatcher and resumes
                        // this coroutine afterwards with label 2, which just returns Unit.
                        if (BuildersKt.withContext(mainDispatcher, finishedTask, this) == suspended) {
                            return suspended;
                        }
                        return Unit.INSTANCE;
                    }
                }
                // Starts the restore on the IO dispatcher, so the suspending restore and the
                // reload stay off the main thread.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreBackupTask(null));
            } else {
                TrackingHelper.Companion tracking = TrackingHelper.Companion;
                tracking.getInstance(this).track(Strings.decode("", ""));
                // Sets the tracking step to 1 after recording the event, on the branch taken when
                // IntroHelper reports backup data.
                tracking.getInstance(this).setStep(1);
            }
            return;
        }
        // Reached only for code -1; duration 1 is Toast.LENGTH_LONG, while the code-2 toast uses
        // 0, LENGTH_SHORT.
        Toast.makeText(this, getString(priritix.zero.fastingtracker.weightloss.R.string.y_guide_intro_05f8), 1).show();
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
        // Prefs is initialised with false before the pages are built.
        Prefs.Companion.getInstance(this).init(this, false);
        @DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideIntroActivity$initData$1", f = "YGuideIntroActivity.kt", l = {}, m = "invokeSuspend")
        final class PreloadWaterTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
                ResultKt.throwOnFailure(result);
                WaterActivity.Companion.preload(YGuideIntroActivity.this);
                return Unit.INSTANCE;
            }
        }
        // The water screen preload runs on an IO coroutine, so initData goes on building pages
        // without waiting for it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreloadWaterTask(null));
        // Holds four pages, each an image name, a title and an HTML hint, so capacity 4 matches
        // the count. Pager index 0 to 3 follows the order the pages are added below.
        ArrayList<View> pages = new ArrayList<>(4);
        String image1 = Strings.decode("", "");
        String title1 = getString(priritix.zero.fastingtracker.weightloss.R.string.y_guide_intro_0469);
        String hint1 = getString(priritix.zero.fastingtracker.weightloss.R.string.y_guide_intro_01b7);
        pages.add(createIntroPage(image1, title1, hint1));
        String image2 = Strings.decode("", "");
        String title2 = getString(priritix.zero.fastingtracker.weightloss.R.string.y_guide_intro_005d);
        String hint2 = getString(priritix.zero.fastingtracker.weightloss.R.string.y_guide_intro_005c);
        pages.add(createIntroPage(image2, title2, hint2));
        String image3 = Strings.decode("", "");
        String title3 = getString(priritix.zero.fastingtracker.weightloss.R.string.y_guide_intro_074e);
        String hint3 = getString(priritix.zero.fastingtracker.weightloss.R.string.y_guide_intro_074d);
        pages.add(createIntroPage(image3, title3, hint3));
        String image4 = Strings.decode("", "");
        String title4 = getString(priritix.zero.fastingtracker.weightloss.R.string.y_guide_intro_071d);
        String hint4 = getString(priritix.zero.fastingtracker.weightloss.R.string.y_guide_intro_071c);
        pages.add(createIntroPage(image4, title4, hint4));
        getViewPager().setAdapter(new IntroAdapter(pages));
        getViewPager().setOnTouchListener(new GuideTouchListener(this));
        getViewPager().addOnPageChangeListener(new PageChangeListener(this));
        DotsIndicator indicator = (DotsIndicator) this.dotsIndicator$delegate.getValue();
        ViewPager indicatorPager = getViewPager();
        indicator.setViewPager(indicatorPager);
        this.currentPage = 0;
        AdController.Companion adController = AdController.Companion;
        // When an ad is already loaded it is shown first, and auto-slide waits for
        // YGuideIntroAdListener.onAdClosed; otherwise auto-slide is scheduled right away.
        if (adController.getInstance(this).isLoaded(this)) {
            adController.getInstance(this).show(this, Strings.decode("", ""), new YGuideIntroAdListener(this));
        } else {
            scheduleAutoSlide();
        }
    }

    @Override
    public final void initViews() {
        setupStatusBar(ThemeType.LIGHT);
        fitStatusBar(R.id.cl_backup_login_success_toast, R.id.guide_top_view);
        Lazy topView = this.topView$delegate;
        ((YGuideTopView) topView.getValue()).setListener(new YGuideTopView.Listener() {
            @Override
            public final void onClose() {
                MainActivity.Companion companion = MainActivity.Companion;
                Activity activity = YGuideIntroActivity.this;
                // After MainActivity is started this screen finishes, so going back from the main
                // screen does not return to the guide.
                MainActivity.Companion.startDefault(companion, activity, false, false, 6);
                activity.finish();
            }

            @Override
            public final void onBack() {
                YGuideIntroActivity.Companion companion = YGuideIntroActivity.Companion;
                YGuideIntroActivity.this.exitGuide();
            }
        });
        ((YGuideTopView) topView.getValue()).setup();
        // 4 is View.INVISIBLE: the back arrow keeps its space but is hidden for users who are not
        // logged in, whose exit goes through ExitAppEvent instead.
        if (!((Boolean) this.loggedIn$delegate.getValue()).booleanValue()) {
            View view = ((YGuideTopView) topView.getValue()).backView;
            if (view != null) {
                view.setVisibility(4);
            }
        }
        // The close button is hidden the same way unless showClose holds, so only the back arrow's
        // state depends on loggedIn alone.
        if (!((Boolean) this.showClose$delegate.getValue()).booleanValue()) {
            ImageView closeView = ((YGuideTopView) topView.getValue()).closeView;
            if (closeView != null) {
                closeView.setVisibility(4);
            }
        }
        EventBus.getDefault().post(new GuideShownEvent());
        WidgetRefresher.Companion.refresh(this);
        // cancelAll clears every notification this app has posted that is still showing.
        NotificationManagerCompat.from(this).cancelAll();
        // Setting any click listener makes the overlay clickable, so taps on it are consumed and
        // never reach the views beneath while it is shown.
        getProgressDialogLayout().setOnClickListener(new ConsumeClickListener());
        ((YGuideBottomButton) findViewById(R.id.tv_bt_start)).setClickListener(new ClickHandler(this, 7));
        this.introHelper = new IntroHelper(this, new IntroHelperCallback(this));
        // Flag 1 is BIND_AUTO_CREATE, so the service is created if needed; onDestroy unbinds this
        // same connection.
        bindService(new Intent(this, FastingBackupDataService.class), this.serviceConnection, 1);
        updateLoginText();
        TextView loginText = getLoginText();
        final class LoginTextClick extends Lambda implements Function1 {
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
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new GuideLoginClickAction(activity, null));
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnSafeClick(loginText, new LoginTextClick());
        Rater.Companion.getInstance().init(this, false, false);
        // Cloud sync of the backup prefs reports back through SyncCallback, which holds this
        // activity.
        BackupPrefs.Companion.getInstance(this).syncWithCloud(this, false, new SyncCallback(this));
        Prefs.Companion.getInstance(this).setRatingShown(this, false);
    }

    public static final class Companion {}
}
