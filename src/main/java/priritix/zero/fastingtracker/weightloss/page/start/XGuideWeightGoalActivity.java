/*
 * Collects a target weight for the guide flow, in kilograms or pounds depending on the stored unit
 * preference. Each resume reloads the unit and the stored target weight into a delegated weight
 * property kept in kg. show() then restyles the two unit toggles and the unit label, and
 * updateWeightText() writes the weight into the input, multiplied by 2.2046 when the unit is
 * imperial. The next button runs proceed(), which parses the input back to kg and range-checks it,
 * then either stores it with the unit and opens XGuideWantReachActivity or shows an error; skip
 * opens that page without storing, and back opens XGuideWeightActivity. The view fields stay null
 * until bindListeners() has bound them, and every method that reads one throws before that.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import analytics.Analytics;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import app.repository.AppPrefs;
import data.GuideDataStore;

import theme.ThemeRes;

import s4.ViewUtils;

import kotlin.LazyKt;

import kotlin.Lazy;

import java.util.LinkedHashMap;

import model.UnitSystem;

import n9.TextStyles;

import ui.KgUnitClickListener;
import ui.LbUnitClickListener;
import r3.ParentClickListener;

import s4.Delegate;
import s4.Delegates;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class XGuideWeightGoalActivity extends BaseActivity {
    /**
     * Single property reference passed with weight$delegate to Delegates.getValue and
     * Delegates.setValue; index 0 is used for every weight read and write.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new MutablePropertyReference1Impl(XGuideWeightGoalActivity.class, strings.Strings.decode("", ""), strings.Strings.decode("", ""), 0)};
    public static final Companion Companion = new Companion();
    /**
     * Current weight in kg, created from WeightSupplier; onResume and saveWeight overwrite it.
     */
    public final Delegate weight$delegate;
    public TextView errorView;
    public EditText heightInput;
    public final Lazy topView$delegate;
    /**
     * Set to true at the end of every onResume, so the keyboard check there can tell a first
     * resume from later ones.
     */
    public boolean resumedOnce;
    /**
     * Starts as IMPERIAL, but onResume replaces it with the stored weight unit; parsing, display
     * and the toggle styling all branch on it, and proceed stores it together with the weight.
     */
    public UnitSystem unitSystem;
    /**
     * Label beside the input; show() sets its text from one of two string resources depending on
     * the unit.
     */
    public TextView unitTextView;
    /**
     * Bound to tv_unit_lb and acts as the right-hand toggle; show() gives it the selected style
     * when the unit is not METRIC.
     */
    public TextView unitView;
    /**
     * Bound to tv_unit_cm and acts as the left-hand toggle; show() gives it the selected style
     * when the unit is METRIC.
     */
    public TextView unitView1;

    public static final class Companion {
    }

    public XGuideWeightGoalActivity() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Looked up on its first getValue() in bindListeners(); the lazy wrapper keeps the found
        // view for later reads.
        this.topView$delegate = LazyKt.lazy(new TopViewFinder(this));
        this.unitSystem = UnitSystem.IMPERIAL;
        this.weight$delegate = Delegates.create(new WeightSupplier(this));
    }

    private static final class TopViewFinder extends Lambda implements kotlin.jvm.functions.Function0 {
        final XGuideWeightGoalActivity activity;

        TopViewFinder(XGuideWeightGoalActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return (XGuideTopView) this.activity.findViewById(priritix.zero.fastingtracker.weightloss.R.id.guide_top_view);
        }
    }

    // Default weight: the stored target weight in kg, or 0 when none is stored.
    private static final class WeightSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
        final XGuideWeightGoalActivity activity;

        WeightSupplier(XGuideWeightGoalActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            Float k = GuideDataStore.Companion.get(this.activity).getTargetWeight();
            // The 0 fallback is what updateWeightText treats as no weight, so the input is cleared
            // instead of showing a number.
            return Float.valueOf(k != null ? k.floatValue() : 0.0f);
        }
    }

    public final float getWeight() {
        KProperty<Object> property = delegatedProperties[0];
        // Every setter stores a kg Float, so the unboxed value is always in kg.
        return ((Number) Delegates.getValue(this.weight$delegate, property)).floatValue();
    }

    // The input is in the selected unit; the result is always in kg.
    public final Float parseWeight(String str) {
        try {
            // Empty text counts as 0 kg rather than a parse failure, so proceed rejects it by
            // range instead of keeping an older weight.
            if (str.length() == 0) {
                return Float.valueOf(0.0f);
            }
            if (this.unitSystem == UnitSystem.METRIC) {
                return Float.valueOf(ViewUtils.parseDecimal(str));
            }
            // Pounds become kg here, e.g. 154 lb / 2.2046 ≈ 69.85 kg.
            return Float.valueOf(ViewUtils.parseDecimal(str) / 2.2046f);
        } catch (Exception e) {
            // When parsing throws, null is returned, and saveWeight then leaves the weight
            // property unchanged.
            e.printStackTrace();
            return null;
        }
    }

    public final void saveWeight() {
        // Throws through the Kotlin intrinsic if bindListeners has not yet bound the input.
        EditText editText = this.heightInput;
        if (editText == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
            throw null;
        }
        Float parsedWeight = parseWeight(editText.getText().toString());
        // Unparseable text keeps the previous weight, so proceed goes on to validate that older
        // value instead of the typed text.
        if (parsedWeight != null) {
            KProperty<Object> property = delegatedProperties[0];
            Delegates.setValue(this.weight$delegate, property, Float.valueOf(parsedWeight.floatValue()));
        }
    }

    public final void show() {
        // Metric selects the left toggle and unselects the right; selected text gets
        // TextStyles.applyStyle and unselected text gets ui.TextStyles.applyUnselectedStyle.
        if (this.unitSystem == UnitSystem.METRIC) {
            View view = this.unitView1;
            if (view == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
                throw null;
            }
            view.setBackgroundResource(ThemeRes.getLeftSelectedBackground(themeMode));
            TextView textView = this.unitView1;
            if (textView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
                throw null;
            }
            Resources resources = getResources();
            TextStyles.applyStyle(themeMode, resources, textView);
            View view2 = this.unitView;
            if (view2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
                throw null;
            }
            view2.setBackgroundResource(ThemeRes.getRightUnselectedBackground(themeMode));
            TextView textView2 = this.unitView;
            if (textView2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
                throw null;
            }
            Resources resources2 = getResources();
            ui.TextStyles.applyUnselectedStyle(themeMode, resources2, textView2);
            TextView textView4 = this.unitTextView;
            if (textView4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
                throw null;
            }
            textView4.setText(getResources().getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_weight_0376));
            return;
        }
        // Any unit other than METRIC is the mirror image: the right toggle is selected, the left
        // unselected, and the label takes the other string.
        View view3 = this.unitView1;
        if (view3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
            throw null;
        }
        view3.setBackgroundResource(ThemeRes.getLeftUnselectedBackground(themeMode));
        TextView textView5 = this.unitView1;
        if (textView5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
            throw null;
        }
        Resources resources3 = getResources();
        ui.TextStyles.applyUnselectedStyle(themeMode, resources3, textView5);
        View view4 = this.unitView;
        if (view4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
            throw null;
        }
        view4.setBackgroundResource(ThemeRes.getRightSelectedBackground(themeMode));
        TextView textView6 = this.unitView;
        if (textView6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
            throw null;
        }
        Resources resources4 = getResources();
        TextStyles.applyStyle(themeMode, resources4, textView6);
        TextView textView8 = this.unitTextView;
        if (textView8 != null) {
            textView8.setText(getResources().getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_weight_0385));
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
            throw null;
        }
    }

    public final void updateWeightText() {
        // Any magnitude under 0.00001 counts as no weight, so the stored 0 fallback leaves the
        // input empty.
        if (Math.abs(getWeight()) < 1.0E-5) {
            EditText editText = this.heightInput;
            if (editText != null) {
                ViewUtils.clearText(editText);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
                throw null;
            }
        } else if (this.unitSystem == UnitSystem.METRIC) {
            TextView textView = this.heightInput;
            if (textView != null) {
                // Metric shows the kg value directly, formatted by ViewUtils.formatDecimal.
                textView.setText(ViewUtils.formatDecimal(getWeight()));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
                throw null;
            }
        } else {
            TextView textView2 = this.heightInput;
            if (textView2 != null) {
                // The stored kg value is converted for display, e.g. 69.85 kg × 2.2046 ≈ 153.99 lb
                // before formatting.
                textView2.setText(ViewUtils.formatDecimal(getWeight() * 2.2046f));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
                throw null;
            }
        }
    }

    // Skipping moves on without saving; otherwise the entered weight is saved if it lies between 15 and 600 kg.
    public static final void proceed(XGuideWeightGoalActivity activity, boolean skip) {
        if (skip) {
            strings.Strings.decode("", "");
            // The skip path writes nothing to GuideDataStore, and finish() keeps this page off the
            // back stack.
            Intent intent = new Intent(activity, XGuideWantReachActivity.class);
            activity.startActivity(intent);
            strings.Strings.decode("", "");
            activity.finish();
            return;
        }
        // Copies the typed value into the weight property first, so getWeight below returns it, or
        // the older value if parsing failed.
        activity.saveWeight();
        Number weight = activity.getWeight();
        boolean valid = false;
        if (weight != null) {
            float floatValue = weight.floatValue();
            try {
                // Rounds through formatDecimal and back so the range test uses the formatted
                // value; if that text does not parse, the unrounded value is used.
                String formatted = ViewUtils.formatDecimal(floatValue);
                floatValue = Float.parseFloat(formatted);
            } catch (Exception unused) {
            }
            // Both bounds are exclusive and in kg: 15 kg and 600 kg fail, and 30 lb (about 13.6
            // kg) fails too.
            if (floatValue > 15.0f && floatValue < 600.0f) {
                valid = true;
            }
        }
        if (valid) {
            View view = activity.errorView;
            if (view != null) {
                // 8 is View.GONE, which removes any earlier error before leaving the page.
                view.setVisibility(8);
                GuideDataStore store = GuideDataStore.Companion.get(activity);
                Float weightValue = Float.valueOf(activity.getWeight());
                UnitSystem unitSystem = activity.unitSystem;
                // The weight is stored in kg together with the current unit.
                store.saveTargetWeight(activity, weightValue, unitSystem);
                strings.Strings.decode("", "");
                Intent intent2 = new Intent(activity, XGuideWantReachActivity.class);
                activity.startActivity(intent2);
                strings.Strings.decode("", "");
                activity.finish();
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
            throw null;
        }
        View view2 = activity.errorView;
        if (view2 != null) {
            // 0 is View.VISIBLE; the error stays until the text watcher sees an acceptable value
            // or a later proceed succeeds.
            view2.setVisibility(0);
            TextView textView = activity.errorView;
            if (textView != null) {
                textView.setText(activity.getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_weight_071a));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
            throw null;
        }
    }

    public final void goToSleepTimePage() {
        // Logs the back events, opens XGuideWeightActivity and finishes this page;
        // overridePendingTransition(0, 0) turns off the transition animation.
        Analytics.AnalyticsEvents.logBackEvent(this, strings.Strings.decode("", ""));
        Analytics.AnalyticsEvents.logBackAction(this, strings.Strings.decode("", ""));
        strings.Strings.decode("", "");
        Intent intent = new Intent(this, XGuideWeightActivity.class);
        startActivity(intent);
        strings.Strings.decode("", "");
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
        // System back goes to the same page as the top view's back action.
        goToSleepTimePage();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The unit is reread on every resume, so a unit changed in the preferences takes effect
        // when the page returns.
        this.unitSystem = AppPrefs.Companion.get(this).getWeightUnit(this);
        Float targetWeight = GuideDataStore.Companion.get(this).getTargetWeight();
        float weight = targetWeight != null ? targetWeight.floatValue() : 0.0f;
        KProperty<Object> property = delegatedProperties[0];
        // The property is reset from the store on every resume, so text that was typed but never
        // saved is replaced when updateWeightText runs.
        Delegates.setValue(this.weight$delegate, property, Float.valueOf(weight));
        // Both calls rely on unitSystem having been set just above and on the views bound by
        // bindListeners.
        show();
        updateWeightText();
        // Only on the first resume, and only while no weight is set yet.
        if (!this.resumedOnce && Math.abs(getWeight()) < 1.0E-5) {
            EditText editText = this.heightInput;
            if (editText == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
                throw null;
            }
            ViewUtils.showKeyboard(editText);
        }
        this.resumedOnce = true;
    }

    @Override
    public final int getLayoutResId() {
        return priritix.zero.fastingtracker.weightloss.R.layout.activity_x_guide_weight_goal;
    }

    @Override
    public final void setupViews() {
        // Only logs the page-view events.
        Analytics.AnalyticsEvents.logPageEvent(this, strings.Strings.decode("", ""));
        Analytics.AnalyticsEvents.logPageAction(this, strings.Strings.decode("", ""));
    }

    @Override
    public final void bindListeners() {
        // Binds every view field the other methods read; et_height_cm holds the weight input.
        View findViewById = findViewById(priritix.zero.fastingtracker.weightloss.R.id.et_height_cm);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, strings.Strings.decode("", ""));
        this.heightInput = (EditText) findViewById;
        View findViewById2 = findViewById(priritix.zero.fastingtracker.weightloss.R.id.et_unit_tv);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, strings.Strings.decode("", ""));
        this.unitTextView = (TextView) findViewById2;
        View findViewById3 = findViewById(priritix.zero.fastingtracker.weightloss.R.id.tv_unit_cm);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, strings.Strings.decode("", ""));
        this.unitView1 = (TextView) findViewById3;
        View findViewById4 = findViewById(priritix.zero.fastingtracker.weightloss.R.id.tv_unit_lb);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, strings.Strings.decode("", ""));
        this.unitView = (TextView) findViewById4;
        View findViewById5 = findViewById(priritix.zero.fastingtracker.weightloss.R.id.tv_error);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, strings.Strings.decode("", ""));
        this.errorView = (TextView) findViewById5;
        View findViewById6 = findViewById(priritix.zero.fastingtracker.weightloss.R.id.tv_bt_next);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById6, strings.Strings.decode("", ""));
        // The next button logs its events and then calls proceed(false).
        ViewUtils.setOnClick((TextView) findViewById6, new NextClickHandler(this));
        ((XGuideTopView) this.topView$delegate.getValue()).setListener(new TopListener(this));
        View findViewById7 = findViewById(priritix.zero.fastingtracker.weightloss.R.id.parent_cl);
        findViewById7.setOnClickListener(new ParentClickListener(this, 5));
        TextView textView = this.unitView1;
        if (textView != null) {
            textView.setOnClickListener(new KgUnitClickListener(this, 5));
            TextView textView2 = this.unitView;
            if (textView2 != null) {
                textView2.setOnClickListener(new LbUnitClickListener(this, 3));
                EditText editText = this.heightInput;
                if (editText == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
                    throw null;
                }
                // Only afterTextChanged does any work; the other two callbacks are empty.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }

                    @Override
                    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    // Hides a shown error as soon as the input becomes a valid weight.
                    @Override
                    public final void afterTextChanged(Editable editable) {
                        XGuideWeightGoalActivity activity = XGuideWeightGoalActivity.this;
                        try {
                            View errorView = activity.errorView;
                            if (errorView == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
                                throw null;
                            }
                            // Does work only while the error is visible (0 is View.VISIBLE), so
                            // ordinary typing skips the parsing.
                            if (errorView.getVisibility() == 0) {
                                // Parses with the current unit but does not change the weight
                                // property.
                                Float parsedWeight = activity.parseWeight(String.valueOf(editable));
                                boolean valid = false;
                                if (parsedWeight != null) {
                                    float floatValue = parsedWeight.floatValue();
                                    try {
                                        // Uses the same rounding and the same exclusive 15 to 600
                                        // kg test as proceed; text that fails to parse counts as
                                        // not acceptable.
                                        String formatted = ViewUtils.formatDecimal(floatValue);
                                        floatValue = Float.parseFloat(formatted);
                                    } catch (Exception unused) {
                                    }
                                    if (floatValue > 15.0f && floatValue < 600.0f) {
                                        valid = true;
                                    }
                                }
                                if (valid) {
                                    View errorView2 = activity.errorView;
                                    if (errorView2 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
                                        throw null;
                                    }
                                    errorView2.setVisibility(8);
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions are printed and swallowed, so a failed check leaves the
                            // error visible.
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(strings.Strings.decode("", ""));
            throw null;
        }
    }

    private static final class NextClickHandler extends Lambda implements Function1 {
        final XGuideWeightGoalActivity activity;

        NextClickHandler(XGuideWeightGoalActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object o) {
            String str = strings.Strings.decode("", "");
            Analytics.AnalyticsEvents.logNextEvent(this.activity, str);
            Analytics.AnalyticsEvents.logNextAction(this.activity, strings.Strings.decode("", ""));
            // Returns Unit because Function1 needs a result; the false flag selects the validating
            // path.
            XGuideWeightGoalActivity.proceed(this.activity, false);
            return kotlin.Unit.INSTANCE;
        }
    }

    private static final class TopListener implements XGuideTopView.Listener {
        final XGuideWeightGoalActivity activity;

        TopListener(XGuideWeightGoalActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onProceed() {
            String str = strings.Strings.decode("", "");
            Analytics.AnalyticsEvents.logSkipEvent(this.activity, str);
            Analytics.AnalyticsEvents.logSkipAction(this.activity, strings.Strings.decode("", ""));
            // Skip goes through proceed's early branch, so nothing is validated or stored.
            XGuideWeightGoalActivity.proceed(this.activity, true);
        }

        @Override
        public final void onBack() {
            // Same destination as system back.
            this.activity.goToSleepTimePage();
        }
    }
}
