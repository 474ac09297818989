/*
 * Shows a list of articles in a view pager and steps through each article's pages on a timer while
 * coordinating ad display. onCreate takes the articles from the launching intent, puts each cover
 * in front of that article's pages and builds the pager adapter. A ReadTimerTask runs on a Timer
 * thread and adds to a per-article counter. When the counter reaches the configured value, the
 * task advances the page, moves to the next article or shows an interstitial. The lifecycle
 * callbacks switch timerEnabled on and off, onResume handles the return from an ad, and
 * exitArticle reports progress and may show an exit ad before finishing.
 */
package app.lp.insight.ui.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import app.lp.insight.ui.view.MyViewPager;

import priritix.zero.fastingtracker.weightloss.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import lib.insight.core.AppUtils;
import lib.insight.core.ads.AdHelper;
import lib.insight.core.ads.AdManager;
import lib.insight.core.model.Article;
import lib.insight.core.model.ArticleCover;
import lib.insight.core.ui.BaseActivity;
import lib.insight.core.ui.detail.ArticlePagerAdapter;
import lib.insight.core.ui.detail.PageRefreshTask;
import lib.insight.core.ui.detail.CoverClickListener;
import lib.insight.core.ui.detail.PageChangeListener;
import lib.insight.core.ui.detail.DelayedStartTask;
import lib.insight.core.ui.transform.PageTransformer;
import lib.insight.core.util.Analytics;
import lib.insight.core.util.ConfigManager;
import lib.insight.core.util.FeedbackTask;

public class ArticleDetailActivity extends BaseActivity {
    /**
     * Static and so shared by every instance; onDestroy clears it.
     */
    public static boolean sVisible=false;
    /**
     * Each Timer runs its own background thread, so ReadTimerTask runs off the UI thread and must
     * post any view changes back to it.
     */
    public Timer readTimer;
    public MyViewPager viewPager;
    public View coverView;
    public ArticlePagerAdapter pagerAdapter;
    public Article currentArticle;
    /**
     * Pager positions are articles, not pages, so this index, viewPager.getCurrentItem() and
     * readProgress all address articles.
     */
    public int articleIndex;
    public int pageIndex;
    public int lastPage;
    /**
     * Static map keyed by article id; onCreate resets the entry of the opened article to 0.
     */
    public static HashMap<Integer,Integer> pageProgressMap=new HashMap<>();
    /**
     * One counter per article, indexed by pager position; each timer tick adds 1 until it reaches
     * ConfigManager's read value.
     */
    public float[] readProgress;
    public String pageFrom="";
    /**
     * Checked on every tick. onPause and exitArticle clear it; onResume and the handler's message
     * 2 set it again.
     */
    public boolean timerEnabled=false;
    public boolean shareInProgress=false;
    public boolean finishing;
    /**
     * When set, onResume returns after handling pendingReturn and does not change the timer.
     */
    public boolean skipResume=false;
    public ArrayList<Article> articles;
    public AdHelper adHelper;
    public boolean adLoaded=false;
    /**
     * Saved in onSaveInstanceState and restored in onCreate; while it is set, the next onResume
     * closes the ad and finishes the activity.
     */
    public boolean adShowing=false;  //用于标识当前广告是否依然显示
    /**
     * When set, the next onResume closes the ad and may restart the timer.
     */
    public boolean pendingReturn=false;
    /**
     * One-shot latch: showAdIfReady clears it so only the first call shows an ad, and exitArticle
     * sets it again when the exit ad is showing.
     */
    public boolean adPending=true;
    /**
     * Grows in onDestroy by whole seconds since sStartTimeMillis; integer division truncates, so
     * 2500 ms adds 2.
     */
    public static long totalReadSeconds=0;
    public static long sStartTimeMillis=0;

