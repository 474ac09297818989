package base;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import app.model.ThemeType;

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

    /** Whether this base registered the screen with the event bus (and so unregisters it). */
    private boolean busRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        logScreenEvents();
        readIntent();
        loadExtras();
        loadArguments();
        initExtras();
        loadPlanFromIntent();
        setupPlan();
        loadCurrentRecord();
        loadSettings();
        initServicesAndReceivers();
        initData();
        // views
        setupToolbar();
        setupTopBar();
        initToolbar();
        initTopView();
        onPageInit();
        onPageShown();
        initView();
        initViews();
        setupViews();
        bindViews();
        // data into views, listeners
        bindData();
        setupListeners();
        bindListeners();
        bindEvents();
        initListener();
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

    /** Draws the screen under a transparent status bar; toolbars take its height as top padding. */
    public void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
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

    /** Shows the screen in the given theme (its status bar icons). */
    public void applyTheme(ThemeType type) {
        setupStatusBar(type);
    }

    /** Draws the drawable behind the whole screen. */
    public void setPageBackground(int resId) {
        getWindow().getDecorView().setBackgroundResource(resId);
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

    /** Old guide screens join the guide's screen stack here. */
    public void registerTracker() {
    }

    public void registerEvents() {
    }

    public void registerBus() {
    }

    public void trackPageView() {
    }

    public void logScreenEvents() {
    }

    public void readIntent() {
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

    public void setupToolbar() {
    }

    public void setupTopBar() {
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

    public void initViews() {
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

    public void initListener() {
    }
}
