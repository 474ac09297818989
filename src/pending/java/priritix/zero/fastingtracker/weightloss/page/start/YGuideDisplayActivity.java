package priritix.zero.fastingtracker.weightloss.page.start;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;

import androidx.appcompat.widget.m_2;
import androidx.lifecycle.s_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.DotsIndicator;
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButton;
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView;

import analytics.Analytics.AnalyticsEvents;

import base.BaseActivity;

import cn.c0_2;
import cn.p1_2;
import cn.z1_2;

import di.DialogHelper;

import fd.i_2;

import guide.GestureListener;
import guide.GuideItem;
import guide.PagerAdapter;
import guide.TouchListener;

import hm.f_2;

import java.util.ArrayList;

import km.d_2;

import locale.LocaleUtils;

import prefs.AppPrefs;

import session.SessionTracker;

import sm.p_2;

import strings.Strings;

import ui.ViewUtils;

import units.WeightUnit;

import util.ActivityClickListener;
import util.IntentUtils;

public final class YGuideDisplayActivity extends BaseActivity {
    public final f_2 hasPreviousChoice = i_2.b(new sm.a_2() {
        @Override
        public final Object b() {
            return IntentUtils.getBooleanExtra("", "", YGuideDisplayActivity.this.getIntent(), false);
        }
    });

    public final f_2 topView = i_2.b(new sm.a_2() {
        @Override
        public final Object b() {
            return (YGuideTopView) YGuideDisplayActivity.this.findViewById(R.id.guide_top_view);
        }
    });

    public final f_2 bottomButton = i_2.b(new sm.a_2() {
        @Override
        public final Object b() {
            return (YGuideBottomButton) YGuideDisplayActivity.this.findViewById(R.id.tv_bt_next);
        }
    });

    public final f_2 viewPager = i_2.b(new sm.a_2() {
        @Override
        public final Object b() {
            return (ViewPager2) YGuideDisplayActivity.this.findViewById(R.id.view_pager);
        }
    });

    public final f_2 dotsIndicator = i_2.b(new sm.a_2() {
        @Override
        public final Object b() {
            return (DotsIndicator) YGuideDisplayActivity.this.findViewById(R.id.dots_indicator);
        }
    });

    public final PagerAdapter pagerAdapter = new PagerAdapter();

    public static final String STATE_FLAG_KEY = Strings.get("", "");

    public static final Companion Companion = new Companion();

    public final f_2 isMetric = i_2.b(new sm.a_2() {
        @Override
        public final Object b() {
            return LocaleUtils.isRtl(YGuideDisplayActivity.this);
        }
    });
    public int pageIndex;
    public z1_2 autoScrollJob;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_y_guide_display;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        ((YGuideTopView) topView.b()).setText(ViewUtils.toSpanned(getString(R.string.nwl_key_61)));

        ((YGuideTopView) topView.b()).setListener(new YGuideTopView.Listener() {
            @Override
            public final void onNext() {
                YGuideDisplayActivity.this.finishOnboarding(true);
            }

            @Override
            public final void onBack() {
                YGuideDisplayActivity.this.navigateToYoYoChart();
            }
        });

        if ((Boolean) hasPreviousChoice.b()) {
            ((YGuideTopView) topView.b()).setProgress(1.0f, 0.88f, 0);
        } else {
            ((YGuideTopView) topView.b()).setProgress(0.8f, 0.88f, 0);
        }

        ((YGuideBottomButton) bottomButton.b()).setClickListener(new ActivityClickListener(this, 8));

        getViewPager().setDescendantFocusability(393216);
        getViewPager().setAdapter(pagerAdapter);

        ViewPager2 viewPager = getViewPager();
        View childAt = viewPager.getChildAt(0);
        RecyclerView innerView = (RecyclerView) childAt;
        int sidePadding = (int) innerView.getResources().getDimension(R.dimen.dp_40);
        innerView.setPadding(sidePadding, 0, sidePadding, 0);
        innerView.setClipToPadding(false);


        GestureListener gestureListener = new GestureListener(this, sidePadding);
        GestureDetector gestureDetector = new GestureDetector(this, gestureListener);

        innerView.setOnTouchListener(new TouchListener(this, gestureDetector));
        androidx.viewpager2.widget.b_2 allowance = new androidx.viewpager2.widget.b_2();
        int pageGap = (int) viewPager.getResources().getDimension(R.dimen.dp_12);
        androidx.viewpager2.widget.c_2 pageMargin = new androidx.viewpager2.widget.c_2(pageGap);
        allowance.a.add(pageMargin);
        viewPager.setPageTransformer(allowance);

        WeightUnit weightUnit = AppPrefs.Companion.get(this).getWeightUnit(this);
        ArrayList data = new ArrayList();
        int firstWeight = 30;
        int secondWeight = 38;
        int thirdWeight = 18;
        int unit = R.string.key_83;
        if (weightUnit == WeightUnit.METRIC) {
            // Pound values converted to kilograms
            firstWeight = kc.b_2.f(firstWeight / 2.2046f);
            secondWeight = kc.b_2.f(secondWeight / 2.2046f);
            thirdWeight = kc.b_2.f(thirdWeight / 2.2046f);
            unit = R.string.key_82;
        }

