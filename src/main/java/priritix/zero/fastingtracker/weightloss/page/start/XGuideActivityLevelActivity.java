/*
 * Shows one onboarding step where the user picks one of four activity levels on a seek bar, with
 * an image, title and description that follow the pick. The level lives in a delegate-backed
 * property that starts from the saved preference, is restored from the instance state bundle in
 * onCreate and is written back in onSaveInstanceState. bindListeners wires the top bar, the next
 * button and the seek bar; releasing the thumb snaps it to a stop, sets the level and refreshes
 * the views. Moving forward stores the level in preferences and opens the sleep or exercise page,
 * going back opens the familiarity page, and both finish this page.
 */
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

import app.text.Strings;

import kotlin.LazyKt;

import base.BaseActivity;

import kotlin.Lazy;
import kotlin.Unit;

import strutil.StringUtils;

import priritix.zero.fastingtracker.weightloss.data.enumerate.ActivityLevel;

import app.repository.AppPrefs;
import p3.Prefs;

import s4.Delegate;
import s4.Delegates;
import s4.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import t4.Analytics;
import t4.EventLogger.AnalyticsEvents;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import analytics.GuideEventLogger;
import analytics.GuideStepLogger;

import kotlin.reflect.KProperty;

public final class XGuideActivityLevelActivity extends BaseActivity {

    /**
     * Shared instance of the nested helper; its methods are static, so calls go through the class
     * name.
     */
    public static final LevelHelper helper;
    /**
     * Holds one property reference, used as the key whenever getLevel and setLevel read or write
     * levelStore.
     */
    public static final KProperty<Object>[] delegates;
    /**
     * Backs the level property; its initializer reads the stored preference through
     * LevelHelper.loadLevel.
     */
    public final Delegate levelStore;
    /**
     * Each view field below resolves its view with findViewById on first getValue, and kotlin's
     * lazy keeps that first result, so none may be read before the layout is set or a null result
     * would stick.
     */
    public final Lazy nextButton;
    public final Lazy guideTopView;
    public final Lazy levelImage;
    public final Lazy levelTitle;
    public final Lazy levelContent;
    public final Lazy seekBar;
    /**
     * The three point views are the marks at the 33, 66 and 100 stops; onProgressChanged recolors
     * them while the thumb moves.
     */
    public final Lazy pointTwo;

    public final Lazy pointThree;

    public final Lazy pointFour;

    static {
        // A single entry is enough because the level is the only delegated property of this class.
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(XGuideActivityLevelActivity.class, Strings.decode("", ""),
                Strings.decode("", ""), 0);
        delegates = properties;
        helper = new LevelHelper();
    }


