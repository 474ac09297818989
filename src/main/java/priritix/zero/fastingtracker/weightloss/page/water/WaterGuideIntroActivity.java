/*
 * Shows a five-page intro about drinking water and records that it was seen.
 * initServicesAndReceivers sets the guideShown setting to true, logs an analytics event and posts
 * a WaterGuideEvent on the default EventBus. setupViews binds the start button and root view,
 * inflates the five page layouts, runs each title through highlightSegments to turn marked parts
 * into white-background spans, hands the pages to a PageAdapter on the ViewPager with a dots
 * indicator, and wires the start and close buttons to shared listener classes.
 */
package priritix.zero.fastingtracker.weightloss.page.water;

import data.AppSettings;

import util.ActivityHelper;
import util.PropertyUtils;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.DotsIndicator;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

import root.RootClickListener;

import period.EditPeriodClickListener;

import org.greenrobot.eventbus.EventBus;

import base.BaseActivity;
import base.PageAdapter;

import model.PlanConstants;
import model.WaterGuideEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

/**
 * Pages are inflated with a null parent, which lint's InflateParams check flags; as a result the
 * root layout attributes of each page layout are not applied.
 */
@SuppressLint("InflateParams")
public final class WaterGuideIntroActivity extends BaseActivity {
    TextView startButton;
    View rootView;