        data.add(new GuideItem(
                Strings.get("", ""),
                Strings.get("", ""),
                ViewUtils.formatText(getString(R.string.nwl_key_74, getString(unit, String.valueOf(firstWeight)))),
                Strings.get("", "") + getString(R.string.key_19),
                ((Boolean) isMetric.b()).booleanValue()
                        ? getString(unit, String.valueOf(firstWeight)) + Strings.get("", "")
                        : Strings.get("", "") + getString(unit, String.valueOf(firstWeight))
        ));

        data.add(new GuideItem(
                Strings.get("", ""),
                Strings.get("", ""),
                getString(R.string.nwl_key_75),
                Strings.get("", "") + getString(R.string.key_17),
                ((Boolean) isMetric.b()).booleanValue()
                        ? getString(unit, String.valueOf(secondWeight)) + Strings.get("", "")
                        : Strings.get("", "") + getString(unit, String.valueOf(secondWeight))
        ));

        data.add(new GuideItem(
                Strings.get("", ""),
                Strings.get("", ""),
                ViewUtils.formatText(getString(R.string.nwl_key_76, getString(unit, String.valueOf(thirdWeight)))),
                Strings.get("", "") + getString(R.string.key_18),
                ((Boolean) isMetric.b()).booleanValue()
                        ? getString(unit, String.valueOf(thirdWeight)) + Strings.get("", "")
                        : Strings.get("", "") + getString(unit, String.valueOf(thirdWeight))
        ));

        PagerAdapter adapter = pagerAdapter;
        Strings.get("", "");
        adapter.items.clear();
        adapter.items.addAll(data);
        adapter.d();

        // Start far into the page range so the pager can scroll in both directions
        getViewPager().b(1073741826, false);

        DotsIndicator indicator = (DotsIndicator) dotsIndicator.b();
        ViewPager2 indicatorPager = getViewPager();
        Strings.get("", "");
        indicator.dotCount = 3;
        indicator.pageSize = 3;
        indicator.selectedIndex = indicatorPager.getCurrentItem() / 3;
        indicator.totalWidth = (indicator.dotWidth + indicator.dotSpacing) * 2 + indicator.margin;
        indicator.requestLayout();
        indicatorPager.c.a.add(indicator.pageChangeCallback);

        startAutoScroll();
    }

    @Override
    public final void bindEvents() {
        AnalyticsEvents.logDisplayShow(this, Strings.get("", ""));

        AnalyticsEvents.logDisplayShowDetail(this, Strings.get("", ""));
    }

    public final void finishOnboarding(boolean finish) {
        SessionTracker.record(this);
        DialogHelper.prepare(this);
        if (finish) {
            AnalyticsEvents.logDisplayTopNext(this, Strings.get("", ""));
        } else {
            AnalyticsEvents.logDisplayNext(this, Strings.get("", ""));
        }
        YGuidePlanSuggestActivity.Companion.start(this, false);
        Strings.get("", "");
        finish();
    }

    public final void startAutoScroll() {
        p1_2 job = this.autoScrollJob;
        if (job != null) {
            job.b(null);
        }
        @mm.e_2(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideDisplayActivity$startAutoScroll$1", f = "YGuideDisplayActivity.kt", l = {}, m = "invokeSuspend")
        final class AutoScrollStarter extends mm.i_2 implements p_2 {
            public Object scope;

            public AutoScrollStarter(d_2<? super AutoScrollStarter> continuation) {
                super(2, (d_2) continuation);
            }

            @Override
            public final d_2<hm.i_2> create(Object value, d_2<?> continuation) {
                AutoScrollStarter starter = new AutoScrollStarter((d_2) continuation);
                starter.scope = value;
                return (d_2<hm.i_2>) (d_2) starter;
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                return ((AutoScrollStarter) (Object) create((c0_2) o, (d_2) o1)).invokeSuspend(hm.i_2.a);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                m_2.i(o);
                cn.e_2.h((c0_2) scope, null, new AutoScrollLoop(YGuideDisplayActivity.this, null), 3);
                return hm.i_2.a;
            }
        }
        this.autoScrollJob = s_2.d(this).e(new AutoScrollStarter(null));
    }

    public final void navigateToYoYoChart() {
        AnalyticsEvents.logDisplayBack(this, Strings.get("", ""));
        YGuideYoYoChartActivity.Companion.start(this, true);
        Strings.get("", "");
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
        navigateToYoYoChart();
    }

    public final ViewPager2 getViewPager() {
        return (ViewPager2) viewPager.b();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        boolean booleanValue = (Boolean) hasPreviousChoice.b();
        outState.putBoolean(STATE_FLAG_KEY, booleanValue);
    }

    public static final class Companion {
    }
}
