/*
 * Drives an onboarding screen where the user sets a weekly weight-loss pace on a seek bar and sees
 * how many weeks it takes to get from the current weight to the goal weight. initView wires the
 * top bar, the two weight rows, the next button and the seek bar, restores the saved seek bar
 * position, then calls refreshWeights(false) to load the latest weight record. Both seek bar
 * changes and weight refreshes end in updateWeeklyLoss, which turns progress into kilograms per
 * week via WeeklyLoss.fromProgress and picks a difficulty tier. The currentWeight field is the
 * state shared by the weight callback and the seek bar listener. Leaving forward or back starts
 * the next or previous guide activity and finishes this one.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import app.text.Strings;

import base.BaseActivity;
import app.base.BaseDialogFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

import model.UnitSystem;

import model.WeightData;

import o4.CurrentWeightLoadedAction;
import o4.WeightDialogListener;

import app.repository.AppPrefs;
import p3.WeightRepository;

import r3.ColorResolver;
import r3.SwallowTouchListener;
import r3.WeightPickerDialog;

import s4.ViewUtils;

import kotlin.jvm.functions.Function1;

import t1.DelayedTask;

import t4.EventLogger;

import kotlin.jvm.internal.Lambda;

/**
 * themeType, used for every light/dark choice below, is not declared here and so comes from
 * BaseActivity; every view id looked up through findCachedViewById is used without a null check,
 * so the layout from getLayoutId has to contain them all.
 */
public final class XGuideWantReachActivity extends BaseActivity {
    public static final int INIT_STATE;
    /**
     * Latest weight set by the refreshWeights callback, or null when no record exists or before
     * the first load completes; the seek bar listener passes it to updateWeeklyLoss, so the tier
     * views stay hidden until a weight is known.
     */
    public Float currentWeight;
    /**
     * Views keyed by resource id, filled lazily by findCachedViewById and kept for the activity's
     * lifetime; nothing here clears it.
     */
    public final LinkedHashMap<Integer, View> viewCache;
    /**
     * Created during construction, so it posts to the Looper of the constructing thread; initView
     * uses it to run a DelayedTask 800 ms later.
     */
    public final Handler handler = new Handler();

    static {
        INIT_STATE = 0;
    }

    public XGuideWantReachActivity() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Opens the weight picker, either for the current weight (loaded first) or for the goal weight.
     */
    public static final void openWeightPicker(XGuideWantReachActivity activity, boolean isCurrentWeight) {
        // The current-weight path asks for the latest record with id -1L, the same id
        // refreshWeights uses, and hands this activity and the flag to CurrentWeightLoadedAction
        // instead of opening the dialog directly.
        if (isCurrentWeight) {
            WeightRepository.Companion.getInstance(activity)
                    .loadWeightRecord(-1L, new CurrentWeightLoadedAction(activity, isCurrentWeight));
        } else {
            Float goalWeight = WeightRepository.Companion.getInstance(activity).getGoalWeight();
            // When getGoalWeight() returns null the goal picker opens at 0.0 rather than at any
            // other weight.
            activity.showWeightPickerDialog(goalWeight != null ? goalWeight.floatValue() : 0.0F, isCurrentWeight);
        }
    }

    /**
     * Shared by the system back key and the top bar's back action: logs the back event and flow,
     * starts XGuideWeightGoalActivity and finishes this screen.
     */
    public final void goBack() {
        EventLogger.Companion.logBackEvent(this, Strings.decode("", ""));
        EventLogger.Companion.logBackFlow(this, Strings.decode("", ""));
        Strings.decode("", "");
        startActivity(new Intent(this, XGuideWeightGoalActivity.class));
        Strings.decode("", "");
        finish();
        // Called right after finish() with 0 for both animations, so the switch back to the goal
        // screen plays no transition.
        overridePendingTransition(0, 0);
    }

    /**
     * One dialog class serves both rows: the flag selects the title string and is passed on to
     * WeightDialogListener, which is given the picked value.
     */
    public final void showWeightPickerDialog(float weight, boolean isCurrentWeight) {
        UnitSystem unit = AppPrefs.Companion.getInstance(this).getWeightUnit(this);
        WeightDialogListener listener = new WeightDialogListener(this, isCurrentWeight);
        int titleRes = isCurrentWeight ? priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_01df : priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_01e2;
        Strings.decode("", "");
        BaseDialogFragment dialog = new WeightPickerDialog(weight, titleRes, unit, listener);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        dialog.showDialog(supportFragmentManager);
    }

