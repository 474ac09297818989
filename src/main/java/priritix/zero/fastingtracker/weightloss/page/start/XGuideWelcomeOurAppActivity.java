/*
 * Shows the guide's welcome page with a styled title and sends the user on. The next button and
 * the top view's skip action each log their own events and then call proceedToGender, which opens
 * XGuideGenderActivity and finishes this page. Back, from the top view or the system, logs its
 * events and opens XGuideBestWayForYouActivity with no transition animation. The top view and the
 * title are found lazily on first use in bindListeners.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import analytics.Analytics;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import kotlin.LazyKt;

import kotlin.Lazy;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import s4.ViewUtils;

public final class XGuideWelcomeOurAppActivity extends BaseActivity {
    public static final int COMPANION;
    public final Lazy titleView$delegate;
    /**
     * Found on the first getValue() in bindListeners; the lazy wrapper keeps the result.
     */
    public final Lazy topView$delegate = LazyKt.lazy(new TopViewFinder(this));

    private static final class TopViewFinder extends Lambda implements kotlin.jvm.functions.Function0 {
        final XGuideWelcomeOurAppActivity activity;

        TopViewFinder(XGuideWelcomeOurAppActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return (XGuideTopView) this.activity.findViewById(priritix.zero.fastingtracker.weightloss.R.id.guide_top_view);
        }
    }

    static {
        COMPANION = 0;
    }

    public XGuideWelcomeOurAppActivity() {
        new LinkedHashMap();
        // The title view is likewise looked up once, on first use.
        this.titleView$delegate = LazyKt.lazy(new TitleFinder(this));
    }

    private static final class TitleFinder extends Lambda implements kotlin.jvm.functions.Function0 {
        final XGuideWelcomeOurAppActivity activity;

        TitleFinder(XGuideWelcomeOurAppActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return (TextView) this.activity.findViewById(priritix.zero.fastingtracker.weightloss.R.id.title_tv);
        }
    }

    /**
     * Called by both NextClickListener and TopListener.onProceed, so next and skip end on the same
     * page and differ only in the analytics events logged before the call.
     */
    public static final void proceedToGender(XGuideWelcomeOurAppActivity activity) {
        app.text.Strings.decode("", "");
        Intent intent = new Intent(activity, XGuideGenderActivity.class);
        activity.startActivity(intent);
        app.text.Strings.decode("", "");
        // Finishing removes the welcome page from the back stack.
        activity.finish();
    }

    public final void goToBestWay() {
        Analytics.AnalyticsEvents.logBackEvent(this, app.text.Strings.decode("", ""));
        Analytics.AnalyticsEvents.logBackAction(this, app.text.Strings.decode("", ""));
        app.text.Strings.decode("", "");
        Intent intent = new Intent(this, XGuideBestWayForYouActivity.class);
        startActivity(intent);
        app.text.Strings.decode("", "");
        finish();
        // overridePendingTransition(0, 0) turns off the transition animation for this back
        // navigation.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
        // System back goes to the same page as the top view's back action.
        goToBestWay();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int getLayoutResId() {
        return priritix.zero.fastingtracker.weightloss.R.layout.activity_x_guide_welcome;
    }

    @Override
    public final void setupViews() {
        Analytics.AnalyticsEvents.logPageEvent(this, app.text.Strings.decode("", ""));
        Analytics.AnalyticsEvents.logPageAction(this, app.text.Strings.decode("", ""));
        // Passes the theme mode and the top view's id to the inherited status bar and inset
        // helpers.
        initStatusBar(themeMode);
        fitTopInset(priritix.zero.fastingtracker.weightloss.R.id.guide_top_view);
    }

    private static final class NextClickListener extends Lambda implements Function1 {
        final XGuideWelcomeOurAppActivity activity;

        NextClickListener(XGuideWelcomeOurAppActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object o) {
            String str = app.text.Strings.decode("", "");
            Analytics.AnalyticsEvents.logNextEvent(this.activity, str);
            Analytics.AnalyticsEvents.logNextAction(this.activity, app.text.Strings.decode("", ""));
            // Returns Unit because Function1 needs a result.
            XGuideWelcomeOurAppActivity.proceedToGender(this.activity);
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final void bindListeners() {
        View findViewById = findViewById(priritix.zero.fastingtracker.weightloss.R.id.tv_bt_next);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, app.text.Strings.decode("", ""));
        ViewUtils.setOnClick(findViewById, new NextClickListener(this));
        ((XGuideTopView) this.topView$delegate.getValue()).setListener(new TopListener(this));
        TextView titleView = (TextView) this.titleView$delegate.getValue();
        String string = getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_welcome_our_app_0459);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, app.text.Strings.decode("", ""));
        // The title string is passed through ViewUtils.toStyledText instead of being set as plain
        // text.
        titleView.setText(ViewUtils.toStyledText(string));
    }

    private static final class TopListener implements XGuideTopView.Listener {
        final XGuideWelcomeOurAppActivity activity;

        TopListener(XGuideWelcomeOurAppActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onProceed() {
            String str = app.text.Strings.decode("", "");
            Analytics.AnalyticsEvents.logSkipEvent(this.activity, str);
            Analytics.AnalyticsEvents.logSkipAction(this.activity, app.text.Strings.decode("", ""));
            // Skip ends on the same page as next, after logging the skip events instead.
            XGuideWelcomeOurAppActivity.proceedToGender(this.activity);
        }

        @Override
        public final void onBack() {
            this.activity.goToBestWay();
        }
    }
}
