package priritix.zero.fastingtracker.weightloss.page.start;

import android.view.View;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import c3.Strings;

import f1.ThemeResources;

import fd.LazyUtils;

import h3.BaseActivity;

import hm.LazyValue;
import hm.UnitValue;

import i3.Constants;

import java.util.List;

import l3.Familiarity;

import p3.AppPrefs;

import r3.ExperiencedFasterClickListener;
import r3.NeverClickListener;
import r3.ViewStyler;
import r3.YesOccasionallyClickListener;

import s4.Delegate;
import s4.Delegates;
import s4.Preferences;
import s4.ViewUtils;

import sm.Callback;
import sm.Producer;

import t4.EventLogger;

import t7.FontProvider;

import tm.LambdaBase;
import tm.PropertyRef;

import ym.PropertyInfo;

public final class XGuideFastingFamiliarityActivity extends BaseActivity {
    public static final PropertyInfo<Object>[] $$delegatedProperties;
    public static final Companion Companion;
    public final LazyValue nextTv;
    public final LazyValue guideTopView;
    public final LazyValue neverView;
    public final LazyValue neverTv;
    public final LazyValue yesOccasionallyView;
    public final LazyValue yesOccasionallyTv;
    public final LazyValue experiencedFasterTv;
    public final LazyValue experiencedFasterView;
    public final Delegate familiarityState;

    static {
        PropertyInfo[] properties = new PropertyInfo[1];
        PropertyRef familiarityProperty = new PropertyRef(XGuideFastingFamiliarityActivity.class, Strings.decode("", ""),
                Strings.decode("",
                ""));
        properties[0] = familiarityProperty;
        $$delegatedProperties = properties;
        Companion = new Companion();
    }

    public XGuideFastingFamiliarityActivity() {
        super();
        final class NextTvProducer extends LambdaBase implements Producer {
            public NextTvProducer() {
                super(0);
            }

            @Override
            public final Object produce() {
                return (TextView) XGuideFastingFamiliarityActivity.this.findViewById(R.id.tv_bt_next);
            }
        }
        this.nextTv = LazyUtils.create(new NextTvProducer());
        final class GuideTopViewProducer extends LambdaBase implements Producer {
            public GuideTopViewProducer() {
                super(0);
            }

            @Override
            public final Object produce() {
                return (XGuideTopView) XGuideFastingFamiliarityActivity.this.findViewById(R.id.guide_top_view);
            }
        }
        this.guideTopView = LazyUtils.create(new GuideTopViewProducer());
        final class NeverViewProducer extends LambdaBase implements Producer {
            public NeverViewProducer() {
                super(0);
            }

            @Override
            public final Object produce() {
                return XGuideFastingFamiliarityActivity.this.findViewById(R.id.never_view);
            }
        }
        this.neverView = LazyUtils.create(new NeverViewProducer());
        final class NeverTvProducer extends LambdaBase implements Producer {
            public NeverTvProducer() {
                super(0);
            }

            @Override
            public final Object produce() {
                return (TextView) XGuideFastingFamiliarityActivity.this.findViewById(R.id.never_tv);
            }
        }
        this.neverTv = LazyUtils.create(new NeverTvProducer());
        final class YesOccasionallyViewProducer extends LambdaBase implements Producer {
            public YesOccasionallyViewProducer() {
                super(0);
            }

            @Override
            public final Object produce() {
                return XGuideFastingFamiliarityActivity.this.findViewById(R.id.yes_occasionally_view);
            }
        }
        this.yesOccasionallyView = LazyUtils.create(new YesOccasionallyViewProducer());
        final class YesOccasionallyTvProducer extends LambdaBase implements Producer {
            public YesOccasionallyTvProducer() {
                super(0);
            }

            @Override
            public final Object produce() {
                return (TextView) XGuideFastingFamiliarityActivity.this.findViewById(R.id.yes_occasionally_tv);
            }
        }
        this.yesOccasionallyTv = LazyUtils.create(new YesOccasionallyTvProducer());
        final class ExperiencedFasterTvProducer extends LambdaBase implements Producer {
            public ExperiencedFasterTvProducer() {
                super(0);
            }

            @Override
            public final Object produce() {
                return (TextView) XGuideFastingFamiliarityActivity.this.findViewById(R.id.expeienced_faster_tv);
            }
        }
        this.experiencedFasterTv = LazyUtils.create(new ExperiencedFasterTvProducer());
        final class ExperiencedFasterViewProducer extends LambdaBase implements Producer {
            public ExperiencedFasterViewProducer() {
                super(0);
            }

            @Override
            public final Object produce() {
                return XGuideFastingFamiliarityActivity.this.findViewById(R.id.expeienced_faster_view);
            }
        }
        this.experiencedFasterView = LazyUtils.create(new ExperiencedFasterViewProducer());
        final class FamiliarityProducer extends LambdaBase implements Producer {
            public FamiliarityProducer() {
                super(0);
            }

            // Reads the stored answer; falls back to UNSET when it is missing or invalid.
            @Override
            public final Object produce() {
                XGuideFastingFamiliarityActivity xGuideFastingFamiliarityActivity = XGuideFastingFamiliarityActivity.this;
                Familiarity familiarity;
                try {
                    AppPrefs.Companion.getInstance(xGuideFastingFamiliarityActivity);
                    Strings.decode("", "");
                    Preferences preferences = Preferences.Companion.getInstance(xGuideFastingFamiliarityActivity);
                    List<String> list = Constants.keys;
                    familiarity = Familiarity.valueOf(preferences.getString("", ""));
                } catch (Exception e) {
                    familiarity = Familiarity.UNSET;
                }
                return familiarity;
            }
        }
        this.familiarityState = Delegates.create(new FamiliarityProducer());
    }

