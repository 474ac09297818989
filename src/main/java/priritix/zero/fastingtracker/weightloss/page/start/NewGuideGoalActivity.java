/*
 * A guide screen where the user picks one of two goals, either losing weight or improving health.
 * initData reads the source value (default 1) and registers with ActivityTracker, and onDestroy
 * unregisters it. bindViews reads fromSource, so it relies on initData having set it. It finds the
 * views, attaches GoalClickListener handlers, loads the current choice from GoalStore into
 * selectedGoal and savedGoal, and styles the options. styleOption colours each option by whether
 * it is selected and by the theme, and handleBack is shared by the system back key and the close
 * icon.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import priritix.zero.fastingtracker.weightloss.R;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import priritix.zero.fastingtracker.weightloss.common.activity.ActivityTracker;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;
import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType;
import app.model.ThemeType;
import priritix.zero.fastingtracker.weightloss.utils.analytics.AnalyticsTracker;
import priritix.zero.fastingtracker.weightloss.utils.analytics.EventSource;
import base.BaseActivity;

public final class NewGuideGoalActivity extends BaseActivity {
    public static final int DEFAULT_STEP = 0;
    /**
     * Same default as the getIntExtra fallback in initData, so a missing extra and an unread value
     * behave alike.
     */
    public int fromSource = 1;
    public TextView loseWeightOption;
    public TextView getFitterOption;
    public TextView nextButton;
    public AppCompatImageView backImageView;
    public GoalType selectedGoal = GoalType.LOSE_WEIGHT;
    /**
     * The goal last known to be stored; GoalClickListener compares it with selectedGoal to decide
     * whether to write.
     */
    public GoalType savedGoal;

    @Override
    public void onDestroy() {
        // Pairs with the register call in initData and runs before the base teardown.
        ActivityTracker.Companion.get().unregister(this);
        super.onDestroy();
    }

    public final void handleBack() {
        // The analytics screen is ended only for source 1, the same case in which initData started
        // it.
        if (fromSource == 1) {
            AnalyticsTracker.AnalyticsSession analyticsSession = AnalyticsTracker.SESSION;
            EventSource eventSource = EventSource.GOAL;
            analyticsSession.endScreen(this, eventSource);
            analyticsSession.logEvent(this, "goal_back");
        }

        var tracker = ActivityTracker.Companion.get();
        // Closing goes through the tracker rather than a direct finish call.
        tracker.close(this);
    }

    public final void styleOption(GoalType goal, TextView optionView) {
        int backgroundRes;
        // A selected option gets white text and the selected shape whatever the theme.
        if (selectedGoal == goal) {
            optionView.setTextColor(Color.parseColor("#FFFFFF"));
            backgroundRes = R.drawable.shape_bg_guide_goal_circle_selected;
        } else {
            Resources resources = this.getResources();
            ThemeType theme = themeType;

            int textColorRes;
            // Maps the theme ordinal to a text colour: 0 gives the light theme's primary text, 1
            // gives white, and any other ordinal throws. For example, ordinal 1 gets white text
            // here and the _dark unselected shape below.
            resolveTextColor: {
                int ordinal = theme.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        textColorRes = R.color.white;
                        break resolveTextColor;
                    }

                    throw new NoWhenBranchMatchedException();
                }

                textColorRes = R.color.light_theme_textColorPrimary;
            }

            optionView.setTextColor(resources.getColor(textColorRes));

            // Repeats the same ordinal mapping to pick the unselected background, with the same
            // exception for unknown themes.
            switch (this.themeType.ordinal()) {
                case 0:
                    backgroundRes = R.drawable.shape_bg_guide_goal_circle_unselected_light;
                    break;
                case 1:
                    backgroundRes = R.drawable.shape_bg_guide_goal_circle_unselected_dark;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        // Set in both branches, so switching an option between selected and unselected always
        // replaces its old background.
        optionView.setBackgroundResource(backgroundRes);
    }

    public final void refreshOptions() {
        TextView optionView;
        // Styles both options on each call, so when selection moves only the newly chosen one ends
        // up with the selected look.
        GoalType goalType = GoalType.LOSE_WEIGHT;
        optionView = loseWeightOption;

        this.styleOption(goalType, optionView);
        goalType = GoalType.IMPROVING_HEALTH;
        optionView = getFitterOption;

        this.styleOption(goalType, optionView);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_goal_new;
    }

    @Override
    public void initData() {
        // A missing extra gives 1, the value that turns on analytics for this screen.
        fromSource = getIntent().getIntExtra("extra_from", 1);
        if (fromSource == 1) {
            AnalyticsTracker.AnalyticsSession analyticsSession = AnalyticsTracker.SESSION;
            analyticsSession.startScreen(this, EventSource.GOAL);
            analyticsSession.logEvent(this, "goal_show");
        }

        ActivityTracker.Companion.get().register(this);
    }

    @Override
    public void bindViews() {
        // The casts depend on the layout ids being a TextView or an AppCompatImageView; any other
        // view type throws ClassCastException.
        View view = findViewById(R.id.tv_goal_lose_weight);
        loseWeightOption = (TextView) view;
        view = findViewById(R.id.tv_goal_get_fitter);
        getFitterOption = (TextView) view;
        view = findViewById(R.id.tv_bt_next);
        nextButton = (TextView) view;
        view = findViewById(R.id.iv_close);
        backImageView = (AppCompatImageView) view;
        TextView optionView = this.loseWeightOption;

        // The numbers are the click types that GoalClickListener switches on.
        optionView.setOnClickListener(new GoalClickListener(0, this));
        optionView = getFitterOption;

        optionView.setOnClickListener(new GoalClickListener(1, this));
        ImageView backIv = backImageView;

        backIv.setOnClickListener(new GoalClickListener(2, this));
        // Goals of other types are skipped, and the last matching goal wins. For example, stored
        // [IMPROVING_HEALTH, LOSE_WEIGHT] leaves both fields at LOSE_WEIGHT. With no match,
        // selectedGoal keeps LOSE_WEIGHT and savedGoal stays null.
        List<GoalType> goalTypes = GoalStore.Companion.get(this).getGoalTypes();
        Iterator<GoalType> iterator = goalTypes.iterator();

        GoalType goal;
        while (iterator.hasNext()) {
            goal = iterator.next();
            if (goal == GoalType.LOSE_WEIGHT || goal == GoalType.IMPROVING_HEALTH) {
                selectedGoal = goal;
                savedGoal = goal;
            }
        }

        // With source 2 the close icon is replaced by a back arrow; the click type and handleBack
        // stay the same.
        if (fromSource == 2) {
            AppCompatImageView backIcon = backImageView;

            backIcon.setImageResource(R.drawable.vector_ic_back);
        }

        TextView nextTv = nextButton;

        nextTv.setOnClickListener(new GoalClickListener(3, this));
        // Runs last, so the first styling shows the goal loaded from the store rather than the
        // field default.
        this.refreshOptions();
    }
}
