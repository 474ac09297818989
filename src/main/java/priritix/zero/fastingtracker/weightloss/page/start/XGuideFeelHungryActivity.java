/*
 * Shows an onboarding step where the user picks one of four hunger-level options and saves the
 * choice before moving on to the first-meal step. The current choice lives in a lazily loaded
 * property that starts from the value saved in preferences. setupListeners makes each option store
 * its level and then call refreshSelection, which redraws all four options. saveAndNext writes the
 * level's enum name to preferences and starts XGuideFirstMealActivity, from either the next button
 * or the top view's proceed callback. The activity adds itself to ActivityStackManager in initData
 * and removes itself in onDestroy, and back presses go through that manager.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import analytics.AnalyticsReporter;

import android.view.View;
import android.widget.TextView;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import kotlin.Lazy;

import i3.Constants;

import app.repository.AppPrefs;

import t7.FontProvider;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import java.util.LinkedHashMap;
import java.util.List;

import model.HungerLevel;

import s4.Preferences;
import s4.Delegate;

import kotlin.reflect.KProperty;

import fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper.ActivityStackManager;

import tracking.Tracker;

import util.AppUtils;
import util.DelegateUtils;

public final class XGuideFeelHungryActivity extends BaseActivity {

    /**
     * Holds the single property reference passed with hungerState to DelegateUtils get and set
     * calls, so index 0 always refers to that property.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Each view field wraps a findViewById lookup that runs on first getValue, not during
     * construction, so the lookup happens only once the layout is in place.
     */
    public final Lazy nextButton;
    public final Lazy topView;
    public final Lazy oneView;
    public final Lazy oneText;
    public final Lazy twoView;
    public final Lazy twoText;
    public final Lazy threeText;
    public final Lazy threeView;
    public final Lazy fourView;
    public final Lazy fourText;
    /**
     * The selected HungerLevel, read and written only through DelegateUtils with
     * delegatedProperties[0], and loaded on first read.
     */
    public final Delegate hungerState;

    static {
        MutablePropertyReference1Impl hungerStateRef = new MutablePropertyReference1Impl(XGuideFeelHungryActivity.class, AppUtils.decode("", ""), AppUtils.decode("", ""), 0);
        delegatedProperties = new KProperty[]{hungerStateRef};
    }

    /**
     * Sets up the lazy view lookups and the lazy hunger state, without touching any views yet.
     */
    public XGuideFeelHungryActivity() {
        new LinkedHashMap<>();
        this.nextButton = DelegateUtils.lazy(() -> (TextView) findViewById(R.id.tv_bt_next));
        this.topView = DelegateUtils.lazy(() -> (XGuideTopView) findViewById(R.id.guide_top_view));
        this.oneView = DelegateUtils.lazy(() -> findViewById(R.id.one_view));
        this.oneText = DelegateUtils.lazy(() -> (TextView) findViewById(R.id.one_tv));
        this.twoView = DelegateUtils.lazy(() -> findViewById(R.id.two_view));
        this.twoText = DelegateUtils.lazy(() -> (TextView) findViewById(R.id.two_tv));
        this.threeText = DelegateUtils.lazy(() -> (TextView) findViewById(R.id.three_tv));
        this.threeView = DelegateUtils.lazy(() -> findViewById(R.id.three_view));
        this.fourView = DelegateUtils.lazy(() -> findViewById(R.id.four_view));
        this.fourText = DelegateUtils.lazy(() -> (TextView) findViewById(R.id.four_tv));
        // Saved level from preferences, falling back to the first value when missing or invalid
        this.hungerState = DelegateUtils.lazyVar(() -> {
            HungerLevel level;
            try {
                AppPrefs.Companion.getInstance(this);
                Preferences preferences = Preferences.Companion.getInstance(this);
                List<String> keys = Constants.keys;
                // valueOf throws for a stored string that matches no constant, so the catch below
                // handles it together with any preference access failure.
                level = HungerLevel.valueOf(preferences.getString("", ""));
            } catch (Exception e) {
                level = HungerLevel.a;
            }
            return level;
        });
    }

    public final TextView getTwoText() {
        return (TextView) this.twoText.getValue();
    }

    /**
     * Called with fromSkip true from the top view's proceed callback and false from the next
     * button, and both paths store the same current selection.
     */
    public final void saveAndNext(boolean fromSkip) {
        AnalyticsReporter.report(this);
        Tracker.track(this);
        AppPrefs.Companion.getInstance(this);
        KProperty<Object> property = delegatedProperties[0];
        // Stores the enum name rather than the ordinal, so the value can be read back with
        // HungerLevel.valueOf in the constructor's loader.
        String name = ((HungerLevel) DelegateUtils.getValue(this.hungerState, property)).name();
        Preferences preferences = Preferences.Companion.getInstance(this);
        List<String> keys = Constants.keys;
        preferences.putString("", name);
        // Moves to the next step after the save, so that screen can read the new value.
        startActivity(new android.content.Intent(this, XGuideFirstMealActivity.class));
    }

    /**
     * Redraws all four options from hungerState, first resetting every option to the unselected
     * look and then highlighting only the chosen one. Without the reset, the option chosen earlier
     * would stay highlighted after a new tap.
     */
    public final void refreshSelection() {
        getOneText().setAlpha(0.7f);
        getTwoText().setAlpha(0.7f);
        getThreeText().setAlpha(0.7f);
        getFourText().setAlpha(0.7f);
        getOneText().setTypeface(FontProvider.getInstance().getNormalTypeface());
        getTwoText().setTypeface(FontProvider.getInstance().getNormalTypeface());
        getThreeText().setTypeface(FontProvider.getInstance().getNormalTypeface());
        getFourText().setTypeface(FontProvider.getInstance().getNormalTypeface());
        ((View) this.oneView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        r3.ViewStyler.applyTextColor(themeType, getResources(), getOneText());
        ((View) this.twoView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        r3.ViewStyler.applyTextColor(themeType, getResources(), getTwoText());
        ((View) this.threeView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        r3.ViewStyler.applyTextColor(themeType, getResources(), getThreeText());
        ((View) this.fourView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        r3.ViewStyler.applyTextColor(themeType, getResources(), getFourText());
        // Ordinals 1 to 4 match the options that the click handlers set through values()[1] to
        // values()[4]. For any other ordinal the default branch leaves all four unselected.
        switch (((HungerLevel) DelegateUtils.getValue(this.hungerState, delegatedProperties[0])).ordinal()) {
            case 1:
                ((View) this.oneView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
                // -1 is the color int 0xFFFFFFFF, opaque white, for the text on the selected
                // background.
                getOneText().setTextColor(-1);
                getOneText().setAlpha(1.0f);
                getOneText().setTypeface(FontProvider.getInstance().getBold());
                return;
            case 2:
                ((View) this.twoView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
                getTwoText().setTextColor(-1);
                getTwoText().setAlpha(1.0f);
                getTwoText().setTypeface(FontProvider.getInstance().getBold());
                return;
            case 3:
                ((View) this.threeView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
                getThreeText().setTextColor(-1);
                getThreeText().setAlpha(1.0f);
                getThreeText().setTypeface(FontProvider.getInstance().getBold());
                return;
            case 4:
                ((View) this.fourView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
                getFourText().setTextColor(-1);
                getFourText().setAlpha(1.0f);
                getFourText().setTypeface(FontProvider.getInstance().getBold());
                return;
            default:
                return;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_x_guide_feel_hungry;
    }

    /**
     * Logs the back click, then lets ActivityStackManager handle the navigation instead of the
     * default back behavior.
     */
    @Override
    public final void onBackPressed() {
        AppUtils.logBackClick(this, AppUtils.decode("", ""));
        ActivityStackManager.Companion.getInstance().goBack(this);
    }

    @Override
    public final void onDestroy() {
        // Undoes the add in initData, so the stack manager holds no reference to a destroyed
        // activity.
        ActivityStackManager.Companion.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public final void initData() {
        AppUtils.logPageShow(this, AppUtils.decode("", ""));
        // Registers this screen with the stack manager, which goBack and remove rely on later.
        ActivityStackManager.Companion.getInstance().add(this);
    }

    @Override
    public final void setupListeners() {
        ((XGuideTopView) this.topView.getValue()).setListener(new XGuideTopView.Listener() {
            @Override
            public final void onProceed() {
                String event = AppUtils.decode("", "");
                XGuideFeelHungryActivity activity = XGuideFeelHungryActivity.this;
                AppUtils.logSkipClick(activity, event);
                activity.saveAndNext(true);
            }

            @Override
            public final void onBack() {
                XGuideFeelHungryActivity activity = XGuideFeelHungryActivity.this;
                AppUtils.logBackClick(activity, AppUtils.decode("", ""));
                ActivityStackManager.Companion.getInstance().goBack(activity);
            }
        });
        ((TextView) this.nextButton.getValue()).setOnClickListener(v -> saveAndNext(false));
        ((View) this.oneView.getValue()).setOnClickListener(v -> {
            // Each option maps to a fixed enum position, for example the second option stores
            // values()[2], which refreshSelection then highlights through case 2.
            DelegateUtils.setValue(this.hungerState, delegatedProperties[0], HungerLevel.values()[1]);
            refreshSelection();
        });
        ((View) this.twoView.getValue()).setOnClickListener(v -> {
            DelegateUtils.setValue(this.hungerState, delegatedProperties[0], HungerLevel.values()[2]);
            refreshSelection();
        });
        ((View) this.threeView.getValue()).setOnClickListener(v -> {
            DelegateUtils.setValue(this.hungerState, delegatedProperties[0], HungerLevel.values()[3]);
            refreshSelection();
        });
        ((View) this.fourView.getValue()).setOnClickListener(v -> {
            DelegateUtils.setValue(this.hungerState, delegatedProperties[0], HungerLevel.values()[4]);
            refreshSelection();
        });
        // Draws the starting state once, so a level loaded from preferences shows as selected
        // before any tap.
        refreshSelection();
    }

    public final TextView getFourText() {
        return (TextView) this.fourText.getValue();
    }

    public final TextView getOneText() {
        return (TextView) this.oneText.getValue();
    }

    public final TextView getThreeText() {
        return (TextView) this.threeText.getValue();
    }
}