    @Override
    public final void trackPageEnter() {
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
            public final void onSkipClick() {
                EventLogger.Companion.logSkip(XGuideFastingFamiliarityActivity.this, Strings.decode("", ""));
                EventLogger.Companion.logSkipEvent(XGuideFastingFamiliarityActivity.this, Strings.decode("", ""));
                XGuideFastingFamiliarityActivity.saveAndFinish(XGuideFastingFamiliarityActivity.this);
            }

            @Override
            public final void onBackClick() {
                XGuideFastingFamiliarityActivity.this.navigateBack();
            }
        });
        TextView nextTv = (TextView) this.nextTv.getValue();
        final class NextClickCallback extends LambdaBase implements Callback {
            public NextClickCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object view) {
                EventLogger.Companion.logNext(XGuideFastingFamiliarityActivity.this, Strings.decode("", ""));
                EventLogger.Companion.logNextEvent(XGuideFastingFamiliarityActivity.this, Strings.decode("", ""));
                int ordinal = XGuideFastingFamiliarityActivity.this.getFamiliarity().ordinal();
                if (ordinal == 1) {
                    EventLogger.Companion.logAnswer(XGuideFastingFamiliarityActivity.this, Strings.decode("", ""));
                } else if (ordinal == 2) {
                    EventLogger.Companion.logAnswer(XGuideFastingFamiliarityActivity.this, Strings.decode("", ""));
                } else if (ordinal == 3) {
                    EventLogger.Companion.logAnswer(XGuideFastingFamiliarityActivity.this, Strings.decode("", ""));
                }
                XGuideFastingFamiliarityActivity.saveAndFinish(XGuideFastingFamiliarityActivity.this);
                return UnitValue.INSTANCE;
            }
        }
        ViewUtils.setClickAction(nextTv, new NextClickCallback());
        ((View) this.neverView.getValue()).setOnClickListener(new NeverClickListener(this, 2));
        ((View) this.yesOccasionallyView.getValue()).setOnClickListener(new YesOccasionallyClickListener(this, 3));
        ((View) this.experiencedFasterView.getValue()).setOnClickListener(new ExperiencedFasterClickListener(this, 3));
        refreshOptions();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        navigateBack();
    }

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
        PropertyInfo<Object> property = $$delegatedProperties[0];
        return (Familiarity) Delegates.getValue(this.familiarityState, property);
    }

    public final void refreshOptions() {
        getNeverTv().setAlpha(0.7f);
        getYesOccasionallyTv().setAlpha(0.7f);
        getExperiencedFasterTv().setAlpha(0.7f);
        getNeverTv().setTypeface(FontProvider.getInstance().getNormalTypeface());
        getYesOccasionallyTv().setTypeface(FontProvider.getInstance().getNormalTypeface());
        getExperiencedFasterTv().setTypeface(FontProvider.getInstance().getNormalTypeface());

        ((View) this.neverView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        ViewStyler.applyTextColor(theme, getResources(), getNeverTv());
        ((View) this.yesOccasionallyView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        ViewStyler.applyTextColor(theme, getResources(), getYesOccasionallyTv());
        ((View) this.experiencedFasterView.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        getExperiencedFasterTv().setTextColor(getResources().getColor(ThemeResources.getTextColorRes(theme)));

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
        EventLogger.Companion.logBack(this, Strings.decode("", ""));
        EventLogger.Companion.logBackEvent(this, Strings.decode("", ""));

        XGuideGoalActivity.Companion.start(1, this);
        Strings.decode("", "");

        finish();
        overridePendingTransition(0, 0);
    }

    // Stores the selected answer and moves on to the activity level step.
    public static final void saveAndFinish(XGuideFastingFamiliarityActivity activity) {
        AppPrefs.Companion.getInstance(activity);
        String name = activity.getFamiliarity().name();
        Strings.decode("", "");

        Preferences preferences = Preferences.Companion.getInstance(activity);
        List<String> list = Constants.keys;

        preferences.putString("", name);
        XGuideActivityLevelActivity.Companion.start(activity);
        Strings.decode("", "");
        activity.finish();
    }

    public static final class Companion {
    }

}
