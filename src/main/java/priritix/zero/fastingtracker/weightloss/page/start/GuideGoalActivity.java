/*
 * Shows the goal page, where any number of seven goal options can be picked. With entryFrom 1 it
 * runs in the guide flow with next and skip buttons. With entryFrom 2 it shows a back icon, hides
 * skip and turns next into a done button. initViews binds the views, attaches a ClickListener with
 * a per-view code, loads stored goals from GoalStore into selectedGoals and paints every option.
 * ClickListener then calls toggleGoal or proceedToNext, which change selectedGoals and either
 * repaint it or save it to GoalStore. The activity adds itself to ActivityStackManager in initData
 * and removes itself in onDestroy.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import priritix.zero.fastingtracker.weightloss.R;

import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;
import fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper;
import base.BaseActivity;
import app.analytics.AnalyticsLogger;
import fasting.app.common.core.util.event.GuideFlowTracker;

import java.util.ArrayList;

/**
 * 目标页面
 */
public final class GuideGoalActivity extends BaseActivity {
    public static final int DEFAULT_CODE;

    public TextView nextTv;
    public TextView skipTv;
    public AppCompatImageView backIv;

    public TextView optionLoseWeightTV;
    public TextView optionGetFitterTV;
    public TextView optionMoreEnergeticTV;
    public TextView optionImproveMentalClarityTV;
    public TextView optionRejuvenatesTheSkinTV;
    public TextView optionExtendLongevityTV;
    public TextView optionDetoxAndCleansingTV;

    /**
     * Read from the extra_from intent extra, with 1 when the extra is absent. A value of 2 selects
     * the back-icon and done layout and a plain finish on back; any other value uses the
     * guide-flow path.
     */
    public int entryFrom = 1;
    /**
     * The selected goals in click order. toggleGoal keeps at most one entry per GoalType, and
     * updateOptionStyle reads membership from this list to style each option.
     */
    public ArrayList<GoalType> selectedGoals = new ArrayList<>();

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * With entryFrom 2 the page just finishes. Otherwise it reports a back event for goal to
     * GuideFlowTracker and hands this activity to the stack manager's finishActivities.
     */
    public final void handleBack() {
        if (this.entryFrom == 2) {
            finish();
        } else {
            GuideFlowTracker.Companion.onBack(this, "goal");
            ActivityLifecycleHelper.ActivityStackManager.getInstance().finishActivities(this);
        }
    }

    /**
     * Saves only a non-empty selection, so moving on with nothing picked leaves previously stored
     * goals untouched. It then starts GuideActivityActivity without finishing this page.
     */
    public static final void proceedToNext(GuideGoalActivity activity) {
        if (!activity.selectedGoals.isEmpty()) {
            GoalStore store = GoalStore.Companion.getInstance(activity);
            store.saveGoals(activity, activity.selectedGoals);
        }
        Intent intent = new Intent(activity, GuideActivityActivity.class);
        activity.startActivity(intent);
    }

    public static final void toggleGoal(GuideGoalActivity activity, GoalType type) {
        if (activity.selectedGoals.contains(type)) {
            // GoalType is an enum, so this resolves to ArrayList.remove(Object). It removes the
            // matching element, not an element at an index.
            activity.selectedGoals.remove(type);
        } else {
            activity.selectedGoals.add(type);
        }

        // Repaints all seven options, not only the clicked one, so every view matches the list
        // after each click.
        activity.refreshOptionStyles();
    }

