/*
 * Runs an onboarding step that asks a female user whether she is pregnant and saves the answer
 * before moving to the height step. Companion.start decides whether to show this screen at all;
 * for other users it stores a pregnant state directly and skips to the height screen. The current
 * answer lives in the delegated selectedState, first loaded from preferences, and refreshOptions
 * repaints both option views from it. Next, skip and back all end by launching another guide
 * screen and finishing this one: goNext saves the state's name and opens height, while goBack
 * reopens the year screen.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import kotlin.LazyKt;

import base.BaseActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import config.Constants;

import java.util.LinkedHashMap;
import java.util.List;

import model.GuideMode;
import model.PregnantState;

import data.UserData;

import r3.ViewStyler;

import s4.Preferences;
import s4.Delegates;
import s4.Delegate;
import s4.ViewUtils;

import analytics.EventTracker;

import codec.StringDecoder;

import t7.FontProvider;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class XGuidePregnantActivity extends BaseActivity {
    /**
     * One-element table whose entry names selectedState for Delegates.getValue; every read of the
     * state passes DELEGATED_PROPERTIES[0].
     */
    public static final KProperty<Object>[] DELEGATED_PROPERTIES;

    public static final Companion Companion;

    /**
     * Each view field below defers its findViewById until the first getValue and then reuses the
     * result, so reading one before the layout is in place would cache a null.
     */
    public final Lazy nextButton;

    public final Lazy topView;

    public final Lazy optionOneView;

    public final Lazy optionOneText;

    public final Lazy optionTwoView;

    public final Lazy optionTwoText;

    /**
     * Holds the current PregnantState, seeded by LoadPregnantState and read with
     * Delegates.getValue plus DELEGATED_PROPERTIES[0].
     */
    public final Delegate selectedState;

    public static final class Companion {
        /**
         * True only when the stored gender equals GuideMode.FEMALE; any other gender, including an
         * unset one, hides this step.
         */
        public static boolean shouldShow(Context context) {
            return UserData.Companion.getInstance(context).getGender() == GuideMode.FEMALE;
        }

        public static void start(Context context) {
            // For users who fail shouldShow, the screen never opens: a pregnant state is written
            // straight to UserData and the flow jumps to the height step.
            if (shouldShow(context)) {
                context.startActivity(new Intent(context, XGuidePregnantActivity.class));
            } else {
                UserData.Companion.getInstance(context);
                UserData.setPregnantState(context, StringDecoder.decode("", ""));
                XGuideHeightActivity.launcher.start(context);
            }
        }
    }

    static {
        // Builds the property table before Companion is created, so anything reading
        // DELEGATED_PROPERTIES finds it already filled.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl propertyReference = new MutablePropertyReference1Impl(XGuidePregnantActivity.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), 0);
        properties[0] = propertyReference;
        DELEGATED_PROPERTIES = properties;
        Companion = new Companion();
    }

    public XGuidePregnantActivity() {
        new LinkedHashMap();
        final class FindNextButton extends Lambda implements Function0 {
            public FindNextButton() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) XGuidePregnantActivity.this.findViewById(R.id.tv_bt_next);
            }
        }
        this.nextButton = LazyKt.lazy(new FindNextButton());
        final class FindTopView extends Lambda implements Function0 {
            public FindTopView() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (XGuideTopView) XGuidePregnantActivity.this.findViewById(R.id.guide_top_view);
            }
        }
        this.topView = LazyKt.lazy(new FindTopView());
        final class FindOptionOneView extends Lambda implements Function0 {
            public FindOptionOneView() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return XGuidePregnantActivity.this.findViewById(R.id.one_view);
            }
        }
        this.optionOneView = LazyKt.lazy(new FindOptionOneView());
        final class FindOptionOneText extends Lambda implements Function0 {
            public FindOptionOneText() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) XGuidePregnantActivity.this.findViewById(R.id.one_tv);
            }
        }
        this.optionOneText = LazyKt.lazy(new FindOptionOneText());
        final class FindOptionTwoView extends Lambda implements Function0 {
            public FindOptionTwoView() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return XGuidePregnantActivity.this.findViewById(R.id.two_view);
            }
        }
        this.optionTwoView = LazyKt.lazy(new FindOptionTwoView());
        final class FindOptionTwoText extends Lambda implements Function0 {
            public FindOptionTwoText() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) XGuidePregnantActivity.this.findViewById(R.id.two_tv);
            }
        }
        this.optionTwoText = LazyKt.lazy(new FindOptionTwoText());
        // Reads the saved answer from preferences, falling back to NONE when it is missing or invalid.
        final class LoadPregnantState extends Lambda implements Function0 {
            public LoadPregnantState() {
                super(0);
            }

            @Override
            public final Object invoke() {
                XGuidePregnantActivity activity = XGuidePregnantActivity.this;
                PregnantState state;
                try {
                    UserData.Companion.getInstance(activity);
                    StringDecoder.decode("", "");
                    Preferences preferences = Preferences.Companion.getInstance(activity);
                    List<String> list = Constants.LIST;
                    // valueOf needs an exact, case-sensitive match with a constant name, so a
                    // stored value that fits no constant throws and drops into the catch.
                    state = PregnantState.valueOf(preferences.getString("", ""));
                } catch (Exception e) {
                    state = PregnantState.NONE;
                }
                return state;
            }
        }
        this.selectedState = Delegates.create(new LoadPregnantState());
    }

    /**
     * Stores the state by its enum name(), the same form LoadPregnantState later parses with
     * valueOf, then finishes so this screen leaves the task.
     */
    public static final void goNext(XGuidePregnantActivity activity) {
        UserData.Companion.getInstance(activity);
        KProperty<Object> property = DELEGATED_PROPERTIES[0];
        UserData.setPregnantState(activity, ((PregnantState) Delegates.getValue(activity.selectedState, property)).name());
        XGuideHeightActivity.launcher.start(activity);
        StringDecoder.decode("", "");
        activity.finish();
    }

    /**
     * Opens the year screen explicitly rather than relying on the back stack, which is needed
     * because goNext-style finishing means earlier steps may no longer be underneath.
     */
    public final void goBack() {
        EventTracker.Companion.logBack(this, StringDecoder.decode("", ""));
        EventTracker.Companion.logBackDetail(this, StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        startActivity(new Intent(this, XGuideYearActivity.class));
        StringDecoder.decode("", "");
        finish();
        // Zero resource ids turn off the enter and exit animations for this switch.
        overridePendingTransition(0, 0);
    }

    public final TextView getOptionOneText() {
        return (TextView) this.optionOneText.getValue();
    }

    public final TextView getOptionTwoText() {
        return (TextView) this.optionTwoText.getValue();
    }

    /**
     * Resets both options to the unselected look first, then highlights at most one, so a
     * previously highlighted option never stays lit after the state changes.
     */
    public final void refreshOptions() {
        getOptionOneText().setAlpha(0.7f);
        getOptionTwoText().setAlpha(0.7f);
        getOptionOneText().setTypeface(FontProvider.getInstance().getNormalTypeface());
        getOptionTwoText().setTypeface(FontProvider.getInstance().getNormalTypeface());
        Lazy optionOneLazy = this.optionOneView;
        ((View) optionOneLazy.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        TextView textViewOne = getOptionOneText();
        Resources resources = getResources();
        // Text color comes from the activity's themeType, so unselected text follows the current
        // theme instead of a fixed color.
        ViewStyler.applyTextColor(themeType, resources, textViewOne);
        Lazy optionTwoLazy = this.optionTwoView;
        ((View) optionTwoLazy.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        TextView textViewTwo = getOptionTwoText();
        Resources resources2 = getResources();
        ViewStyler.applyTextColor(themeType, resources2, textViewTwo);
        KProperty<Object> property = DELEGATED_PROPERTIES[0];
        // Ordinal 1 highlights option one, ordinal 2 highlights option two, and any other ordinal
        // returns early with both options left unselected; for example, a state with ordinal 2
        // gives option two the selected background, white bold text and full opacity.
        int ordinal = ((PregnantState) Delegates.getValue(this.selectedState, property)).ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                return;
            }
            ((View) optionTwoLazy.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
            // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
            getOptionTwoText().setTextColor(-1);
            getOptionTwoText().setAlpha(1.0f);
            getOptionTwoText().setTypeface(FontProvider.getInstance().getBoldTypeface());
            return;
        }
        ((View) optionOneLazy.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
        getOptionOneText().setTextColor(-1);
        getOptionOneText().setAlpha(1.0f);
        getOptionOneText().setTypeface(FontProvider.getInstance().getBoldTypeface());
    }

    @Override
    public final void onBackPressed() {
        // Sends the system back gesture through goBack, so it returns to the year screen with
        // logging instead of only closing this activity.
        goBack();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_x_guide_pregnant;
    }

    @Override
    public final void initData() {
        // Logs that the screen was shown; this runs on each initData call, not once per install.
        EventTracker.Companion.logShow(this, StringDecoder.decode("", ""));
        EventTracker.Companion.logShowDetail(this, StringDecoder.decode("", ""));
    }

    @Override
    public final void initView() {
        ((XGuideTopView) this.topView.getValue()).setListener(new XGuideTopView.Listener() {
            @Override
            public final void onProceed() {
                // Skipping still goes through goNext, so whatever state is current, possibly the
                // loaded default, is saved just as with the next button.
                String string = StringDecoder.decode("", "");
                XGuidePregnantActivity xGuidePregnantActivity = XGuidePregnantActivity.this;
                EventTracker.Companion.logSkip(xGuidePregnantActivity, string);
                EventTracker.Companion.logSkipDetail(xGuidePregnantActivity, StringDecoder.decode("", ""));
                XGuidePregnantActivity.goNext(xGuidePregnantActivity);
            }

            @Override
            public final void onBack() {
                XGuidePregnantActivity.this.goBack();
            }
        });
        TextView tvNo = (TextView) this.nextButton.getValue();
        final class NextClickAction extends Lambda implements Function1 {
            public NextClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                String string = StringDecoder.decode("", "");
                XGuidePregnantActivity xGuidePregnantActivity = XGuidePregnantActivity.this;
                EventTracker.Companion.logNext(xGuidePregnantActivity, string);
                EventTracker.Companion.logNextDetail(xGuidePregnantActivity, StringDecoder.decode("", ""));
                KProperty<Object> property = XGuidePregnantActivity.DELEGATED_PROPERTIES[0];
                // Only ordinals 1 and 2 log a chosen option; any other state moves on without an
                // option event.
                int ordinal = ((PregnantState) Delegates.getValue(xGuidePregnantActivity.selectedState, property)).ordinal();
                if (ordinal == 1) {
                    EventTracker.Companion.logOption(xGuidePregnantActivity, StringDecoder.decode("", ""));
                } else if (ordinal == 2) {
                    EventTracker.Companion.logOption(xGuidePregnantActivity, StringDecoder.decode("", ""));
                }
                XGuidePregnantActivity.goNext(xGuidePregnantActivity);
                return Unit.INSTANCE;
            }
        }
        // Each option view gets a click listener built with this activity and its own number.
        ViewUtils.setOnClick(tvNo, new NextClickAction());
        ((View) this.optionOneView.getValue()).setOnClickListener(new ui.PregnantClickListener(this, 6));
        ((View) this.optionTwoView.getValue()).setOnClickListener(new ui.NotPregnantClickListener(this, 8));
        // Paints the options once from the state loaded at construction, so a previously saved
        // answer shows as selected when the screen opens.
        refreshOptions();
    }
}
