/*
 * Runs one onboarding question screen that asks how familiar the user is with fasting, with three
 * option rows, a next button and a top bar offering skip and back. Views are looked up lazily on
 * first use, and the current answer lives in a delegated property whose producer reads a stored
 * enum name from Preferences, falling back to UNSET. initViews wires the listeners and calls
 * refreshOptions, which restyles the rows so at most the chosen one is highlighted. Next and skip
 * both end in saveAndFinish, which writes the answer's name back and opens the activity level
 * step, while the top bar's back and the system back key both go through navigateBack to the goal
 * step.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.view.View;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import app.text.Strings;

import f1.ThemeResources;

import kotlin.LazyKt;

import base.BaseActivity;

import kotlin.Lazy;
import kotlin.Unit;

import i3.Constants;

import java.util.List;

import l3.Familiarity;

import app.repository.AppPrefs;

import r3.ExperiencedFasterClickListener;
import r3.NeverClickListener;
import r3.ViewStyler;
import r3.YesOccasionallyClickListener;

import s4.Delegate;
import s4.Delegates;
import s4.Preferences;
import s4.ViewUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import t4.EventLogger;

import t7.FontProvider;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class XGuideFastingFamiliarityActivity extends BaseActivity {
    /**
     * Holds the property reference passed as the key when reading familiarityState; index 0 is the
     * only entry, filled in the static block.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion;
    /**
     * Each Lazy view field runs its findViewById on the first getValue and keeps that result, so
     * none of them should be read before the activity's layout is in place; here they are first
     * read in initViews.
     */
    public final Lazy nextTv;
    public final Lazy guideTopView;
    public final Lazy neverView;
    public final Lazy neverTv;
    public final Lazy yesOccasionallyView;
    public final Lazy yesOccasionallyTv;
    public final Lazy experiencedFasterTv;
    public final Lazy experiencedFasterView;
    /**
     * Delegate whose value comes from FamiliarityProducer; read it through getFamiliarity so that
     * the matching property reference is supplied.
     */
    public final Delegate familiarityState;

    static {
        // The static initializer runs when the class loads, so the reference exists before any
        // instance can call getFamiliarity.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl familiarityProperty = new PropertyReference1Impl(XGuideFastingFamiliarityActivity.class, Strings.decode("", ""),
                Strings.decode("",
                ""), 0);
        properties[0] = familiarityProperty;
        $$delegatedProperties = properties;
        Companion = new Companion();
    }

    public XGuideFastingFamiliarityActivity() {
        super();
        // Each producer class below is a zero-argument function, as super(0) declares its arity,
        // and LazyKt.lazy calls it at most once, on the first getValue.
        final class NextTvProducer extends Lambda implements Function0 {
            public NextTvProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) XGuideFastingFamiliarityActivity.this.findViewById(R.id.tv_bt_next);
            }
        }
        this.nextTv = LazyKt.lazy(new NextTvProducer());
        final class GuideTopViewProducer extends Lambda implements Function0 {
            public GuideTopViewProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (XGuideTopView) XGuideFastingFamiliarityActivity.this.findViewById(R.id.guide_top_view);
            }
        }
        this.guideTopView = LazyKt.lazy(new GuideTopViewProducer());
        final class NeverViewProducer extends Lambda implements Function0 {
            public NeverViewProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return XGuideFastingFamiliarityActivity.this.findViewById(R.id.never_view);
            }
        }
        this.neverView = LazyKt.lazy(new NeverViewProducer());
        final class NeverTvProducer extends Lambda implements Function0 {
            public NeverTvProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) XGuideFastingFamiliarityActivity.this.findViewById(R.id.never_tv);
            }
        }
        this.neverTv = LazyKt.lazy(new NeverTvProducer());
        final class YesOccasionallyViewProducer extends Lambda implements Function0 {
            public YesOccasionallyViewProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return XGuideFastingFamiliarityActivity.this.findViewById(R.id.yes_occasionally_view);
            }
        }
        this.yesOccasionallyView = LazyKt.lazy(new YesOccasionallyViewProducer());
        final class YesOccasionallyTvProducer extends Lambda implements Function0 {
            public YesOccasionallyTvProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) XGuideFastingFamiliarityActivity.this.findViewById(R.id.yes_occasionally_tv);
            }
        }
        this.yesOccasionallyTv = LazyKt.lazy(new YesOccasionallyTvProducer());
        final class ExperiencedFasterTvProducer extends Lambda implements Function0 {
            public ExperiencedFasterTvProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) XGuideFastingFamiliarityActivity.this.findViewById(R.id.expeienced_faster_tv);
            }
        }
        this.experiencedFasterTv = LazyKt.lazy(new ExperiencedFasterTvProducer());
        final class ExperiencedFasterViewProducer extends Lambda implements Function0 {
            public ExperiencedFasterViewProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return XGuideFastingFamiliarityActivity.this.findViewById(R.id.expeienced_faster_view);
            }
        }
        this.experiencedFasterView = LazyKt.lazy(new ExperiencedFasterViewProducer());
        final class FamiliarityProducer extends Lambda implements Function0 {
            public FamiliarityProducer() {
                super(0);
            }

            // Reads the stored answer; falls back to UNSET when it is missing or invalid.
            @Override
            public final Object invoke() {
                XGuideFastingFamiliarityActivity xGuideFastingFamiliarityActivity = XGuideFastingFamiliarityActivity.this;
                Familiarity familiarity;
                try {
                    AppPrefs.Companion.getInstance(xGuideFastingFamiliarityActivity);
                    Strings.decode("", "");
                    Preferences preferences = Preferences.Companion.getInstance(xGuideFastingFamiliarityActivity);
                    List<String> list = Constants.keys;
                    // valueOf needs the exact constant name, which saveAndFinish writes with
                    // name(); an unknown name throws IllegalArgumentException and a null name
                    // throws NullPointerException, and both land in the catch below.
                    familiarity = Familiarity.valueOf(preferences.getString("", ""));
                } catch (Exception e) {
                    familiarity = Familiarity.UNSET;
                }
                return familiarity;
            }
        }
        // The producer is handed over rather than called here, so the constructor itself performs
        // no preference read.
        this.familiarityState = Delegates.create(new FamiliarityProducer());
    }

    @Override
    public final void trackPageEnter() {
        // Records the page view through both show logging calls each time the page is entered.
        EventLogger.Companion.logShow(this, Strings.decode("", ""));
        EventLogger.Companion.logShowEvent(this, Strings.decode("", ""));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_x_guide_fasting_familiarity;
    }

    @Override
    public final void initViews() {
        ((XGuideTopView) this.guideTopView.getValue()).setListener(new XGuideTopView.Listener() {
            @Override
            public final void onProceed() {
                // Skip logs its own pair of events and then saves whatever answer is current,
                // which is still UNSET if no row was chosen and nothing was stored before.
                EventLogger.Companion.logSkip(XGuideFastingFamiliarityActivity.this, Strings.decode("", ""));
                EventLogger.Companion.logSkipEvent(XGuideFastingFamiliarityActivity.this, Strings.decode("", ""));
                XGuideFastingFamiliarityActivity.saveAndFinish(XGuideFastingFamiliarityActivity.this);
            }

            @Override
            public final void onBack() {
                // The top bar's back goes through the same path as the system back key, so both
                // log and navigate identically.
                XGuideFastingFamiliarityActivity.this.navigateBack();
            }
        });
        TextView nextTv = (TextView) this.nextTv.getValue();
        // super(1) declares a one-argument function; the argument is the clicked view and is not
        // needed here.
        final class NextClickCallback extends Lambda implements Function1 {
            public NextClickCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object view) {
                EventLogger.Companion.logNext(XGuideFastingFamiliarityActivity.this, Strings.decode("", ""));
                EventLogger.Companion.logNextEvent(XGuideFastingFamiliarityActivity.this, Strings.decode("", ""));
                // Branches on the ordinal rather than the constant: ordinals 1, 2 and 3 each log
                // one answer event, and any other ordinal, such as 0, logs no answer before
                // saving.
                int ordinal = XGuideFastingFamiliarityActivity.this.getFamiliarity().ordinal();
                if (ordinal == 1) {
                    EventLogger.Companion.logAnswer(XGuideFastingFamiliarityActivity.this, Strings.decode("", ""));
                } else if (ordinal == 2) {
                    EventLogger.Companion.logAnswer(XGuideFastingFamiliarityActivity.this, Strings.decode("", ""));
                } else if (ordinal == 3) {
                    EventLogger.Companion.logAnswer(XGuideFastingFamiliarityActivity.this, Strings.decode("", ""));
                }
                // Logging comes first because saveAndFinish finishes the activity.
                XGuideFastingFamiliarityActivity.saveAndFinish(XGuideFastingFamiliarityActivity.this);
                // Function1 must return a value, so the callback returns Unit.
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setClickAction(nextTv, new NextClickCallback());
        ((View) this.neverView.getValue()).setOnClickListener(new NeverClickListener(this, 2));
        ((View) this.yesOccasionallyView.getValue()).setOnClickListener(new YesOccasionallyClickListener(this, 3));
        ((View) this.experiencedFasterView.getValue()).setOnClickListener(new ExperiencedFasterClickListener(this, 3));
        // Styles the rows once at start-up so an answer stored on an earlier visit shows as
        // selected when the screen opens.
        refreshOptions();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Replaces the default back behaviour so the system key logs the back events and reopens
        // the goal step instead of only closing this screen.
        navigateBack();
    }

    /**
     * These three getters resolve the lazy text views that refreshOptions restyles on every call.
     */
    public final TextView getNeverTv() {
        return (TextView) this.neverTv.getValue();
    }

    public final TextView getYesOccasionallyTv() {
        return (TextView) this.yesOccasionallyTv.getValue();
    }

    public final TextView getExperiencedFasterTv() {
        return (TextView) this.experiencedFasterTv.getValue();
    }

    public final Familiarity getFamiliarity() {
        // Passes the delegate together with its property reference, the pair Delegates.getValue
        // needs to produce the value.
        KProperty<Object> property = $$delegatedProperties[0];
        return (Familiarity) Delegates.getValue(this.familiarityState, property);
    }

    public final void refreshOptions() {
        // Every row is first reset to the unselected look: 70 percent alpha, normal typeface,
        // unselected background and the theme's text color. Without this pass a row selected
        // earlier would keep its highlight after the answer changes, because the branch below only
        // styles the current answer.
        getNeverTv().setAlpha(0.7f);
        getYesOccasionallyTv().setAlpha(0.7f);
        getExperiencedFasterTv().setAlpha(0.7f);
        getNeverTv().setTypeface(FontProvider.getInstance().getNormalTypeface());
        getYesOccasionallyTv().setTypeface(FontProvider.getInstance().getNormalTypeface());
        getExperiencedFasterTv().setTypeface(FontProvider.getInstance().getNormalTypeface());

        ((View) this.neverView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        ViewStyler.applyTextColor(themeType, getResources(), getNeverTv());
        ((View) this.yesOccasionallyView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        ViewStyler.applyTextColor(themeType, getResources(), getYesOccasionallyTv());
        ((View) this.experiencedFasterView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        // The third row takes its text color straight from ThemeResources instead of through
        // ViewStyler, so a change to ViewStyler's coloring would not reach this row.
        getExperiencedFasterTv().setTextColor(getResources().getColor(ThemeResources.getTextColorRes(themeType)));

        // At most one branch runs, so at most one row is highlighted; with UNSET none is, and all
        // three keep the reset style. The highlight is white text, since -1 is the ARGB value
        // 0xFFFFFFFF, plus full alpha, bold type and the selected background.
        if (getFamiliarity() == Familiarity.NEVER) {
            ((View) this.neverView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
            getNeverTv().setTextColor(-1);
            getNeverTv().setAlpha(1.0f);
            getNeverTv().setTypeface(FontProvider.getInstance().getBoldTypeface());
        } else if (getFamiliarity() == Familiarity.YES_OCCASIONALLY) {
            ((View) this.yesOccasionallyView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
            getYesOccasionallyTv().setTextColor(-1);
            getYesOccasionallyTv().setAlpha(1.0f);
            getYesOccasionallyTv().setTypeface(FontProvider.getInstance().getBoldTypeface());
        } else if (getFamiliarity() == Familiarity.EXPERIENCED_FASTER) {
            ((View) this.experiencedFasterView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
            getExperiencedFasterTv().setTextColor(-1);
            getExperiencedFasterTv().setAlpha(1.0f);
            getExperiencedFasterTv().setTypeface(FontProvider.getInstance().getBoldTypeface());
        }
    }

    public final void navigateBack() {
        // Logs the back pair before leaving, for both the top bar and the system key.
        EventLogger.Companion.logBack(this, Strings.decode("", ""));
        EventLogger.Companion.logBackEvent(this, Strings.decode("", ""));

        // Going back is done by explicitly starting the goal step and then finishing this screen.
        XGuideGoalActivity.Launcher.start(1, this);
        Strings.decode("", "");

        finish();
        // Passing 0 for both the enter and exit animation turns off the transition when this
        // screen closes.
        overridePendingTransition(0, 0);
    }

    // Stores the selected answer and moves on to the activity level step.
    public static final void saveAndFinish(XGuideFastingFamiliarityActivity activity) {
        AppPrefs.Companion.getInstance(activity);
        // name() gives the constant name that FamiliarityProducer later turns back into the enum
        // with valueOf; UNSET is written too when nothing was picked.
        String name = activity.getFamiliarity().name();
        Strings.decode("", "");

        Preferences preferences = Preferences.Companion.getInstance(activity);
        List<String> list = Constants.keys;

        preferences.putString("", name);
        // The next step is launched before finish(), while this activity is still alive to start
        // it.
        XGuideActivityLevelActivity.LevelHelper.launch(activity);
        Strings.decode("", "");
        activity.finish();
    }

    public static final class Companion {
    }

}
