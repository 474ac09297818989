/*
 * Shows a horizontally paged list of articles, each with its own pages, and turns the pages on a
 * timer. onCreate reads the articles, the chosen index, the start page and the source label from
 * the intent, builds the ArticleAdapter and listens for page changes. ReadTimerTask then counts 10
 * ms ticks for the current pager item while readerActive is true and timerPaused is false. When
 * the count reaches the read duration, it asks the adapter to advance, or it stops at the limit on
 * a locked article (vip 1 and not unlocked by the ad manager). Leaving through closeWithTransition
 * may show a quit ad, after which onResume finishes the activity, and the main-thread handler
 * turns a screenshot path into a share intent or a failure toast.
 */
package com.google.android.insight.ui.detail;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.emoji2.text.PostedPageAction;

import ads.AdManager;
import ads.AdManagerProvider;

import anim.PageTransformer;

import startup.DelayedStartRunnable;

import priritix.zero.fastingtracker.weightloss.R;

import app.lp.insight.ui.view.MyViewPager;

import app.model.InsightItem;

import app.analytics.EventLogger;
import util.ReadSettings;
import util.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import layout.MultiWindowRunnable;

import reader.NextPageRunnable;
import reader.ReadLimitRunnable;

import listeners.ConsumeClickListener;

public class ArticleDetailActivity extends base.BaseActivity {
    /**
     * Static flag that onDestroy clears.
     */
    public static boolean sActive;
    /**
     * Static map shared by every instance, keyed by article id; onCreate resets the opened
     * article's entry to 0.
     */
    public static final HashMap<Integer, Integer> readIndexMap = new HashMap<>();
    /** An article is being opened (a second tap waits for it). */
    public static boolean isLaunching;
    /** When the reader was last opened, in ms. */
    public static long lastLaunchTime;
    /**
     * Whole seconds spent in the reader, summed across instances; onDestroy adds the seconds
     * elapsed since startTime.
     */
    public static long totalReadTime = 0;
    public static long startTime = 0;
    /**
     * Source label from the intent; onCreate swaps a missing extra for the empty string, so later
     * string concatenation never sees null.
     */
    public String pageFrom = "";
    public int articleIndex;
    public ArticleAdapter adapter;
    public ArrayList<InsightItem> articles;
    public InsightItem article;
    public AdManager adManager;
    public MyViewPager viewPager;
    public View coverView;
    /**
     * Start page from the intent, handed to the adapter.
     */
    public int pageIndex;
    public int lastPosition;
    /**
     * One tick counter per article, indexed by pager position; each tick is 10 ms, so a read
     * duration of 500 turns the page after about 5 seconds.
     */
    public float[] readProgress;
    public Timer timer;
    public boolean timerPaused;
    /**
     * Ticks only count while this is true; onPause and closeWithTransition clear it, and onResume
     * and the screenshot-failure message set it again.
     */
    public boolean readerActive = false;
    public boolean ready = false;
    public boolean adLoaded = false;
    public boolean hasAd = false;
    /**
     * A quit ad is on screen; it is saved across recreation so the next onResume finishes the
     * reader.
     */
    public boolean adShowing = false;
    /**
     * When set, the next onResume restarts auto reading if the article is unlocked, free or on its
     * title page.
     */
    public boolean returnedFromAd = false;
    /**
     * Lets showAd post its action once; only the quit-ad callback sets it back to true.
     */
    public boolean canShowAd = true;

    // How the reader was left; the ordinal is reported with the quit event.
    public enum TriggerType {
        DEFAULT, CLICK, SCROLL, AUTO
    }
    public ProgressDialog progressDialog;

    /** The reader's layout runs right to left. */
    public boolean isRtl;

    /** Status bar icons over the current page: 1 light (dark page), 0 dark. */
    public int statusBarStyle;

    /** Shows the status bar icons that {@link #statusBarStyle} asks for. */
    public final void updateStatusBar() {
        new androidx.core.view.WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(this.statusBarStyle == 0);
    }

    /** A hook that may take over sharing an article (the app sets none, so the page shares by itself). */
    public interface ShareCallback {
        boolean interceptShare(android.app.Activity activity, InsightItem article, int target);
    }

    public ShareCallback shareCallback;
    /** Where a share goes, as the share hook reads it (0: the system share sheet). */
    public int shareTarget;
    /** A share was asked for and waits for the share hook. */
    public boolean pendingShare;