    /**
     * Sets the weekly-loss label and, only when a weight, a stored goal and showLevel are all
     * present, the weeks-to-goal count and the difficulty tier; otherwise it sets the fallback
     * week text and hides the tier views. The seek bar listener calls it with showLevel true,
     * refreshWeights with its own decision.
     */
    public final void updateWeeklyLoss(int progress, boolean showLevel, Float weight) {
        // Example: progress 30 gives 0.30 + 0.5 = 0.8 kg per week. The unit branch below only
        // changes the label; the tier thresholds and calcWeeksToGoal both receive this kilogram
        // value.
        float weeklyLoss = XGuideWantReachActivity.WeeklyLoss.fromProgress(progress);
        TextView lossView = (AppCompatTextView) findCachedViewById(R.id.week_loss_num_tv);
        // UnitSystem ordinal 0 shows the kilogram value as is, ordinal 1 converts it, and any
        // other ordinal throws NoWhenBranchMatchedException.
        int ordinal = AppPrefs.Companion.getInstance(this).getWeightUnit(this).ordinal();
        String string;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            // kilograms converted to pounds
            string = getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_040e, getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_077b, ViewUtils.formatDecimal(2.2046F * weeklyLoss, 1)) + " ");
        } else {
            // Both branches pass the value and 1 to ViewUtils.formatDecimal and append a space
            // before nesting it into the outer string; e.g. 0.8 kg is passed unchanged here, while
            // the pound branch would pass 2.2046 × 0.8 = 1.76368.
            string = getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_040e, getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_077a, ViewUtils.formatDecimal(weeklyLoss, 1)) + " ");
        }
        lossView.setText(string);
        // A null weight goes straight to the fallback at the end, as do a missing goal and
        // showLevel false; the return at the end of the tier block is what keeps that fallback
        // from hiding the views made visible here.
        if (weight != null) {
            WeightRepository.Companion repository = WeightRepository.Companion;
            if (repository.getInstance(this).getGoalWeight() != null && showLevel) {
                ((AppCompatTextView) findCachedViewById(R.id.level_tv)).setVisibility(View.VISIBLE);
                findCachedViewById(R.id.level_bg).setVisibility(View.VISIBLE);
                TextView weekView = (AppCompatTextView) findCachedViewById(R.id.week_num_tv);
                // Weeks come from the repository given the current weight and the kilogram pace;
                // exactly 1 selects one string, any other count, 0 included, is formatted into the
                // other.
                int weeks = repository.getInstance(this).calcWeeksToGoal(weight, weeklyLoss);
                weekView.setText(weeks == 1 ? getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_04ec) : getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_0785, weeks + " "));
                ((AppCompatTextView) findCachedViewById(R.id.level_content_tv)).setVisibility(View.VISIBLE);
                // Tiers by kilogram pace, which fromProgress gives in 0.1 steps from 0.5 at
                // progress 0: up to 0.7 (below 0.71) is the first tier, 0.8 to 1.0 the second, 1.1
                // to 1.3 the third with a note icon, 1.4 and above the last with a red note icon.
                // Widening to double keeps float values on the expected side, e.g. 1.3F is just
                // under 1.3 and stays in the third tier.
                double loss = weeklyLoss;
                // Starts as the dark variant; the first two tiers switch to the light one only
                // when the theme ordinal is 0, and ordinals other than 0 or 1 throw.
                int background = R.drawable.shape_bg_wantreach_normal_level_dark;
                if (loss < 0.71) {
                    ((AppCompatTextView) findCachedViewById(R.id.level_tv)).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_01af));
                    ((AppCompatTextView) findCachedViewById(R.id.level_content_tv)).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_024a));
                    ((AppCompatTextView) findCachedViewById(R.id.level_tv))
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    View levelBg = findCachedViewById(R.id.level_bg);
                    int theme = ColorResolver.themeOrdinal("", "", themeType);
                    if (theme != 0) {
                        if (theme != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        background = R.drawable.shape_bg_wantreach_normal_level;
                    }
                    levelBg.setBackgroundResource(background);
                } else if (loss <= 1.0) {
                    ((AppCompatTextView) findCachedViewById(R.id.level_tv)).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_024c));
                    ((AppCompatTextView) findCachedViewById(R.id.level_tv))
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    ((AppCompatTextView) findCachedViewById(R.id.level_content_tv)).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_024a));
                    View levelBg = findCachedViewById(R.id.level_bg);
                    int theme = ColorResolver.themeOrdinal("", "", themeType);
                    if (theme != 0) {
                        if (theme != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        background = R.drawable.shape_bg_wantreach_normal_level;
                    }
                    levelBg.setBackgroundResource(background);
                } else if (loss <= 1.3) {
                    ((AppCompatTextView) findCachedViewById(R.id.level_tv)).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_027e));
                    ((AppCompatTextView) findCachedViewById(R.id.level_tv))
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.vector_ic_note, 0);
                    ((AppCompatTextView) findCachedViewById(R.id.level_content_tv)).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_0248));
                    View levelBg = findCachedViewById(R.id.level_bg);
                    int theme = ColorResolver.themeOrdinal("", "", themeType);
                    // The third and fourth tiers choose explicit light or dark drawables rather
                    // than reusing the default above.
                    int hardBackground;
                    if (theme != 0) {
                        if (theme != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        hardBackground = R.drawable.shape_bg_wantreach_hard_level_dark;
                    } else {
                        hardBackground = R.drawable.shape_bg_wantreach_hard_level;
                    }
                    levelBg.setBackgroundResource(hardBackground);
                } else {
                    ((AppCompatTextView) findCachedViewById(R.id.level_tv)).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_03e0));
                    ((AppCompatTextView) findCachedViewById(R.id.level_tv))
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.vector_ic_note_red, 0);
                    ((AppCompatTextView) findCachedViewById(R.id.level_content_tv)).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_024d));
                    View levelBg = findCachedViewById(R.id.level_bg);
                    int theme = ColorResolver.themeOrdinal("", "", themeType);
                    int masterBackground;
                    if (theme != 0) {
                        if (theme != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        masterBackground = R.drawable.shape_bg_wantreach_master_level_dark;
                    } else {
                        masterBackground = R.drawable.shape_bg_wantreach_master_level;
                    }
                    levelBg.setBackgroundResource(masterBackground);
                }
                // Leaving here skips the fallback below, which would otherwise hide the tier views
                // just shown.
                return;
            }
        }
        ((AppCompatTextView) findCachedViewById(R.id.week_num_tv)).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_0785, Strings.decode("", "")));
        ((AppCompatTextView) findCachedViewById(R.id.level_tv)).setVisibility(View.GONE);
        ((AppCompatTextView) findCachedViewById(R.id.level_content_tv)).setVisibility(View.GONE);
        findCachedViewById(R.id.level_bg).setVisibility(View.GONE);
    }

    /**
     * Loads the latest weight record and refreshes the current/goal weight views.
     * When {@code askMissing} is set, a missing weight opens the picker.
     */
    public final void refreshWeights(boolean askMissing) {
        // Runs when loadWeightRecord delivers the latest record, which may be null: stores the
        // weight, fills both weight rows, decides whether tiers may show, updates the loss view
        // and, if asked, prompts for the first missing weight.
        final class CurrentWeightCallback extends Lambda implements Function1 {
            public CurrentWeightCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // A null record is handled the same as a record whose weight is null, leaving the
                // current-weight row with the Strings.decode text.
                WeightData record = (WeightData) o;
                Float weight;
                if (record != null) {
                    weight = record.weight;
                } else {
                    weight = null;
                }
                XGuideWantReachActivity activity = XGuideWantReachActivity.this;
                // Stored before updateWeeklyLoss runs, so later seek bar moves use this same
                // weight.
                activity.currentWeight = weight;
                boolean hasCurrentWeight;
                if (weight == null) {
                    ((AppCompatTextView) activity.findCachedViewById(R.id.your_weight_num_tv))
                            .setText(Strings.decode("", ""));
                    hasCurrentWeight = false;
                } else {
                    ((AppCompatTextView) activity.findCachedViewById(R.id.your_weight_num_tv))
                            .setText(ViewUtils.formatWeight(weight, activity));
                    hasCurrentWeight = true;
                }
                WeightRepository.Companion repository = WeightRepository.Companion;
                boolean hasGoalWeight;
                if (repository.getInstance(activity).getGoalWeight() == null) {
                    ((AppCompatTextView) activity.findCachedViewById(R.id.goal_weight_num_tv))
                            .setText(Strings.decode("", ""));
                    hasGoalWeight = false;
                } else {
                    ((AppCompatTextView) activity.findCachedViewById(R.id.goal_weight_num_tv))
                            .setText(ViewUtils.formatWeight(repository.getInstance(activity).getGoalWeight(), activity));
                    hasGoalWeight = true;
                }
                // Reads the bar's present position, so the label matches what the user sees rather
                // than the saved value.
                int progress = ((AppCompatSeekBar) activity.findCachedViewById(R.id.goal_seekbar)).getProgress();
                boolean showLevel;
                // showLevel ends true only when both weights exist and the current one is strictly
                // above the goal; e.g. current 80 with goal 70 hides the message group and allows
                // tiers, 70 with 70 shows the equal-weight message, 60 with 70 shows a second
                // message, and a missing weight shows a third.
                if (weight != null && repository.getInstance(activity).getGoalWeight() != null) {
                    Float goalWeight = repository.getInstance(activity).getGoalWeight();
                    if (goalWeight != null && weight.floatValue() == goalWeight.floatValue()) {
                        ((AppCompatTextView) activity.findCachedViewById(R.id.gain_weight_tv))
                                .setText(activity.getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_007a));
                        ((AppCompatTextView) activity.findCachedViewById(R.id.gain_weight_des_tv))
                                .setText(activity.getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_03dd, activity.getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_0238)));
                        ((Group) activity.findCachedViewById(R.id.gain_weight_group)).setVisibility(View.VISIBLE);
                        showLevel = false;
                    } else {
                        float weightValue = weight;
                        Float goal = repository.getInstance(activity).getGoalWeight();
                        // Equal weights were handled above, so failing this test means the current
                        // weight is above the goal.
                        if (!(weightValue < goal)) {
                            ((Group) activity.findCachedViewById(R.id.gain_weight_group)).setVisibility(View.GONE);
                            showLevel = true;
                        } else {
                            ((AppCompatTextView) activity.findCachedViewById(R.id.gain_weight_tv))
                                    .setText(activity.getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_0700));
                            ((AppCompatTextView) activity.findCachedViewById(R.id.gain_weight_des_tv))
                                    .setText(activity.getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_0701));
                            ((Group) activity.findCachedViewById(R.id.gain_weight_group)).setVisibility(View.VISIBLE);
                            showLevel = false;
                        }
                    }
                } else {
                    ((AppCompatTextView) activity.findCachedViewById(R.id.gain_weight_tv))
                            .setText(activity.getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_02ed));
                    ((AppCompatTextView) activity.findCachedViewById(R.id.gain_weight_des_tv))
                            .setText(activity.getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_want_reach_02ee));
                    ((Group) activity.findCachedViewById(R.id.gain_weight_group)).setVisibility(View.VISIBLE);
                    showLevel = false;
                }
                activity.updateWeeklyLoss(progress, showLevel, weight);
                // At most one picker opens per refresh: the current weight is asked for first, and
                // the goal only once a current weight exists.
                if (askMissing) {
                    if (!hasCurrentWeight) {
                        XGuideWantReachActivity.openWeightPicker(activity, true);
                    } else if (!hasGoalWeight) {
                        XGuideWantReachActivity.openWeightPicker(activity, false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // -1L is the same record id openWeightPicker uses when loading the current weight.
        WeightRepository.Companion.getInstance(this).loadWeightRecord(-1L, new CurrentWeightCallback());
    }

    @Override
    public final void onBackPressed() {
        // The back key follows the same path as the top bar's back action.
        goBack();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_x_guide_wantreach;
    }

    @Override
    public final void initData() {
        EventLogger.Companion.logShowEvent(this, Strings.decode("", ""));
        EventLogger.Companion.logShowFlow(this, Strings.decode("", ""));
    }

    @Override
    public final void initView() {
        ((XGuideTopView) findCachedViewById(R.id.guide_top_view)).setListener(new XGuideTopView.Listener() {
            @Override
            public final void onProceed() {
                String event = Strings.decode("", "");
                XGuideWantReachActivity activity = XGuideWantReachActivity.this;
                EventLogger.Companion.logSkipEvent(activity, event);
                EventLogger.Companion.logSkipFlow(activity, Strings.decode("", ""));
                AppPrefs.Companion prefs = AppPrefs.Companion;
                // The raw progress is saved rather than the kilogram value, so initView can put
                // the bar back at exactly this position on a later visit.
                prefs.getInstance(activity).setWeeklyLossProgress(
                        ((AppCompatSeekBar) activity.findCachedViewById(R.id.goal_seekbar)).getProgress(), activity);
                Strings.decode("", "");
                activity.startActivity(new Intent(activity, XGuideFirstMealActivity.class));
                Strings.decode("", "");
                activity.finish();
            }

            @Override
            public final void onBack() {
                XGuideWantReachActivity.this.goBack();
            }
        });
        View goalWeightView = findCachedViewById(R.id.goal_weight_click_bg);
        final class GoalWeightClick extends Lambda implements Function1 {
            public GoalWeightClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                XGuideWantReachActivity.openWeightPicker(XGuideWantReachActivity.this, false);
                return Unit.INSTANCE;
            }
        }
        // The goal row opens the picker with false; the current-weight row below uses true.
        ViewUtils.setOnSingleClick(goalWeightView, new GoalWeightClick());
        View yourWeightView = findCachedViewById(R.id.your_weight_click_bg);
        final class YourWeightClick extends Lambda implements Function1 {
            public YourWeightClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                XGuideWantReachActivity.openWeightPicker(XGuideWantReachActivity.this, true);
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnSingleClick(yourWeightView, new YourWeightClick());
        AppCompatTextView nextView = (AppCompatTextView) findCachedViewById(R.id.tv_bt_next);
        final class NextClick extends Lambda implements Function1 {
            public NextClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                String event = Strings.decode("", "");
                XGuideWantReachActivity activity = XGuideWantReachActivity.this;
                EventLogger.Companion.logNextEvent(activity, event);
                EventLogger.Companion.logNextFlow(activity, Strings.decode("", ""));
                AppPrefs.Companion prefs = AppPrefs.Companion;
                // Progress is saved before navigating, so a later visit to this screen restores it
                // through getWeeklyLossProgress.
                prefs.getInstance(activity).setWeeklyLossProgress(
                        ((AppCompatSeekBar) activity.findCachedViewById(R.id.goal_seekbar)).getProgress(), activity);
                Strings.decode("", "");
                activity.startActivity(new Intent(activity, XGuideFirstMealActivity.class));
                Strings.decode("", "");
                activity.finish();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnSingleClick(nextView, new NextClick());
        ((AppCompatSeekBar) findCachedViewById(R.id.goal_seekbar))
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                XGuideWantReachActivity activity = XGuideWantReachActivity.this;
                // Always passes true for showLevel, so once both weights exist a move of the bar
                // shows the tiers, even after refreshWeights had hidden them; a null currentWeight
                // or goal still hides them.
                activity.updateWeeklyLoss(progress, true, activity.currentWeight);
            }

            @Override
            public final void onStartTrackingTouch(SeekBar bar) {}

            @Override
            public final void onStopTrackingTouch(SeekBar bar) {}
        });
        ((AppCompatSeekBar) findCachedViewById(R.id.goal_seekbar))
                .setProgress(AppPrefs.Companion.getInstance(this).getWeeklyLossProgress());
        View gainWeightBg = findCachedViewById(R.id.gain_weight_bg_view);
        // Theme ordinal 0 picks the light message background, 1 the dark one, and any other
        // ordinal throws.
        int theme = ColorResolver.themeOrdinal("", "", themeType);
        int background;
        if (theme != 0) {
            if (theme != 1) {
                throw new NoWhenBranchMatchedException();
            }
            background = R.drawable.pic_guide_gain_weight_bg_dark;
        } else {
            background = R.drawable.pic_guide_gain_weight_bg;
        }
        gainWeightBg.setBackgroundResource(background);
        findCachedViewById(R.id.gain_weight_bg_view).setOnTouchListener(new SwallowTouchListener(1));
        // false keeps this first load from opening any picker.
        refreshWeights(false);
        // DelayedTask receives this activity and 2, and the handler runs it 800 ms after initView.
        handler.postDelayed(new DelayedTask(this, 2), 800L);
    }

    /**
     * Returns the cached view or looks it up with findViewById; only non-null results are stored,
     * so an id absent from the layout is searched again on every call and returned as null.
     */
    public final View findCachedViewById(int id) {
        LinkedHashMap<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    /**
     * Holds the progress-to-pace mapping used by updateWeeklyLoss for both the label and the
     * tiers.
     */
    public static final class WeeklyLoss {
        /** Maps seek bar progress to a weekly loss in kilograms, rounded half up to one decimal. */
        public static float fromProgress(int progress) {
            // The float quotient is widened to double when 0.5 is added, and setScale(1, 4) rounds
            // half up to one decimal. The BigDecimal keeps the exact binary value, so e.g.
            // progress 55 gives 0.550000012 + 0.5 = 1.050000012, which rounds to 1.1; progress 0
            // gives 0.5 and progress 80 gives 1.3.
            return new BigDecimal(progress / 100.0F + 0.5).setScale(1, 4).floatValue();
        }
    }
}