    public ArticleDetailActivity() {
        // Message 1 with a String file path shares the file through a SEND_MULTIPLE intent.
        // Message 1 with any other object sends automatic feedback on a new thread, logs an error
        // and then queues message 2, which shows an error toast and re-enables the timer.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        if (msg.obj instanceof String) {
                            String filePath = (String) msg.obj;
                            Analytics.log(ArticleDetailActivity.this, pageName, "screenShot-finish-" + currentArticle.id);
                            try {
                                Intent openCameraIntent = new Intent("android.intent.action.SEND_MULTIPLE");
                                openCameraIntent.setType("application/octet-stream");
                                ArrayList<Uri> uris = AppUtils.createUris(ArticleDetailActivity.this, filePath);
                                openCameraIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // From API 24 the receiving app needs an explicit read grant
                                    // for the content Uris.
                                    openCameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                                startActivity(openCameraIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            String message = currentArticle.id + " parameter error";
                            String title = getString(R.string.insight_auto_feedback_title);
                            new Thread(new FeedbackTask(ArticleDetailActivity.this, pageName, title, message)).start();
                            Analytics.log(ArticleDetailActivity.this, pageName, "screenShot-error4-" + currentArticle.id);
                            // Queued rather than handled inline, so the toast appears on a later
                            // pass of the message loop.
                            sendEmptyMessage(2);
                        }
                        break;
                    case 2:
                        Toast.makeText(getApplicationContext(), getString(R.string.insight_share_error), Toast.LENGTH_SHORT).show();
                        timerEnabled=true;
                        break;
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Assumes the extra is a non-null list and that article_index is a valid index into it;
        // otherwise the loop or get throws.
        articles = (ArrayList<Article>) intent.getSerializableExtra("articles");
        for (int i = 0; i < articles.size(); i++) {
            Article article = articles.get(i);
            ArticleCover cover = article.cover;
            // Puts the cover at position 0 of the pages, so page index 0 is the cover when the
            // article has one; reportQuit treats pageIndex 0 as the title page.
            if (cover != null && article.hasCover) {
                article.pages.add(0, cover);
            }
        }
        articleIndex = intent.getIntExtra("article_index", 0);
        currentArticle = articles.get(articleIndex);
        pageProgressMap.put(currentArticle.id, 0);
        pageIndex = intent.getIntExtra("page_index", 0);
        pageFrom = intent.getStringExtra("page_from");
        if (pageFrom == null) {
            pageFrom = "";
        }
        adHelper = AdManager.getInstance().helper;
        if (adHelper != null){
            // A snapshot taken at creation; onResume compares it with the current readiness to
            // detect a change.
            adLoaded = adHelper.isReady(this, currentArticle, pageFrom);
        }
        timerEnabled=true;
        setContentView(R.layout.insight_activity_article_detail);
        setupToolbar();
        setTitle("");
        viewPager = findViewById(R.id.vp_article);
        coverView = findViewById(R.id.v_cover);
        coverView.setOnClickListener(new CoverClickListener(this));
        coverView.setVisibility(View.GONE);
        // One slot per article, all starting at zero.
        readProgress = new float[articles.size()];
        for (int i = 0; i < articles.size(); i++) {
            readProgress[i] = 0f;
        }
        pagerAdapter = new ArticlePagerAdapter(this, articles, pageIndex,viewPager,pageFrom);
        viewPager.setAdapter(pagerAdapter);
        // Keeps three pages on each side alive, so pageHolders can still hold neighbouring
        // articles.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true, new PageTransformer());
        viewPager.setCurrentItem(articleIndex);
        if (adHelper!=null){
            adHelper.preload(this,articles.get(articleIndex),pageFrom);
        }
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        // A no-argument Handler uses the current thread's looper, here the UI thread, so the task
        // runs there after 500 ms.
        new Handler().postDelayed(new DelayedStartTask(this), 500);
        if (savedInstanceState!=null){
            // Restores adShowing so that an ad shown before recreation still makes onResume
            // finish.
            adShowing=(Boolean) savedInstanceState.get("ad_showing");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sVisible = false;
        // Counts the time since sStartTimeMillis into the shared total before the timer is
        // cancelled.
        totalReadSeconds += (System.currentTimeMillis()-sStartTimeMillis)/1000;
        stopReadTimer();
        if (adHelper!=null){
            adHelper.close(this, 1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Logs the quit with trigger 1 before the default back handling finishes the activity.
            reportQuit(1);
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        try {
            // Recomputes the adapter's size ratios 500 ms later and refreshes only the page holder
            // of the current article.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pagerAdapter!=null){
                        // The integer resource divided by 360, for example 180 gives 0.5.
                        pagerAdapter.widthRatio = (float) pagerAdapter.context.getResources().getInteger(R.integer.insight_integer_1) / 360f;
                        ArticleDetailActivity context = pagerAdapter.context;
                        float scale = AppUtils.getScale(context, AppUtils.getScreenWidth(context));
                        // heightRatio changes only for scales below 750: a scale of 600 gives 0.8,
                        // and larger scales keep the previous ratio.
                        if (scale<750){
                            pagerAdapter.heightRatio = scale / 750f;
                        }
                        final int index = pagerAdapter.viewPager.getCurrentItem();
                        ArticlePagerAdapter.PageHolder pageHolder = pagerAdapter.pageHolders.get(index);
                        if (pageHolder != null) {
                            pagerAdapter.context.runOnUiThread(new PageRefreshTask(pagerAdapter, pageHolder, index));
                        }
                    }
                }
            }, 500);
        }catch (Exception | Error e){
            e.printStackTrace();
        }
    }