    /**
     * Selected options get white text and the selected circle background. Unselected ones take
     * their text color and background from the inherited themeType: ordinal 0 uses the light
     * resources and 1 the dark ones. Any other ordinal throws NoWhenBranchMatchedException.
     */
    public final void updateOptionStyle(GoalType type, TextView textView) {
        int colorValue;
        int backgroundId;
        if (selectedGoals.contains(type)) {
            colorValue = Color.parseColor("#FFFFFF");
            backgroundId = R.drawable.shape_bg_guide_goal_circle_selected;
        } else {
            Resources resources = getResources();
            switch (themeType.ordinal()) {
                case 0:
                    colorValue = resources.getColor(R.color.light_theme_textColorPrimary);
                    break;
                case 1:
                    colorValue = resources.getColor(R.color.white);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            switch (themeType.ordinal()) {
                case 0:
                    backgroundId = R.drawable.shape_bg_guide_goal_circle_unselected_light;
                    break;
                case 1:
                    backgroundId = R.drawable.shape_bg_guide_goal_circle_unselected_dark;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        textView.setTextColor(colorValue);
        textView.setBackgroundResource(backgroundId);
    }

    /**
     * Requires initViews to have assigned every option field first. Before that, the fields are
     * null when passed to updateOptionStyle.
     */
    public final void refreshOptionStyles() {
        updateOptionStyle(GoalType.LOSE_WEIGHT, optionLoseWeightTV);
        updateOptionStyle(GoalType.GET_FITTER, optionGetFitterTV);
        updateOptionStyle(GoalType.MORE_ENERGETIC, optionMoreEnergeticTV);
        updateOptionStyle(GoalType.IMPROVE_MENTAL_CLARITY, optionImproveMentalClarityTV);
        updateOptionStyle(GoalType.REJUVENATES_THE_SKIN, optionRejuvenatesTheSkinTV);
        updateOptionStyle(GoalType.EXTEND_LONGEVITY, optionExtendLongevityTV);
        updateOptionStyle(GoalType.DETOX_AND_CLEANSING, optionDetoxAndCleansingTV);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initData, before the base class tears down.
        ActivityLifecycleHelper.ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_goal;
    }

    @Override
    public void initData() {
        // Must run before initViews, which reads entryFrom to choose the show event, the layout
        // variant and the next button's action code.
        entryFrom = getIntent().getIntExtra("extra_from", 1);
        ActivityLifecycleHelper.ActivityStackManager.getInstance().addActivity(this);
    }

    @Override
    public void initViews() {

        // The show_goal event is logged only when entryFrom is 1, never when it is 2.
        if (entryFrom == 1) {
            String content = "show_" + "goal";
            Log.e("event_test", "guide_new_user_flow_android + " + content);
            AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(this), this, "guide_new_user_flow_android", content, null, 0L, 24);
        }

        View findViewById = findViewById(R.id.tv_goal_lose_weight);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_goal_lose_weight)");
        optionLoseWeightTV = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.tv_goal_get_fitter);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_goal_get_fitter)");
        optionGetFitterTV = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.tv_goal_more_energetic);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_goal_more_energetic)");
        optionMoreEnergeticTV = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.tv_goal_improve_mental_clarity);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.tv_goal_improve_mental_clarity)");
        optionImproveMentalClarityTV = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.tv_goal_rejuvenates_the_skin);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.tv_goal_rejuvenates_the_skin)");
        optionRejuvenatesTheSkinTV = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.tv_goal_extend_longevity);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.tv_goal_extend_longevity)");
        optionExtendLongevityTV = (TextView) findViewById6;
        View findViewById7 = findViewById(R.id.tv_goal_detox_and_cleansing);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.tv_goal_detox_and_cleansing)");
        optionDetoxAndCleansingTV = (TextView) findViewById7;
        View findViewById8 = findViewById(R.id.tv_bt_next);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.tv_bt_next)");
        nextTv = (TextView) findViewById8;
        View findViewById9 = findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.iv_close)");
        backIv = (AppCompatImageView) findViewById9;
        View findViewById10 = findViewById(R.id.tv_skip);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.tv_skip)");
        skipTv = (TextView) findViewById10;


        // Codes 2 to 8 map one-to-one to the seven goal options, in the same order ClickListener's
        // switch handles them.
        optionLoseWeightTV.setOnClickListener(new ClickListener(2, this));
        optionGetFitterTV.setOnClickListener(new ClickListener(3, this));
        optionMoreEnergeticTV.setOnClickListener(new ClickListener(4, this));
        optionImproveMentalClarityTV.setOnClickListener(new ClickListener(5, this));
        optionRejuvenatesTheSkinTV.setOnClickListener(new ClickListener(6, this));
        optionExtendLongevityTV.setOnClickListener(new ClickListener(7, this));
        optionDetoxAndCleansingTV.setOnClickListener(new ClickListener(8, this));

        backIv.setOnClickListener(new ClickListener(9, this));
        skipTv.setOnClickListener(new ClickListener(10, this));

        // Appended, not replaced, after the listeners are set but before the repaint. Stored goals
        // therefore appear selected when the page opens.
        selectedGoals.addAll(GoalStore.Companion.getInstance(this).getGoals());
        if (entryFrom == 2) {
            backIv.setImageResource(R.drawable.vector_ic_back);
            skipTv.setVisibility(View.GONE);
            nextTv.setText(getString(R.string.done));
            // Done (code 0) saves even an empty selection and finishes. Next (code 1) logs, saves
            // only a non-empty selection and opens the next page.
            nextTv.setOnClickListener(new ClickListener(0, this));
        } else {
            nextTv.setOnClickListener(new ClickListener(1, this));
        }

        // This final repaint shows the loaded goals in the current theme's colors.
        refreshOptionStyles();
    }

}
