/*
 * Shows a pager of articles that advances itself page by page and coordinates that playback with
 * an ad manager. A 10 ms timer task counts ticks per article in pageProgress. When a count reaches
 * the configured tick limit, the adapter turns a page or the pager moves to the next article; for
 * type 1 articles with no ad ready, playback stops and an interstitial is requested instead.
 * Lifecycle callbacks pause, resume and restart that timer and report state to the ad manager, and
 * a main-thread handler finishes the screenshot share flow. Static fields keep the foreground
 * flag, per-article states and reading time across instances.
 */
package com.zaldadex.insight.ui.detail;

import ads.AdManager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;

import com.zaldadex.insight.ui.view.MyViewPager;

import components.CoverClickListener;
import components.DelayedStartTask;

import core.InsightHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimerTask;

import model.Article;

import transformer.MyPageTransformer;

import util.EventLogger;
import util.PlaySettings;
import util.ShareHelper;

public class ArticleDetailActivity extends BaseActivity {

    public MyViewPager viewPager;
    public View coverView;
    public ArrayList<Article> articles;
    public int articleIndex;
    public int pageIndex;
    /**
     * Source label passed to the adapter, ad calls and events; a missing extra becomes the empty
     * string.
     */
    public String pageFrom = "";


    public ProgressDialog progressDialog;
    public ArticlePagerAdapter pagerAdapter;

    public Article currentArticle;

    /**
     * Gate read by the timer task on every tick; clearing it freezes progress without cancelling
     * the timer.
     */
    public boolean autoScrollEnabled = false;
    public boolean pendingFlag = false;

    public boolean adShown = false;
    public boolean adReady = false;
    /**
     * Set once the exit ad is showing and kept across recreation, so the next onResume finishes
     * the activity instead of resuming playback.
     */
    public boolean adShowing = false;
    public int pendingIndex;
    public boolean pendingReturn = false;
    /**
     * Lets reloadAd load an ad only once until an exit ad is shown again.
     */
    public boolean firstShow = true;
    /**
     * While true the timer task skips ticks, as when autoScrollEnabled is false.
     */
    public boolean scrollLocked;

    public AdManager adManager;

    /**
     * Tick count per article, indexed by pager item, which matches the article index.
     */
    public float[] pageProgress;

    public java.util.Timer autoScrollTimer;

    public static boolean isForeground;

    /**
     * Shared across instances; maps an article id to a state code, and onCreate records 0 for the
     * opened article.
     */
    public static final HashMap<Integer, Integer> articleStates = new HashMap<>();

    public static long sessionStartMillis;

    /**
     * Grows on each onDestroy by the whole seconds since sessionStartMillis; integer division
     * drops the remainder, so 2500 ms adds 2.
     */
    public static long accumulatedSeconds; // Accumulated seconds


    @Override
    public void initLogTag() {
        tag = "ArticleDetailActivity";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        articles = (ArrayList<Article>) intent.getSerializableExtra("articles");

        // Puts the title page first in each flagged article's page list, so page index 0 is the
        // title page that onResume and reportQuitClick test for.
        for (int i = 0; i < articles.size(); i++) {
            Article item = articles.get(i);

            if (item.titlePage != null && item.showTitlePage) {
                item.pages.add(0, item.titlePage);
            }

        }

        articleIndex = intent.getIntExtra("article_index", 0);
        // article_index must fall inside the list, or get throws.
        currentArticle = articles.get(articleIndex);
        articleStates.put(currentArticle.id, 0);
        pageIndex = intent.getIntExtra("page_index", 0);
        pageFrom = intent.getStringExtra("page_from");
        if (pageFrom == null) {
            pageFrom = "";
        }

        // May be null; every ad call below is guarded.
        adManager = (AdManager) InsightHelper.getInstance().adHandler;

        if (adManager != null) {
            // Readiness when opened; onResume compares it with a fresh check to notice an ad
            // becoming ready.
            adReady = adManager.isAdReady(this, currentArticle,pageFrom);
        }

        autoScrollEnabled = true;

        setContentView(R.layout.insight_activity_article_detail);

        initToolbar();

        setTitle("");

        viewPager = (MyViewPager) findViewById(R.id.vp_article);
        coverView = findViewById(R.id.v_cover);
        coverView.setOnClickListener(new CoverClickListener());
        coverView.setVisibility(View.GONE);

        pageProgress = new float[articles.size()];

        // 初始化
        for (int i = 0; i < articles.size(); i++) {
            pageProgress[i] = 0;
        }

        pagerAdapter = new ArticlePagerAdapter(this, articles, pageIndex, viewPager, pageFrom);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true, new MyPageTransformer());