    public final ArticleAdapter getPageAdapter() {
        return adapter;
    }

    public final int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    /**
     * Returns the tag set in initLogTag, which also names the screenshot events.
     */
    public final String getScreenName() {
        return logTag;
    }

    public final android.content.Context getHostContext() {
        return this;
    }

    /** Prints go on A4 paper, in colour. */
    public final android.print.PrintAttributes getPrintAttributes() {
        return new android.print.PrintAttributes.Builder()
                .setMediaSize(android.print.PrintAttributes.MediaSize.ISO_A4)
                .setColorMode(android.print.PrintAttributes.COLOR_MODE_COLOR)
                .build();
    }

    public final boolean isNightMode() {
        // The night flag comes from the stored theme preference, not from the system
        // configuration.
        return insight.FeedbackPrefs.getInstance().isDarkTheme(this);
    }

    /** The share hook held the share back: it waits until asked again. */
    public final void handleShareBlocked() {
        this.pendingShare = true;
    }

    @Override 
    public final void initLogTag() {
        this.logTag = "ArticleDetailActivity";
    }

    @Override 
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result is passed on to the ad manager only after the base class has handled it.
        super.onActivityResult(requestCode, resultCode, intent);
        AdManager manager = this.adManager;
        if (manager != null) {
            manager.onActivityResult();
        }
    }

    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // The articles extra is required: without it the loop below fails on size().
        this.articles = (ArrayList) intent.getSerializableExtra("articles");
        // Articles flagged prependFirst get their firstDay page inserted as page 0, ahead of the
        // adapter reading the pages.
        for (int index = 0; index < this.articles.size(); index++) {
            InsightItem article = this.articles.get(index);
            InsightItem.Page titlePage = article.firstDay;
            if (titlePage != null && article.prependFirst) {
                article.pages.add(0, titlePage);
            }
        }
        // The index defaults to 0, and it must be inside the list or get() throws.
        int selectedIndex = intent.getIntExtra("article_index", 0);
        this.articleIndex = selectedIndex;
        InsightItem currentArticle = this.articles.get(selectedIndex);
        this.article = currentArticle;
        readIndexMap.put(currentArticle.id, 0);
        this.pageIndex = intent.getIntExtra("page_index", 0);
        this.pageFrom = intent.getStringExtra("page_from");
        if (this.pageFrom == null) {
            this.pageFrom = "";
        }
        // The manager can be null, so most ad calls below check for it first.
        AdManager manager = (AdManager) AdManagerProvider.getInstance().manager;
        this.adManager = manager;
        if (manager != null) {
            // hasAd records whether the opened article is already unlocked for this source.
            this.hasAd = manager.isUnlocked(this, this.article, this.pageFrom);
        }
        this.readerActive = true;
        setContentView(R.layout.insight_activity_article_detail);
        initToolbar();
        setTitle("");
        this.viewPager = (MyViewPager) findViewById(R.id.vp_article);
        View cover = findViewById(R.id.v_cover);
        this.coverView = cover;
        // The cover swallows clicks and starts hidden (8 is GONE).
        cover.setOnClickListener(new ConsumeClickListener(2));
        this.coverView.setVisibility(8);
        // Sized to the article count so each pager item has its own counter.
        this.readProgress = new float[this.articles.size()];
        for (int index = 0; index < this.articles.size(); index++) {
            this.readProgress[index] = 0.0f;
        }
        this.isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        ArticleAdapter detailAdapter = new ArticleAdapter(this, this.articles, this.pageIndex, this.viewPager, this.pageFrom);
        this.adapter = detailAdapter;
        this.viewPager.setAdapter(detailAdapter);
        // Keeps up to three items on each side of the current one built.
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.setPageTransformer(true, new PageTransformer());
        this.viewPager.setCurrentItem(this.articleIndex);
        AdManager currentManager = this.adManager;
        if (currentManager != null) {
            currentManager.onArticleShown(this, this.articles.get(this.articleIndex), this.pageFrom);
        }
        this.viewPager.addOnPageChangeListener(new ArticlePageChangeListener(this));
        // Posts the delayed start task 500 ms after creation, on this thread's looper.
        new Handler().postDelayed(new DelayedStartRunnable(this, 6), 500L);
        // Restores the quit-ad flag after recreation so onResume still closes the reader.
        if (bundle != null) {
            this.adShowing = (Boolean) bundle.get("ad_showing");
        }
    }

    @Override 
    public final void onDestroy() {
        super.onDestroy();
        sActive = false;
        // Integer division drops the remainder: 2500 ms adds 2 seconds.
        totalReadTime += (System.currentTimeMillis() - startTime) / 1000;
        // Cancels the timer so no tick runs after the activity is gone.
        stopAutoRead();
        AdManager manager = this.adManager;
        if (manager != null) {
            // Reports ad state 1 here; the resume paths report 0.
            manager.updateAdState(this, 1);
        }
    }

    @Override 
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is Back: the quit is logged with type 1 before the default handling closes
        // the activity.
        if (keyCode == 4) {
            reportQuitClick(1);
            return super.onKeyDown(keyCode, keyEvent);
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override 
    public final void onMultiWindowModeChanged(boolean inMultiWindow) {
        super.onMultiWindowModeChanged(inMultiWindow);
        try {
            // The layout task runs 500 ms later; any exception or error in posting it is only
            // printed.
            new Handler().postDelayed(new MultiWindowRunnable(this, 11), 500L);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    @Override 
    public final void onPause() {
        super.onPause();
        // Pausing only clears the flag, so the timer keeps running but its ticks do nothing.
        this.readerActive = false;
    }

    @Override 
    public final void onResume() {
        super.onResume();
        // Coming back from a quit ad means the user chose to leave, so the reader finishes instead
        // of resuming.
        if (this.adShowing) {
            this.adShowing = false;
            AdManager manager = this.adManager;
            if (manager != null) {
                manager.updateAdState(this, 0);
            }
            finish();
            return;
        }
        // After an ad, auto reading restarts when the article is unlocked, not locked (vip other
        // than 1), or still on its title page (position 0).
        if (this.returnedFromAd) {
            this.returnedFromAd = false;
            AdManager returnManager = this.adManager;
            if (returnManager != null) {
                returnManager.updateAdState(this, 0);
            }
            AdManager unlockManager = this.adManager;
            boolean unlocked = unlockManager != null && unlockManager.isUnlocked(this, this.article, this.pageFrom);
            ArticleAdapter.PageState holder = this.adapter.pageStates.get(this.articleIndex);
            if (unlocked || this.article.vip != 1 || (holder != null && holder.position == 0)) {
                startAutoRead();
            }
        }
        // This block only runs when no ad was loaded. Free or already unlocked articles simply
        // resume counting.
        if (!this.adLoaded) {
            if (this.hasAd || this.article.vip == 0) {
                this.readerActive = true;
                return;
            }
            AdManager currentManager = this.adManager;
            boolean unlockedNow = currentManager != null && currentManager.isUnlocked(this, this.article, this.pageFrom);
            if (unlockedNow != this.hasAd && this.article.vip == 1) {
                // The article was unlocked meanwhile: hide the lock views and resume auto reading.
                this.hasAd = unlockedNow;
                for (Integer key : this.adapter.pageStates.keySet()) {
                    ArticleAdapter.PageState articleHolder = this.adapter.pageStates.get(key);
                    if (articleHolder != null) {
                        articleHolder.contentView.setVisibility(8);
                    }
                }
                this.readerActive = true;
                startAutoRead();
            } else if (this.readProgress[this.viewPager.getCurrentItem()] < ReadSettings.getInstance().getReadDuration(this)) {
                this.readerActive = true;
            }
        }
    }

    @Override 
    public final void onSaveInstanceState(Bundle bundle) {
        // The flag is written before super so it is part of the saved state.
        bundle.putBoolean("ad_showing", this.adShowing);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void closeWithTransition(final int exitAnim) {
        // Stops the ticks before any quit ad or finish.
        this.readerActive = false;
        if (this.adManager != null) {
            ArticleAdapter.PageState holder = this.adapter.pageStates.get(this.articleIndex);
            if (holder != null) {
                // Reports the page the current article was left on, when its page state exists.
                this.adManager.onArticleQuit(this, this.article, holder.position, this.pageFrom);
            }
            this.adManager.showQuitAd(this, this.article, this.pageFrom, new AdManager.Callback() {
                @Override
                public void onResult(boolean shown) {
                    // A shown ad keeps the activity alive; onResume finishes it once the ad
                    // closes.
                    if (shown) {
                        ArticleDetailActivity.this.canShowAd = true;
                        ArticleDetailActivity.this.adShowing = true;
                        return;
                    }
                    ArticleDetailActivity.this.finish();
                    ArticleDetailActivity articleDetailActivity = ArticleDetailActivity.this;
                    int anim = exitAnim;
                    // An exitAnim of 0 means the default right-out slide.
                    if (anim == 0) {
                        anim = R.anim.insight_right_out;
                    }
                    articleDetailActivity.overridePendingTransition(0, anim);
                }
            });
            return;
        }
        // Without an ad manager the reader closes at once with the same default animation.
        finish();
        overridePendingTransition(0, exitAnim == 0 ? R.anim.insight_right_out : exitAnim);
    }

    public final void loadAd() {
        // loadingAd stops a second request while one is pending; message 0 reaches adHandler 500
        // ms later.
        if (this.loadingAd) {
            return;
        }
        this.loadingAd = true;
        this.adHandler.sendEmptyMessageDelayed(0, 500L);
        ((AdManager) AdManagerProvider.getInstance().manager).requestAd(this, this.article, this.pageFrom);
    }

    public final void showAd() {
        // canShowAd makes this a one-shot post until the quit callback re-enables it.
        if (this.canShowAd && this.adManager != null) {
            this.canShowAd = false;
            runOnUiThread(new PostedPageAction(this, 13));
        }
    }

    public final void reportQuitClick(int type) {
        ArticleAdapter.PageState holder = this.adapter.pageStates.get(this.articleIndex);
        if (holder != null) {
            // Event value is id_<id>_<page>_<type>, where page is the page's order plus one or
            // "finish" past the last page: article 7 at a page of order 2, quit by Back, logs
            // id_7_3_1.
            EventLogger.logEvent(this, "insight_quit_click", "id_" + this.article.id + "_" + (holder.position < this.article.pages.size() ? Integer.valueOf(this.article.pages.get(holder.position).order + 1) : "finish") + "_" + type);
            // A quit from the title page also logs the source and whether the article was
            // readable, "_1" when unlocked or free and "_2" when locked: id_7_home_2.
            if (holder.position == 0) {
                StringBuilder sb = new StringBuilder("id_");
                sb.append(this.article.id);
                sb.append("_");
                sb.append(this.pageFrom);
                AdManager manager = this.adManager;
                boolean unlockedOrFree = false;
                if ((manager != null && manager.isUnlocked(this, this.article, this.pageFrom)) || this.article.vip != 1) {
                    unlockedOrFree = true;
                }
                sb.append(unlockedOrFree ? "_1" : "_2");
                EventLogger.logEvent(this, "insight_titlepage_quit", sb.toString());
            }
        }
    }

    public final void startAutoRead() {
        // Any running timer is cancelled first so only one task ticks; a cancelled Timer cannot be
        // scheduled again, hence the new instance.
        stopAutoRead();
        this.timer = new Timer();
        this.readProgress[this.viewPager.getCurrentItem()] = 0.0f;
        // Ticks start at once and repeat 10 ms after each run, on the timer's own thread.
        this.timer.schedule(new ReadTimerTask(), 0L, 10L);
    }

    public final void stopAutoRead() {
        // Cancelling leaves the field set; startAutoRead replaces it.
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
    }

    // Advances the read progress of the current item every 10 ms and turns the page once it is full.
    public final class ReadTimerTask extends TimerTask {
        /** The reader this task counts for. */
        public ArticleDetailActivity getActivity() {
            return ArticleDetailActivity.this;
        }

        @Override 
        public void run() {
            // An inactive or paused reader skips the tick but keeps the timer alive.
            if (!ArticleDetailActivity.this.readerActive || ArticleDetailActivity.this.timerPaused) {
                return;
            }
            // Below the limit, the current item gains one tick.
            if (ArticleDetailActivity.this.readProgress[ArticleDetailActivity.this.viewPager.getCurrentItem()] < ReadSettings.getInstance().getReadDuration(ArticleDetailActivity.this)) {
                ArticleDetailActivity.this.readProgress[ArticleDetailActivity.this.viewPager.getCurrentItem()] = ArticleDetailActivity.this.readProgress[ArticleDetailActivity.this.viewPager.getCurrentItem()] + 1.0f;
                // Reaching the limit on a locked article stops the timer and posts the read-limit
                // action to the UI thread.
                if (ArticleDetailActivity.this.readProgress[ArticleDetailActivity.this.viewPager.getCurrentItem()] == ReadSettings.getInstance().getReadDuration(ArticleDetailActivity.this) && !(ArticleDetailActivity.this.adManager != null && ArticleDetailActivity.this.adManager.isUnlocked(ArticleDetailActivity.this, ArticleDetailActivity.this.article, ArticleDetailActivity.this.pageFrom)) && ArticleDetailActivity.this.article.vip == 1) {
                    ArticleDetailActivity.this.stopAutoRead();
                    ArticleDetailActivity.this.runOnUiThread(new ReadLimitRunnable(ArticleDetailActivity.this, 13));
                    return;
                } else if (ArticleDetailActivity.this.readProgress[ArticleDetailActivity.this.viewPager.getCurrentItem()] == ReadSettings.getInstance().getReadDuration(ArticleDetailActivity.this)) {
                    ArticleDetailActivity.this.readProgress[ArticleDetailActivity.this.viewPager.getCurrentItem()] = 0.0f;
                    if (ArticleDetailActivity.this.adapter.advancePage(true)) {
                        ArticleDetailActivity.this.showAd();
                        return;
                    }
                    ArticleDetailActivity.this.stopAutoRead();
                    // If the adapter did not advance on the last article, its counter is pinned at
                    // the full duration so onResume will not restart counting. Earlier articles
                    // post NextPageRunnable to the UI thread instead.
                    if (ArticleDetailActivity.this.viewPager.getCurrentItem() == ArticleDetailActivity.this.articles.size() - 1) {
                        ArticleDetailActivity.this.readProgress[ArticleDetailActivity.this.viewPager.getCurrentItem()] = ReadSettings.getInstance().getReadDuration(ArticleDetailActivity.this);
                        ArticleDetailActivity.this.adapter.advancePage(false);
                        return;
                    } else {
                        ArticleDetailActivity.this.runOnUiThread(new NextPageRunnable(this, 13));
                        return;
                    }
                } else {
                    // Every tick that stays below the limit calls advancePage(false).
                    ArticleDetailActivity.this.adapter.advancePage(false);
                    return;
                }
            }
            // Progress already at or over the limit when the tick starts stops the timer.
            ArticleDetailActivity.this.stopAutoRead();
        }
    }

    // Message 1 carries the screenshot path to share, message 2 reports a failed screenshot.
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Both messages dismiss the progress dialog first, ignoring any failure in doing so.
            if (message.what == 1) {
                try {
                    Dialog dialog = ArticleDetailActivity.this.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        ArticleDetailActivity.this.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                   e.printStackTrace();
                }
                // Only a String payload is shared; anything else is logged as error 4 and turned
                // into message 2.
                if (message.obj instanceof String) {
                    EventLogger.logEvent(ArticleDetailActivity.this, ArticleDetailActivity.this.logTag, "screenShot_finish_" + ArticleDetailActivity.this.article.id);
                    try {
                        String path = (String) message.obj;
                        Log.e("share path", path);
                        // The paths become stream URIs for a multi-item send, with read permission
                        // granted to the receiving app.
                        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                        intent.setType("application/octet-stream");
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", ShareUtils.getShareUris(ArticleDetailActivity.this, path));
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        ArticleDetailActivity.this.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        sendEmptyMessage(2);
                        return;
                    }
                }
                EventLogger.logError(ArticleDetailActivity.this, ArticleDetailActivity.this.article.id + " parameter error");
                EventLogger.logEvent(ArticleDetailActivity.this, ArticleDetailActivity.this.logTag, "screenShot_error4_" + ArticleDetailActivity.this.article.id);
                sendEmptyMessage(2);
            } else if (message.what == 2) {
                try {
                    Dialog dialog = ArticleDetailActivity.this.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        ArticleDetailActivity.this.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 0 is Toast.LENGTH_SHORT; readerActive is set again so ticks resume after the
                // failed screenshot.
                Toast.makeText(ArticleDetailActivity.this.getApplicationContext(), ArticleDetailActivity.this.getString(R.string.screenshot_failed), 0).show();
                ArticleDetailActivity.this.readerActive = true;
            }
        }
    };
}
