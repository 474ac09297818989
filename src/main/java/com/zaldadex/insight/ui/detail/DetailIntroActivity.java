/*
 * Shows a guide over a sample article pager that demonstrates either tap or swipe navigation.
 * onCreate reads the article list and a type code from the intent, builds the pager, finds every
 * guide view and applies the shared typeface. It then shows one guide page and posts the first
 * message to the animation handler 800 ms later. That handler and its end listeners keep the demo
 * cycling by reading the public view fields here and turning the pager, and exit cancels the cycle
 * before finishing.
 */
package com.zaldadex.insight.ui.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;

import app.lp.insight.ui.view.MyViewPager;

import components.ClickGuideListener;
import components.GotItClickListener;
import components.IntroPagerAdapter;
import components.LongClickGotItListener;
import components.LongClickGuideListener;
import components.NextClickListener;
import components.SlideGuideListener;

import java.util.ArrayList;

import app.model.InsightItem;

import anim.PageTransformer;

import app.util2.FontManager;

public class DetailIntroActivity extends BaseActivity {

    /**
     * Value of the type extra that selects the tap guide; any value other than 1 falls to the same
     * branch.
     */
    public static final int DEFAULT_TYPE = 0;


    /**
     * Sample articles from the intent; the pulse listeners only turn pages when the first article
     * has more than two pages.
     */
    public ArrayList<InsightItem> articles;

    public MyViewPager viewPager;

    public View page1;
    public ImageView leftClickArrow;
    public TextView leftClickLabel;
    public ImageView rightClickArrow;
    public TextView rightClickLabel;
    public View page2;
    public ImageView slideLeftArrow;
    public TextView slideLeftLabel;
    public ImageView slideRightArrow;
    public TextView slideRightLabel;
    public View page3;
    public ImageView longClickIcon;
    public IntroPagerAdapter adapter;

    //这里额外指定0是默认的点击，1是滑动的
    public int introType = DEFAULT_TYPE;


    @Override
    public void initLogTag() {
        tag = "DetailIntroActivity";
    }

    /**
     * Built during construction with this activity as host; it reads views only when a message
     * arrives, and the first message is posted at the end of onCreate after every view field is
     * assigned.
     */
    @SuppressLint("HandlerLeak")
    public final AnimationHandler handler = new AnimationHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insight_activity_detail_intro);
        screenMode=1;
        initToolbar();


        Intent intent = getIntent();
        // Unchecked cast of the serialized extra; the adapter and the end listeners all read this
        // list.
        articles = (ArrayList<InsightItem>) intent.getSerializableExtra("articles");

        introType = intent.getIntExtra("type", DEFAULT_TYPE);

        viewPager = (MyViewPager) findViewById(R.id.vp_article);
        viewPager.setSnap_duration(500);
        adapter = new IntroPagerAdapter(this, articles, viewPager);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive in the pager.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true, new PageTransformer());
        viewPager.setCurrentItem(0);

        page1 = findViewById(R.id.rl_page1);
        page1.setOnClickListener(new ClickGuideListener());

        leftClickArrow = findViewById(R.id.iv_click_left);

        View divider = findViewById(R.id.iv_divider);
        divider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        rightClickArrow = findViewById(R.id.iv_click_right);
        findViewById(R.id.rl_next).setOnClickListener(new NextClickListener(this));
        page2 = findViewById(R.id.rl_page2);
        page2.setOnClickListener(new SlideGuideListener());
        findViewById(R.id.rl_got).setOnClickListener(new GotItClickListener(this));
        slideLeftArrow = findViewById(R.id.iv_slide_left);
        slideRightArrow = findViewById(R.id.iv_slide_right);
        page3 = findViewById(R.id.rl_page3);
        page3.setOnClickListener(new LongClickGuideListener());
        longClickIcon = findViewById(R.id.iv_long_click);
        findViewById(R.id.rl_got_2).setOnClickListener(new LongClickGotItListener(this));

        Typeface typeface = FontManager.getInstance().getTypeface();
        TextView tv_1 = findViewById(R.id.tv_1);

        leftClickLabel = findViewById(R.id.tv_2);

        rightClickLabel = findViewById(R.id.tv_3);
        TextView tv_4 = findViewById(R.id.tv_4);

        slideLeftLabel = findViewById(R.id.tv_5);
        slideRightLabel = findViewById(R.id.tv_6);

        TextView tv_7 = findViewById(R.id.tv_7);
        TextView tv_8 = findViewById(R.id.tv_8);

        tv_1.setTypeface(typeface);
        leftClickLabel.setTypeface(typeface);
        rightClickLabel.setTypeface(typeface);
        tv_4.setTypeface(typeface);

        slideLeftLabel.setTypeface(typeface);
        slideRightLabel.setTypeface(typeface);

        tv_7.setTypeface(typeface);
        tv_8.setTypeface(typeface);

        // Type 1 shows only the swipe guide and starts with code 0, the left slide; otherwise the
        // tap guide starts with code 3, the right pulse.
        if(introType == 1){
            page1.setVisibility(View.GONE);
            page3.setVisibility(View.GONE);
            page2.setVisibility(View.VISIBLE);

            // Both sides begin dimmed so neither is highlighted until the first message lights one
            // up.
            slideLeftArrow.setAlpha(0.3f);
            slideLeftLabel.setTextColor(Color.parseColor("#898683"));
            slideRightArrow.setAlpha(0.3f);
            slideRightLabel.setTextColor(Color.parseColor("#898683"));

            handler.sendEmptyMessageDelayed(0, 800);
        } else {
            page1.setVisibility(View.VISIBLE);
            page3.setVisibility(View.GONE);
            page2.setVisibility(View.GONE);

            leftClickArrow.setAlpha(0.3f);
            leftClickLabel.setTextColor(Color.parseColor("#898683"));
            rightClickArrow.setAlpha(0.3f);
            rightClickLabel.setTextColor(Color.parseColor("#898683"));

            handler.sendEmptyMessageDelayed(3, 800);
        }


    }

    @Override
    public void exitWithAnimation(int resId) {
        // Removes all six codes the handler acts on, so a delayed step cannot restart an animation
        // while the activity finishes.
        handler.removeMessages(3);
        handler.removeMessages(4);

        handler.removeMessages(0);
        handler.removeMessages(1);

        handler.removeMessages(5);
        handler.removeMessages(6);
        finish();
    }
}