    /**
     * 高亮显示标记的文本段
     *
     * @param text String
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder highlightSegments(String text) {
        // Styling happens only when the marker checked here occurs after index 0; text without it,
        // or starting with it, comes back unchanged.
        try {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            if (StringsKt.indexOf(text, ActivityHelper.decode("", ""), 0, false) > 0) {
                spannableString = new SpannableStringBuilder("");
                String targetText = text;
                // Each pass takes the text up to the terminator marker used by substringBefore and
                // substringAfter, then drops it; the loop ends once the loop marker no longer
                // occurs, and the remainder is appended unstyled.
                for (; StringsKt.indexOf(targetText, ActivityHelper.decode("", ""), 0, false) > -1; targetText = StringsKt.substringAfter(targetText, ActivityHelper.decode("", ""), targetText)) {
                    String processText = StringsKt.substringBefore(targetText, ActivityHelper.decode("", ""), targetText);
                    // Removing the start marker shifts nothing before it, so the span runs from
                    // this index to the end of the cleaned piece: a piece "ab" + marker + "cd"
                    // gives start 2, cleaned "abcd", end 4, highlighting "cd".
                    int start = StringsKt.indexOf(processText, ActivityHelper.decode("", ""), 0, false);
                    String text2 = StringsKt.replace(processText, ActivityHelper.decode("", ""), "", false);
                    int end = text2.length();
                    SpannableStringBuilder spannableString2 = new SpannableStringBuilder(text2);
                    // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
                    BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(-1);
                    // If a piece lacks the start marker, start is -1 and setSpan throws, which
                    // lands in the catch.
                    spannableString2.setSpan(backgroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.append(spannableString2);
                }
                spannableString.append(targetText);
            }
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
            String text1 = StringsKt.replace(text, ActivityHelper.decode("", ""), "", false);
            String text2 = StringsKt.replace(text1, ActivityHelper.decode("", ""), "", false);
            return new SpannableStringBuilder(text2);
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_water_guide_intro;
    }

    @Override
    public final void initServicesAndReceivers() {
        AppSettings settings = AppSettings.instance.get(this);
        KProperty<Object> property = AppSettings.properties[7];
        Boolean value = Boolean.TRUE;
        // Writes TRUE through the settings property delegate, marking the guide as shown.
        PropertyUtils.setValue(settings.guideShown, property, value);

        Analytics analytics = Analytics.provider.get(this);
        List<String> list = PlanConstants.items;
        analytics.logEvent("", true);

        // Notifies EventBus subscribers of the water guide.
        EventBus.getDefault().post(new WaterGuideEvent());
    }

    @Override
    public final void setupViews() {
        applyInsets(new int[]{R.id.top_ll});

        View findViewById = findViewById(R.id.tv_bt_start);
        // Throws here if the view is missing from the layout, rather than failing later with a
        // bare NullPointerException.
        Intrinsics.checkNotNullExpressionValue(findViewById, ActivityHelper.decode("", ""));
        startButton = (TextView) findViewById;
        View findV = findViewById(R.id.view_root);
        Intrinsics.checkNotNullExpressionValue(findV, ActivityHelper.decode("", ""));
        rootView = findV;
        TextView textView = this.startButton;
        if (textView != null) {
            // The boolean extra hides the start button when true; INVISIBLE keeps its space so the
            // layout does not shift, and an absent extra leaves it visible.
            textView.setVisibility(getIntent().getBooleanExtra(ActivityHelper.decode("", ""), false) ? View.INVISIBLE : View.VISIBLE);
        } else {
            // Reached only if startButton were unset, which the assignment just above rules out.
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }

        List<View> viewPagerItems = new ArrayList<>(4);
        LayoutInflater mInflater = LayoutInflater.from(this);

        //1
        View view1 = mInflater.inflate(R.layout.layout_water_guide_1, null);
        TextView textView1 = view1.findViewById(R.id.tv_title);
        String _1 = getString(R.string.water_zero_calorie);
        Intrinsics.checkNotNullExpressionValue(_1, ActivityHelper.decode("", ""));
        // Each page title passes through highlightSegments so marked words in the string resources
        // show with a background span.
        textView1.setText(highlightSegments(_1));
        //2
        View view2 = mInflater.inflate(R.layout.layout_water_guide_2, null);
        TextView textView2 = view2.findViewById(R.id.tv_title);
        String _2 = getString(R.string.drink_frequently_short);
        Intrinsics.checkNotNullExpressionValue(_2, ActivityHelper.decode("", ""));
        textView2.setText(highlightSegments(_2));
        //3
        View view3 = mInflater.inflate(R.layout.layout_water_guide_3, null);
        TextView textView3 = view3.findViewById(R.id.tv_title);
        String _3 = getString(R.string.mineral_water_helps_reduce_symptoms);
        Intrinsics.checkNotNullExpressionValue(_3, ActivityHelper.decode("", ""));
        textView3.setText(highlightSegments(_3));
        //4
        View view4 = mInflater.inflate(R.layout.layout_water_guide_4, null);
        TextView textView4 = view4.findViewById(R.id.tv_title);
        String _4 = getString(R.string.drinking_water_helps);
        Intrinsics.checkNotNullExpressionValue(_4, ActivityHelper.decode("", ""));
        textView4.setText(highlightSegments(_4));
        //5
        View view5 = mInflater.inflate(R.layout.layout_water_guide_5, null);
        TextView textView5 = view5.findViewById(R.id.tv_title);
        String _5 = getString(R.string.adequate_water_intake_des);
        Intrinsics.checkNotNullExpressionValue(_5, ActivityHelper.decode("", ""));
        textView5.setText(highlightSegments(_5));
        TextView textView6 = view5.findViewById(R.id.tv_nasem);
        String nasemText = "*" + getString(R.string.nasem_name);
        textView6.setText(nasemText);


        // The add order fixes the page order in the pager.
        viewPagerItems.add(view1);
        viewPagerItems.add(view2);
        viewPagerItems.add(view3);
        viewPagerItems.add(view4);
        viewPagerItems.add(view5);
        ViewPager vpIntro = findViewById(R.id.vp_intro);
        PageAdapter pagerAdapter = new PageAdapter(viewPagerItems);
        vpIntro.setAdapter(pagerAdapter);
        DotsIndicator dotsIndicator = findViewById(R.id.dots_indicator);
        ActivityHelper.decode("", "");
        dotsIndicator.setViewPager(vpIntro);

        TextView textView7 = this.startButton;
        if (textView7 != null) {
            // Start and close taps are handled by shared listener classes given this activity and
            // a fixed int.
            textView7.setOnClickListener(new EditPeriodClickListener(this, 25));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        findViewById(R.id.iv_close).setOnClickListener(new RootClickListener(this, 29));
    }
}
