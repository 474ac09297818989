/*
 * Shows an exercise-time guide page with four selectable rows and stores the chosen
 * ExerciseTimeOption in Preferences. The current choice is read through goalProperty, whose
 * provider parses a stored enum name and falls back to DEFAULT. updateSelection resets all four
 * rows and then highlights the one matching that choice. Moving forward, by the Next button or a
 * proceed swipe, ends in proceedToNext, which writes the choice's name back, opens the sleep-time
 * page and finishes. Moving back, by a back swipe or the system back press, ends in goBack, which
 * opens the activity level page.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import app.text.Strings;

import d3.Logger;

import kotlin.LazyKt;

import base.BaseActivity;

import kotlin.Lazy;
import kotlin.Unit;

import i3.Constants;

import strutil.StringUtils;

import java.util.List;

import l3.ExerciseTimeOption;

import app.repository.AppPrefs;
import p3.Prefs;

import r3.FourClickListener;
import r3.GuideStyles;
import r3.OneClickListener;
import r3.ThreeClickListener;
import r3.TwoClickListener;

import s4.DelegateUtils;
import s4.Delegate;
import s4.Preferences;
import s4.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import t4.Analytics;
import t4.EventLogger.AnalyticsEvents;

import t7.FontProvider;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

/**
 * Exercise Time Guide Page
 * Shows 4 exercise time options for user selection
 */
public final class XGuideExerciseTimeActivity extends BaseActivity {

  /**
   * Each findViewById runs only on the first getValue, once the layout exists. Row containers and
   * their text views are held separately because updateSelection styles them differently.
   */
  public final Lazy nextButton$delegate;
  public final Lazy guideTopView$delegate;
  public final Lazy oneView$delegate;
  public final Lazy oneTextView$delegate;
  public final Lazy twoView$delegate;
  public final Lazy twoTextView$delegate;
  public final Lazy threeTextView$delegate;
  public final Lazy threeView$delegate;
  public final Lazy fourView$delegate;
  public final Lazy fourTextView$delegate;

  /**
   * Holds the selected option. It is created by DelegateUtils.lazyGoal from GoalProvider and read
   * with DelegateUtils.getValue together with $$delegates[0].
   */
  public final Delegate goalProperty;

  /**
   * A one-entry array of property references, filled in the static initializer. Entry 0 is passed
   * with goalProperty on every read.
   */
  public static final KProperty[] $$delegates;

  public static final Companion Companion;

  public XGuideExerciseTimeActivity() {
    final class NextButtonProvider extends Lambda implements Function0 {
      public NextButtonProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return findViewById(R.id.tv_bt_next);
      }
    }
    this.nextButton$delegate = LazyKt.lazy(new NextButtonProvider());

