package base;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import app.model.ThemeType;
import model.StatusBarStyle;

/**
 * Base of the app's screens: sets the layout that {@link #getLayoutId()} names, then runs the
 * set-up hooks that the screens override (data first, then views, then listeners).
 * Several hooks carry more than one name; each screen overrides the ones it uses.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The colour theme the screen shows: dark in night mode. */
    public ThemeType themeType = ThemeType.LIGHT;

    /** The same theme, under the name some screens use. */
    public ThemeType themeMode = ThemeType.LIGHT;

    /** Whether the screen is between onResume and onPause. */
    public boolean isForeground;

    /** Whether the screen was opened anew, not re-created from saved state. */
    public boolean isNormalLaunch = true;

    /** Whether this base registered the screen with the event bus (and so unregisters it). */
    private boolean busRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onPreCreate();
        isNormalLaunch = savedInstanceState == null;
        super.onCreate(savedInstanceState);
        isRecreated = savedInstanceState != null;
        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        themeType = nightMode == Configuration.UI_MODE_NIGHT_YES ? ThemeType.DARK : ThemeType.LIGHT;
        themeMode = themeType;
        setStatusBar();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // data and intent
        initLogTag();
        registerTracker();
        registerEvents();
        registerBus();
        trackPageView();
        trackPageEnter();
        trackPageShown();
        initTracking();
        logPageEvents();
        logScreenEvents();
        readIntent();
        readIntentAndTrack();
        parseIntent();
        loadExtras();
        loadArguments();
        initExtras();
        loadPlanFromIntent();
        setupPlan();
        loadCurrentRecord();
        loadSettings();
        initServicesAndReceivers();
        startFitService();
        initData();
        initDimens();
        // views
        setupToolbar();
        setupTopBar();
        initTopBar();
        initToolbar();
        initTopView();
        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, windowInsets) -> {
            onWindowInsets(view, windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()));
            return windowInsets;
        });
        setupInsets();
        initInsets();
        onPageInit();
        onPageShown();
        trackScreenShown();
        initView();
        initViews();
        onViewsReady();
        setupContent();
        setupViews();
        showContentFragment();
        bindViews();
        // data into views, listeners
        bindData();
        setupListeners();
        bindListeners();
        bindEvents();
        initListener();
        initListeners();
        startProgressAnimation();
    }

    /** Screens with event handlers ({@code @Subscribe}) that do not register themselves are registered here. */
    @Override
    protected void onStart() {
        super.onStart();
        if (!busRegistered && hasSubscribers() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            busRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        if (busRegistered && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        busRegistered = false;
        super.onDestroy();
    }

    private boolean hasSubscribers() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /** The screen's layout; screens give it here or in {@link #getLayoutResId()}. */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    /** Whether the page draws under the status bar: every page does ({@link #setStatusBar()}). */
    public boolean isFullScreen() {
        return true;
    }

    /** Whether the page shows an action bar: the app's theme gives none. */
    public boolean hasActionBar() {
        return false;
    }

    /** Draws the screen under a transparent status bar; toolbars take its height as top padding. */
    public void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | (themeType == ThemeType.DARK ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
    }

    /** The status bar's colour for {@link #applyStatusBarColor(int)}: see-through by default. */
    public int statusBarColor = Color.TRANSPARENT;

    /** Status-bar icons the screen asks for: 0 dark icons (light page), 1 light icons (dark page). */
    public int statusBarMode;

    public void setStatusBarMode(int mode) {
        setLightStatusBar(mode == 0);
    }

    /** Pads each of these views by the status bar's height. */
    public void fitStatusBar(int... ids) {
        for (int id : ids) {
            setupToolbar(id);
        }
    }

    /** Whether the screen is resumed (in front of the user). */
    public boolean isInForeground;

    /** A transparent status bar over the page ({@code true}), else the page's own colour. */
    public void setStatusBarTransparent(boolean transparent) {
        if (transparent) {
            setStatusBar();
        }
    }

    /** Dark status-bar icons on a light page ({@code true}), light icons on a dark one. */
    public void setLightStatusBar(boolean light) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void applyStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    /** Pads the view with this id by the status bar's height so that it sits below the bar. */
    public void setupToolbar(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public void initToolbar(int id) {
        setupToolbar(id);
    }

    public void setToolbar(int id) {
        setupToolbar(id);
    }

    public void bindToolbar(int id) {
        setupToolbar(id);
    }

    public void setToolbarView(int id) {
        setupToolbar(id);
    }

    public void setupToolbarContainer(int id) {
        setupToolbar(id);
    }

    public void setupStatusBar(int id) {
        setupToolbar(id);
    }

    public void setTopBarLayout(int id) {
        setupToolbar(id);
    }

    /** Dark status bar icons on the light theme, light icons on the dark one. */
    public void setupStatusBar(ThemeType type) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (type == ThemeType.DARK) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        isInForeground = true;
    }

    @Override
    protected void onPause() {
        isForeground = false;
        isInForeground = false;
        super.onPause();
    }

    /** The status bar of the given theme. */
    public void applyStatusBarTheme(ThemeType type) {
        setupStatusBar(type);
    }

    /** Shows the screen in the given theme (its status bar icons). */
    public void applyTheme(ThemeType type) {
        setupStatusBar(type);
    }

    /** The same as {@link #applyTheme}, under the name some screens call. */
    public void setTheme(ThemeType type) {
        applyTheme(type);
    }

    /** Hook: fits the screen's views to the status bar and system insets. */
    /** Hook: fit the page to the system bars. */
    public void initInsets() {
    }

    /** Whether the page was created fresh, not restored from a saved state. */
    public boolean isFirstLaunch() {
        return isNormalLaunch;
    }

    /** Pads the view with this id by the status bar's height. */
    public void setStatusBarPadding(int id) {
        setupStatusBar(id);
    }

    public void setupInsets() {
    }

    /** Hook: the system bars' insets of the window, as the content view gets them. */
    public void onWindowInsets(View view, Insets insets) {
    }

    /** Dark status bar icons on a light page, light ones otherwise. */
    public void setStatusBarStyle(StatusBarStyle style) {
        setLightStatusBar(style == StatusBarStyle.LIGHT);
    }

    /** Hook: starts the screen's opening progress animation (the plan load page). */
    public void startProgressAnimation() {
    }

    /** Draws the drawable behind the whole screen. */
    public void setPageBackground(int resId) {
        // Some screens hand the id of their root view here: it then sits below the status bar.
        if ("id".equals(getResources().getResourceTypeName(resId))) setupToolbar(resId);
        else getWindow().getDecorView().setBackgroundResource(resId);
    }

    /** Whether the screen was created again from a saved state (after a process or configuration change). */
    public boolean isRecreated;

    /** The page background, under another name some screens use. */
    public void setupRootView(int resId) {
        setPageBackground(resId);
    }

    /** The page background, under the name some screens use. */
    public void setStatusBarView(int resId) {
        setPageBackground(resId);
    }

    public void setupTopView(int id) {
        setupToolbar(id);
    }

    public void fitTopInset(int id) {
        setupToolbar(id);
    }

    public void applyInsets(int[] ids) {
        for (int id : ids) {
            setupToolbar(id);
        }
    }

    public void initLogTag() {
    }

    /** The page's name in its log events (set in {@link #initLogTag()}). */
    public String logTag = "";

    /** An ad request is on its way; {@link #adHandler} clears it when the request's time is up. */
    public boolean loadingAd;

    /** Clears {@link #loadingAd} (message 0, sent delayed when a request starts). */
    public final android.os.Handler adHandler = new android.os.Handler(android.os.Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            loadingAd = false;
        }
    };

    /** Closes the page with the given exit animation (0: the default). */
    public void closeWithTransition(int exitAnim) {
        finish();
        overridePendingTransition(0, exitAnim);
    }

    /** Old guide screens join the guide's screen stack here. */
    public void registerTracker() {
    }

    public void registerEvents() {
    }

    public void registerBus() {
    }

    /** The status bar of the given theme (see {@link #setupStatusBar(ThemeType)}). */
    public void initStatusBar(ThemeType type) {
        setupStatusBar(type);
    }

    /** Pads the view with this id (the page's top bar) by the status bar's height. */
    public void initTopView(int id) {
        setupToolbar(id);
    }

    public void trackPageEnter() {
    }

    public void trackPageShown() {
    }

    public void initTracking() {
    }

    public void logPageEvents() {
    }

    public void trackPageView() {
    }

    public void logScreenEvents() {
    }

    public void readIntent() {
    }

    /** Starts the page's link to Google Fit and the backup service, for pages that show them. */
    public void startFitService() {
    }

    /** Reads what the page needs from its launch intent (before the views are set up). */
    public void parseIntent() {
    }

    /** Logs that the page is shown. */
    public void trackScreenShown() {
    }

    /** Reads the intent's extras and logs the page's show event. */
    public void readIntentAndTrack() {
    }

    public void loadExtras() {
    }

    public void loadArguments() {
    }

    public void initExtras() {
    }

    public void loadPlanFromIntent() {
    }

    public void setupPlan() {
    }

    public void loadCurrentRecord() {
    }

    public void loadSettings() {
    }

    public void initServicesAndReceivers() {
    }

    public void initData() {
    }

    /** Hook: the screen's views are set up. */
    public void onViewsReady() {
    }

    public void setupToolbar() {
    }

    public void setupTopBar() {
    }

    /** The views with the given ids sit below the status bar. */
    public void adaptStatusBar(int... ids) {
        for (int id : ids) {
            fitTopInset(id);
        }
    }

    /** Hook: the screen sets up its top bar. */
    public void initTopBar() {
    }

    /** The top bar with the given id sits below the status bar. */
    public void setTopBar(int id) {
        setupTopView(id);
    }

    /** The top bar with the given id sits below the status bar. */
    public void setupTopBar(int id) {
        setupTopView(id);
    }

    /** The top bar with the given id sits below the status bar (the name some screens call). */
    public void setTopBarView(int id) {
        setupTopView(id);
    }

    /** The screen's name in its log lines (screens set it in {@link #initLogTag()}). */
    public String tag;

    /** How the screen lays itself out against the system bars (screens that draw full screen set 1). */
    public int screenMode;

    /** Closes the screen with the given exit animation (0: the default one). */
    public void exitWithAnimation(int resId) {
        closeWithTransition(resId);
    }

    /** Hook: the screen fills its views (the name some screens use). */
    public void setupContent() {
    }

    public void initToolbar() {
    }

    public void initTopView() {
    }

    public void onPageInit() {
    }

    public void onPageShown() {
    }

    public void initView() {
    }

    /** Whether the page may load ads. */
    public boolean canLoadAds = true;

    /** Pages that size their views from dimension resources read them here. */
    public void initDimens() {
    }

    /** The view set-up that a page passes to {@link #prepareView}; none by default. */
    public Object viewConfig;

    /** Sets the page's views up from its view set-up; nothing to do by default. */
    public void prepareView(Object config) {
    }

    /** Pages that show their content in a fragment add it here. */
    public void showContentFragment() {
    }

    /** The page's share action; pages that share override it. */
    public void share() {
    }

    public void initViews() {
    }

    /** Runs first in onCreate, before the layout is set (the weight page's hook). */
    public void onPreCreate() {
    }

    public void setupViews() {
    }

    public void bindViews() {
    }

    public void bindData() {
    }

    public void setupListeners() {
    }

    public void bindListeners() {
    }

    public void bindEvents() {
    }

    /** Hook: sets the screen's click listeners (the name some screens use). */
    public void initListeners() {
    }

    /** The same as {@link #applyStatusBarColor}, under the name some screens call. */
    public void setStatusBarColor(int color) {
        applyStatusBarColor(color);
    }

    public void initListener() {
    }
}