    /**
     * Builds each lazy view lookup and the level delegate; nothing here touches views, because the
     * layout does not exist yet when the constructor runs.
     */
    public XGuideActivityLevelActivity() {
        super();

        final class NextButtonLookup
                extends Lambda<TextView>
                implements Function0<TextView> {
            public NextButtonLookup() {
                super(0);
            }

            @Override 

            public final TextView invoke() {
                return (TextView) findViewById(R.id.tv_bt_next);
            }
        }
        this.nextButton = LazyKt.lazy(new NextButtonLookup());
        final class GuideTopLookup
                extends Lambda<XGuideTopView>
                implements Function0<XGuideTopView> {
            public GuideTopLookup() {
                super(0);
            }

            @Override 

            public final XGuideTopView invoke() {
                return (XGuideTopView) findViewById(R.id.guide_top_view);
            }
        }
        this.guideTopView = LazyKt.lazy(new GuideTopLookup());
        final class LevelImageLookup
                extends Lambda<ImageView>
                implements Function0<ImageView> {
            public LevelImageLookup() {
                super(0);
            }

            @Override 

            public final ImageView invoke() {
                return (ImageView) findViewById(R.id.level_iv);
            }
        }
        this.levelImage = LazyKt.lazy(new LevelImageLookup());
        final class LevelTitleLookup
                extends Lambda<TextView>
                implements Function0<TextView> {
            public LevelTitleLookup() {
                super(0);
            }

            @Override 

            public final TextView invoke() {
                return (TextView) findViewById(R.id.level_title_tv);
            }
        }
        this.levelTitle = LazyKt.lazy(new LevelTitleLookup());
        final class LevelContentLookup
                extends Lambda<TextView>
                implements Function0<TextView> {
            public LevelContentLookup() {
                super(0);
            }

            @Override 

            public final TextView invoke() {
                return (TextView) findViewById(R.id.level_content_tv);
            }
        }
        this.levelContent = LazyKt.lazy(new LevelContentLookup());
        final class SeekBarLookup
                extends Lambda<AppCompatSeekBar>
                implements Function0<AppCompatSeekBar> {
            public SeekBarLookup() {
                super(0);
            }

            @Override 

            public final AppCompatSeekBar invoke() {
                return (AppCompatSeekBar) findViewById(R.id.level_seekbar);
            }
        }
        this.seekBar = LazyKt.lazy(new SeekBarLookup());
        final class PointTwoLookup
                extends Lambda<View>
                implements Function0<View> {
            public PointTwoLookup() {
                super(0);
            }

            @Override 

            public final View invoke() {
                return findViewById(R.id.bar_point_two_view);
            }
        }
        this.pointTwo = LazyKt.lazy(new PointTwoLookup());
        final class PointThreeLookup
                extends Lambda<View>
                implements Function0<View> {
            public PointThreeLookup() {
                super(0);
            }

            @Override 

            public final View invoke() {
                return findViewById(R.id.bar_point_three_view);
            }
        }
        this.pointThree = LazyKt.lazy(new PointThreeLookup());
        final class PointFourLookup
                extends Lambda<View>
                implements Function0<View> {
            public PointFourLookup() {
                super(0);
            }

            @Override 

            public final View invoke() {
                return findViewById(R.id.bar_point_four_view);
            }
        }
        this.pointFour = LazyKt.lazy(new PointFourLookup());
        final class LevelStoreInit
                extends Lambda<ActivityLevel>
                implements Function0<ActivityLevel> {
            public LevelStoreInit() {
                super(0);
            }

            @Override 

            public final ActivityLevel invoke() {
                return LevelHelper.loadLevel(XGuideActivityLevelActivity.this);
            }
        }
        // The initializer captures this activity as the context for reading the stored level.
        this.levelStore = Delegates.create(new LevelStoreInit());
    }

    // Stores the chosen level, then opens the sleep time page for low levels or the exercise time page otherwise.
    public static final void proceedToNext(XGuideActivityLevelActivity activity) {
        // Logging happens before the level is saved and the next page is started, so it sees this
        // page still open.
        GuideEventLogger.log(activity);
        GuideStepLogger.log(activity);
        AppPrefs.FACTORY.get(activity);
        // Writes the enum name, the same form loadLevel parses back with valueOf.
        AppPrefs.setActivityLevel(activity, activity.getLevel().name());
        ActivityLevel level = activity.getLevel();
        // SEDENTARY and LIGHTLY_ACTIVE go to the sleep time page; MODERATELY_ACTIVE and
        // VERY_ACTIVE go to the exercise time page.
        if (LevelHelper.isLowLevel(activity, level)) {
            XGuideUsuallySleepTimeActivity.Helper.launch(activity);
        } else {
            activity.startActivity(new Intent(activity, XGuideExerciseTimeActivity.class));
        }
        // Finishing removes this page from the back stack, so back on the next page does not
        // return here.
        activity.finish();
    }

    public final AppCompatSeekBar getSeekBar() {
        return (AppCompatSeekBar) this.seekBar.getValue();
    }

    public final ActivityLevel getLevel() {
        // Reads through the delegate with the single property key from the static array.
        KProperty<Object> property = delegates[0];
        return (ActivityLevel) Delegates.getValue(this.levelStore, property);
    }