    final class GuideTopViewProvider extends Lambda implements Function0 {
      public GuideTopViewProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return findViewById(R.id.guide_top_view);
      }
    }
    this.guideTopView$delegate = LazyKt.lazy(new GuideTopViewProvider());

    final class OneViewProvider extends Lambda implements Function0 {
      public OneViewProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return findViewById(R.id.one_view);
      }
    }
    this.oneView$delegate = LazyKt.lazy(new OneViewProvider());

    final class OneTextViewProvider extends Lambda implements Function0 {
      public OneTextViewProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return findViewById(R.id.one_tv);
      }
    }
    this.oneTextView$delegate = LazyKt.lazy(new OneTextViewProvider());

    final class TwoViewProvider extends Lambda implements Function0 {
      public TwoViewProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return findViewById(R.id.two_view);
      }
    }
    this.twoView$delegate = LazyKt.lazy(new TwoViewProvider());

    final class TwoTextViewProvider extends Lambda implements Function0 {
      public TwoTextViewProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return findViewById(R.id.two_tv);
      }
    }
    this.twoTextView$delegate = LazyKt.lazy(new TwoTextViewProvider());

    final class ThreeTextViewProvider extends Lambda implements Function0 {
      public ThreeTextViewProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return findViewById(R.id.three_tv);
      }
    }
    this.threeTextView$delegate = LazyKt.lazy(new ThreeTextViewProvider());

    final class ThreeViewProvider extends Lambda implements Function0 {
      public ThreeViewProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return findViewById(R.id.three_view);
      }
    }
    this.threeView$delegate = LazyKt.lazy(new ThreeViewProvider());

    final class FourViewProvider extends Lambda implements Function0 {
      public FourViewProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return findViewById(R.id.four_view);
      }
    }
    this.fourView$delegate = LazyKt.lazy(new FourViewProvider());

    final class FourTextViewProvider extends Lambda implements Function0 {
      public FourTextViewProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return findViewById(R.id.four_tv);
      }
    }
    this.fourTextView$delegate = LazyKt.lazy(new FourTextViewProvider());

    final class GoalProvider extends Lambda implements Function0 {
      public GoalProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        // valueOf throws IllegalArgumentException for a name that is not a constant and
        // NullPointerException for null. The catch turns either of these, or any failure while
        // getting Preferences, into DEFAULT, so the provider returns an option instead of
        // throwing.
        ExerciseTimeOption exerciseTime;
        try {
          AppPrefs.INSTANCE.getInstance(XGuideExerciseTimeActivity.this);
          Strings.get("", "");
          Preferences prefs = Preferences.Companion.getInstance(XGuideExerciseTimeActivity.this);
          List<String> keyList = Constants.PREF_KEYS;
          exerciseTime = ExerciseTimeOption.valueOf(prefs.getString("", ""));
        } catch (Exception e) {
          exerciseTime = ExerciseTimeOption.DEFAULT;
        }
        return exerciseTime;
      }
    }
    this.goalProperty = DelegateUtils.lazyGoal(new GoalProvider());
  }

  /**
   * Each getter casts the lazily found view to TextView; the cast throws ClassCastException if the
   * layout id belongs to another view type.
   */
  public final TextView getFourTextView() {
    return (TextView) this.fourTextView$delegate.getValue();
  }

  public final TextView getOneTextView() {
    return (TextView) this.oneTextView$delegate.getValue();
  }

  public final TextView getThreeTextView() {
    return (TextView) this.threeTextView$delegate.getValue();
  }

  public final TextView getTwoTextView() {
    return (TextView) this.twoTextView$delegate.getValue();
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.activity_x_guide_exercise_time;
  }

  @Override
  public final void setupViews() {
    // This method only logs the open events; the rows are styled in updateSelection, which is
    // called at the end of bindListeners.
    String p0 = Strings.get("", "");
    AnalyticsEvents.logOpenPrimary(this, p0);
    String p1 = Strings.get("", "");
    AnalyticsEvents.logOpenSecondary(this, p1);
  }

  @Override
  public final void bindListeners() {
    // Top view swipe
    ((XGuideTopView) guideTopView$delegate.getValue()).setListener(new XGuideTopView.Listener() {
      @Override
      public void onProceed() {
        // A proceed swipe logs its own two events and goes straight to proceedToNext, skipping the
        // per-option analytics that the Next button runs.
        String p0 = Strings.get("", "");
        AnalyticsEvents.logSwipePrimary(XGuideExerciseTimeActivity.this, p0);
        String p1 = Strings.get("", "");
        AnalyticsEvents.logSwipeSecondary(XGuideExerciseTimeActivity.this, p1);

        proceedToNext(XGuideExerciseTimeActivity.this);
      }

      @Override
      public void onBack() {
        goBack();
      }
    });

    // Next button
    TextView nextButton = (TextView) nextButton$delegate.getValue();

    final class NextClickHandler extends Lambda implements Function1 {
      public NextClickHandler() {
        super(1);
      }

      @Override
      public final Object invoke(Object p) {
        View it = (View) p;
        String p0 = Strings.get("", "");
        AnalyticsEvents.logNextPrimary(XGuideExerciseTimeActivity.this, p0);
        String p1 = Strings.get("", "");
        AnalyticsEvents.logNextSecondary(XGuideExerciseTimeActivity.this, p1);
        
        // Log analytics based on selection
        ExerciseTimeOption goal = (ExerciseTimeOption) DelegateUtils.getValue(goalProperty, $$delegates[0]);
        // Ordinals 1 to 4 run the same steps: they build a joined string and, only when Prefs
        // reports isEnabled and not isPaid, call logShown and log an event with that string.
        // Ordinal 0 and any other value log nothing extra. Arrow cases do not fall through.
        switch (goal.ordinal()) {
          case 1 -> {
            String p0_1 = StringUtils.join("", "", "", "", "", "");
            Prefs.Companion prefs = Prefs.INSTANCE;
            // The && short-circuits, so isPaid is only read when isEnabled is true.
            if (prefs.getInstance(XGuideExerciseTimeActivity.this).isEnabled() && 
                !prefs.getInstance(XGuideExerciseTimeActivity.this).isPaid()) {
              Analytics.INSTANCE.logShown(XGuideExerciseTimeActivity.this);
              Analytics.logEvent(XGuideExerciseTimeActivity.this, Strings.get("", ""), p0_1);
            }
          }
          case 2 -> {
            String p0_1 = StringUtils.join("", "", "", "", "", "");
            Prefs.Companion prefs = Prefs.INSTANCE;
            if (prefs.getInstance(XGuideExerciseTimeActivity.this).isEnabled() && 
                !prefs.getInstance(XGuideExerciseTimeActivity.this).isPaid()) {
              Analytics.INSTANCE.logShown(XGuideExerciseTimeActivity.this);
              Analytics.logEvent(XGuideExerciseTimeActivity.this, Strings.get("", ""), p0_1);
            }
          }
          case 3 -> {
            String p0_1 = StringUtils.join("", "", "", "", "", "");
            Prefs.Companion prefs = Prefs.INSTANCE;
            if (prefs.getInstance(XGuideExerciseTimeActivity.this).isEnabled() && 
                !prefs.getInstance(XGuideExerciseTimeActivity.this).isPaid()) {
              Analytics.INSTANCE.logShown(XGuideExerciseTimeActivity.this);
              Analytics.logEvent(XGuideExerciseTimeActivity.this, Strings.get("", ""), p0_1);
            }
          }
          case 4 -> {
            String p0_1 = StringUtils.join("", "", "", "", "", "");
            Prefs.Companion prefs = Prefs.INSTANCE;
            if (prefs.getInstance(XGuideExerciseTimeActivity.this).isEnabled() && 
                !prefs.getInstance(XGuideExerciseTimeActivity.this).isPaid()) {
              Analytics.INSTANCE.logShown(XGuideExerciseTimeActivity.this);
              Analytics.logEvent(XGuideExerciseTimeActivity.this, Strings.get("", ""), p0_1);
            }
          }
          default -> {
          }
        }
        
        // Navigation runs after the switch whatever the option or the analytics outcome.
        proceedToNext(XGuideExerciseTimeActivity.this);
        return Unit.INSTANCE;
      }
    }

    ViewUtils.setOnClick(nextButton, new NextClickHandler());

    // Option selection
    ((View) oneView$delegate.getValue()).setOnClickListener(new OneClickListener(this, 5));
    ((View) twoView$delegate.getValue()).setOnClickListener(new TwoClickListener(this, 4));
    ((View) threeView$delegate.getValue()).setOnClickListener(new ThreeClickListener(this, 4));
    ((View) fourView$delegate.getValue()).setOnClickListener(new FourClickListener(this, 4));

    // Styling once here shows the stored choice as soon as the listeners are bound, before any row
    // is tapped.
    updateSelection();
  }

  /**
   * Works in two passes. First every row gets the unselected look: alpha 0.7, regular font, the
   * unselected background, then GuideStyles.apply with the theme mode. Then at most one row gets
   * the selected look. The reset must come first so that a row highlighted by an earlier call
   * loses its highlight.
   */
  public final void updateSelection() {
    // Reset all to unselected state
    getOneTextView().setAlpha(0.7F);
    getTwoTextView().setAlpha(0.7F);
    getThreeTextView().setAlpha(0.7F);
    getFourTextView().setAlpha(0.7F);
    
    getOneTextView().setTypeface(FontProvider.getInstance().getRegular());
    getTwoTextView().setTypeface(FontProvider.getInstance().getRegular());
    getThreeTextView().setTypeface(FontProvider.getInstance().getRegular());
    getFourTextView().setTypeface(FontProvider.getInstance().getRegular());
    
    ((View) oneView$delegate.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
    GuideStyles.apply(themeMode, getResources(), getOneTextView());
    ((View) twoView$delegate.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
    GuideStyles.apply(themeMode, getResources(), getTwoTextView());
    ((View) threeView$delegate.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
    GuideStyles.apply(themeMode, getResources(), getThreeTextView());
    ((View) fourView$delegate.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
    GuideStyles.apply(themeMode, getResources(), getFourTextView());

    // Highlight selected option
    ExerciseTimeOption selected = (ExerciseTimeOption) DelegateUtils.getValue(this.goalProperty, $$delegates[0]);
    // Ordinal 1 highlights row one, 2 row two, 3 row three and 4 row four, each with the selected
    // background, white text, full alpha and bold font. Ordinal 0 matches no case, so every row
    // stays unselected.
    switch (selected.ordinal()) {
      case 1 -> {
        ((View) oneView$delegate.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
        getOneTextView().setTextColor(Color.WHITE);
        getOneTextView().setAlpha(1.0F);
        getOneTextView().setTypeface(FontProvider.getInstance().getBold());
      }
      case 2 -> {
        ((View) twoView$delegate.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
        getTwoTextView().setTextColor(Color.WHITE);
        getTwoTextView().setAlpha(1.0F);
        getTwoTextView().setTypeface(FontProvider.getInstance().getBold());
      }
      case 3 -> {
        ((View) threeView$delegate.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
        getThreeTextView().setTextColor(Color.WHITE);
        getThreeTextView().setAlpha(1.0F);
        getThreeTextView().setTypeface(FontProvider.getInstance().getBold());
      }
      case 4 -> {
        ((View) fourView$delegate.getValue()).setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
        getFourTextView().setTextColor(Color.WHITE);
        getFourTextView().setAlpha(1.0F);
        getFourTextView().setTypeface(FontProvider.getInstance().getBold());
      }
      default -> {
      }
    }
  }

  /**
   * Shared by the back swipe and onBackPressed. It logs two events, opens the activity level page,
   * finishes this one and turns off the transition animation with 0, 0.
   */
  public final void goBack() {
    String p0 = Strings.get("", "");
    AnalyticsEvents.logPrimary(this, p0);
    String p1 = Strings.get("", "");
    AnalyticsEvents.logSecondary(this, p1);

    XGuideActivityLevelActivity.LevelHelper.launch(this);
    Strings.get("", "");
    finish();
    this.overridePendingTransition(0, 0);
  }

  /**
   * Static, and called with the activity by both the swipe listener and the Next handler. It reads
   * the current choice, logs its enum name and stores that name with putString; GoalProvider reads
   * a stored name back into an option with valueOf. It then opens the sleep-time page and
   * finishes, which removes this page from the back stack.
   */
  public static final void proceedToNext(XGuideExerciseTimeActivity activity) {
    AppPrefs.INSTANCE.getInstance(activity);
    ExerciseTimeOption selected = (ExerciseTimeOption) DelegateUtils.getValue(activity.goalProperty, $$delegates[0]);
    String selectedName = selected.name();
    Logger.log("", "", "", "", selectedName);

    Preferences prefs = Preferences.Companion.getInstance(activity);
    List<String> keyList = Constants.PREF_KEYS;
    prefs.putString("", selectedName);
    XGuideUsuallySleepTimeActivity.Companion.start(activity);
    Strings.get("", "");
    activity.finish();
  }

  @Override
  public final void onBackPressed() {
    // super.onBackPressed is not called, so goBack's explicit move to the activity level page
    // replaces the default finish.
    goBack();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }

  /**
   * Empty holder class; its single instance is created in the static initializer.
   */
  public static final class Companion {
  }

  static {
    // Runs once, when the class is initialised and before any instance exists, so $$delegates[0]
    // is set before any goalProperty read. It stores one PropertyReference1Impl on this class, and
    // the Companion instance is created here too.
    KProperty[] array = new KProperty[1];
    PropertyReference1Impl propertyRef = new PropertyReference1Impl(XGuideExerciseTimeActivity.class, 
      Strings.get("", ""), 
      Strings.get("", ""), 0);
    array[0] = propertyRef;
    $$delegates = array;
    Companion = new Companion();
  }
}
