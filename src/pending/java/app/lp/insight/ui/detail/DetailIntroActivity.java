/*
 * Shows an overlay that teaches the gestures of an article pager by animating hint icons and
 * driving the pager itself. onCreate takes the articles and a type from the intent, sets up the
 * pager with the intro adapter and wires three hint pages with their buttons. Type 1 shows the
 * slide page, and any other value shows the tap page. A Handler then runs an endless loop: each
 * message animates one icon, performs the matching pager action when the animation ends and posts
 * the opposite message two seconds later. finishWithExit breaks the loop by setting a flag and
 * clearing queued messages before finishing.
 */
package app.lp.insight.ui.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.lp.insight.ui.view.MyViewPager;

import priritix.zero.fastingtracker.weightloss.R;

import java.util.ArrayList;

import shared.insight.core.model.Article;
import shared.insight.core.ui.BaseActivity;
import shared.insight.core.ui.detail.GotItClickListener;
import shared.insight.core.ui.detail.IntroArticleAdapter;
import shared.insight.core.ui.detail.NextClickListener;
import shared.insight.core.ui.detail.Page1ClickListener;
import shared.insight.core.ui.detail.Page2ClickListener;
import shared.insight.core.ui.detail.Page3ClickListener;
import shared.insight.core.ui.detail.SecondGotItClickListener;
import shared.insight.core.ui.view.ArticlePageTransformer;
import shared.insight.core.util.TypefaceManager;

public class DetailIntroActivity extends BaseActivity {
    /**
     * Articles from the "articles" extra. The hint loop calls size on this list and reads the
     * first article's pages, and the adapter receives the same list.
     */
    public ArrayList<Article> articles;
    /**
     * Chooses the starting hint page: 1 for the slide hints; anything else, including the default
     * 0, for the tap hints.
     */
    public int type;
    public View page1;
    public MyViewPager pager;
    public IntroArticleAdapter adapter;
    public ImageView clickLeft;
    public ImageView clickRight;
    public View page2;
    public ImageView slideLeft;
    public ImageView slideRight;
    public TextView tvSlideRight;
    public TextView tvSlideLeft;
    public TextView tvPage2Title;
    public TextView tvPage2Subtitle;
    public View page3;
    public ImageView longClickView;
    /**
     * Set only in finishWithExit. handleMessage checks it first, so a message already being
     * dispatched, or one posted by an animation callback after the queue was cleared, does
     * nothing.
     */
    private boolean hintsStopped;

    public static final int DEFAULT_TYPE = 0;

