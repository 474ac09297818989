/*
 * Drives one onboarding step where the user enters body weight, shown in kilograms or pounds but
 * always stored internally in kilograms. onResume reads the preferred unit, loads the last saved
 * weight through WeightManager and fills the input field; bindViews wires the next, back, skip and
 * unit controls. The weight lives in a delegated property that getWeight and saveWeight reach
 * through the single KProperty in $$delegatedProperties, so every read or write of the kilogram
 * value goes through those two methods. Next validates the entry and saves it with today's
 * midnight timestamp, while skip and back leave without saving.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import callback.WeightCallback;

import kotlin.LazyKt;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import logging.Logs;

import model.WeightData;

import app.repository.AppPrefs;
import store.WeightManager;

import style.TextStyler;

import text.StringFog;

import theme.ThemeRes;

import time.DateRange;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import analytics.Analytics.AnalyticsEvents;

import r3.ParentClickListener;
import ui.TextStyles;
import ui.UnitCmClickListener;
import ui.UnitLbClickListener;

import model.UnitSystem;

import s4.Delegate;
import s4.Delegates;
import s4.ViewUtils;

public final class XGuideWeightActivity extends BaseActivity {
    /**
     * Holds exactly one property reference, built in the static initializer, which serves as the
     * key for every Delegates.getValue and Delegates.setValue call on weightState$delegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public TextView unitCmView;
    public TextView unitLbView;
    public TextView errorView;
    /**
     * Starts as IMPERIAL from the constructor and is replaced by the stored preference in each
     * onResume, so parsing and display before that use pounds.
     */
    public UnitSystem unitSystem;
    public EditText heightCmInput;
    public TextView unitTextView;
    public final Delegate weightState$delegate;
    public final Lazy topView;
    /**
     * Guards proceed against re-entry from repeated taps; it is cleared on the skip and invalid
     * paths but stays true once a valid weight is handed to WeightManager with a WeightCallback.
     */
    public boolean proceeding;
    public static final Companion Companion;

    /** Parses the entered text into kilograms; returns null when it cannot be parsed. */
    public final Float parseWeight(String v) {
        // Set to 1 only for an empty string, which yields 0 rather than null; 0 then fails the 15
        // to 600 check in proceed, so an empty field shows the error.
        int v0 = 0;
        try {
            if(v.length() == 0) {
                v0 = 1;
            }
            if(v0 != 0) {
                return Float.valueOf(0.0f);
            }
            else {
                // Pounds are converted to kilograms
                return Float.valueOf(this.unitSystem == UnitSystem.METRIC ? ViewUtils.parseDecimal(v) : ViewUtils.parseDecimal(v) / 2.2046f);
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
            // Null signals any parse failure, so callers treat null as leaving the stored weight
            // unchanged or as invalid input.
            return null;
        }
    }

    public final void updateWeightText() {
        int v2;
        // A stored weight within 1e-05 of zero counts as no weight yet, so the field is focused
        // for typing instead of filled with "0".
        if(Math.abs(this.getWeight()) < 1e-05) {
            v2 = 1;
        }
        else {
            v2 = 0;
        }

        if(v2 != 0) {
            EditText cm = this.heightCmInput;
            if(cm == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                throw null;
            }

            ViewUtils.focusInput(cm);
            return;
        }

        if(this.unitSystem == UnitSystem.METRIC) {
            TextView cm = this.heightCmInput;
            if(cm == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                throw null;
            }

            cm.setText(ViewUtils.formatDecimal(this.getWeight()));
            return;
        }

        TextView cm = this.heightCmInput;
        if(cm == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
            throw null;
        }

        // Converts stored kilograms back for display, for example 70 kg × 2.2046 = 154.322 before
        // ViewUtils.formatDecimal formats it.
        cm.setText(ViewUtils.formatDecimal(this.getWeight() * 2.2046f));
    }

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(XGuideWeightActivity.class, StringFog.decode("", ""), StringFog.decode("", ""), 0);
        properties[0] = reference;
        $$delegatedProperties = properties;
        // Companion has no members; it is created here so that the static field is never null.
        Companion = new Companion();
    }

    public XGuideWeightActivity() {
        super();
        new LinkedHashMap<>();
        // The view lookup is deferred until the first getValue, which bindViews performs, so the
        // top view is not searched for while the object is being constructed.
        this.topView = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return (XGuideTopView) XGuideWeightActivity.this.findViewById(R.id.guide_top_view);
            }
        });
        this.unitSystem = UnitSystem.IMPERIAL;
        // The delegate's initial value comes from resolveWeight(null), which onResume later
        // replaces with the resolved value of the loaded record.
        this.weightState$delegate = Delegates.create(new Function0() {
            @Override
            public Object invoke() {
                return WeightManager.Companion.getInstance(XGuideWeightActivity.this).resolveWeight(null);
            }
        });
    }

    /** Skips straight to the goal page, or validates and saves the entered weight first. */
    public static final void proceed(XGuideWeightActivity xGuideWeightActivity, boolean v) {
        // A call that arrives while a previous one is still marked as proceeding is ignored
        // completely.
        if(!xGuideWeightActivity.proceeding) {
            int valid = 1;
            xGuideWeightActivity.proceeding = true;
            // The skip path (v true) clears the flag at once and opens the goal page without
            // reading or saving the input.
            if(v) {
                xGuideWeightActivity.proceeding = false;
                XGuideWeightGoalActivity.Companion.getClass();
                StringFog.decode("", "");
                xGuideWeightActivity.startActivity(new Intent(xGuideWeightActivity, XGuideWeightGoalActivity.class));
                StringFog.decode("", "");
                xGuideWeightActivity.finish();
            }
            else {
                // saveWeight runs first, so the value checked below is the parsed field; if the
                // text cannot be parsed, the previously stored weight is checked instead.
                xGuideWeightActivity.saveWeight();
                Float f1 = xGuideWeightActivity.getWeight();
                if(f1 != null) {
                    float v4 = f1.floatValue();
                    try {
                        // Rounding through formatDecimal before the range test keeps validation
                        // consistent with what updateWeightText would display; a failed reparse
                        // keeps the unrounded value.
                        v4 = Float.parseFloat(ViewUtils.formatDecimal(v4));
                    }
                    catch(Exception unused_ex) {
                    }

                    // Valid weights lie strictly between 15 and 600 kg, so 15 and 600 themselves
                    // are rejected; the same bounds are used in the TextWatcher below.
                    if(!(v4 > 15f) || !(v4 < 600f)) {
                        valid = 0;
                    }
                }
                else {
                    valid = 0;
                }

                if(valid != 0) {
                    View errorView = xGuideWeightActivity.errorView;
                    if(errorView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                        throw null;
                    }

                    // Visibility 8 is View.GONE, hiding any earlier error before the save starts.
                    errorView.setVisibility(8);
                    WeightManager weightManager = WeightManager.Companion.getInstance(xGuideWeightActivity);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeZone(TimeZone.getTimeZone(StringFog.decode("", "")));
                    // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE; together with
                    // SECOND (13) and MILLISECOND (14) passed as 0 below, the timestamp is
                    // midnight of the current day in the configured time zone.
                    calendar.set(11, 0);
                    calendar.set(12, 0);
                    weightManager.saveWeight(xGuideWeightActivity, DateRange.setAndGetMillis(calendar, 13, 0, 14, 0), xGuideWeightActivity.getWeight(), xGuideWeightActivity.unitSystem, new WeightCallback(xGuideWeightActivity));
                }
                else {
                    // Clearing the flag here lets the user correct the entry and press next again.
                    xGuideWeightActivity.proceeding = false;
                    View errorView = xGuideWeightActivity.errorView;
                    if(errorView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                        throw null;
                    }

                    // Visibility 0 is View.VISIBLE; once shown, the error is hidden again either
                    // by the TextWatcher or by the next valid proceed.
                    errorView.setVisibility(0);
                    TextView f = xGuideWeightActivity.errorView;
                    if(f == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                        throw null;
                    }

                    f.setText(xGuideWeightActivity.getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_weight_071a));
                }
            }
        }
    }

    public final void saveWeight() {
        EditText cm = this.heightCmInput;
        if(cm == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
            throw null;
        }

        // The text is interpreted in the current unitSystem, so the value written to the delegate
        // is always kilograms.
        Float f = this.parseWeight(cm.getText().toString());
        if(f != null) {
            float v0 = f.floatValue();
            // An unparseable entry skips this write, leaving the delegate at its previous value.
            KProperty<Object> property = XGuideWeightActivity.$$delegatedProperties[0];
            Delegates.setValue(this.weightState$delegate, property, Float.valueOf(v0));
        }
    }

    public final void goBack() {
        AnalyticsEvents.logBackClick(this, StringFog.decode("", ""));
        AnalyticsEvents.logBackClickFlow(this, StringFog.decode("", ""));
        XGuideHeightActivity.LAUNCHER.getClass();
        // Returns to the height step by starting it and finishing this activity;
        // overridePendingTransition(0, 0) suppresses the transition animation for that swap.
        XGuideHeightActivity.launcher.start(this);
        StringFog.decode("", "");
        this.finish();
        this.overridePendingTransition(0, 0);
    }

    public final float getWeight() {
        KProperty<Object> f = XGuideWeightActivity.$$delegatedProperties[0];
        // Reads the kilogram value through the shared property key; the delegate has a value from
        // construction onward, so this returns a number before onResume's load finishes.
        return ((Number)Delegates.getValue(this.weightState$delegate, f)).floatValue();
    }

    @Override  // h3.BaseActivity
    public final void onBackPressed() {
        // The system back button follows the same path as the top view's back action, including
        // its analytics events.
        this.goBack();
    }

    @Override  // h3.BaseActivity
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override  // h3.BaseActivity
    public final void onResume() {
        super.onResume();
        // Re-read on every resume, so a unit changed elsewhere is picked up before the field is
        // refreshed.
        this.unitSystem = AppPrefs.Companion.getInstance(this).getWeightUnit(this);
        Function1 onChange = result -> {
            WeightData record = (WeightData)result;
            try {
                // A null record passes null to resolveWeight, matching the constructor's initial
                // value; otherwise the record's weight is resolved.
                float f = WeightManager.Companion.getInstance(this).resolveWeight((record != null ? Float.valueOf(record.weight) : null));
                KProperty<Object> property = XGuideWeightActivity.$$delegatedProperties[0];
                Delegates.setValue(this.weightState$delegate, property, Float.valueOf(f));
                Logs.LogWriter logWriter0 = Logs.writer;
                String message = StringFog.decode("", "") + this.getWeight();
                logWriter0.getClass();
                Logs.LogWriter.log(this, message);
                // Labels are refreshed before the text so that both reflect the unitSystem read
                // above; any exception here is printed and the UI stays as it was.
                this.updateUnitLabels();
                this.updateWeightText();
            }
            catch(Exception exception0) {
                exception0.printStackTrace();
            }

            return Unit.INSTANCE;
        };

        // The callback runs whenever WeightManager delivers the result; until then the field shows
        // nothing loaded by this call.
        WeightManager.Companion.getInstance(this).loadWeight(-1L, onChange);
    }

    @Override  // h3.BaseActivity
    public final int getLayoutId() {
        return R.layout.activity_x_guide_weight;
    }

    @Override  // h3.BaseActivity
    public final void onPageInit() {
        AnalyticsEvents.logPageShow(this, StringFog.decode("", ""));
        AnalyticsEvents.logPageShowFlow(this, StringFog.decode("", ""));
    }

    @Override  // h3.BaseActivity
    public final void bindViews() {
        View view0 = this.findViewById(R.id.et_height_cm);
        // Each lookup is checked for null immediately, so a layout lacking one of these ids fails
        // here instead of at first use.
        Intrinsics.checkNotNullExpressionValue(view0, StringFog.decode("", ""));
        this.heightCmInput = (EditText)view0;
        View view1 = this.findViewById(R.id.et_unit_tv);
        Intrinsics.checkNotNullExpressionValue(view1, StringFog.decode("", ""));
        this.unitTextView = (TextView)view1;
        View view2 = this.findViewById(R.id.tv_unit_cm);
        Intrinsics.checkNotNullExpressionValue(view2, StringFog.decode("", ""));
        this.unitCmView = (TextView)view2;
        View view3 = this.findViewById(R.id.tv_unit_lb);
        Intrinsics.checkNotNullExpressionValue(view3, StringFog.decode("", ""));
        this.unitLbView = (TextView)view3;
        View view4 = this.findViewById(R.id.tv_error);
        Intrinsics.checkNotNullExpressionValue(view4, StringFog.decode("", ""));
        this.errorView = (TextView)view4;
        View view5 = this.findViewById(R.id.tv_bt_next);
        Intrinsics.checkNotNullExpressionValue(view5, StringFog.decode("", ""));
        Function1 onClick = it -> {
            String event = StringFog.decode("", "");
            AnalyticsEvents.logNextClick(this, event);
            AnalyticsEvents.logNextClickFlow(this, StringFog.decode("", ""));
            // Next always takes the validating path; the top view's proceed action below is the
            // skip path.
            XGuideWeightActivity.proceed(this, false);
            return Unit.INSTANCE;
        };

        ViewUtils.setOnClick(((TextView)view5), onClick);
        ((XGuideTopView)this.topView.getValue()).setListener(new XGuideTopView.Listener() {
            @Override  // priritix.zero.fastingtracker.weightloss.views.XGuideTopView$Listener
            public final void onBack() {
                XGuideWeightActivity.this.goBack();
            }

            @Override  // priritix.zero.fastingtracker.weightloss.views.XGuideTopView$Listener
            public final void onProceed() {
                String event = StringFog.decode("", "");
                XGuideWeightActivity activity = XGuideWeightActivity.this;
                AnalyticsEvents.logSkipClick(activity, event);
                AnalyticsEvents.logSkipClickFlow(activity, StringFog.decode("", ""));
                XGuideWeightActivity.proceed(activity, true);
            }
        });
        // The parent container, the two unit labels and the input each get a listener here; the
        // listener classes are constructed with this activity and an integer argument.
        this.findViewById(R.id.parent_cl).setOnClickListener(new ParentClickListener(this, 5));
        TextView textView0 = this.unitCmView;
        if(textView0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
            throw null;
        }

        textView0.setOnClickListener(new UnitCmClickListener(this, 6));
        TextView textView1 = this.unitLbView;
        if(textView1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
            throw null;
        }

        textView1.setOnClickListener(new UnitLbClickListener(this, 5));
        EditText editText0 = this.heightCmInput;
        if(editText0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
            throw null;
        }

        // Only afterTextChanged does work; the other two TextWatcher callbacks are intentionally
        // empty.
        editText0.addTextChangedListener(new TextWatcher() {
            @Override  // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
                XGuideWeightActivity activity = XGuideWeightActivity.this;
                int v;
                try {
                    TextView textView = activity.errorView;
                    if(textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                        throw null;
                    }

                    // Hide the error as soon as the input becomes a valid weight
                    if(textView.getVisibility() == 0) {
                        // String.valueOf turns a null Editable into "null", which fails to parse
                        // and leaves the error visible.
                        Float f = activity.parseWeight(String.valueOf(editable));
                        if(f != null) {
                            float v0 = f.floatValue();
                            try {
                                v0 = Float.parseFloat(ViewUtils.formatDecimal(v0));
                            }
                            catch(Exception unused_ex) {
                            }

                            // Same exclusive 15 to 600 kg bounds as proceed, checked after the
                            // same formatDecimal rounding.
                            if(v0 > 15f && v0 < 600f) {
                                v = 1;
                            }
                            else {
                                v = 0;
                            }
                        }
                        else {
                            v = 0;
                        }

                        if(v != 0) {
                            View errorView = activity.errorView;
                            if(errorView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                                throw null;
                            }

                            errorView.setVisibility(8);
                        }
                    }
                }
                catch(Exception exception0) {
                    exception0.printStackTrace();
                }
            }

            @Override  // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence charSequence, int v, int v1, int v2) {
            }

            @Override  // android.text.TextWatcher
            public final void onTextChanged(CharSequence charSequence, int v, int v1, int v2) {
            }
        });
    }

    /** Highlights the selected unit and shows its label. */
    public final void updateUnitLabels() {
        // The cm and lb labels act as a two-part toggle: the selected side gets the selected
        // background and text style from the inherited themeMode, the other side the unselected
        // ones.
        if(this.unitSystem == UnitSystem.METRIC) {
            View textView0 = this.unitCmView;
            if(textView0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                throw null;
            }

            textView0.setBackgroundResource(ThemeRes.getLeftSelectedBackground(themeMode));
            TextView textView1 = this.unitCmView;
            if(textView1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                throw null;
            }

            Resources resources0 = this.getResources();
            TextStyler.applySelectedStyle(themeMode, resources0, textView1);
            View textView2 = this.unitLbView;
            if(textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                throw null;
            }

            textView2.setBackgroundResource(ThemeRes.getRightUnselectedBackground(themeMode));
            TextView textView3 = this.unitLbView;
            if(textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                throw null;
            }

            Resources resources1 = this.getResources();
            TextStyles.applyUnselectedStyle(themeMode, resources1, textView3);
            TextView textView4 = this.unitTextView;
            if(textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                throw null;
            }

            // The unit label beside the input follows the toggle; the METRIC branch and the other
            // branch each set their own string resource.
            textView4.setText(this.getResources().getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_weight_0376));
        }
        else {
            View textView5 = this.unitCmView;
            if(textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                throw null;
            }

            textView5.setBackgroundResource(ThemeRes.getLeftUnselectedBackground(themeMode));
            TextView textView6 = this.unitCmView;
            if(textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                throw null;
            }

            Resources resources0 = this.getResources();
            TextStyles.applyUnselectedStyle(themeMode, resources0, textView6);
            View textView7 = this.unitLbView;
            if(textView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                throw null;
            }

            textView7.setBackgroundResource(ThemeRes.getRightSelectedBackground(themeMode));
            TextView textView8 = this.unitLbView;
            if(textView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                throw null;
            }

            Resources resources1 = this.getResources();
            TextStyler.applySelectedStyle(themeMode, resources1, textView8);
            TextView textView9 = this.unitTextView;
            if(textView9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringFog.decode("", ""));
                throw null;
            }

            textView9.setText(this.getResources().getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_weight_0385));
        }
    }

    /**
     * Empty holder kept only as the target of the static Companion field.
     */
    public static final class Companion {
    }
}