    public class ReadTimerTask extends TimerTask {
        @Override
        public void run() {
            // The timer keeps firing while disabled; ticks simply do nothing until timerEnabled is
            // set again.
            if (!timerEnabled || finishing) {
                return;
            }
            // With a period of 10 ms and a configured value of 300, the counter reaches the
            // threshold after about 300 ticks, roughly 3 s.
            if (readProgress[viewPager.getCurrentItem()] < ConfigManager.getInstance().getReadSeconds(ArticleDetailActivity.this)) {
                readProgress[viewPager.getCurrentItem()] += 1;
                if (readProgress[viewPager.getCurrentItem()] == ConfigManager.getInstance().getReadSeconds(ArticleDetailActivity.this)) {
                    // At the threshold, a type 1 article with no ready ad stops the timer and
                    // shows an interstitial instead of advancing.
                    if (adHelper == null || !adHelper.isReady(ArticleDetailActivity.this, currentArticle, pageFrom)) {
                        if (currentArticle.type == 1) {
                            stopReadTimer();
                            AdHelper interstitialHelper = AdManager.getInstance().helper;
                            if (interstitialHelper != null) {
                                interstitialHelper.showInterstitial(ArticleDetailActivity.this, currentArticle, pageFrom);
                            }
                            return;
                        }
                    }
                    // Resets the counter so the next page is timed from zero.
                    readProgress[viewPager.getCurrentItem()] = 0f;
                    // If advance(true) returns true, the page moved within the article and an ad
                    // may be shown. If it returns false, the timer stops and the pager moves to
                    // the next article, or on the last article the counter is pinned at the
                    // threshold.
                    if (pagerAdapter.advance(true)) {
                        showAdIfReady();
                    } else {
                        stopReadTimer();
                        if (viewPager.getCurrentItem() != articles.size() - 1) {
                            // setCurrentItem must run on the UI thread, since this code is on the
                            // Timer thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                                }
                            });
                        } else {
                            readProgress[viewPager.getCurrentItem()] = ConfigManager.getInstance().getReadSeconds(ArticleDetailActivity.this);
                            pagerAdapter.advance(false);
                        }
                    }
                } else {
                    // Below the threshold, advance(false) is called on every tick.
                    pagerAdapter.advance(false);
                }
            } else {
                // A counter already at or past the threshold stops the timer.
                stopReadTimer();
            }
        }
    }

    public void startReadTimer() {
        // Each call cancels the Timer held in readTimer, then creates a new Timer thread.
        stopReadTimer();
        readTimer = new Timer();
        // Restarting always times the current article from zero.
        readProgress[viewPager.getCurrentItem()] = 0f;
        TimerTask task = new ArticleDetailActivity.ReadTimerTask();
        // No initial delay and a 10 ms period.
        readTimer.schedule(task, 0, 10);
    }

    public void stopReadTimer() {
        if (readTimer != null) {
            // Cancelling stops future runs but leaves the reference set, so a later stop cancels
            // the same Timer again.
            readTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing only gates the ticks; the Timer thread stays alive.
        timerEnabled=false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An exit ad was showing, so coming back from it ends the activity.
        if (adShowing){
            adShowing=false;
            if (adHelper!=null){
                adHelper.close(this, 0);
            }
            finish();
        }else {
            if (pendingReturn){
                pendingReturn=false;
                if (adHelper!=null){
                    adHelper.close(this, 0);
                }
                boolean currentAdLoaded=adHelper!=null && adHelper.isReady(this, currentArticle, pageFrom);
                final ArticlePagerAdapter.PageHolder pageHolder = pagerAdapter.pageHolders.get(articleIndex);
                // The timer restarts when an ad is ready, when the article is not type 1, or when
                // the current holder is on page 0.
                if (currentAdLoaded || currentArticle.type != 1 || (pageHolder != null && pageHolder.pageIndex == 0)) {
                    startReadTimer();
                }
            }
            if (skipResume) {
                return;
            }
            // Nothing to re-check when an ad was ready at creation or the article is type 0.
            if (adLoaded || currentArticle.type == 0){
                timerEnabled = true;
                return;
            }
            boolean currentAdLoaded=adHelper!=null && adHelper.isReady(this, currentArticle, pageFrom);
            // Ad availability changed: hide every page's overlay and restart the timer
            if (adLoaded != currentAdLoaded && currentArticle.type == 1) {
                adLoaded = currentAdLoaded;
                for (int position : pagerAdapter.pageHolders.keySet()) {
                    ArticlePagerAdapter.PageHolder pageHolder = pagerAdapter.pageHolders.get(position);
                    if (pageHolder != null) {
                        pageHolder.overlay.setVisibility(View.GONE);
                    }
                }
                timerEnabled = true;
                startReadTimer();
            } else {
                // Otherwise counting resumes only while the current article has not reached its
                // threshold.
                if (readProgress[viewPager.getCurrentItem()] < ConfigManager.getInstance().getReadSeconds(this)) {
                    timerEnabled = true;
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so that it is part of the saved state.
        outState.putBoolean("ad_showing",adShowing);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void exitArticle(final int animType) {
        timerEnabled = false;
        if (adHelper != null) {
            ArticlePagerAdapter.PageHolder pageHolder = pagerAdapter.pageHolders.get(articleIndex);
            if (pageHolder != null) {
                // Reports the page index that the current article's holder has reached.
                adHelper.report(this, currentArticle, pageHolder.pageIndex, pageFrom);
            }
            // If the ad shows, adShowing lets the next onResume finish the activity; otherwise the
            // activity finishes at once. An animType of 0 selects the right-out animation, and any
            // other value is used directly as an animation resource id.
            adHelper.showExitAd(this, currentArticle, pageFrom, new AdHelper.AdCloseListener() {
                @Override
                public void onClose(boolean adShowing) {
                    if (adShowing) {
                        adPending=true;
                        ArticleDetailActivity.this.adShowing=true;
                    } else {
                        finish();
                        overridePendingTransition(0, animType == 0 ? R.anim.insight_right_out : animType);
                    }
                }
            });
        } else {
            finish();
            overridePendingTransition(0, animType == 0 ? R.anim.insight_right_out : animType);
        }
    }

    @Override
    public void initPageName(){
        pageName = "ArticleDetailActivity";
    }

    public void showAdIfReady(){
        // Called from the Timer thread, so the show is posted to the UI thread.
        if (adPending && adHelper!=null){
            adPending=false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adHelper.show(ArticleDetailActivity.this);
                }
            });
        }
    }

    public void reportQuit(final int trigger){
        ArticlePagerAdapter.PageHolder pageHolder = pagerAdapter.pageHolders.get(articleIndex);
        if (pageHolder != null) {
            // The label is id_page_trigger, where page is the page's number plus one, or "finish"
            // when pageIndex is past the pages. For example, article 12 at a page numbered 1 with
            // trigger 1 gives "12_2_1".
            Analytics.log(this, "insight_quit_click", "" + currentArticle.id + "_" + (pageHolder.pageIndex<currentArticle.pages.size()?(Object) (currentArticle.pages.get(pageHolder.pageIndex).number + 1):"finish")+"_"+trigger);
            if (pageHolder.pageIndex==0){ //在标题页触发
                // The suffix is _1 when an ad is ready or the article is not type 1, and _2
                // otherwise.
                Analytics.log(this,"insight_titlepage_quit",""+currentArticle.id+"_"+pageFrom+((adHelper!=null&&adHelper.isReady(this,currentArticle,pageFrom))||currentArticle.type!=1?"_1":"_2"));
            }
        }
    }
}
