/*
 * Shows and refreshes the personal-data settings screen: the unit system toggle, gender, age,
 * height, goal weight and a combined goals summary, read from AppSettings and GoalStore. initViews
 * binds eight text views and attaches click listeners to each row container. The update methods
 * then write formatted values into those views, so they must not run before initViews. onResume
 * refreshes every part, while onEventMessage refreshes only the parts whose bits are set in a
 * SettingsChangedEvent. Height and goal weight are held in centimetres and kilograms and are
 * converted to inches or pounds only for display when the unit system is imperial.
 */
package priritix.zero.fastingtracker.weightloss.page.mine.setting;

import data.AppSettings;
import data.GoalStore;
import data.TextAppender;

import util.ActivityHelper;
import util.PropertyReader;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import priritix.zero.fastingtracker.weightloss.R;

import util.ViewClickHelper;

import text.StringBuilderHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import actions.RootClickListener;
import actions.ActionClickListener;

import periods.EditPeriodClickListener;

import j3.DividerScrollListener;

import profile.AgeClickListener;
import app.fasting.ui.SettingItemClickListener;
import profile.GoalClickListener;
import profile.HeightClickListener;
import profile.WeightClickListener;

import units.UnitImperialClickListener;

import ob.LayoutDirectionHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;

import shared.SettingsChangedEvent;

import model.GenderType;
import model.PrimaryGoal;
import model.SecondaryGoal;
import model.TertiaryGoal;
import model.UnitSystem;

import callback.RefreshCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Every update method reads one or more of the view fields below. If a field is still null, the
 * method throws UninitializedPropertyAccessException through Intrinsics instead of quietly
 * skipping the update.
 */
