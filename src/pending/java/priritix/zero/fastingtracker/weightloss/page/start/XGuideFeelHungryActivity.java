package priritix.zero.fastingtracker.weightloss.page.start;

import analytics.AnalyticsReporter;

import android.view.View;
import android.widget.TextView;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import common.Lazy;

import constants.Keys;

import data.GuideDataManager;

import font.FontCache;

import internal.MutablePropertyRef;

import java.util.LinkedHashMap;
import java.util.List;

import model.HungerLevel;

import preference.AppPreferences;
import preference.LazyVar;

import reflect.Property;

import stack.ActivityStack;

import tracking.Tracker;

import util.AppUtils;
import util.DelegateUtils;

public final class XGuideFeelHungryActivity extends BaseActivity {

    public static final Property<Object>[] delegatedProperties;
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
    public final LazyVar hungerState;

    static {
        MutablePropertyRef hungerStateRef = new MutablePropertyRef(XGuideFeelHungryActivity.class, AppUtils.decode("", ""), AppUtils.decode("", ""));
        delegatedProperties = new Property[]{hungerStateRef};
    }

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
                GuideDataManager.Companion.getInstance(this);
                AppPreferences preferences = AppPreferences.Companion.getInstance(this);
                List<String> keys = Keys.ALL;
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

    public final void saveAndNext(boolean fromSkip) {
        AnalyticsReporter.report(this);
        Tracker.track(this);
        GuideDataManager.Companion.getInstance(this);
        Property<Object> property = delegatedProperties[0];
        String name = ((HungerLevel) DelegateUtils.getValue(this.hungerState, property)).name();
        AppPreferences preferences = AppPreferences.Companion.getInstance(this);
        List<String> keys = Keys.ALL;
        preferences.putString("", name);
        XGuideFirstMealActivity.Companion.start(this);
    }

    public final void refreshSelection() {
        getOneText().setAlpha(0.7f);
        getTwoText().setAlpha(0.7f);
        getThreeText().setAlpha(0.7f);
        getFourText().setAlpha(0.7f);
        getOneText().setTypeface(FontCache.getInstance().getNormal());
        getTwoText().setTypeface(FontCache.getInstance().getNormal());
        getThreeText().setTypeface(FontCache.getInstance().getNormal());
        getFourText().setTypeface(FontCache.getInstance().getNormal());
        ((View) this.oneView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        androidx.datastore.preferences.protobuf.e_2.o(android.support.v4.media.a_5.c_4, getResources(), getOneText());
        ((View) this.twoView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        androidx.datastore.preferences.protobuf.e_2.o(android.support.v4.media.a_5.c_4, getResources(), getTwoText());
        ((View) this.threeView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        androidx.datastore.preferences.protobuf.e_2.o(android.support.v4.media.a_5.c_4, getResources(), getThreeText());
        ((View) this.fourView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        androidx.datastore.preferences.protobuf.e_2.o(android.support.v4.media.a_5.c_4, getResources(), getFourText());
        switch (((HungerLevel) DelegateUtils.getValue(this.hungerState, delegatedProperties[0])).ordinal()) {
            case 1:
                ((View) this.oneView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
                getOneText().setTextColor(-1);
                getOneText().setAlpha(1.0f);
                getOneText().setTypeface(FontCache.getInstance().getBold());
                return;
            case 2:
                ((View) this.twoView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
                getTwoText().setTextColor(-1);
                getTwoText().setAlpha(1.0f);
                getTwoText().setTypeface(FontCache.getInstance().getBold());
                return;
            case 3:
                ((View) this.threeView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
                getThreeText().setTextColor(-1);
                getThreeText().setAlpha(1.0f);
                getThreeText().setTypeface(FontCache.getInstance().getBold());
                return;
            case 4:
                ((View) this.fourView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
                getFourText().setTextColor(-1);
                getFourText().setAlpha(1.0f);
                getFourText().setTypeface(FontCache.getInstance().getBold());
                return;
            default:
                return;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_x_guide_feel_hungry;
    }

    @Override
    public final void onBackPressed() {
        AppUtils.logBackClick(this, AppUtils.decode("", ""));
        ActivityStack.Companion.getInstance().goBack(this);
    }

    @Override
    public final void onDestroy() {
        ActivityStack.Companion.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public final void initData() {
        AppUtils.logPageShow(this, AppUtils.decode("", ""));
        ActivityStack.Companion.getInstance().add(this);
    }

    @Override
    public final void setupListeners() {
        ((XGuideTopView) this.topView.getValue()).setListener(new XGuideTopView.Listener() {
            @Override
            public final void onSkip() {
                String event = AppUtils.decode("", "");
                XGuideFeelHungryActivity activity = XGuideFeelHungryActivity.this;
                AppUtils.logSkipClick(activity, event);
                activity.saveAndNext(true);
            }

            @Override
            public final void onBack() {
                XGuideFeelHungryActivity activity = XGuideFeelHungryActivity.this;
                AppUtils.logBackClick(activity, AppUtils.decode("", ""));
                ActivityStack.Companion.getInstance().goBack(activity);
            }
        });
        ((TextView) this.nextButton.getValue()).setOnClickListener(v -> saveAndNext(false));
        ((View) this.oneView.getValue()).setOnClickListener(v -> {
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
