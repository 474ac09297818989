/*
 * Runs the first-launch intro: four inflated pages in a ViewPager with a dots indicator and timed
 * auto-scroll, a login/sync text link, and a bound FastingBackupDataService whose binder starts
 * backups. initData records analytics and a version-code change, initializes UserState, and
 * launches a background reset of water state. initView builds the pages, creates the LoginManager
 * presenter and binds the service. The presenter and binder stay null until initView runs and the
 * service connects, so every user checks for null. Sync results arrive as SyncEvent on the main
 * thread, and a successful sync for a returning account reloads the data repository off the main
 * thread before showing a delayed toast.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import a3.ConfigManager;
import a3.DataRepository;
import a3.DataSyncManager;
import a3.StartupHelper;
import a3.UserState;

import util.ActivityHelper;
import kotlin.LazyKt;

import com.google.firebase.auth.FirebaseUser;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseUserMetadata;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.mine.SyncLoadingActivity;
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity;
import priritix.zero.fastingtracker.weightloss.page.water.WaterAppWidget;
import priritix.zero.fastingtracker.weightloss.service.FastingBackupDataService;
import priritix.zero.fastingtracker.weightloss.views.DotsIndicator;

import c4.Analytics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

import com.google.firebase.auth.FirebaseAuth;

import d4.EventTracker;

import androidx.core.app.NotificationManagerCompat;


import kotlin.Unit;


import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import m1.IntroAutoScrollRunnable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.greenrobot.eventbus.ThreadMode;

import q2.AccountHelper;
import q2.LoginManager;

import base.BaseActivity;
import base.PageAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u2.ExitAppEvent;
import u2.GuideShownEvent;
import u2.PlanConstants;
import u2.SyncEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import y3.ActivityTracker;

import y6.WaterState;


@SuppressLint({"InflateParams"})
public final class GuideIntroActivity extends BaseActivity {
  // Page index that initView assigns to currentPage before auto-scroll is scheduled.
  public static final int INITIAL_STATE = 0;
  /** The screen id that the intro's listeners read (no page sets another). */
  public static int screenId;
  /** Whether the user has touched the intro's pages (set by its pager's touch listener). */
  public boolean touched;

  // Each view below is looked up with findViewById only on first access, so its getter must not
  // run before the activity's layout is in place.
  public final kotlin.Lazy backupToastLayout = LazyKt.lazy(new BackupToastLayoutFn(this));

  public final kotlin.Lazy backupToastBg = LazyKt.lazy(new BackupToastBgFn(this));

  public final kotlin.Lazy parentLayout = LazyKt.lazy(new ParentLayoutFn(this));

  public final kotlin.Lazy loginTextView = LazyKt.lazy(new LoginTextViewFn(this));

  public final kotlin.Lazy progressDialogLayout = LazyKt.lazy(new ProgressDialogLayoutFn(this));

  // Created in initView; null before that, which updateLoginButton, syncData, onActivityResult and
  // onEventMessage all check for.
  public LoginManager presenter;

  // Set only through serviceConnection once bindService succeeds and cleared on disconnect; while
  // null, syncData skips the backup and a sync success skips onSyncFinished.
  public FastingBackupDataService.FastingBackupBinder syncBinder;

  // Bound in initView and unbound in onDestroy.
  public final ServiceConnection serviceConnection = new ServiceConnection() {
      public void onServiceConnected(ComponentName param1ComponentName, IBinder param1IBinder) {
        // A null binder leaves the previous value in place; a non-null one must be a
        // FastingBackupBinder, or the cast throws ClassCastException.
        if (param1IBinder != null) {
          FastingBackupDataService.FastingBackupBinder fastingBackupBinder = (FastingBackupDataService.FastingBackupBinder)param1IBinder;
          GuideIntroActivity.this.syncBinder = fastingBackupBinder;
        } 
      }
      
      public void onServiceDisconnected(ComponentName param1ComponentName) {
        GuideIntroActivity.this.syncBinder = null;
      }
    };

  // Reset to INITIAL_STATE in initView.
  public int currentPage;
  /** Which way the auto-scroll slides the pages (1 on, -1 back); guide/PagerAutoScrollRunnable turns it at the ends. */
  public int scrollDirection = 1;

  /** Slides the intro's pages on in three seconds (guide/PagerAutoScrollRunnable kind 0, which calls this again). */
  public final void scheduleAutoScroll(ViewPager viewPager) {
    // A new runnable is posted for each step, with a delay of 3000 ms.
    viewPager.postDelayed(new guide.PagerAutoScrollRunnable(0, this, viewPager), 3000L);
  }

  /** The intro's page view. */
  public final ViewPager getViewPager() {
    // Unlike the lazy fields, this looks the view up again on every call.
    return (ViewPager) findViewById(R.id.vp_intro);
  }

  /** Shows the intro page after the current one of pager. */
  public final void goToNextPage(ViewPager pager) {
    // Does nothing for a null pager or adapter or on the last page: with 4 pages and item 3
    // current, 3 + 1 < 4 fails and the pager stays put.
    if (pager != null && pager.getAdapter() != null && pager.getCurrentItem() + 1 < pager.getAdapter().getCount()) {
      pager.setCurrentItem(pager.getCurrentItem() + 1);
    }
  }

  public final ConstraintLayout getBackupToastLayout() {
    return (ConstraintLayout)this.backupToastLayout.getValue();
  }

  public final View getBackupToastBg() {
    return (View)this.backupToastBg.getValue();
  }

  public final TextView getLoginTextView() {
    return (TextView)this.loginTextView.getValue();
  }

  public final ConstraintLayout getProgressDialogLayout() {
    return (ConstraintLayout)this.progressDialogLayout.getValue();
  }
  
  // Picks the label from the login state, treating a missing presenter as logged out, then makes
  // the link visible (0 is View.VISIBLE).
  public final void updateLoginButton() {
    TextView textView = getLoginTextView();
    LoginManager loginManager = this.presenter;
    boolean bool = false;
    if (loginManager != null) {
      boolean bool1 = loginManager.isLoggedIn();
      bool = true;
      if (bool1 != true)
        bool = false; 
    } 
    String text = getString((bool == true) ? R.string.sync_data : R.string.already_have_an_account);
    textView.setText(text);
    getLoginTextView().setVisibility(0);
  }
  
  // Without a presenter nothing happens. Without a binder the backup is skipped, but
  // SyncLoadingActivity still opens. The backup receives the current user's uid, or an empty
  // string when there is no user or no uid.
  public final void syncData() {
    LoginManager loginManager = this.presenter;
    if (loginManager == null)
      return; 
    FastingBackupDataService.FastingBackupBinder fastingBackupBinder = this.syncBinder;
    if (fastingBackupBinder != null) {
      FirebaseUser user = loginManager.auth.getCurrentUser();
      String str2 = "";
      String str1 = str2;
      if (user != null) {
        String str = user.getUid();
        str1 = str;
        if (str == null)
          str1 = ""; 
      } 
      fastingBackupBinder.startBackup(str1);
    } 
    ActivityHelper.decode("", "");
    Intent intent = new Intent(this, SyncLoadingActivity.class);
    // The boolean extra true is passed to SyncLoadingActivity under this key.
    intent.putExtra(ActivityHelper.decode("", ""), true);
    startActivity(intent);
  }
  
  @Override
  public final int getLayoutId() {
    // The layout that the lazy view lookups and initView's findViewById calls resolve against.
    return R.layout.activity_guide_intro;
  }
  
  @Override
  public final void initData() {
    String str1 = ActivityHelper.decode("", "");
    ActivityHelper.decode("", "");
    ActivityHelper.decode("", "");
    ActivityHelper.logEventParam(this, ActivityHelper.decode("", ""), ActivityHelper.decode("", "").concat(str1));
    // EventTracker is initialized before its log call on the next line.
    EventTracker.Companion.init(this);
    EventTracker.log(this, ActivityHelper.decode("", ""), ActivityHelper.decode("", "").concat(str1));
    ActivityHelper.logPage(this, ActivityHelper.decode("", ""));
    // Registers this activity with ActivityTracker; onDestroy removes it.
    ActivityTracker.Companion.getInstance().add(this);
    UserState preferences = UserState.Companion.getInstance(this);
    ActivityHelper.decode("", "");
    long versionCode;
    try {
    
      // On API 28 and later getLongVersionCode gives the full 64-bit code; older versions only
      // have the int versionCode field. Any failure falls back to 0.
      PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      if (Build.VERSION.SDK_INT >= 28) {
        versionCode = packageInfo.getLongVersionCode();
      } else {
        versionCode = packageInfo.versionCode;
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
      versionCode = 0L;
    } 
    // Stores and logs the code only when it differs from the stored one. For example, stored 4 and
    // installed 5 stores 5 and logs once, and the next launch compares 5 with 5 and skips.
    if (versionCode != preferences.getLastVersionCode()) {
      // store the current version code through its property delegate
      preferences.setLastVersionCode(versionCode);
      Analytics analytics = Analytics.Companion.getInstance(this);
      List<String> keys = PlanConstants.KEYS;
      analytics.logValue("", versionCode);
    } 
    UserState.Companion.getInstance(this).initState(this, false);
    // launch the block with the default context and start mode
    InitDataCoroutine block = new InitDataCoroutine(null);
    // GlobalScope is not tied to this activity, so the block still runs if the activity is
    // destroyed first.
    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
  }
  
  @Override
  public final void initView() {
    setStatusBarMode(statusBarMode);
    fitStatusBar(R.id.cl_backup_login_success_toast, 
        R.id.top_view);
    // Notifies EventBus subscribers that the guide is on screen.
    EventBus.getDefault().post(new GuideShownEvent());
    StartupHelper.Companion.init(this);
    // Clears every notification this app has posted.
    NotificationManagerCompat.from(this).cancelAll();
    // Attaching a click listener makes the overlay clickable, so taps land on it instead of
    // passing through to the views beneath.
    getProgressDialogLayout().setOnClickListener(new guide.NoOpClickListener());
    // Inflated with a null parent, which is why InflateParams is suppressed; the ViewPager
    // attaches the pages through PageAdapter in this order.
    ArrayList<View> arrayList = new ArrayList(4);
    LayoutInflater layoutInflater = LayoutInflater.from(this);
    arrayList.add(layoutInflater.inflate(R.layout.layout_guide_intro_a, null));
    arrayList.add(layoutInflater.inflate(R.layout.layout_guide_intro_b, null));
    arrayList.add(layoutInflater.inflate(R.layout.layout_guide_intro_c, null));
    arrayList.add(layoutInflater.inflate(R.layout.layout_guide_intro_d, null));
    ViewPager viewPager = (ViewPager)findViewById(R.id.vp_intro);
    viewPager.setAdapter(new PageAdapter(arrayList));
    guide.TouchActivityListener touchListener = new guide.TouchActivityListener(this);
    viewPager.setOnTouchListener(touchListener);
    DotsIndicator dotsIndicator = (DotsIndicator)findViewById(R.id.dots_indicator);
    ActivityHelper.decode("", "");
    dotsIndicator.setViewPager(viewPager);
    this.currentPage = INITIAL_STATE;//0
    ActivityHelper.decode("", "");
    // The first auto-scroll step is scheduled only when the activity is still alive, 3000 ms after
    // setup.
    if (!isDestroyed())
      viewPager.postDelayed(new IntroAutoScrollRunnable(viewPager, this, dotsIndicator, 1), 3000L); 
    findViewById(R.id.tv_bt_start).setOnClickListener(new o3.IntroStartClickListener(this, 10));
    // Must exist before updateLoginButton below and before any onActivityResult or SyncEvent needs
    // it.
    this.presenter = new LoginManager(this, new y3.IntroLoginCallback(this));
    // Flag 1 is BIND_AUTO_CREATE, which starts the service if needed. The binder arrives
    // asynchronously through serviceConnection, so it may still be null when syncData runs right
    // after.
    bindService(new Intent(this, FastingBackupDataService.class), this.serviceConnection, 1);
    updateLoginButton();
    // This text replaces the label that updateLoginButton just set, so right after initView the
    // link reads already_have_an_account whatever the login state.
    String str = getString(R.string.already_have_an_account);
    Intrinsics.checkNotNullExpressionValue(str, ActivityHelper.decode("", ""));
    TextView textView = getLoginTextView();
    SpannableString spannable = new SpannableString(str);
    // The underline spans the whole string, from 0 to its length.
    spannable.setSpan(new UnderlineSpan(), 0, str.length(), 0);
    textView.setText(spannable);
    getLoginTextView().setOnClickListener(new o3.b0_2(this, 17));

    DataSyncManager.Companion.getInstance().refresh(this, false, false);
    ConfigManager.Companion.getInstance(this).load(this, false, new z3.IntroConfigLoadedCallback(this));
  }
  
  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    LoginManager loginManager = this.presenter;
    if (loginManager != null)
      loginManager.handleActivityResult(paramInt1, paramIntent); 
  }
  
  @Override
  public final void onBackPressed() {
    ActivityHelper.logEvent(this, ActivityHelper.decode("", ""));
    ActivityHelper.logAction(this, ActivityHelper.decode("", ""));
    EventBus.getDefault().post(new ExitAppEvent());
  }
  
  @Override
  public final void onDestroy() {
    // unbindService throws if the service is not bound, so the failure is caught and only printed.
    ActivityTracker.Companion.getInstance().remove(this);
    super.onDestroy();
    try {
      unbindService(this.serviceConnection);
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onEventMessage(SyncEvent event) {
    Intrinsics.checkNotNullParameter(event, ActivityHelper.decode("", ""));
    boolean showLogin = true;
    int i = event.status;
    if (i != -1) {
      if (i != 2) {
        if (i == 10) {
          AccountHelper.Companion.getClass();
          AccountHelper.Companion.handle(this);
        } 
        return;
      } 
      // Duration 0 is Toast.LENGTH_SHORT.
      Toast.makeText(this, getString(R.string.sync_success_toast), 0).show();
      FastingBackupDataService.FastingBackupBinder fastingBackupBinder = this.syncBinder;
      if (fastingBackupBinder != null)
        fastingBackupBinder.onSyncFinished(); 
      LoginManager loginManager = this.presenter;
      if (loginManager != null) {
        // Counts as a first sign-in when logged out, when there is no metadata, or when last
        // sign-in and creation times differ by less than 1000 ms. For example, created at
        // 1,000,000 and signed in at 1,000,500 gives 500 and counts as first, while a sign-in an
        // hour later does not.
        boolean firstSignIn;
        if (loginManager.isLoggedIn()) {
          FirebaseAuth auth = loginManager.auth;
          FirebaseUser user = auth.getCurrentUser();
          if ((user != null ? user.getMetadata() : null) != null) {
            // compare the two timestamps of the account metadata
            FirebaseUser user1 = auth.getCurrentUser();
            long time2 = 0L;
            FirebaseUserMetadata metadata;
            long time1;
            if (user1 != null && (metadata = user1.getMetadata()) != null) {
              time1 = metadata.getLastSignInTimestamp();
            } else {
              time1 = 0L;
            } 
            FirebaseUser user2 = auth.getCurrentUser();
            if (user2 != null) {
              FirebaseUserMetadata metadata1 = user2.getMetadata();
              if (metadata1 != null)
                time2 = metadata1.getCreationTimestamp(); 
            } 
            firstSignIn = Math.abs(time1 - time2) < 1000L;
          } else {
            firstSignIn = true;
          } 
        } else {
          firstSignIn = true;
        } 
        // The login link is hidden and the reload runs only for a returning account; a missing
        // presenter also leads to that branch.
        if (!firstSignIn)
          showLogin = false; 
      } else {
        showLogin = false;
      } 
      if (!showLogin) {
        getLoginTextView().setVisibility(8);
        // A new IO scope, not tied to the activity, runs the repository reload and then the toast
        // step.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncSuccessCoroutine(null));
      } 
    } else {
      // Duration 1 is Toast.LENGTH_LONG.
      Toast.makeText(this, getString(R.string.sync_failed_network_error), 1).show();
    } 
  }
  
  // The five small Function0 classes feed the lazy view fields, each resolving one view id on the
  // activity passed in.
  public static final class BackupToastBgFn extends Lambda implements Function0 {
    private final GuideIntroActivity activity;

    public BackupToastBgFn(GuideIntroActivity activity) {
      super(0);
      this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
      return activity.findViewById(R.id.view_page_bg_backup_login_success_toast);
    }
  }
  
  public static final class BackupToastLayoutFn extends Lambda implements Function0 {
    private final GuideIntroActivity activity;

    public BackupToastLayoutFn(GuideIntroActivity activity) {
      super(0);
      this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
      return (ConstraintLayout)activity.findViewById(R.id.cl_backup_login_success_toast);
    }
  }
  
  // A two-step state machine. Label 0 reloads DataRepository and may suspend; label 1 resumes
  // after it and switches to the main dispatcher to run SyncToastCoroutine; label 2 finishes. Each
  // resume first rethrows a failed result.
  @DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity$onEventMessage$1", f = "GuideIntroActivity.kt", l = {280, 281}, m = "invokeSuspend")
  final class SyncSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    
    public SyncSuccessCoroutine(Continuation<? super SyncSuccessCoroutine> continuation) {
      super(2, (Continuation) continuation);
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new SyncSuccessCoroutine((Continuation) continuation);
    }
    
    @Override
    public final Object invoke(Object scope, Object continuation) {
      return ((SyncSuccessCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
      CoroutineSingletons object = CoroutineSingletons.COROUTINE_SUSPENDED;
      int i = this.label;
      GuideIntroActivity activity = GuideIntroActivity.this;
      if (i != 0) {
        if (i != 1) {
          if (i != 2)
            throw new IllegalStateException(ActivityHelper.decode("", "")); 
          ActivityHelper.throwOnFailure(result);
          return Unit.INSTANCE;
        } 
        ActivityHelper.throwOnFailure(result);
      } else {
        ActivityHelper.throwOnFailure(result);
        DataRepository repository = DataRepository.Companion.getInstance(activity);
        this.label = 1;
        // Returning COROUTINE_SUSPENDED hands control back; the framework calls invokeSuspend
        // again with label 1.
        if (repository.reload(this) == object)
          return object; 
      } 
      MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
      SyncToastCoroutine toastCoroutine = new SyncToastCoroutine(activity, null);
      this.label = 2;
      if (BuildersKt.withContext(mainDispatcher, toastCoroutine, this) == object)
        return object; 
      return Unit.INSTANCE;
    }
  }
  
  // Contains no suspension point, so one call to invokeSuspend runs it to completion.
  @DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity$initData$1", f = "GuideIntroActivity.kt", l = {}, m = "invokeSuspend")
  final class InitDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public InitDataCoroutine(Continuation<? super InitDataCoroutine> continuation) {
      super(2, (Continuation) continuation);
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new InitDataCoroutine((Continuation) continuation);
    }
    
    @Override
    public final Object invoke(Object scope, Object continuation) {
      return ((InitDataCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
      ActivityHelper.throwOnFailure(result);
      WaterActivity.Companion.getClass();
      String str = ActivityHelper.decode("", "");
      GuideIntroActivity guideIntroActivity = GuideIntroActivity.this;
      // Throws NullPointerException if the activity reference is null.
      Intrinsics.checkNotNullParameter(guideIntroActivity, str);
      // Resets water state to 0 and then refreshes UserState with true.
      WaterState.Companion.setState(0);
      UserState.Companion.getInstance(guideIntroActivity).updateState(guideIntroActivity, true);
      return Unit.INSTANCE;
    }
  }
  
  public static final class LoginTextViewFn extends Lambda implements Function0 {
    private final GuideIntroActivity activity;

    public LoginTextViewFn(GuideIntroActivity activity) {
      super(0);
      this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
      return (TextView)activity.findViewById(R.id.login_tv);
    }
  }
  
  public static final class ParentLayoutFn extends Lambda implements Function0 {
    private final GuideIntroActivity activity;

    public ParentLayoutFn(GuideIntroActivity activity) {
      super(0);
      this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
      return (ConstraintLayout)activity.findViewById(R.id.parent_cl);
    }
  }
  
  public static final class ProgressDialogLayoutFn extends Lambda implements Function0 {
    private final GuideIntroActivity activity;

    public ProgressDialogLayoutFn(GuideIntroActivity activity) {
      super(0);
      this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
      return (ConstraintLayout)activity.findViewById(R.id.progress_dialog_cl);
    }
  }
}
