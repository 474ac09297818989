/*
 * Shows a guide page whose title is chosen from the activity levels saved in AppPrefs, and routes
 * the user forward or back. The title is set in bindListeners: it walks a fixed priority list of
 * GuideOption values and maps the first saved one to a string resource. The Next button and a
 * proceed swipe on the top view each log two events and then share goToWelcomePage. A back swipe
 * and the system back press both go through goToSleepTimePage.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import app.text.Strings;

import kotlin.collections.CollectionsKt;

import kotlin.LazyKt;

import base.BaseActivity;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import java.util.Iterator;

import l3.GuideOption;

import app.repository.AppPrefs;

import s4.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import t4.EventLogger.AnalyticsEvents;

import kotlin.jvm.internal.Lambda;

/**
 * Guide page whose title depends on the levels the user picked.
 * - Swipe next / tap next → Welcome page
 * - Swipe back / back press → Usual sleep time page
 */
public final class XGuideBestWayForYouActivity extends BaseActivity {

  public static final int Companion = 0;

  /**
   * findViewById runs on the first getValue call, once the layout is in place, rather than in the
   * constructor, when the activity has no view hierarchy yet.
   */
  public final Lazy guideTopView$delegate;
  public final Lazy titleView$delegate;

  public XGuideBestWayForYouActivity() {
    final class GuideTopViewProvider extends Lambda
        implements Function0 {
      public GuideTopViewProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return findViewById(R.id.guide_top_view);
      }
    }

    guideTopView$delegate = LazyKt.lazy(new GuideTopViewProvider());

    final class TitleViewProvider extends Lambda implements Function0 {
      public TitleViewProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return findViewById(R.id.title_tv);
      }
    }

    titleView$delegate = LazyKt.lazy(new TitleViewProvider());
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.activity_x_guide_bestway;
  }

  @Override
  public final void setupViews() {
    AnalyticsEvents.logOpenPrimary(this, Strings.get("", ""));
    AnalyticsEvents.logOpenSecondary(this, Strings.get("", ""));

    initStatusBar(themeMode);
    initTopView(R.id.guide_top_view);
  }

  @Override
  public final void bindListeners() {
    // Next button
    View nextButton = findViewById(R.id.tv_bt_next);
    final class NextClickHandler extends Lambda implements Function1 {
      public NextClickHandler() {
        super(1);
      }

      @Override
      public final Object invoke(Object p) {
        View it = (View) p;
        String p0 = Strings.get("", "");
        AnalyticsEvents.logNextPrimary(XGuideBestWayForYouActivity.this, p0);
        String p1 = Strings.get("", "");
        AnalyticsEvents.logNextSecondary(XGuideBestWayForYouActivity.this, p1);

        goToWelcomePage(XGuideBestWayForYouActivity.this);
        return Unit.INSTANCE;
      }
    }

    ViewUtils.setOnClick(nextButton, new NextClickHandler());

    // Top view swipe
    ((XGuideTopView) guideTopView$delegate.getValue()).setListener(new XGuideTopView.Listener() {
      @Override
      public void onProceed() {
        // A swipe logs its own pair of events, separate from the Next button's, before taking the
        // same route to the welcome page.
        String p0 = Strings.get("", "");
        AnalyticsEvents.logSwipePrimary(XGuideBestWayForYouActivity.this, p0);
        String p1 = Strings.get("", "");
        AnalyticsEvents.logSwipeSecondary(XGuideBestWayForYouActivity.this, p1);

        goToWelcomePage(XGuideBestWayForYouActivity.this);
      }

      @Override
      public void onBack() {
        goToSleepTimePage();
      }
    });

    // Set personalized title from the first selected level in this order
    TextView titleView = (TextView) titleView$delegate.getValue();
    // The list sets the title priority. The loop stops at the first option contained in the saved
    // levels; if none is contained, including when the set is empty, it falls back to OPTION_1.
    // Example: saved levels {OPTION_5, OPTION_2} give OPTION_2, since OPTION_2 comes before
    // OPTION_5 in this list. The levels are read from AppPrefs again on each pass.
    Iterator iterator = CollectionsKt.listOf(new GuideOption[]{GuideOption.OPTION_1, GuideOption.OPTION_4, GuideOption.OPTION_2, GuideOption.OPTION_3, GuideOption.OPTION_7, GuideOption.OPTION_5, GuideOption.OPTION_6}).iterator();
    GuideOption selectedLevel;
    do {
      if (!iterator.hasNext()) {
        selectedLevel = GuideOption.OPTION_1;
        break;
      }
      selectedLevel = (GuideOption) iterator.next();
    } while (!AppPrefs.INSTANCE.getInstance(this).getLevels().contains(selectedLevel));

    int textResId;
    // Each ordinal from 0 to 6 maps to one title string. Any other ordinal throws
    // NoWhenBranchMatchedException, so a new GuideOption constant needs its own case here.
    switch (selectedLevel.ordinal()) {
      case 0 -> textResId = priritix.zero.fastingtracker.weightloss.R.string.x_guide_best_way_for_you_023c;
      case 1 -> textResId = priritix.zero.fastingtracker.weightloss.R.string.x_guide_best_way_for_you_0242;
      case 2 -> textResId = priritix.zero.fastingtracker.weightloss.R.string.x_guide_best_way_for_you_023e;
      case 3 -> textResId = priritix.zero.fastingtracker.weightloss.R.string.x_guide_best_way_for_you_0241;
      case 4 -> textResId = priritix.zero.fastingtracker.weightloss.R.string.x_guide_best_way_for_you_023d;
      case 5 -> textResId = priritix.zero.fastingtracker.weightloss.R.string.x_guide_best_way_for_you_023f;
      case 6 -> textResId = priritix.zero.fastingtracker.weightloss.R.string.x_guide_best_way_for_you_0240;
      default -> throw new NoWhenBranchMatchedException();
    }

    String title = this.getString(textResId);
    // The resource text is converted with ViewUtils.fromHtml before being shown, rather than being
    // set as the raw string.
    titleView.setText(ViewUtils.fromHtml(title));
  }

  /**
   * It is static and takes the activity, so both the click handler and the swipe listener can call
   * it. Finishing after startActivity removes this page from the back stack, so going back from
   * the welcome page does not return here.
   */
  public static final void goToWelcomePage(XGuideBestWayForYouActivity activity) {
    Strings.get("", "");
    Intent intent = new Intent(activity, XGuideWelcomeOurAppActivity.class);
    activity.startActivity(intent);
    Strings.get("", "");
    activity.finish();
  }

  /**
   * Logs two events, opens the sleep-time page and finishes this one. Passing 0, 0 to
   * overridePendingTransition turns off the enter and exit animations for this switch.
   */
  public final void goToSleepTimePage() {
    String p0 = Strings.get("", "");
    AnalyticsEvents.logPrimary(this, p0);
    String p1 = Strings.get("", "");
    AnalyticsEvents.logSecondary(this, p1);

    XGuideUsuallySleepTimeActivity.Companion.start(this);
    Strings.get("", "");
    finish();
    this.overridePendingTransition(0, 0);
  }

  @Override
  public final void onBackPressed() {
    // super.onBackPressed is not called, so the default finish never runs; a back press makes the
    // same explicit move to the sleep-time page as a back swipe.
    goToSleepTimePage();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }
}
