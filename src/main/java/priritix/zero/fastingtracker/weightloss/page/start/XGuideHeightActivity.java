/*
 * Collects the user's height during the guided setup flow, either in centimetres or in feet and
 * inches, and stores it in centimetres. Each resume reloads the unit system from AppPrefs,
 * restyles the unit toggle, then shows one set of inputs and pre-fills it from the stored height.
 * The next button reads the fields into the height delegate, checks the range and saves the
 * profile before opening the weight screen. The top view's continue action opens that screen
 * without parsing or checking. Text watchers only hide a shown error once the input becomes valid.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import app.text.Strings;

import cb.KeyboardHelper;

import f1.Backgrounds;

import kotlin.LazyKt;

import base.BaseActivity;

import kotlin.Lazy;
import kotlin.Unit;

import java.math.BigDecimal;

import model.UnitSystem;

import n9.TextStyles;

import app.repository.AppPrefs;

import r3.CmClickListener;
import r3.LbClickListener;
import r3.ParentClickListener;
import r3.TextColors;

import s4.Delegates;
import s4.FocusListener;
import s4.Delegate;
import s4.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import t4.AnalyticsEvents;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class XGuideHeightActivity extends BaseActivity {
    /**
     * One-element property array built in the static block; getHeightCm and saveHeight pass its
     * only entry to the height delegate.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public static final launcher LAUNCHER;
    public TextView nextText;
    public EditText heightCmInput;
    public TextView unitText;
    public EditText heightFtInput;
    public EditText heightInInput;
    public TextView feetLabel;
    public TextView inchLabel;
    public TextView cmUnitView;
    public TextView lbUnitView;
    public TextView errorView;
    /**
     * Looked up on first getValue(), which happens in initView, so the layout must already be
     * inflated by then.
     */
    public final Lazy guideTopView$delegate;
    /**
     * Chooses which inputs parseHeightCm reads and which refreshInputs shows; the default here is
     * replaced from AppPrefs on every onResume.
     */
    public UnitSystem unitSystem;
    /**
     * All reads and writes of the height in cm go through this delegate, built around the height
     * property that AppPrefs returns for this activity.
     */
    public final Delegate heightCm$delegate;

    static {
        // Only index 0 is ever used; it is the property key handed to Delegates.getValue and
        // Delegates.setValue.
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        MutablePropertyReference1Impl propertyReference = new MutablePropertyReference1Impl(XGuideHeightActivity.class,
                Strings.decode("", ""), Strings.decode("", ""), 0);
        kPropertyArr[0] = propertyReference;
        delegatedProperties = kPropertyArr;
        LAUNCHER = new launcher();
    }

    public XGuideHeightActivity() {
        super();
        final class TopViewProvider extends Lambda implements Function0 {
            public TopViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (XGuideTopView) XGuideHeightActivity.this.findViewById(R.id.guide_top_view);
            }
        }
        this.guideTopView$delegate = LazyKt.lazy(new TopViewProvider());
        this.unitSystem = UnitSystem.IMPERIAL;
        final class HeightPropertyProvider extends Lambda implements Function0 {
            public HeightPropertyProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return AppPrefs.INSTANCE.get(XGuideHeightActivity.this).getHeightProperty();
            }
        }
        // The provider runs when Delegates needs the property, so AppPrefs is reached through the
        // activity only at that point.
        this.heightCm$delegate = Delegates.create(new HeightPropertyProvider());
    }

    // True when the value is finite and not zero.
    public static boolean isValidHeight(float cm) {
        // Anything within 1e-5 of zero counts as zero, so a stored 0 from empty fields means no
        // height yet; negative values pass this check.
        return (Double.isInfinite((double) cm) || Double.isNaN((double) cm) || Math.abs(cm) < 1.0E-5d) ? false : true;
    }

    /**
     * Static so it can be called with an activity argument; it must run after initView has bound
     * the fields and after unitSystem is set.
     */
    public static void refreshInputs(XGuideHeightActivity activity) {
        if (activity.unitSystem == UnitSystem.METRIC) {
            activity.heightCmInput.setVisibility(0);
            activity.unitText.setVisibility(0);
            // INVISIBLE (4), not GONE (8), so the hidden fields keep their space in the layout.
            activity.heightFtInput.setVisibility(4);
            activity.heightInInput.setVisibility(4);
            activity.feetLabel.setVisibility(4);
            activity.inchLabel.setVisibility(4);
            // With no usable stored height the field is cleared and focused so the user can type
            // straight away.
            if (!isValidHeight(activity.getHeightCm())) {
                ViewUtils.clearInput(activity.heightCmInput);
                View input = activity.heightCmInput;
                try {
                    input.setFocusable(true);
                    input.setFocusableInTouchMode(true);
                    input.requestFocus();
                    // If the window has no focus yet, a FocusListener is attached to the view tree
                    // to show the keyboard once focus arrives.
                    if (input.hasWindowFocus()) {
                        ViewUtils.showKeyboard(input);
                    } else {
                        input.getViewTreeObserver().addOnWindowFocusChangeListener(new FocusListener(input));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Shows the stored cm value via formatDecimal with 1 as its second argument and
                // puts the cursor at the end for editing.
                activity.heightCmInput.setText(ViewUtils.formatDecimal(activity.getHeightCm(), 1));
                KeyboardHelper.moveCursorToEnd(activity.heightCmInput);
            }
        } else {
            activity.heightCmInput.setVisibility(4);
            activity.unitText.setVisibility(4);
            activity.heightFtInput.setVisibility(0);
            activity.heightInInput.setVisibility(0);
            activity.feetLabel.setVisibility(0);
            activity.inchLabel.setVisibility(0);
            if (!isValidHeight(activity.getHeightCm())) {
                ViewUtils.clearInput(activity.heightFtInput);
                ViewUtils.clearInput(activity.heightInInput);
                // In imperial mode the inches field gets the focus, not the feet field.
                View input = activity.heightInInput;
                try {
                    input.setFocusable(true);
                    input.setFocusableInTouchMode(true);
                    input.requestFocus();
                    if (input.hasWindowFocus()) {
                        ViewUtils.showKeyboard(input);
                    } else {
                        input.getViewTreeObserver().addOnWindowFocusChangeListener(new FocusListener(input));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // cm to whole inches, rounded half up
                int ftIn = new BigDecimal(activity.getHeightCm() * 0.3937F).setScale(0, 4).intValue();
                // Example: 175 cm × 0.3937 = 68.8975, which rounds to 69 inches; 69 / 12 = 5 feet
                // and 69 − 60 = 9 inches.
                int feet = ftIn / 12;
                int inches = ftIn - feet * 12;
                activity.heightFtInput.setText(String.valueOf(feet));
                activity.heightInInput.setText(String.valueOf(inches));
                // Only the inches field gets its cursor moved; the feet field is filled but left
                // as is.
                KeyboardHelper.moveCursorToEnd(activity.heightInInput);
            }
        }
    }

    /**
     * goNext true moves straight on without reading the fields or checking them; false parses,
     * validates and saves the profile first.
     */
    public static final void proceed(XGuideHeightActivity activity, boolean goNext) {
        if (goNext) {
            activity.startActivity(new Intent(activity, XGuideWeightActivity.class));
            activity.finish();
            return;
        }
        // Writes the parsed input into the height delegate, so the value read back on the next
        // line is the user's input. If parsing throws, the old value stays and is checked instead.
        activity.saveHeight();
        Float heightCm2 = Float.valueOf(activity.getHeightCm());
        boolean z;
        if (heightCm2 != null) {
            float cmHeight = heightCm2.floatValue();
            try {
                // The height is passed through formatDecimal and parsed back before the range
                // check; if that fails the raw float is used. The check is strict, so 20.0 and
                // 350.0 are both rejected, while 20.1 passes.
                float it = Float.parseFloat(ViewUtils.formatDecimal(cmHeight, 1));
                cmHeight = it;
            } catch (Exception e) {
            }
            // accepted height range in cm
            z = cmHeight > 20.0f && cmHeight < 350.0f;
        } else {
            z = false;
        }
        boolean isValid = z;
        if (!isValid) {
            // Shows the error and stays on the page; the text watchers hide it again once the
            // input becomes valid.
            activity.errorView.setVisibility(0);
            activity.errorView.setText(activity.getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_height_02f2));
            return;
        }
        activity.errorView.setVisibility(8);
        // Persists the height together with the current unit system before opening the weight
        // screen and closing this one.
        AppPrefs.INSTANCE.get(activity).saveProfile(activity, activity.getHeightCm(), activity.unitSystem, true);
        activity.startActivity(new Intent(activity, XGuideWeightActivity.class));
        activity.finish();
    }

    public final void goBack() {
        AnalyticsEvents.Companion.logBackEvent(this, Strings.decode("", ""));
        AnalyticsEvents.Companion.logBackDetail(this, Strings.decode("", ""));
        // Going back opens the pregnancy screen when XGuidePregnantActivity says it should be
        // shown, otherwise the year screen.
        if (XGuidePregnantActivity.Companion.shouldShow(this)) {
            XGuidePregnantActivity.Companion.start(this);
        } else {
            startActivity(new Intent(this, XGuideYearActivity.class));
        }
        finish();
        // Zero animation resources turn off the transition for this backward step.
        overridePendingTransition(0, 0);
    }

    /**
     * Returns 0 when the fields for the current unit are empty, which isValidHeight and the 20–350
     * range both reject. Number parsing is delegated to ViewUtils.parseDouble, and any exception
     * it throws reaches the caller.
     */
    public final float parseHeightCm(Editable cmText, Editable ft, Editable inches) {
        float total = 0.0f;
        if (this.unitSystem == UnitSystem.METRIC) {
            if (cmText.length() != 0) {
                // Only the cm field is read in metric mode; the feet and inches fields are ignored
                // whatever they hold.
                total = ViewUtils.parseDouble(cmText.toString());
            }
        } else {
            // Empty feet or inches count as 0. Example: 5 ft 9 in gives 5 × 12 + 9 = 69 inches,
            // and 69 / 0.3937 ≈ 175.26 cm.
            float ftValue = ft.length() == 0 ? 0.0f : ViewUtils.parseDouble(ft.toString());
            if (inches.length() != 0) {
                total = ViewUtils.parseDouble(inches.toString());
            }
            // total inches back to cm
            total = (ftValue * 12 + total) / 0.3937f;
        }
        return total;
    }

    /**
     * Reads the current value through the delegate and unboxes it as a float.
     */
    public final float getHeightCm() {
        KProperty<Object> property = delegatedProperties[0];
        return ((Number) Delegates.getValue(this.heightCm$delegate, property)).floatValue();
    }

    /**
     * Stores whatever the visible fields parse to; exceptions are caught and printed, leaving the
     * previous value in place.
     */
    public final void saveHeight() {
        try {
            Editable text = this.heightCmInput.getText();
            Editable text2 = this.heightFtInput.getText();
            Editable text3 = this.heightInInput.getText();
            float it = parseHeightCm(text, text2, text3);
            KProperty<Object> property = delegatedProperties[0];
            Float value = it;
            Delegates.setValue(this.heightCm$delegate, property, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The selected unit gets the selected background and TextStyles, the other gets the plain
     * background and TextColors; themeType comes from BaseActivity.
     */
    public final void updateUnitStyles() {
        if (this.unitSystem == UnitSystem.METRIC) {
            this.cmUnitView.setBackgroundResource(Backgrounds.selectedCmBackground(themeType));
            Resources resources = getResources();
            TextStyles.applyStyle(themeType, resources, this.cmUnitView);
            this.lbUnitView.setBackgroundResource(Backgrounds.lbBackground(themeType));
            Resources resources2 = getResources();
            TextColors.applyColor(themeType, resources2, this.lbUnitView);
        } else {
            this.cmUnitView.setBackgroundResource(Backgrounds.cmBackground(themeType));
            Resources resources = getResources();
            TextColors.applyColor(themeType, resources, this.cmUnitView);
            this.lbUnitView.setBackgroundResource(Backgrounds.selectedLbBackground(themeType));
            Resources resources2 = getResources();
            TextStyles.applyStyle(themeType, resources2, this.lbUnitView);
        }
    }

    @Override
    public final void onBackPressed() {
        goBack();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The unit is reloaded first because both updateUnitStyles and refreshInputs read
        // unitSystem.
        this.unitSystem = AppPrefs.INSTANCE.get(this).getUnit(this);
        updateUnitStyles();
        refreshInputs(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_x_guide_height;
    }

    @Override
    public final void initData() {
        AnalyticsEvents.Companion.logPageShowEvent(this, Strings.decode("", ""));
        AnalyticsEvents.Companion.logPageShowDetail(this, Strings.decode("", ""));
    }

    @Override
    public final void initView() {
        // Binds the views to the fields before any listener is attached, since every handler below
        // uses them.
        View findViewById = findViewById(R.id.tv_bt_next);
        this.nextText = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.et_height_cm);
        this.heightCmInput = (EditText) findViewById2;
        View findViewById3 = findViewById(R.id.et_unit_tv);
        this.unitText = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.et_height_ft);
        this.heightFtInput = (EditText) findViewById4;
        View findViewById5 = findViewById(R.id.et_height_in);
        this.heightInInput = (EditText) findViewById5;
        View findViewById6 = findViewById(R.id.tv_ft_text);
        this.feetLabel = (TextView) findViewById6;
        View findViewById7 = findViewById(R.id.tv_in_text);
        this.inchLabel = (TextView) findViewById7;
        View findViewById8 = findViewById(R.id.tv_unit_cm);
        this.cmUnitView = (TextView) findViewById8;
        View findViewById9 = findViewById(R.id.tv_unit_lb);
        this.lbUnitView = (TextView) findViewById9;
        View findViewById10 = findViewById(R.id.tv_error);
        this.errorView = (TextView) findViewById10;
        TextView textView = this.nextText;
        final class NextClickHandler extends Lambda implements Function1 {
            public NextClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                String event = Strings.decode("", "");
                XGuideHeightActivity activity = XGuideHeightActivity.this;
                AnalyticsEvents.Companion.logNextClickEvent(activity, event);
                AnalyticsEvents.Companion.logNextClickDetail(activity, Strings.decode("", ""));
                // The next button takes the validating path of proceed.
                XGuideHeightActivity.proceed(activity, false);
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClick(textView, new NextClickHandler());
        ((XGuideTopView) this.guideTopView$delegate.getValue()).setListener(new XGuideTopView.Listener() {
            @Override
            public final void onProceed() {
                String event = Strings.decode("", "");
                XGuideHeightActivity activity = XGuideHeightActivity.this;
                AnalyticsEvents.Companion.logContinueEvent(activity, event);
                AnalyticsEvents.Companion.logContinueDetail(activity, Strings.decode("", ""));
                // Continue from the top view passes true, so it moves on without parsing or saving
                // the current input.
                XGuideHeightActivity.proceed(activity, true);
            }

            @Override
            public final void onBack() {
                XGuideHeightActivity.this.goBack();
            }
        });
        // Handlers for the background and the two unit views are built with this activity and the
        // numbers shown.
        findViewById(R.id.parent_cl).setOnClickListener(new ParentClickListener(this, 5));
        TextView textView3 = this.cmUnitView;
        textView3.setOnClickListener(new CmClickListener(this, 6));
        TextView textView4 = this.lbUnitView;
        textView4.setOnClickListener(new LbClickListener(this, 6));
        EditText editText = this.heightCmInput;
        // The three watchers repeat the same logic: nothing happens while the error is hidden, and
        // they never show it, only hide it.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                XGuideHeightActivity activity = XGuideHeightActivity.this;
                try {
                    // VISIBLE is 0, so the input is rechecked only while the error message is on
                    // screen.
                    if (activity.errorView.getVisibility() == 0) {
                        Editable text = activity.heightCmInput.getText();
                        Editable text2 = activity.heightFtInput.getText();
                        Editable text3 = activity.heightInInput.getText();
                        Number number = activity.parseHeightCm(text, text2, text3);
                        boolean isValid;
                        if (number != null) {
                            float floatValue = number.floatValue();
                            isValid = true;
                            try {
                                floatValue = Float.parseFloat(ViewUtils.formatDecimal(floatValue, 1));
                            } catch (Exception e) {
                            }
                            // Same strict 20–350 range as proceed, applied after the formatDecimal
                            // round trip.
                            if (!(floatValue > 20.0F) || !(floatValue < 350.0F)) {
                                isValid = false;
                            }
                        } else {
                            isValid = false;
                        }
                        if (isValid) {
                            activity.errorView.setVisibility(8);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        EditText editText2 = this.heightFtInput;
        // Feet edits run the same check, since parseHeightCm combines feet and inches in imperial
        // mode.
        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                XGuideHeightActivity activity = XGuideHeightActivity.this;
                try {
                    if (activity.errorView.getVisibility() == 0) {
                        Editable text = activity.heightCmInput.getText();
                        Editable text2 = activity.heightFtInput.getText();
                        Editable text3 = activity.heightInInput.getText();
                        Number number = activity.parseHeightCm(text, text2, text3);
                        boolean isValid;
                        if (number != null) {
                            float floatValue = number.floatValue();
                            isValid = true;
                            try {
                                floatValue = Float.parseFloat(ViewUtils.formatDecimal(floatValue, 1));
                            } catch (Exception e) {
                            }
                            if (!(floatValue > 20.0F) || !(floatValue < 350.0F)) {
                                isValid = false;
                            }
                        } else {
                            isValid = false;
                        }
                        if (isValid) {
                            activity.errorView.setVisibility(8);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        EditText editText3 = this.heightInInput;
        // Inches edits run the same check as the feet and cm watchers.
        editText3.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                XGuideHeightActivity activity = XGuideHeightActivity.this;
                try {
                    if (activity.errorView.getVisibility() == 0) {
                        Editable text = activity.heightCmInput.getText();
                        Editable text2 = activity.heightFtInput.getText();
                        Editable text3 = activity.heightInInput.getText();
                        Number number = activity.parseHeightCm(text, text2, text3);
                        boolean isValid;
                        if (number != null) {
                            float floatValue = number.floatValue();
                            isValid = true;
                            try {
                                floatValue = Float.parseFloat(ViewUtils.formatDecimal(floatValue, 1));
                            } catch (Exception e) {
                            }
                            if (!(floatValue > 20.0F) || !(floatValue < 350.0F)) {
                                isValid = false;
                            }
                        } else {
                            isValid = false;
                        }
                        if (isValid) {
                            activity.errorView.setVisibility(8);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
    }

    public static final class launcher {
        /**
         * Starts the height screen from the given context with a plain explicit intent and no
         * extras.
         */
        public static void start(Context context) {
            context.startActivity(new Intent(context, XGuideHeightActivity.class));
        }
    }
}