    @Override
    public void initLogTag() {
        logTag = "DetailIntroActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insight_activity_detail_intro);
        windowStyle = 1;
        applyWindowStyle();
        initWindow();

        Intent intent = getIntent();
        articles = (ArrayList<Article>) intent.getSerializableExtra("articles");
        type = intent.getIntExtra("type", DEFAULT_TYPE);
        pager = (MyViewPager) findViewById(R.id.vp_article);
        pager.setSnap_duration(500);
        adapter = new IntroArticleAdapter(this, articles, pager);
        pager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so the pages the hint
        // loop moves to already exist.
        pager.setOffscreenPageLimit(3);
        // The true argument asks the pager to draw pages from last to first, as the transformer's
        // layering requires.
        pager.setPageTransformer(true, new ArticlePageTransformer());
        // Starts at the first article, so the slide-left hint has pages to step forward through.
        pager.setCurrentItem(0);

        page1 = findViewById(R.id.rl_page1);
        page1.setOnClickListener(new Page1ClickListener(this));
        clickLeft = (ImageView) findViewById(R.id.iv_click_left);
        View clickLine = findViewById(R.id.iv_divider);
        clickLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clickRight = (ImageView) findViewById(R.id.iv_click_right);
        findViewById(R.id.rl_next).setOnClickListener(new NextClickListener(this));

        page2 = findViewById(R.id.rl_page2);
        page2.setOnClickListener(new Page2ClickListener(this));
        findViewById(R.id.rl_got).setOnClickListener(new GotItClickListener(this));
        slideLeft = (ImageView) findViewById(R.id.iv_slide_left);
        slideRight = (ImageView) findViewById(R.id.iv_slide_right);

        page3 = findViewById(R.id.rl_page3);
        page3.setOnClickListener(new Page3ClickListener(this));
        longClickView = (ImageView) findViewById(R.id.iv_long_click);
        findViewById(R.id.rl_got_2).setOnClickListener(new SecondGotItClickListener(this));

        Typeface tf = TypefaceManager.getInstance().getTextTypeface();

        // tv_2 and tv_3 are recolored with the tap icons, and tv_5 and tv_6 with the slide icons;
        // the other four only get the shared typeface.
        TextView tv1 = (TextView) findViewById(R.id.tv_1);
        tvPage2Title = (TextView) findViewById(R.id.tv_2);
        tvPage2Subtitle = (TextView) findViewById(R.id.tv_3);
        TextView tv4 = (TextView) findViewById(R.id.tv_4);
        tvSlideRight = (TextView) findViewById(R.id.tv_5);
        tvSlideLeft = (TextView) findViewById(R.id.tv_6);
        TextView tv7 = (TextView) findViewById(R.id.tv_7);
        TextView tv8 = (TextView) findViewById(R.id.tv_8);
        tv1.setTypeface(tf);
        tvPage2Title.setTypeface(tf);
        tvPage2Subtitle.setTypeface(tf);
        tv4.setTypeface(tf);
        tvSlideRight.setTypeface(tf);
        tvSlideLeft.setTypeface(tf);
        tv7.setTypeface(tf);
        tv8.setTypeface(tf);

        // Both slide icons start at 0.3 alpha and both texts in the muted color, so nothing is
        // highlighted until message 0 arrives 800 ms later.
        if (type == 1) {
            page1.setVisibility(View.GONE);
            page3.setVisibility(View.GONE);
            page2.setVisibility(View.VISIBLE);
            slideLeft.setAlpha(0.3f);
            tvSlideRight.setTextColor(Color.parseColor("#898683"));
            slideRight.setAlpha(0.3f);
            tvSlideLeft.setTextColor(Color.parseColor("#898683"));
            animHandler.sendEmptyMessageDelayed(0, 800);
        } else {
            page1.setVisibility(View.VISIBLE);
            page3.setVisibility(View.GONE);
            page2.setVisibility(View.GONE);
            clickLeft.setAlpha(0.3f);
            tvPage2Title.setTextColor(Color.parseColor("#898683"));
            clickRight.setAlpha(0.3f);
            tvPage2Subtitle.setTextColor(Color.parseColor("#898683"));
            animHandler.sendEmptyMessageDelayed(3, 800);
        }
    }

    @Override
    public void finishWithExit(int exitAnim) {
        // The flag is set before the queue is cleared because an animation that is still running
        // can post another message from its end callback; the six ids removed are all the ids the
        // handler acts on.
        hintsStopped = true;
        animHandler.removeMessages(3);
        animHandler.removeMessages(4);
        animHandler.removeMessages(0);
        animHandler.removeMessages(1);
        animHandler.removeMessages(5);
        animHandler.removeMessages(6);
        DetailIntroActivity.this.finish();
        // An exitAnim of 0 keeps the default transition; any other value plays it as the exit with
        // no enter animation.
        if (exitAnim != 0) {
            overridePendingTransition(0, exitAnim);
        }
    }

