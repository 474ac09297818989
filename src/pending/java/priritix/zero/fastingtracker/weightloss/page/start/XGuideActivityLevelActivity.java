package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import c3.Strings;

import fd.LazyUtils;

import h3.BaseActivity;

import hm.Lazy;
import hm.Unit;

import j3.StringUtils;

import l3.ActivityLevel;

import p3.AppPrefs;
import p3.Prefs;

import s4.PropertyDelegate;
import s4.PropertyDelegates;
import s4.ViewUtils;

import sm.Function0;
import sm.Function1;

import t4.Analytics;
import t4.EventLogger.AnalyticsEvents;

import tm.Intrinsics;
import tm.Lambda;
import tm.MutablePropertyReference1Impl;

import vh.PageTracker;
import wj.ScreenTracker;

import ym.KProperty;

public final class XGuideActivityLevelActivity extends BaseActivity {

    public static final LevelHelper helper;
    public static final KProperty<Object>[] delegates;
    public final PropertyDelegate levelStore;
    public final Lazy nextButton;
    public final Lazy guideTopView;
    public final Lazy levelImage;
    public final Lazy levelTitle;
    public final Lazy levelContent;
    public final Lazy seekBar;
    public final Lazy pointTwo;

    public final Lazy pointThree;

    public final Lazy pointFour;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(XGuideActivityLevelActivity.class, Strings.decode("", ""),
                Strings.decode("", ""));
        delegates = properties;
        helper = new LevelHelper();
    }


    public XGuideActivityLevelActivity() {
        super();

        final class NextButtonLookup
                extends Lambda
                implements Function0<TextView> {
            public NextButtonLookup() {
                super(0);
            }

            @Override 

            public final TextView b() {
                return (TextView) findViewById(R.id.tv_bt_next);
            }
        }
        this.nextButton = LazyUtils.create(new NextButtonLookup());
        final class GuideTopLookup
                extends Lambda
                implements Function0<XGuideTopView> {
            public GuideTopLookup() {
                super(0);
            }

            @Override 

            public final XGuideTopView b() {
                return (XGuideTopView) findViewById(R.id.guide_top_view);
            }
        }
        this.guideTopView = LazyUtils.create(new GuideTopLookup());
        final class LevelImageLookup
                extends Lambda
                implements Function0<ImageView> {
            public LevelImageLookup() {
                super(0);
            }

            @Override 

            public final ImageView b() {
                return (ImageView) findViewById(R.id.level_iv);
            }
        }
        this.levelImage = LazyUtils.create(new LevelImageLookup());
        final class LevelTitleLookup
                extends Lambda
                implements Function0<TextView> {
            public LevelTitleLookup() {
                super(0);
            }

            @Override 

            public final TextView b() {
                return (TextView) findViewById(R.id.level_title_tv);
            }
        }
        this.levelTitle = LazyUtils.create(new LevelTitleLookup());
        final class LevelContentLookup
                extends Lambda
                implements Function0<TextView> {
            public LevelContentLookup() {
                super(0);
            }

            @Override 

            public final TextView b() {
                return (TextView) findViewById(R.id.level_content_tv);
            }
        }
        this.levelContent = LazyUtils.create(new LevelContentLookup());
        final class SeekBarLookup
                extends Lambda
                implements Function0<AppCompatSeekBar> {
            public SeekBarLookup() {
                super(0);
            }

            @Override 

            public final AppCompatSeekBar b() {
                return (AppCompatSeekBar) findViewById(R.id.level_seekbar);
            }
        }
        this.seekBar = LazyUtils.create(new SeekBarLookup());
        final class PointTwoLookup
                extends Lambda
                implements Function0<View> {
            public PointTwoLookup() {
                super(0);
            }

            @Override 

            public final View b() {
                return findViewById(R.id.bar_point_two_view);
            }
        }
        this.pointTwo = LazyUtils.create(new PointTwoLookup());
        final class PointThreeLookup
                extends Lambda
                implements Function0<View> {
            public PointThreeLookup() {
                super(0);
            }

            @Override 

            public final View b() {
                return findViewById(R.id.bar_point_three_view);
            }
        }
        this.pointThree = LazyUtils.create(new PointThreeLookup());
        final class PointFourLookup
                extends Lambda
                implements Function0<View> {
            public PointFourLookup() {
                super(0);
            }

            @Override 

            public final View b() {
                return findViewById(R.id.bar_point_four_view);
            }
        }
        this.pointFour = LazyUtils.create(new PointFourLookup());
        final class LevelStoreInit
                extends Lambda
                implements Function0<ActivityLevel> {
            public LevelStoreInit() {
                super(0);
            }

            @Override 

            public final ActivityLevel b() {
                return LevelHelper.loadLevel(XGuideActivityLevelActivity.this);
            }
        }
        this.levelStore = PropertyDelegates.create(new LevelStoreInit());
    }

    // Stores the chosen level, then opens the sleep time page for low levels or the exercise time page otherwise.
    public static final void proceedToNext(XGuideActivityLevelActivity activity) {
        PageTracker.track(activity);
        ScreenTracker.track(activity);
        AppPrefs.FACTORY.get(activity);
        AppPrefs.setActivityLevel(activity, activity.getLevel().name());
        ActivityLevel level = activity.getLevel();
        if (LevelHelper.isLowLevel(activity, level)) {
            XGuideUsuallySleepTimeActivity.Helper.launch(activity);
        } else {
            activity.startActivity(new Intent(activity, XGuideExerciseTimeActivity.class));
        }
        activity.finish();
    }

    public final AppCompatSeekBar getSeekBar() {
        return (AppCompatSeekBar) this.seekBar.b();
    }

    public final ActivityLevel getLevel() {
        KProperty<Object> property = delegates[0];
        return (ActivityLevel) PropertyDelegates.getValue(this.levelStore, property);
    }

    public final void setLevel(ActivityLevel level) {
        KProperty<Object> property = delegates[0];
        PropertyDelegates.setValue(this.levelStore, property, level);
    }

    
    @Override 
    public final void onBackPressed() {
        navigateToFamiliarity();
    }

    
    @Override 
    public final void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {

            try {
                final String levelStr = savedInstanceState.getString(Strings.decode("", ""), "");
                Intrinsics.d(levelStr, Strings.decode("", ""));
                setLevel(ActivityLevel.valueOf(levelStr));
            } catch (Exception e) {
            }

        }

        super.onCreate(savedInstanceState);
    }

    
    @Override 
    public final int getLayoutResId() {
        return R.layout.activity_x_guide_activity_level;
    }

    
    @Override 
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.e(outState, Strings.decode("", ""));
        super.onSaveInstanceState(outState);
        outState.putString(Strings.decode("", ""), getLevel().name());
    }

    @Override 
    public final void logPageEvents() {
        AnalyticsEvents.logGuideShow(this, Strings.decode("", ""));
        AnalyticsEvents.logFunnelShow(this, Strings.decode("", ""));
    }

    
    @Override 
    public final void bindListeners() {
        ((XGuideTopView) this.guideTopView.b()).setListener(new XGuideTopView.Listener() {
            
            @Override 
            public void skip() {

                final String event = Strings.decode("", "");
                AnalyticsEvents.logGuideSkip(XGuideActivityLevelActivity.this, event);
                AnalyticsEvents.logFunnelSkip(XGuideActivityLevelActivity.this, Strings.decode("", ""));

                proceedToNext(XGuideActivityLevelActivity.this);
            }

            
            @Override 
            public void finish() {
                XGuideActivityLevelActivity.this.navigateToFamiliarity();
            }
        });

        final TextView nextButton = (TextView) this.nextButton.b();
        Intrinsics.d(nextButton, Strings.decode("", ""));

        final class NextClickAction
                extends Lambda
                implements Function1<View, Unit> {
            public NextClickAction() {
                super(1);
            }

            @Override 
            public final Unit invoke(final View v) {

                final String event = Strings.decode("", "");
                final XGuideActivityLevelActivity activity = XGuideActivityLevelActivity.this;
                AnalyticsEvents.logGuideNext(activity, event);
                AnalyticsEvents.logFunnelNext(activity, Strings.decode("", ""));

                switch (activity.getLevel().ordinal()) {
                    case 0: {
                        final String s = StringUtils.build("", "", "", "", "", "");

                        if (Prefs.FACTORY.get(activity).shouldLog() && !Prefs.FACTORY.get(activity).hasLogged()) {
                            Analytics.FACTORY.get(activity);
                            Analytics.logEvent(activity, Strings.decode("", ""), s);
                            break;
                        }
                        break;
                    }
                    case 1: {
                        final String s = StringUtils.build("", "", "", "", "", "");

                        if (Prefs.FACTORY.get(activity).shouldLog() && !Prefs.FACTORY.get(activity).hasLogged()) {
                            Analytics.FACTORY.get(activity);
                            Analytics.logEvent(activity, Strings.decode("", ""), s);
                            break;
                        }
                        break;
                    }
                    case 2: {
                        final String s = StringUtils.build("", "", "", "", "", "");

                        if (Prefs.FACTORY.get(activity).shouldLog() && !Prefs.FACTORY.get(activity).hasLogged()) {
                            Analytics.FACTORY.get(activity);
                            Analytics.logEvent(activity, Strings.decode("", ""), s);
                            break;
                        }
                        break;
                    }
                    case 3: {
                        final String s = StringUtils.build("", "", "", "", "", "");

                        if (Prefs.FACTORY.get(activity).shouldLog() && !Prefs.FACTORY.get(activity).hasLogged()) {
                            Analytics.FACTORY.get(activity);
                            Analytics.logEvent(activity, Strings.decode("", ""), s);
                            break;
                        }
                        break;
                    }
                }

                proceedToNext(activity);
                return Unit.a;
            }
        }
        ViewUtils.setOnClick(nextButton, new NextClickAction());

        updateLevelViews();
        getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            
            @Override 
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < 33) {
                    ((View) XGuideActivityLevelActivity.this.pointTwo.b()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point);
                    ((View) XGuideActivityLevelActivity.this.pointThree.b()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point);
                    ((View) XGuideActivityLevelActivity.this.pointFour.b()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point);
                } else if (progress < 66) {
                    ((View) XGuideActivityLevelActivity.this.pointTwo.b()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point_select);
                    ((View) XGuideActivityLevelActivity.this.pointThree.b()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point);
                    ((View) XGuideActivityLevelActivity.this.pointFour.b()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point);
                } else if (progress <= 100) {
                    ((View) XGuideActivityLevelActivity.this.pointTwo.b()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point_select);
                    ((View) XGuideActivityLevelActivity.this.pointThree.b()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point_select);
                    ((View) XGuideActivityLevelActivity.this.pointFour.b()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point);
                }
            }

            
            @Override 
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            
            // Snaps the released thumb to the nearest of the four levels.
            @Override 
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != null) {
                    if (seekBar.getProgress() < 15) {
                        seekBar.setProgress(0);
                        XGuideActivityLevelActivity.this.setLevel(ActivityLevel.a);
                        XGuideActivityLevelActivity.this.updateLevelViews();
                    } else if (seekBar.getProgress() < 50) {
                        seekBar.setProgress(33);
                        XGuideActivityLevelActivity.this.setLevel(ActivityLevel.b);
                        XGuideActivityLevelActivity.this.updateLevelViews();
                    } else if (seekBar.getProgress() < 82) {
                        seekBar.setProgress(66);
                        XGuideActivityLevelActivity.this.setLevel(ActivityLevel.c);
                        XGuideActivityLevelActivity.this.updateLevelViews();
                    } else {
                        seekBar.setProgress(100);
                        XGuideActivityLevelActivity.this.setLevel(ActivityLevel.d);
                        XGuideActivityLevelActivity.this.updateLevelViews();
                    }
                }
            }
        });


        switch (getLevel().ordinal()) {
            case 0: {
                getSeekBar().setProgress(0);
                return;
            }
            case 1: {
                getSeekBar().setProgress(33);
                return;
            }
            case 2: {
                getSeekBar().setProgress(66);
                return;
            }
            case 3:
                getSeekBar().setProgress(100);
        }
    }


    public final void updateLevelViews() {
        switch (getLevel().ordinal()) {
            case 0: {
                ((ImageView) levelImage.b()).setImageResource(R.drawable.pic_level_sedentary);
                ((TextView) levelTitle.b()).setText(getString(2131756414));
                ((TextView) levelContent.b()).setText(getString(2131756415));
                break;
            }
            case 1: {
                ((ImageView) levelImage.b()).setImageResource(R.drawable.pic_level_lightly_active);
                ((TextView) levelTitle.b()).setText(getString(2131755931));
                ((TextView) levelContent.b()).setText(getString(2131755932));
                break;
            }
            case 2: {
                ((ImageView) levelImage.b()).setImageResource(R.drawable.pic_level_moderately_active);
                ((TextView) levelTitle.b()).setText(getString(2131756041));
                ((TextView) levelContent.b()).setText(getString(2131755060));
                break;
            }
            case 3: {
                ((ImageView) levelImage.b()).setImageResource(R.drawable.pic_level_veryactive);
                ((TextView) levelTitle.b()).setText(getString(2131756792));
                ((TextView) levelContent.b()).setText(getString(2131756793));
                break;
            }
        }
    }

    public final void navigateToFamiliarity() {

        final String event = Strings.decode("", "");
        AnalyticsEvents.logGuideBack(this, event);
        AnalyticsEvents.logFunnelBack(this, Strings.decode("", ""));

        startActivity(new Intent(this, XGuideFastingFamiliarityActivity.class));
        finish();

        overridePendingTransition(0, 0);
    }

    
    public static final class LevelHelper {
        public static void launch(final Context context) {
            Intrinsics.e(context, Strings.decode("", ""));
            context.startActivity(new Intent(context, XGuideActivityLevelActivity.class));
        }

        public static ActivityLevel loadLevel(final Context context) {
            Intrinsics.e(context, Strings.decode("", ""));

            try {
                AppPrefs.FACTORY.get(context);
                final String name = AppPrefs.getActivityLevel(context);
                return ActivityLevel.valueOf(name);
            } catch (Exception e) {
                return ActivityLevel.a;
            }
        }

        public static boolean isLowLevel(final Context context, final ActivityLevel level) {
            Intrinsics.e(context, Strings.decode("", ""));
            Intrinsics.e(level, Strings.decode("", ""));
            return level == ActivityLevel.a || level == ActivityLevel.b;
        }

    }

}