        viewPager.setCurrentItem(articleIndex);
        if (adManager != null) {
            adManager.onArticleShown(this, articles.get(articleIndex),pageFrom);
        }

        viewPager.addOnPageChangeListener(new ArticlePageChangeListener(this));

        // The no-argument Handler posts to the main looper here, running the start task 500 ms
        // after creation.
        new Handler().postDelayed(new DelayedStartTask(this), 500l);

        // savedInstanceState is non-null only on recreation, and onSaveInstanceState always stores
        // this key.
        if (savedInstanceState != null) {
            adShowing = (boolean) savedInstanceState.get("ad_showing");
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the exit ad: report state 0 and close.
        if (adShowing) {
            adShowing = false;
            if (adManager != null) {
                adManager.onStateChanged(ArticleDetailActivity.this, 0);
            }
            finish();
            return;
        }

        if (pendingReturn) {

            pendingReturn = false;

            if (adManager != null) {
                adManager.onStateChanged(ArticleDetailActivity.this, 0);
            }

            boolean hasFullscreen = false;
            if (adManager != null && adManager.isAdReady(this, currentArticle,pageFrom)) {
                hasFullscreen = true;
            }
            ArticlePagerAdapter.PageHolder pageHolder = pagerAdapter.holders.get(articleIndex);
            // && binds tighter than ||, so this reads hasFullscreen || type != 1 || (holder exists
            // && on page 0); a type 1 article past its first page with no ad is not restarted
            // here.
            if (hasFullscreen || currentArticle.type != 1 || pageHolder != null && pageHolder.pageIndex == 0) {
                startAutoScroll();
            }
        }
        // Until an ad has been shown, type 0 articles and those whose ad was already ready simply
        // resume.
        if (!adShown) {
            if (adReady || currentArticle.type == 0) {
                autoScrollEnabled = true;
            } else {
                boolean adNewReady = false;
                if (adManager != null && adManager.isAdReady(this, currentArticle,pageFrom)) {
                    adNewReady = true;
                }
                // For type 1, a change in readiness unlocks playback: the overlays on every holder
                // are hidden and the timer restarts from zero.
                if (adReady != adNewReady) {
                    if (currentArticle.type == 1) {
                        adReady = adNewReady;
                        for (int key : pagerAdapter.holders.keySet()) {
                            ArticlePagerAdapter.PageHolder pageHolder = pagerAdapter.holders.get(key);
                            if (pageHolder != null) {
                                pageHolder.overlay.setVisibility(View.GONE);
                            }
                        }
                        autoScrollEnabled = true;
                        startAutoScroll();
                        return;
                    }
                }

                // Re-enable only if the current article still has ticks left; an article parked at
                // the limit, e.g. 300 of 300, is not re-enabled.
                float progress = pageProgress[viewPager.getCurrentItem()];
                if (progress < PlaySettings.getInstance().getPageTicks(this)) {
                    autoScrollEnabled = true;
                }
            }
        }
    }


    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        try {
            // Waits 500 ms for the new window size before rebuilding pages and refreshing the
            // current holder on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pagerAdapter != null) {
                        pagerAdapter.resetPages();

                        int index = pagerAdapter.viewPager.getCurrentItem();
                        ArticlePagerAdapter.PageHolder pageHolder = pagerAdapter.holders.get(index);
                        if (pageHolder != null) {
                            PageRefreshTask task = new PageRefreshTask(pagerAdapter, pageHolder, index);
                            pagerAdapter.activity.runOnUiThread(task);
                        }

                    }
                }
            }, 500);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("ad_showing", adShowing);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        autoScrollEnabled = false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isForeground = false;
        accumulatedSeconds += (System.currentTimeMillis() - sessionStartMillis) / 1000;
        stopAutoScroll();
        if (adManager != null) {
            adManager.onStateChanged(this, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (adManager != null) {
            adManager.onResultReturned();
        }
    }

    /**
     * Loads at most one ad per firstShow cycle; the load is posted to the UI thread because the
     * timer task calls this from its own thread.
     */
    public void reloadAd() {
        if (!firstShow) {
            return;
        }
        if (adManager == null) {
            return;
        }
        firstShow = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adManager.loadAd();
            }
        });
    }


    public final class AutoScrollTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer thread every 10 ms; if the limit is 300 ticks, a page lasts about
            // 3 s.
            if (autoScrollEnabled && !scrollLocked) {
                float progress = pageProgress[viewPager.getCurrentItem()];
                if (progress < PlaySettings.getInstance().getPageTicks(ArticleDetailActivity.this)) {
                    // Progress grows by whole ticks from 0, so the float equality test below is
                    // exact.
                    pageProgress[viewPager.getCurrentItem()] = pageProgress[viewPager.getCurrentItem()] + 1;

                    float newProgress = pageProgress[viewPager.getCurrentItem()];
                    if (newProgress == PlaySettings.getInstance().getPageTicks( ArticleDetailActivity.this)) {

                        boolean adReady = false;

                        if (adManager != null && adManager.isAdReady(ArticleDetailActivity.this, currentArticle, pageFrom)) {
                            adReady = true;
                        }
                        // A type 1 article with no ad ready stops here and asks for the
                        // interstitial instead of turning the page.
                        if (!adReady && currentArticle.type == 1) {
                            stopAutoScroll();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showInterstitialAd();
                                }
                            });
                            return;
                        }

                        pageProgress[viewPager.getCurrentItem()] = 0;
                        // true means the adapter turned to another page in this article, so the
                        // timer keeps running with progress reset.
                        boolean turnedPage = pagerAdapter.updateProgress(true);
                        if (turnedPage) {
                            reloadAd();
                            return;
                        }
                        // The article has no more pages: stop the timer and move to the next
                        // article, if any.
                        stopAutoScroll();
                        if (viewPager.getCurrentItem() != articles.size() - 1) {
                            // 这时候是最后一个看有没有下一篇
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                                }
                            });
                            return;
                        }
                        // On the last article the count is pinned at the limit, so onResume's
                        // progress check leaves playback paused.
                        pageProgress[viewPager.getCurrentItem()] = PlaySettings.getInstance().getPageTicks(ArticleDetailActivity.this);
                    }
                    // Refreshes the progress display on every counted tick.
                    pagerAdapter.updateProgress(false);
                } else {
                    stopAutoScroll();
                }
            }
        }
    }

    public void startAutoScroll() {
        // A cancelled Timer cannot be reused, so the old one is cancelled and a fresh one created;
        // this keeps a single task running.
        stopAutoScroll();
        autoScrollTimer = new java.util.Timer();
        pageProgress[viewPager.getCurrentItem()] = 0;
        AutoScrollTask task = new AutoScrollTask();
        autoScrollTimer.schedule(task, 0, 10);
    }

    public void stopAutoScroll() {
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
    }

    @Override
    public void exitWithAnimation(int resId) {
        autoScrollEnabled = false;

        if (adManager != null) {

            ArticlePagerAdapter.PageHolder pageHolder = pagerAdapter.holders.get(articleIndex);
            if (pageHolder != null) {
                adManager.onArticleExit(ArticleDetailActivity.this, currentArticle, pageHolder.pageIndex, pageFrom);
            }

            // If the exit ad shows, finishing is deferred to onResume via adShowing; otherwise
            // close now with the given exit animation, or the default right-out one when resId is
            // 0.
            adManager.showExitAd(ArticleDetailActivity.this, currentArticle,pageFrom, new AdManager.ShowCallback() {
                @Override
                public void onResult(boolean shown) {
                    if (shown) {
                        firstShow = true;
                        adShowing = true;
                    } else {
                        finish();
                        ArticleDetailActivity.this.overridePendingTransition(0, resId == 0 ? R.anim.insight_right_out : resId);
                    }
                }
            });
            return;
        }

        finish();
        overridePendingTransition(0, resId == 0 ? R.anim.insight_right_out : resId);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 点击返回
            reportQuitClick(1);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void reportQuitClick(int resource) {
        ArticlePagerAdapter.PageHolder pageHolder = pagerAdapter.holders.get(articleIndex);
        if (pageHolder != null) {
            // The value is articleId_pageNumber_resource, where the page number is the page's
            // index field plus 1, or finish when past the last page; e.g. id 12 on a page with
            // index 2, left via back, gives 12_3_1.
            EventLogger.logEvent(this, "insight_quit_click", currentArticle.id + "_" + (pageHolder.pageIndex < currentArticle.pages.size() ? currentArticle.pages.get(pageHolder.pageIndex).index + 1 : "finish") + "_" + resource);

            // Quitting on the title page also logs _1 when playback could proceed (ad ready or not
            // type 1) and _2 otherwise.
            if (pageHolder.pageIndex == 0) {
                EventLogger.logEvent(this, "insight_titlepage_quit", currentArticle.id + "_" + pageFrom + ((adManager != null && adManager.isAdReady(this, currentArticle,pageFrom)) || currentArticle.type != 1 ? "_1" : "_2"));
            }
        }
    }

    public void showInterstitialAd() {
        // isBusy and mainHandler come from the base activity; the flag stops a second request
        // while it is set.
        if (isBusy) {
            return;
        }
        isBusy = true;
        mainHandler.sendEmptyMessageDelayed(0, 500);
        if (InsightHelper.getInstance().adHandler != null) {
            ((AdManager) InsightHelper.getInstance().adHandler).showAd(this,currentArticle,pageFrom);
        }
    }

    public enum AutoScrollType {
        DEFAULT,
        CLICK,
        SCROLL,
        AUTO
    }

    public final ShareHandler shareHandler = new ShareHandler();

    public final class ShareHandler extends Handler {

        ShareHandler() {
            // Bound to the main looper, so the share result and toast run on the UI thread
            // whatever thread sends them.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                // Dismissal is guarded so a failure there does not block the share.
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception noE) {
                    noE.printStackTrace();
                }

                // msg.obj must be the output path; anything else is treated as an error and routed
                // to code 2.
                boolean isOk = (msg.obj instanceof String);
                if (isOk) {
                    EventLogger.logEvent(ArticleDetailActivity.this, tag, "screenShot-finish-" + currentArticle.id);

                    try {
                        String outPath = (String) msg.obj;
                        Log.e("share path", outPath);
                        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        intent.setType("application/octet-stream");
                        ArrayList<Uri> imageUris = ShareHelper.getShareUris(ArticleDetailActivity.this, outPath);
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    } catch (Exception e) {
                        // Any failure building or starting the share intent falls back to the
                        // error message.
                        e.printStackTrace();
                        sendEmptyMessage(2);
                    }

                } else {
                    EventLogger.logError(ArticleDetailActivity.this, currentArticle.id + " parameter error");
                    EventLogger.logEvent(ArticleDetailActivity.this, tag, "screenShot-error4-" + currentArticle.id);
                    sendEmptyMessage(2);
                }
            } else if (msg.what == 2) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception noE) {
                    noE.printStackTrace();
                }

                Toast.makeText(getApplicationContext(), getString(R.string.str0392), Toast.LENGTH_SHORT).show();
                // Playback resumes after a failed share.
                autoScrollEnabled = true;
            }
        }
    }


}