public final class PersonalDataActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;

    /**
     * All eight view fields start null and are assigned once, in initViews. They are public, so
     * code outside the activity can also reach them.
     */
    public AppCompatTextView ageView;
    public AppCompatTextView genderView;
    public AppCompatTextView goalView;
    public AppCompatTextView heightView;
    public AppCompatTextView unitImperialView;
    public AppCompatTextView unitMetricView;
    public AppCompatTextView weightGoalView;
    public AppCompatTextView weightView;

    public PersonalDataActivity() {
        super();
        new LinkedHashMap<>();
    }

    /**
     * Age is read through the delegated property at index 1 of AppSettings.delegatedProperties by
     * way of PropertyReader. A null age leaves the view's current text as it was. Otherwise the
     * integer is shown as plain digits, so 34 becomes "34".
     */
    public final void updateAgeText() {
        AppSettings settings = AppSettings.companion.get(this);
        KProperty<Object> property = AppSettings.delegatedProperties[1];
        Integer age = (Integer) PropertyReader.getValue(settings.age, property);

        if (age != null) {
            int nonNullAge = age;
            AppCompatTextView textView = this.ageView;
            if (textView != null) {
                textView.setText(String.valueOf(nonNullAge));
            } else {
                // This branch is reached only when initViews has not yet bound ageView, and it
                // throws, so callers must not refresh before the views exist.
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
            }
        }
    }

    /**
     * A null gender leaves the text unchanged. Otherwise AppSettings turns the GenderType into its
     * display name, and the settings instance is looked up a second time for that conversion.
     */
    public final void updateGenderText() {
        GenderType gender = AppSettings.companion.get(this).getGender();

        if (gender != null) {
            GenderType g = gender;
            AppCompatTextView textView = this.genderView;
            if (textView != null) {
                textView.setText(AppSettings.companion.get(this).genderName(g));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
            }
        }
    }

    /**
     * Height is taken as centimetres and converted only for the text. A null height leaves the
     * view untouched.
     */
    public final void updateHeightText() {
        Number heightCm = AppSettings.companion.get(this).height;

        if (heightCm != null) {
            float cm = heightCm.floatValue();

            AppCompatTextView textView = null;
            // Only METRIC and IMPERIAL write text. Any other unit system falls to default and
            // leaves the view as it was.
            switch (AppSettings.companion.get(this).getUnitSystem(this)) {
                case METRIC:
                    textView = this.heightView;
                    if (textView != null) {
                        textView.setText(getString(R.string.x_cm, ViewClickHelper.formatFloat(cm, 1)));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
                    }
                    break;
                case IMPERIAL:
                    textView = this.heightView;
                    if (textView != null) {
                        // 0.3937 is inches per centimetre. For example, 170 cm gives 66.929, which
                        // goes to formatFloat with one decimal place requested before it fills the
                        // x_in string.
                        textView.setText(getString(R.string.x_in, ViewClickHelper.formatFloat(0.3937f * cm, 1)));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * This shows the goal weight from GoalStore in weightGoalView, not the weightView field. It
     * uses whatever value GoalStore holds at the moment of the call, and a null goal leaves the
     * text unchanged.
     */
    public final void updateWeightText() {
        Number weightKg = GoalStore.instance.get(this).getWeightGoal();

        if (weightKg != null) {
            float kg = weightKg.floatValue();

            AppCompatTextView textView = null;
            switch (AppSettings.companion.get(this).getUnitSystem(this)) {
                case METRIC:
                    textView = this.weightGoalView;
                    if (textView != null) {
                        textView.setText(getString(R.string.x_kg, ViewClickHelper.formatInt(kg)));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
                    }
                    break;
                case IMPERIAL:
                    textView = this.weightGoalView;
                    if (textView != null) {
                        // 2.2046 is pounds per kilogram. For example, 70 kg gives 154.322, which
                        // is passed to formatInt before it is placed in the x_lbs string.
                        textView.setText(getString(R.string.x_lbs,ViewClickHelper.formatInt(2.2046f * kg)));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Styles the two segment buttons as a pair. For METRIC, the metric side gets the selected left
     * background and text colour and the imperial side gets the unselected right ones. Every other
     * value, IMPERIAL included, takes the mirrored branch below. themeType comes from BaseActivity
     * and picks the theme variant of each resource.
     */
    public final void updateUnitColors() {
        UnitSystem unitSystem = AppSettings.companion.get(this).getUnitSystem(this);

        if (unitSystem == UnitSystem.METRIC) {
            AppCompatTextView appCompatTextView = this.unitMetricView;
            if (appCompatTextView != null) {
                appCompatTextView.setBackgroundResource(LayoutDirectionHelper.getLeftSelectedBackground(themeType));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
                return;
            }
            // The field is read again before each use. A missing view at any step throws, and the
            // return that follows ends the method.
            AppCompatTextView appCompatTextView2 = this.unitMetricView;
            if (appCompatTextView2 != null) {
                appCompatTextView2.setTextColor(getResources().getColor(LayoutDirectionHelper.getSelectedTextColor(themeType)));
                AppCompatTextView appCompatTextView3 = this.unitImperialView;
                if (appCompatTextView3 != null) {
                    appCompatTextView3.setBackgroundResource(LayoutDirectionHelper.getRightUnselectedBackground(themeType));
                    AppCompatTextView appCompatTextView4 = this.unitImperialView;
                    if (appCompatTextView4 != null) {
                        appCompatTextView4.setTextColor(getResources().getColor(LayoutDirectionHelper.getUnselectedTextColor(themeType)));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
            return;
        }
        // Reached for any unit system that is not METRIC.
        AppCompatTextView appCompatTextView5 = this.unitMetricView;
        if (appCompatTextView5 != null) {
            appCompatTextView5.setBackgroundResource(LayoutDirectionHelper.getLeftUnselectedBackground(themeType));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
            return;
        }
        AppCompatTextView appCompatTextView6 = this.unitMetricView;
        if (appCompatTextView6 != null) {
            appCompatTextView6.setTextColor(getResources().getColor(LayoutDirectionHelper.getUnselectedTextColor(themeType)));
            AppCompatTextView appCompatTextView7 = this.unitImperialView;
            if (appCompatTextView7 != null) {
                appCompatTextView7.setBackgroundResource(LayoutDirectionHelper.getRightSelectedBackground(themeType));
                AppCompatTextView appCompatTextView8 = this.unitImperialView;
                if (appCompatTextView8 != null) {
                    appCompatTextView8.setTextColor(getResources().getColor(LayoutDirectionHelper.getSelectedTextColor(themeType)));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
    }

    /**
     * Builds one summary line from a single goal list, tried in turn. Primary goals come first.
     * Secondary goals are used only if the primary list is empty, and tertiary goals only if the
     * secondary list is empty too. Text order follows the order of the if checks, not the list
     * order, so a primary list of DETOX then LOSE_WEIGHT shows the lose-weight text first.
     */
    public final void updateGoalText() {
        // Kiểm tra nếu danh sách goal không rỗng
        ArrayList<PrimaryGoal> primaryGoals = AppSettings.companion.get(this).getPrimaryGoals();
        if (primaryGoals.size() > 0) {
            String goalText = "";

            // Kiểm tra các goal và thêm vào goalText nếu có trong primaryGoals
            if (primaryGoals.contains(PrimaryGoal.LOSE_WEIGHT)) {
                // The first append starts a new StringBuilder from the empty text. Later appends
                // wrap the text built so far with StringBuilderHelper, and each one passes a
                // string resource and '/' to TextAppender.
                goalText = TextAppender.appendString(this, R.string.lose_weight, new StringBuilder(goalText), '/');
            }
            if (primaryGoals.contains(PrimaryGoal.IMPROVE_HEALTH)) {
                goalText = TextAppender.appendString(this, R.string.improve_health, StringBuilderHelper.of(goalText), '/');
            }
            if (primaryGoals.contains(PrimaryGoal.LOOK_BETTER)) {
                goalText = TextAppender.appendString(this, R.string.look_better, StringBuilderHelper.of(goalText), '/');
            }
            if (primaryGoals.contains(PrimaryGoal.MORE_ENERGETIC)) {
                goalText = TextAppender.appendString(this, R.string.more_energetic, StringBuilderHelper.of(goalText), '/');
            }
            if (primaryGoals.contains(PrimaryGoal.DETOX)) {
                goalText = TextAppender.appendString(this, R.string.detox_and_cleanse, StringBuilderHelper.of(goalText), '/');
            }
            if (primaryGoals.contains(PrimaryGoal.IMPROVE_IMMUNE)) {
                goalText = TextAppender.appendString(this, R.string.improve_immune_system, StringBuilderHelper.of(goalText), '/');
            }
            if (primaryGoals.contains(PrimaryGoal.MENTAL_CLARITY)) {
                goalText = TextAppender.appendString(this, R.string.improve_mental_clarity, StringBuilderHelper.of(goalText), '/');
            }

            // Loại bỏ dấu "/" thừa
            if (!TextUtils.isEmpty(goalText) && kotlin.text.StringsKt.lastIndexOf(goalText, ActivityHelper.resolve("", ""), kotlin.text.StringsKt.getLastIndex(goalText), false) == kotlin.text.StringsKt.getLastIndex(goalText)) {
                goalText = goalText.substring(0, kotlin.text.StringsKt.getLastIndex(goalText));
                Intrinsics.checkNotNullExpressionValue(goalText, ActivityHelper.resolve("", ""));
            }

            // Set giá trị lên goalView
            AppCompatTextView appCompatTextView = this.goalView;
            // If no primary goal matched any check, goalText is still empty and the view is set to
            // empty text.
            if (appCompatTextView != null) {
                appCompatTextView.setText(goalText);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
            }
        }

        // Dùng secondaryGoals khi không có primaryGoals
        if (primaryGoals.size() <= 0) {
            ArrayList<SecondaryGoal> secondaryGoals = AppSettings.companion.get(this).getSecondaryGoals();
            if (secondaryGoals.size() > 0) {
                String secondaryGoalText = "";

                // Kiểm tra các goal và thêm vào goalText nếu có trong secondaryGoals
                if (secondaryGoals.contains(SecondaryGoal.LOSE_WEIGHT)) {
                    secondaryGoalText = TextAppender.appendString(this, R.string.lose_weight, new StringBuilder(secondaryGoalText), '/');
                }
                if (secondaryGoals.contains(SecondaryGoal.MORE_ENERGETIC)) {
                    secondaryGoalText = TextAppender.appendString(this, R.string.more_energetic, StringBuilderHelper.of(secondaryGoalText), '/');
                }
                if (secondaryGoals.contains(SecondaryGoal.IMPROVE_MOBILITY)) {
                    secondaryGoalText = TextAppender.appendString(this, R.string.improve_mobility, StringBuilderHelper.of(secondaryGoalText), '/');
                }
                if (secondaryGoals.contains(SecondaryGoal.LOOK_BETTER)) {
                    secondaryGoalText = TextAppender.appendString(this, R.string.look_better, StringBuilderHelper.of(secondaryGoalText), '/');
                }
                if (secondaryGoals.contains(SecondaryGoal.DOCTOR_ADVICE)) {
                    // DOCTOR_ADVICE is appended with StringBuilderHelper alone, without
                    // TextAppender and without the '/' argument used by the checks around it.
                    secondaryGoalText = StringBuilderHelper.of(secondaryGoalText).append(getString(R.string.flow_doctor_advicer)).toString();
                }
                if (secondaryGoals.contains(SecondaryGoal.IMPROVE_HEALTH)) {
                    secondaryGoalText = TextAppender.appendString(this, R.string.improve_health, StringBuilderHelper.of(secondaryGoalText), '/');
                }
                if (secondaryGoals.contains(SecondaryGoal.MENTAL_CLARITY)) {
                    secondaryGoalText = TextAppender.appendString(this, R.string.improve_mental_clarity, StringBuilderHelper.of(secondaryGoalText), '/');
                }
                if (secondaryGoals.contains(SecondaryGoal.IMPROVE_IMMUNE_SYSTEM)) {
                    secondaryGoalText = TextAppender.appendString(this, R.string.improve_immune_system, StringBuilderHelper.of(secondaryGoalText), '/');
                }
                if (secondaryGoals.contains(SecondaryGoal.PLAN_TITLE_4)) {
                    secondaryGoalText = TextAppender.appendString(this, R.string.plan_title_4, StringBuilderHelper.of(secondaryGoalText), '/');
                }
                if (secondaryGoals.contains(SecondaryGoal.REJUVENATE_SKIN)) {
                    secondaryGoalText = TextAppender.appendString(this, R.string.rejuvenate_skin, StringBuilderHelper.of(secondaryGoalText), '/');
                }
                if (secondaryGoals.contains(SecondaryGoal.DETOX)) {
                    // DETOX is the last secondary check and, like DOCTOR_ADVICE, is appended
                    // without TextAppender or the '/' argument.
                    secondaryGoalText = StringBuilderHelper.of(secondaryGoalText).append(getString(R.string.detox_and_cleanse)).toString();
                }

                // Loại bỏ dấu "/" thừa
                if (!TextUtils.isEmpty(secondaryGoalText) && kotlin.text.StringsKt.lastIndexOf(secondaryGoalText, ActivityHelper.resolve("", ""), kotlin.text.StringsKt.getLastIndex(secondaryGoalText), false) == kotlin.text.StringsKt.getLastIndex(secondaryGoalText)) {
                    secondaryGoalText = secondaryGoalText.substring(0, kotlin.text.StringsKt.getLastIndex(secondaryGoalText));
                    Intrinsics.checkNotNullExpressionValue(secondaryGoalText, ActivityHelper.resolve("",""));
                }

                // Set giá trị lên goalView
                AppCompatTextView appCompatTextView2 = this.goalView;
                if (appCompatTextView2 != null) {
                    appCompatTextView2.setText(secondaryGoalText);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
                }
            }

            // Dùng tertiaryGoals khi không có secondaryGoals
            if (secondaryGoals.size() <= 0) {
                // Tertiary goals come from delegated property index 8 through PropertyReader, and
                // unlike the other two lists they are not size-checked. An empty list leaves
                // tertiaryGoalText empty, and goalView is then set to "".
                AppSettings settings = AppSettings.companion.get(this);
                KProperty<Object> property = AppSettings.delegatedProperties[8];
                ArrayList<TertiaryGoal> tertiaryGoals = (ArrayList<TertiaryGoal>) PropertyReader.getValue(settings.tertiaryGoals, property);
                String tertiaryGoalText = "";

                // Kiểm tra các goal và thêm vào tertiaryGoalText nếu có trong tertiaryGoals
                if (tertiaryGoals.contains(TertiaryGoal.LOSE_WEIGHT)) {
                    // The first tertiary append starts a new StringBuilder, as in the primary and
                    // secondary blocks.
                    tertiaryGoalText = TextAppender.appendString(this, R.string.lose_weight, new StringBuilder(tertiaryGoalText), '/');
                }
                if (tertiaryGoals.contains(TertiaryGoal.GET_FITTER)) {
                    tertiaryGoalText = TextAppender.appendString(this, R.string.get_fitter, StringBuilderHelper.of(tertiaryGoalText), '/');
                }
                if (tertiaryGoals.contains(TertiaryGoal.MORE_ENERGETIC)) {
                    tertiaryGoalText = TextAppender.appendString(this, R.string.more_energetic, StringBuilderHelper.of(tertiaryGoalText), '/');
                }
                if (tertiaryGoals.contains(TertiaryGoal.MENTAL_CLARITY)) {
                    tertiaryGoalText = TextAppender.appendString(this, R.string.improve_mental_clarity, StringBuilderHelper.of(tertiaryGoalText), '/');
                }
                if (tertiaryGoals.contains(TertiaryGoal.REJUVENATE_SKIN)) {
                    tertiaryGoalText = TextAppender.appendString(this, R.string.rejuvenate_skin, StringBuilderHelper.of(tertiaryGoalText), '/');
                }
                if (tertiaryGoals.contains(TertiaryGoal.EXTEND_LONGEVITY)) {
                    tertiaryGoalText = TextAppender.appendString(this, R.string.extend_longevity, StringBuilderHelper.of(tertiaryGoalText), '/');
                }
                if (tertiaryGoals.contains(TertiaryGoal.DETOX)) {
                    // As in the secondary list, DETOX is appended last and skips TextAppender and
                    // the '/' argument.
                    tertiaryGoalText = StringBuilderHelper.of(tertiaryGoalText).append(getString(R.string.detox_and_cleanse)).toString();
                }

                // Loại bỏ dấu "/" thừa
                if (!TextUtils.isEmpty(tertiaryGoalText) && kotlin.text.StringsKt.lastIndexOf(tertiaryGoalText, ActivityHelper.resolve("", ""), kotlin.text.StringsKt.getLastIndex(tertiaryGoalText), false) == kotlin.text.StringsKt.getLastIndex(tertiaryGoalText)) {
                    tertiaryGoalText = tertiaryGoalText.substring(0, kotlin.text.StringsKt.getLastIndex(tertiaryGoalText));
                    Intrinsics.checkNotNullExpressionValue(tertiaryGoalText, ActivityHelper.resolve("", ""));
                }

                // Set giá trị lên goalView
                AppCompatTextView appCompatTextView3 = this.goalView;
                if (appCompatTextView3 != null) {
                    appCompatTextView3.setText(tertiaryGoalText);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.resolve("", ""));
                }
            }
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    public final void initViews() {
        View findViewById = findViewById(R.id.tv_unit_metric);
        Intrinsics.checkNotNullExpressionValue(findViewById, ActivityHelper.resolve("", ""));
        this.unitMetricView = (AppCompatTextView) findViewById;
        View findViewById2 = findViewById(R.id.tv_unit_imperial);
        Intrinsics.checkNotNullExpressionValue(findViewById2, ActivityHelper.resolve("", ""));
        this.unitImperialView = (AppCompatTextView) findViewById2;
        View findViewById3 = findViewById(R.id.tv_age);
        Intrinsics.checkNotNullExpressionValue(findViewById3, ActivityHelper.resolve("", ""));
        this.ageView = (AppCompatTextView) findViewById3;
        View findViewById4 = findViewById(R.id.tv_gender);
        Intrinsics.checkNotNullExpressionValue(findViewById4, ActivityHelper.resolve("", ""));
        this.genderView = (AppCompatTextView) findViewById4;
        View findViewById5 = findViewById(R.id.tv_weight);
        Intrinsics.checkNotNullExpressionValue(findViewById5, ActivityHelper.resolve("", ""));
        this.weightView = (AppCompatTextView) findViewById5;
        View findViewById6 = findViewById(R.id.tv_weight_goal);
        Intrinsics.checkNotNullExpressionValue(findViewById6, ActivityHelper.resolve("", ""));
        this.weightGoalView = (AppCompatTextView) findViewById6;
        View findViewById7 = findViewById(R.id.tv_height);
        Intrinsics.checkNotNullExpressionValue(findViewById7, ActivityHelper.resolve("", ""));
        this.heightView = (AppCompatTextView) findViewById7;
        View findViewById8 = findViewById(R.id.tv_goal);
        Intrinsics.checkNotNullExpressionValue(findViewById8, ActivityHelper.resolve("", ""));
        this.goalView = (AppCompatTextView) findViewById8;
        // The two unit buttons are looked up again here instead of reusing the bound fields.
        // findViewById returns the same views, so the listeners go on the already bound buttons.
        findViewById(R.id.iv_close).setOnClickListener(new RootClickListener(this, 19));
        findViewById(R.id.tv_unit_metric).setOnClickListener(new ActionClickListener(this, 16));
        findViewById(R.id.tv_unit_imperial).setOnClickListener(new UnitImperialClickListener(this, 9));
        findViewById(R.id.ll_gender).setOnClickListener(new SettingItemClickListener(this, 2));
        findViewById(R.id.ll_age).setOnClickListener(new AgeClickListener(this, 12));
        findViewById(R.id.ll_height).setOnClickListener(new HeightClickListener(this, 9));
        findViewById(R.id.ll_goal).setOnClickListener(new GoalClickListener(this, 14));
        findViewById(R.id.ll_weight).setOnClickListener(new WeightClickListener(this, 14));
        findViewById(R.id.ll_weight_goal).setOnClickListener(new EditPeriodClickListener(this, 14));
        // The divider view is handed to the scroll listener installed on the nsv_root
        // NestedScrollView, together with the integer 3.
        View findViewById9 = findViewById(R.id.nsv_root);
        Intrinsics.checkNotNullExpressionValue(findViewById9, ActivityHelper.resolve("", ""));
        NestedScrollView nestedScrollView = (NestedScrollView) findViewById9;
        View findViewById10 = findViewById(R.id.view_divide);
        Intrinsics.checkNotNullExpressionValue(findViewById10, ActivityHelper.resolve("", ""));
        nestedScrollView.setOnScrollChangeListener(new DividerScrollListener(findViewById10, 3));
    }

    @Override // base.BaseActivity
    public final void initData() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateUnitColors();
        updateGenderText();
        updateAgeText();
        updateHeightText();
        // Starts a GoalStore load with -1L and a RefreshCallback bound to this activity. The load
        // starts before updateWeightText, which reads whatever goal weight GoalStore holds at that
        // point.
        GoalStore.instance.get(this).load(-1L, new RefreshCallback(this));
        updateWeightText();
        updateGoalText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(SettingsChangedEvent updateEvent) {
        // Throws if the event is null, before any flag is read.
        Intrinsics.checkNotNullParameter(updateEvent, ActivityHelper.resolve("", ""));
        if (updateEvent.isFullUpdate()) {
            updateUnitColors();
        }
        if ((updateEvent.flags & 32) != 0) {
            updateGenderText();
        }
        if ((updateEvent.flags & 64) != 0) {
            updateAgeText();
        }
        if ((updateEvent.flags & 2) != 0 || updateEvent.isFullUpdate()) {
            updateHeightText();
        }
        if ((updateEvent.flags & 4) != 0 || updateEvent.isFullUpdate()) {
            // This is the same reload as in onResume. It runs before the goal-weight refresh
            // below, which uses the value GoalStore holds at that moment.
            GoalStore.instance.get(this).load(-1L, new RefreshCallback(this));
        }
        if ((updateEvent.flags & 8) != 0 || updateEvent.isFullUpdate()) {
            updateWeightText();
        }
        if ((updateEvent.flags & 128) != 0) {
            updateGoalText();
        }
    }
}