    public final void setLevel(ActivityLevel level) {
        KProperty<Object> property = delegates[0];
        // Only changes the stored value; callers must call updateLevelViews themselves to refresh
        // the image and texts.
        Delegates.setValue(this.levelStore, property, level);
    }

    
    @Override 
    public final void onBackPressed() {
        // Replaces the default back handling with the same path as the top bar back button,
        // logging and opening the familiarity page instead of only closing this one.
        navigateToFamiliarity();
    }

    
    @Override 
    public final void onCreate(Bundle savedInstanceState) {
        // The level is restored before super.onCreate, so anything that setup reads already sees
        // the restored pick rather than the preference value.
        if (savedInstanceState != null) {

            // If the key is missing or holds no enum name, valueOf throws and the empty catch
            // keeps the level as loaded from preferences.
            try {
                final String levelStr = savedInstanceState.getString(Strings.decode("", ""), "");
                Intrinsics.checkNotNullExpressionValue(levelStr, Strings.decode("", ""));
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
        Intrinsics.checkNotNullParameter(outState, Strings.decode("", ""));
        super.onSaveInstanceState(outState);
        // Saves the name after super so it sits next to the framework's state; onCreate reads it
        // back under the same key.
        outState.putString(Strings.decode("", ""), getLevel().name());
    }

    @Override 
    public final void logPageEvents() {
        // Logs one show event for the guide step and one for the funnel each time the base class
        // asks for page events.
        AnalyticsEvents.logGuideShow(this, Strings.decode("", ""));
        AnalyticsEvents.logFunnelShow(this, Strings.decode("", ""));
    }

    
    @Override 
    public final void bindListeners() {
        ((XGuideTopView) this.guideTopView.getValue()).setListener(new XGuideTopView.Listener() {
            
            @Override 
            public void onProceed() {

                // Skipping still runs proceedToNext, so the level currently shown is saved exactly
                // as with the next button.
                final String event = Strings.decode("", "");
                AnalyticsEvents.logGuideSkip(XGuideActivityLevelActivity.this, event);
                AnalyticsEvents.logFunnelSkip(XGuideActivityLevelActivity.this, Strings.decode("", ""));

                proceedToNext(XGuideActivityLevelActivity.this);
            }

            
            @Override 
            public void onBack() {
                // Same path as the system back key through onBackPressed.
                XGuideActivityLevelActivity.this.navigateToFamiliarity();
            }
        });

        // The lookup result is checked non-null before the click action is attached to it.
        final TextView nextButton = (TextView) this.nextButton.getValue();
        Intrinsics.checkNotNullExpressionValue(nextButton, Strings.decode("", ""));

        final class NextClickAction
                extends Lambda<Unit>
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

                // Each branch builds a string and sends one extra analytics event only when Prefs
                // says logging is on and has not yet happened; an ordinal outside 0 to 3 sends
                // nothing, and every case then falls through to proceedToNext.
                switch (activity.getLevel().ordinal()) {
                    case 0: {
                        final String s = StringUtils.build("", "", "", "", "", "");

                        // When the condition is false the branch only breaks, so no event is sent
                        // but navigation still happens.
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

                // Runs after the switch so the extra event, when sent, goes out before this page
                // finishes.
                proceedToNext(activity);
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClick(nextButton, new NextClickAction());

        // Fills the image and texts for the starting level before any seek bar callback can fire.
        updateLevelViews();
        // The listener is set before the initial setProgress below, so moving the thumb to the
        // restored stop lets onProgressChanged color the points; setting the value the bar already
        // holds fires no callback.
        getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            
            @Override 
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging colors marks by range: progress 20 selects none, 40 selects point two,
                // and 70 or 100 selects points two and three; point four is never shown selected
                // here.
                if (progress < 33) {
                    ((View) XGuideActivityLevelActivity.this.pointTwo.getValue()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point);
                    ((View) XGuideActivityLevelActivity.this.pointThree.getValue()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point);
                    ((View) XGuideActivityLevelActivity.this.pointFour.getValue()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point);
                } else if (progress < 66) {
                    ((View) XGuideActivityLevelActivity.this.pointTwo.getValue()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point_select);
                    ((View) XGuideActivityLevelActivity.this.pointThree.getValue()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point);
                    ((View) XGuideActivityLevelActivity.this.pointFour.getValue()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point);
                } else if (progress <= 100) {
                    ((View) XGuideActivityLevelActivity.this.pointTwo.getValue()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point_select);
                    ((View) XGuideActivityLevelActivity.this.pointThree.getValue()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point_select);
                    ((View) XGuideActivityLevelActivity.this.pointFour.getValue()).setBackgroundResource(R.drawable.bg_activity_level_seekbar_point);
                }
            }

            
            @Override 
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            
            // Snaps the released thumb to the nearest of the four levels.
            @Override 
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing splits the track at 15, 50 and 82: progress 10 snaps to 0, 40 snaps to
                // 33, 60 snaps to 66 and 82 or more snaps to 100, each then setting its level and
                // refreshing the views.
                if (seekBar != null) {
                    if (seekBar.getProgress() < 15) {
                        seekBar.setProgress(0);
                        XGuideActivityLevelActivity.this.setLevel(ActivityLevel.SEDENTARY);
                        XGuideActivityLevelActivity.this.updateLevelViews();
                    } else if (seekBar.getProgress() < 50) {
                        seekBar.setProgress(33);
                        XGuideActivityLevelActivity.this.setLevel(ActivityLevel.LIGHTLY_ACTIVE);
                        XGuideActivityLevelActivity.this.updateLevelViews();
                    } else if (seekBar.getProgress() < 82) {
                        seekBar.setProgress(66);
                        XGuideActivityLevelActivity.this.setLevel(ActivityLevel.MODERATELY_ACTIVE);
                        XGuideActivityLevelActivity.this.updateLevelViews();
                    } else {
                        seekBar.setProgress(100);
                        XGuideActivityLevelActivity.this.setLevel(ActivityLevel.VERY_ACTIVE);
                        XGuideActivityLevelActivity.this.updateLevelViews();
                    }
                }
            }
        });


        // Places the thumb on the stop for the current level, using the same 0, 33, 66 and 100
        // positions that onStopTrackingTouch snaps to; case 3 needs no return because the method
        // ends there.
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


    /**
     * Chooses the image, title and description by the level ordinal; an ordinal outside 0 to 3
     * leaves the views as they were.
     */
    public final void updateLevelViews() {
        switch (getLevel().ordinal()) {
            case 0: {
                ((ImageView) levelImage.getValue()).setImageResource(R.drawable.pic_level_sedentary);
                ((TextView) levelTitle.getValue()).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_activity_level_057e));
                ((TextView) levelContent.getValue()).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_activity_level_057f));
                break;
            }
            case 1: {
                ((ImageView) levelImage.getValue()).setImageResource(R.drawable.pic_level_lightly_active);
                ((TextView) levelTitle.getValue()).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_activity_level_039b));
                ((TextView) levelContent.getValue()).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_activity_level_039c));
                break;
            }
            case 2: {
                ((ImageView) levelImage.getValue()).setImageResource(R.drawable.pic_level_moderately_active);
                ((TextView) levelTitle.getValue()).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_activity_level_0409));
                ((TextView) levelContent.getValue()).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_activity_level_0034));
                break;
            }
            case 3: {
                ((ImageView) levelImage.getValue()).setImageResource(R.drawable.pic_level_veryactive);
                ((TextView) levelTitle.getValue()).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_activity_level_06f8));
                ((TextView) levelContent.getValue()).setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_activity_level_06f9));
                break;
            }
        }
    }

    /**
     * Shared by onBackPressed and the top bar back button, so both log the same back events.
     */
    public final void navigateToFamiliarity() {

        final String event = Strings.decode("", "");
        AnalyticsEvents.logGuideBack(this, event);
        AnalyticsEvents.logFunnelBack(this, Strings.decode("", ""));

        // The familiarity page is started explicitly, because finishing this page alone would not
        // show it when this page was reached through a finished one.
        startActivity(new Intent(this, XGuideFastingFamiliarityActivity.class));
        finish();

        // Zero resources turn off the enter and exit animation for this switch, so the pages swap
        // without a transition.
        overridePendingTransition(0, 0);
    }

    
    public static final class LevelHelper {
        public static void launch(final Context context) {
            Intrinsics.checkNotNullParameter(context, Strings.decode("", ""));
            // Starts the page with no extras; the level comes from preferences, not from the
            // intent.
            context.startActivity(new Intent(context, XGuideActivityLevelActivity.class));
        }

        /**
         * Returns the stored level, or SEDENTARY when the stored name is null or not an enum name,
         * since valueOf throws in both cases and the catch takes any exception.
         */
        public static ActivityLevel loadLevel(final Context context) {
            Intrinsics.checkNotNullParameter(context, Strings.decode("", ""));

            try {
                AppPrefs.FACTORY.get(context);
                final String name = AppPrefs.getActivityLevel(context);
                return ActivityLevel.valueOf(name);
            } catch (Exception e) {
                return ActivityLevel.SEDENTARY;
            }
        }

        /**
         * True only for SEDENTARY and LIGHTLY_ACTIVE; proceedToNext uses it to pick the sleep time
         * page over the exercise page.
         */
        public static boolean isLowLevel(final Context context, final ActivityLevel level) {
            Intrinsics.checkNotNullParameter(context, Strings.decode("", ""));
            Intrinsics.checkNotNullParameter(level, Strings.decode("", ""));
            return level == ActivityLevel.SEDENTARY || level == ActivityLevel.LIGHTLY_ACTIVE;
        }

    }

}
