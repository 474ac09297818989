package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import analytics.Analytics;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import lazyinit.LazyUtils;

import hm.f_2;

import java.util.LinkedHashMap;

import sm.l_2;

import tm.k_2;

import utils.ViewUtils;

public final class XGuideWelcomeOurAppActivity extends BaseActivity {
    public static final int COMPANION;
    public final f_2 titleView$delegate;
    public final f_2 topView$delegate = LazyUtils.create(new TopViewFinder(this));

    private static final class TopViewFinder extends k_2 implements sm.a_2 {
        final XGuideWelcomeOurAppActivity activity;

        TopViewFinder(XGuideWelcomeOurAppActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object b() {
            return (XGuideTopView) this.activity.findViewById(priritix.zero.fastingtracker.weightloss.R.id.guide_top_view);
        }
    }

    static {
        COMPANION = 0;
    }

    public XGuideWelcomeOurAppActivity() {
        new LinkedHashMap();
        this.titleView$delegate = LazyUtils.create(new TitleFinder(this));
    }

    private static final class TitleFinder extends k_2 implements sm.a_2 {
        final XGuideWelcomeOurAppActivity activity;

        TitleFinder(XGuideWelcomeOurAppActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object b() {
            return (TextView) this.activity.findViewById(priritix.zero.fastingtracker.weightloss.R.id.title_tv);
        }
    }

    public static final void proceedToGender(XGuideWelcomeOurAppActivity activity) {
        strings.Strings.decode("", "");
        Intent intent = new Intent(activity, XGuideGenderActivity.class);
        activity.startActivity(intent);
        strings.Strings.decode("", "");
        activity.finish();
    }

    public final void goToBestWay() {
        Analytics.AnalyticsEvents.logBackEvent(this, strings.Strings.decode("", ""));
        Analytics.AnalyticsEvents.logBackAction(this, strings.Strings.decode("", ""));
        strings.Strings.decode("", "");
        Intent intent = new Intent(this, XGuideBestWayForYouActivity.class);
        startActivity(intent);
        strings.Strings.decode("", "");
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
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
        Analytics.AnalyticsEvents.logPageEvent(this, strings.Strings.decode("", ""));
        Analytics.AnalyticsEvents.logPageAction(this, strings.Strings.decode("", ""));
        applyWindowTheme(context);
        fitTopInset(priritix.zero.fastingtracker.weightloss.R.id.guide_top_view);
    }

    private static final class NextClickListener extends k_2 implements l_2 {
        final XGuideWelcomeOurAppActivity activity;

        NextClickListener(XGuideWelcomeOurAppActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object o) {
            String str = strings.Strings.decode("", "");
            Analytics.AnalyticsEvents.logNextEvent(this.activity, str);
            Analytics.AnalyticsEvents.logNextAction(this.activity, strings.Strings.decode("", ""));
            XGuideWelcomeOurAppActivity.proceedToGender(this.activity);
            return hm.i_2.a;
        }
    }

    @Override
    public final void bindListeners() {
        View findViewById = findViewById(priritix.zero.fastingtracker.weightloss.R.id.tv_bt_next);
        tm.j_2.d(findViewById, strings.Strings.decode("", ""));
        ViewUtils.setOnClick(findViewById, new NextClickListener(this));
        ((XGuideTopView) this.topView$delegate.b()).setListener(new TopListener(this));
        TextView titleView = (TextView) this.titleView$delegate.b();
        String string = getString(2131756121);
        tm.j_2.d(string, strings.Strings.decode("", ""));
        titleView.setText(ViewUtils.toStyledText(string));
    }

    private static final class TopListener implements XGuideTopView.Listener {
        final XGuideWelcomeOurAppActivity activity;

        TopListener(XGuideWelcomeOurAppActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onSkipClick() {
            String str = strings.Strings.decode("", "");
            Analytics.AnalyticsEvents.logSkipEvent(this.activity, str);
            Analytics.AnalyticsEvents.logSkipAction(this.activity, strings.Strings.decode("", ""));
            XGuideWelcomeOurAppActivity.proceedToGender(this.activity);
        }

        @Override
        public final void onBackClick() {
            this.activity.goToBestWay();
        }
    }
}