    // Hint animation loop: 0/1 slide left/right, 3/4 tap left/right, 5/6 long-press shrink/grow.
    @SuppressLint("HandlerLeak")
    public Handler animHandler = new Handler() {
        // Each handled id highlights one icon and its text, builds a 500 ms animation and starts
        // it on that icon. When the animation ends, its listener moves the pager or adapter and
        // queues the paired id 2000 ms later. For message 0 sent at 800 ms: the move out and back
        // ends near 1800 ms, message 1 runs near 3800 ms and ends near 4800 ms, and message 0
        // returns near 6800 ms, a cycle of about 6 s.
        @Override
        public void handleMessage(Message msg) {
            if (hintsStopped) {
                return;
            }
            // Every handled case assigns both variables and the default case returns, so
            // startAnimation at the end always has an animation and a view.
            Animation anim = null;
            ImageView imageView = null;
            switch (msg.what) {
                // Highlights slideLeft and tvSlideRight and mutes the other pair; the icon moves
                // left by its own width and, with one reverse repeat, returns in another 500 ms.
                case 0:
                    slideLeft.setAlpha(1f);
                    tvSlideRight.setTextColor(Color.WHITE);
                    slideRight.setAlpha(0.3f);
                    tvSlideLeft.setTextColor(Color.parseColor("#898683"));
                    anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                    anim.setRepeatCount(1);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setDuration(500);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Steps one page forward while the current index is below the article
                            // count; with 3 articles and item 0 it moves to item 1.
                            if (pager.getCurrentItem() < articles.size()) {
                                pager.setCurrentItem(pager.getCurrentItem() + 1);
                            }
                            sendEmptyMessageDelayed(1, 2000);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {}

                        @Override
                        public void onAnimationStart(Animation animation) {}
                    });
                    imageView = slideLeft;
                    break;
                // Mirror of case 0: moves the other icon right and back, then steps the pager back
                // one page, stopping at index 0.
                case 1:
                    slideLeft.setAlpha(0.3f);
                    tvSlideRight.setTextColor(Color.parseColor("#898683"));
                    slideRight.setAlpha(1f);
                    tvSlideLeft.setTextColor(Color.WHITE);
                    anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                    anim.setRepeatCount(1);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setDuration(500);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (pager.getCurrentItem() > 0) {
                                pager.setCurrentItem(pager.getCurrentItem() - 1);
                            }
                            sendEmptyMessageDelayed(0, 2000);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {}

                        @Override
                        public void onAnimationStart(Animation animation) {}
                    });
                    imageView = slideRight;
                    break;
                // Tap hint on the right icon: it shrinks to 80% around its center and grows back,
                // with the right-hand text highlighted.
                case 3:
                    clickLeft.setAlpha(0.3f);
                    tvPage2Title.setTextColor(Color.parseColor("#898683"));
                    clickRight.setAlpha(1f);
                    tvPage2Subtitle.setTextColor(Color.WHITE);
                    anim = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    anim.setRepeatCount(1);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setDuration(500);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The adapter only toggles when there is at least one article and the
                            // first has more than 2 pages. With 3 pages it toggles; with 2 only
                            // the icon animates. The loop continues in both cases.
                            if (articles.size() > 0 && articles.get(0).pages.size() > 2) {
                                adapter.togglePage(true);
                            }
                            sendEmptyMessageDelayed(4, 2000);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {}

                        @Override
                        public void onAnimationStart(Animation animation) {}
                    });
                    imageView = clickRight;
                    break;
                // Mirror of case 3 on the left icon, calling togglePage(false) under the same
                // page-count check.
                case 4:
                    clickLeft.setAlpha(1f);
                    tvPage2Title.setTextColor(Color.WHITE);
                    clickRight.setAlpha(0.3f);
                    tvPage2Subtitle.setTextColor(Color.parseColor("#898683"));
                    anim = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    anim.setRepeatCount(1);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setDuration(500);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (articles.size() > 0 && articles.get(0).pages.size() > 2) {
                                adapter.togglePage(false);
                            }
                            sendEmptyMessageDelayed(3, 2000);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {}

                        @Override
                        public void onAnimationStart(Animation animation) {}
                    });
                    imageView = clickLeft;
                    break;
                // Long-press hint: with no repeat and fillAfter set, the icon stays at 80% through
                // the 2 s wait until case 6 scales it from 0.8 back to 1.0.
                case 5:
                    anim = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    anim.setDuration(500);
                    anim.setFillAfter(true);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            sendEmptyMessageDelayed(6, 2000);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {}

                        @Override
                        public void onAnimationStart(Animation animation) {}
                    });
                    imageView = longClickView;
                    break;
                case 6:
                    anim = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    anim.setDuration(500);
                    anim.setFillAfter(true);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            sendEmptyMessageDelayed(5, 2000);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {}

                        @Override
                        public void onAnimationStart(Animation animation) {}
                    });
                    imageView = longClickView;
                    break;
                // Any other id is ignored and nothing new is queued, so that message adds no step
                // to a loop.
                default:
                    return;
            }
            // The loop continues only through this animation's end callback; the handler posts
            // nothing else by itself.
            imageView.startAnimation(anim);
        }
    };
}
