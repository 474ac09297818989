/*
 * Feeds a ViewPager with one page per InsightItem, where each page shows one sub-page of that
 * article at a time. Above the content sit a shared header of buttons, an optional guide view and
 * a row of progress bars, one per sub-page plus one for a closing feedback page. instantiateItem
 * builds the header and bars, then calls bindPage. bindPage records a PageState for the pager
 * position, recolors the header through updateLikeState and fills the content area with the static
 * inflatePage; bindFinishPage fills it with the closing page instead. advancePage reads pageStates
 * to step through sub-pages, and selectedOptions keeps the feedback choice per article, with -1
 * meaning none.
 */
package com.google.android.insight.ui.detail;

import app.ui.lookup.ClickDispatcher2;

import app.ui.callbacks.MainActionListener;
import app.ui.callbacks.ViewClickRunner;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.DispatchClickListener2;

import app.listeners.ButtonClickListener;
import app.listeners.ClickActionListener;

import tasks.ImageBindTask;

import app.ui2.InsightFeedbackTracker;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import priritix.zero.fastingtracker.weightloss.R;

import insight.ColorUtils;
import insight.DisplayUtils;
import insight.FeedbackPrefs;
import insight.FeedbackUtil;
import app.util2.FontManager;
import app.storage.InsightFiles;

import app.model.InsightItem;
import app.model.InsightItem.Metadata;
import app.model.InsightItem.TextRun;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import interaction.AdvanceRunnable;
import interaction.AnimationListener;
import interaction.CommentClickListener;
import interaction.CommentLongClickListener;
import interaction.CommentTouchListener;
import interaction.ContentRetryListener;
import interaction.Converters;
import interaction.FinishLikeLongClickListener;
import interaction.FinishLikeTouchListener;
import interaction.FinishShareLongClickListener;
import interaction.FinishShareTouchListener;
import interaction.LikeClickListener;
import interaction.LikeLongClickListener;
import interaction.LikeTouchListener;
import interaction.MealCardStyle;
import interaction.PageBindRetry;
import interaction.ReplyClickListener;
import interaction.ReplyTouchListener;
import interaction.ShareClickListener;
import interaction.ShareLongClickListener;
import interaction.ShareLongPressListener;
import interaction.ShareTouchListener;
import interaction.ThumbDownListener;
import interaction.ThumbUpListener;
import interaction.UnlikeToggleListener;
import interaction.simpleActionListener;

import views.CharacterSpan;
import views.IndicatorView;
import views.ProgressBarView;
import views.StyledSpan;
import views.TypefaceSpan2;

import app.page.PageHook;
import locator.ServiceLocator;

import streams.ImageInputStream;

public final class ArticleAdapter extends PagerAdapter {
    /**
     * Host activity; the adapter reads its pageFrom, isRtl and readProgress fields and writes
     * statusBarStyle before calling updateStatusBar.
     */
    public final ArticleDetailActivity activity;
    /**
     * Screen density captured once in the constructor; inflatePage multiplies dp-style sizes by
     * it, so 32 dp becomes 96 px at density 3.
     */
    public final float density;
    /**
     * Maps a pager position to the sub-page currently bound there. bindPage and bindFinishPage
     * overwrite the entry on every bind, and advancePage looks it up for the current item.
     * destroyItem leaves entries in place.
     */
    public final HashMap<Integer, PageState> pageStates;
    public final ViewPager pager;
    /**
     * Articles in pager order; getCount returns its size, and the constructor seeds one
     * selectedOptions entry per index.
     */
    public final ArrayList<InsightItem> items;
    /**
     * Size multiplier for dp values: the base_height integer resource divided by the user's text
     * scale, so a resource of 1 with a text scale of 1.25 gives 0.8. Set by updateScale.
     */
    public float baseHeight;
    /**
     * Sub-page index that instantiateItem binds first on every pager page it creates.
     */
    public final int initialIndex;
    /**
     * Feedback choice per article index, seeded with -1 for each. bindFinishPage treats 1 as
     * liked, 0 as disliked and any value other than -1 as answered.
     */
    public final HashMap<Integer, Integer> selectedOptions;  // 记录答案
    /**
     * Screen-height factor from updateScale, clamped between 0.85 and 1.5 apart from the 1.0
     * override for 480 px wide screens; it multiplies text sizes and top margins.
     */
    public float scale = 1f;
    /**
     * Status bar height in pixels, used as the header's top padding and as the height of the
     * offset views in inflatePage.
     */
    public final int mStatusBarHeight;
    /**
     * Forwarded unchanged to the feedback tracker and to the click listeners built in inflatePage.
     */
    public final String source;
    /**
     * What is bound on one pager page. container is the content layout, and position is the
     * sub-page index; for the closing page it is item.pages.size(), which advancePage uses to stop
     * moving forward. bars, primary, secondary and toggleButton are the header widgets that
     * updateLikeState recolors.
     */
    public final class PageState {
        public ViewGroup container;
        public int position;
        public ImageView toggleButton;
        public ImageView primary;
        public ImageView secondary;
        public ProgressBarView[] bars;
        /**
         * Holds the guide view when set by bindPage, and whatever view the caller passes when set
         * by bindFinishPage.
         */
        public View contentView;
    }

    /**
     * Needs the ViewPager so later binds can tell whether they are on the visible page.
     * selectedOptions gets a -1 entry for indices 0 through items.size() - 1, so bindFinishPage
     * can unbox the value for those positions.
     */
    public ArticleAdapter(ArticleDetailActivity activity, ArrayList<InsightItem> items,
                          int index, ViewPager pager, String source) {
        pageStates = new HashMap<Integer, PageState>();
        this.activity = activity;
        this.items = items;
        this.source=source;
        this.initialIndex = index;
        this.pager = pager;
        this.density = activity.getResources().getDisplayMetrics().density;
        mStatusBarHeight = DisplayUtils.getStatusBarHeight(activity);

        // Computes baseHeight and scale before any page is instantiated, since bindPage reads both
        // fields.
        updateScale();
        selectedOptions = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            selectedOptions.put(i, -1);
        }
    }

    /**
     * Recomputes baseHeight, then sets scale from the screen height in dp relative to 750 dp,
     * clamped to 0.85..1.5. 600 dp gives 0.8, raised to 0.85; 700 dp gives about 0.93; 900 dp
     * gives 1.2; 1200 dp gives 1.6, capped at 1.5. Pages bound after a call pick up the new values
     * because bindPage copies them at bind time.
     */
    public final void updateScale() {  // 更新 scale 方法
        baseHeight = activity.getResources().getInteger(R.integer.base_height)
                / FeedbackPrefs.getInstance().getTextScale(activity);
        float desireScreenHeight = 750.0f;
        float curScreenHeight = DisplayUtils.pxToDp(activity, DisplayUtils.getScreenHeight(activity));
        if (curScreenHeight < desireScreenHeight) {
            scale = Math.max(curScreenHeight / desireScreenHeight, 0.85f);
            // This check uses raw pixels, not dp. A screen exactly 480 px wide and at most 800 px
            // tall keeps scale at 1.0, although it is below 750 dp in this branch.
            if (DisplayUtils.getScreenWidth(activity) == 480 && DisplayUtils.getScreenHeight(activity) <= 800) {
                scale = 1.0f;
            }
        } else {
            scale = Math.min(curScreenHeight / desireScreenHeight, 1.5f);
        }
    }

    /**
     * Builds the whole page for one article: inflates article_actionbar, wires the header buttons,
     * creates the progress bars and hands the content area to bindPage with initialIndex. Any
     * Exception or Error during setup is printed. The partly built root is still added and
     * returned, so the pager keeps a view for the position, and isViewFromObject matches on that
     * same root.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        InsightItem item = items.get(position);
        View treeRoot = View.inflate(activity, R.layout.article_actionbar, null);

        try {

            // Adjust header padding
            RelativeLayout header = (RelativeLayout) treeRoot.findViewById(R.id.detailActivityHeader);
            // Pushes the header below the status bar by its height in pixels.
            header.setPadding(0, mStatusBarHeight, 0, 0);

            // Setup back button
            final ImageView backButton = (ImageView) treeRoot.findViewById(R.id.closeButton);
            backButton.setOnClickListener(new ButtonClickListener(this, 5));

            // Setup secondary button visibility
            final ImageView secondaryButton = (ImageView) treeRoot.findViewById(R.id.secondButton);
            final InsightFeedbackTracker feedbackTracker = ServiceLocator.getInstance().getApplication();
            // A missing tracker counts as feedback type 0, which hides the secondary button below.
            int visibility = feedbackTracker == null ? 0 : feedbackTracker.getFeedbackType(item);

            // Type 1 shows the button with its own click listener. Type 2 shows it without one
            // here, because updateLikeState sets its icon and listener for that type. Other values
            // hide it.
            switch (visibility) {
                case 1:
                    secondaryButton.setVisibility(View.VISIBLE);
                    secondaryButton.setOnClickListener(new MainActionListener(this, 6));
                    break;
                case 2:
                    secondaryButton.setVisibility(View.VISIBLE);
                    break;
                case 0:
                default:
                    secondaryButton.setVisibility(View.GONE);
                    break;
            }

            // Setup toggle button
            final ImageView toggleButton = (ImageView) treeRoot.findViewById(R.id.likeButton);
            // The click goes to the surrounding layout; bindPage only shows or hides the image
            // itself, according to the like preference.
            treeRoot.findViewById(R.id.likeButtonLayout).setOnClickListener(
                    new ClickActionListener(this, 5));

            // Setup guide view
            final View guideView = treeRoot.findViewById(R.id.insightHeaderClickGuide);
            // The guide is shown for articles whose vip equals 1, when there is no tracker or the
            // tracker does not ask for feedback on this item and source.
            boolean showGuide = (feedbackTracker == null || !feedbackTracker.shouldShowFeedback(activity, item, source))
                    && item.vip == 1;
            guideView.setVisibility(showGuide ? View.VISIBLE : View.GONE);
            guideView.setOnClickListener(new DispatchClickListener2(this, 6));

            // Setup progress bars
            int barCount = item.pages.size() + 1;
            // One bar per sub-page plus one for the closing page, so 4 sub-pages give 5 bars.
            final ProgressBarView[] bars = new ProgressBarView[barCount];
            LinearLayout progressContainer = (LinearLayout) treeRoot.findViewById(R.id.insightProgressContainer);
            progressContainer.removeAllViews();

            float baseHeight = activity.getResources().getInteger(R.integer.base_height)
                    / FeedbackPrefs.getInstance().getTextScale(activity);
            // Takes the screen width, subtracts a 32 dp margin scaled by baseHeight and rounded to
            // whole pixels, and splits the rest evenly with integer division. At 1080 px, density
            // 3 and baseHeight 1, that leaves 1080 - 96 = 984, so 5 bars get 196 px each.
            int progressBarWidth = (activity.getResources().getDisplayMetrics().widthPixels -
                    (int) ((baseHeight * 32 * activity.getResources().getDisplayMetrics().density) + 0.5f))
                    / barCount;

            // Shared by every progress item: each gets the computed width and wraps its height.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    progressBarWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

            for (int i = 0; i < bars.length; i++) {
                // Each item's filled area is emptied and given a fresh ProgressBarView. The bars
                // array keeps them in order so updateLikeState can set color and progress by
                // sub-page index.
                View progressItem = View.inflate(activity, R.layout.article_progressitem, null);
                progressItem.setLayoutParams(params);

                LinearLayout progressFilled = (LinearLayout) progressItem
                        .findViewById(R.id.progressBarFilled);
                ProgressBarView progressBar = new ProgressBarView(activity);
                progressFilled.removeAllViews();
                progressFilled.addView(progressBar);
                bars[i] = progressBar;
                progressContainer.addView(progressItem);
            }

            // Setup content view
            LinearLayout contentView = (LinearLayout) treeRoot.findViewById(R.id.feedItemContent);
            // Content is bound after the bars exist, because bindPage passes the array on to
            // updateLikeState.
            bindPage(position, contentView, item, initialIndex, backButton, secondaryButton,
                    toggleButton, guideView, bars);

        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        // Added whether or not setup threw.
        container.addView(treeRoot);
        return treeRoot;
    }
    /**
     * Shows sub-page index of item inside parent at pager position. Analytics and the tracker's
     * page-show call run only when this position is the one the pager currently shows, so pages
     * prepared off screen are not counted. It then replaces the PageState for the position,
     * recolors the header for this sub-page's theme color, and swaps parent's children for a fresh
     * inflatePage view.
     */
    public final void bindPage(final int position, ViewGroup parent, final InsightItem item,
                          int index, ImageView primaryButton, ImageView secondaryButton, ImageView toggleButton,
                          View guideView, final ProgressBarView[] bars) {
        if(pager.getCurrentItem()==position) {
            if(index==0){
                // Unlock situation code: 1 when vip is not 1. For vip articles it is 2 when a
                // tracker exists and says to show feedback for this source, otherwise 3.
                int situation=item.vip==1?(ServiceLocator.getInstance().getApplication()!=null&&ServiceLocator.getInstance().getApplication().shouldShowFeedback(activity,item,source)?2:3):1;
                // Title-page events carry the item id and the activity's pageFrom in their value.
                FeedbackUtil.logEvent(activity, "insight_unlocksituation", "id_"+item.id+"_"+activity.pageFrom+"_"+situation);
                FeedbackUtil.logEvent(activity, "insight_titlepage", "id_"+item.id+"_"+activity.pageFrom);
                FeedbackUtil.logEvent(activity, "insight_titlepage_enter","id_"+item.id+"_"+activity.pageFrom+"_3");
            }else{
                // Content pages log the sub-page's order plus one, so order 0 is reported as 1.
                FeedbackUtil.logEvent(activity, "insight_contentshow_enter","id_"+item.id+"_"+ (item.pages.get(index).order+1)+"_"+activity.pageFrom);
            }
           InsightFeedbackTracker tk= ServiceLocator.getInstance().getApplication();
            if(tk!=null){
                tk.trackPageShow(index,activity,item,activity.pageFrom);
            }
        }
        // A new state object on each bind, so advancePage sees the sub-page bound most recently at
        // this position.
        final PageState state = new PageState();
        state.container = parent;
        state.position = index;
        state.primary = primaryButton;
        state.secondary = secondaryButton;
        state.toggleButton = toggleButton;
        state.bars = bars;
        // For regular sub-pages, contentView holds the guide view.
        state.contentView = guideView;
        pageStates.put(position, state);

        toggleButton.setVisibility(FeedbackPrefs.getInstance().isLikeEnabled(activity) ? View.VISIBLE : View.GONE);
        // A dark theme color selects the dark-background icons and white bars in updateLikeState.
        // It also sets the status bar style when this position is current.
        boolean userStatus = ColorUtils.isDark(item.pages.get(index).themeColor);
        updateLikeState(item, position, index, userStatus, primaryButton, secondaryButton, bars);
        // Cleared before adding, so a rebind replaces the previous sub-page instead of stacking on
        // it.
        parent.removeAllViews();
        boolean after = this.activity.isRtl;
        // Current values are copied here because inflatePage is static and takes sizes as
        // parameters.
        float baseHeight    = this.baseHeight;
        float scale         = this.scale;
        // Both listeners receive the same arguments this method received. Depending on the
        // template, inflatePage gives pageRetry to ShareClickListener or LikeClickListener, and
        // contentRetry to CommentClickListener or ReplyClickListener.
        PageBindRetry pageRetry = new PageBindRetry(index, position, guideView, parent, primaryButton, secondaryButton, toggleButton, this, item, bars);
        ContentRetryListener contentRetry = new ContentRetryListener(index, position, guideView, parent, primaryButton, secondaryButton, toggleButton, this, item, bars);
        parent.addView(inflatePage(activity, parent, after, item, index, density, baseHeight, scale, mStatusBarHeight, pageRetry, contentRetry, source));
    }

    /**
     * Shows the closing page of an article. It logs the finish-page event when this position is
     * visible and records a PageState whose position equals the page count. It then picks a
     * background color, sets the header colors, and builds feed_finish_item with share, collect
     * and thumbs up or down controls. Setup errors inside the try are printed, and the partly
     * built view is still added.
     */
    public final void bindFinishPage(int position, ViewGroup parent, final InsightItem item, int index,
                                ImageView primaryButton, ImageView secondaryButton, ImageView toggleButton, View contentView,
                                ProgressBarView[] bars) {
        if (pager.getCurrentItem() == position) {
            FeedbackUtil.logEvent(activity, "insight_finishpage_enter", "id_"+item.id+"_"+activity.pageFrom);
            InsightFeedbackTracker tk= ServiceLocator.getInstance().getApplication();
            if(tk!=null){
                tk.trackPageShow(index,activity,item,activity.pageFrom);
            }
        }
        
        final PageState state = new PageState();
        state.container = parent;
        // One past the last sub-page index; advancePage compares against this value to refuse
        // moving forward.
        state.position = item.pages.size();
        state.primary = primaryButton;
        state.secondary = secondaryButton;
        state.toggleButton = toggleButton;
        state.bars = bars;
        state.contentView = contentView;
        pageStates.put(position, state);

        toggleButton.setVisibility(FeedbackPrefs.getInstance().isLikeEnabled(activity) ? View.VISIBLE : View.GONE);
        // The background color is looked up in order: the feedback_color preference, then the last
        // sub-page's theme color, then the default resource color if parsing fails.
        String bgColor = "";
        if (TextUtils.isEmpty(bgColor)) {
            bgColor = FeedbackPrefs.getPrefs(activity).getString("feedback_color", "");
        }

        // Kept when Color.parseColor throws, for example on an empty or malformed string.
        int parseColor = activity.getResources().getColor(R.color.feedback_defalut_bg_color, null);
        try {
            if (TextUtils.isEmpty(bgColor)) {
                bgColor = item.pages.get(item.pages.size() - 1).themeColor;
            }
            parseColor = Color.parseColor(bgColor);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        // Weighted luminance 0.299 R + 0.587 G + 0.114 B, where 192 or less counts as dark. White
        // gives 255 and is light, mid gray gives 128 and is dark, and pure yellow gives about 226
        // and is light.
        boolean chooseStatus =
                ((float) Color.blue(parseColor) * 0.114f)
                + (((float) Color.green(parseColor) * 0.587f)
                + ((float) Color.red(parseColor) * 0.299f))
                <= 192;
        // Passing the page count as the current index fills every sub-page bar to 100 and gives
        // the last bar the read progress.
        updateLikeState(item, position, item.pages.size(), chooseStatus, primaryButton, secondaryButton, bars);
        parent.removeAllViews();
        // actionListener is reached through ActionClickListener from the share button, and
        // clickRunner through ClickDispatcher2 from the collect button.
        simpleActionListener actionListener = new simpleActionListener(this, position, parent, item, primaryButton,
                secondaryButton, toggleButton, contentView, bars);
        ViewClickRunner clickRunner = new ViewClickRunner(this, 5);

        View pageView = View.inflate(activity, R.layout.feed_finish_item, null);
        try {

            View statusBarOffset = pageView.findViewById(R.id.finishStatusBarOffset);
            // The offset view may be absent from the layout; when present, it is padded by the
            // status bar height.
            if (statusBarOffset != null) {
                statusBarOffset.setPadding(0, DisplayUtils.getStatusBarHeight(activity), 0, 0);
            }
            View shareButton = pageView.findViewById(R.id.shareLayout);
            shareButton.setOnLongClickListener(new FinishShareLongClickListener(activity));
            shareButton.setOnClickListener(new ActionClickListener(actionListener, 4));
            shareButton.setOnTouchListener(new FinishShareTouchListener(activity));
            View collectButton = pageView.findViewById(R.id.collectLayout);
            collectButton.setOnLongClickListener(new FinishLikeLongClickListener(activity));
            collectButton.setOnClickListener(new ClickDispatcher2(clickRunner, 5));
            collectButton.setOnTouchListener(new FinishLikeTouchListener(activity));

            final ImageView likeButton = (ImageView) pageView.findViewById(R.id.finishLikeView);
            final ImageView dislikeButton = (ImageView) pageView.findViewById(R.id.finishDislikeView);
            final LottieAnimationView animationView = (LottieAnimationView) pageView.findViewById(R.id.animView);
            // The animation view starts invisible and gets an AnimationListener; both thumb
            // listeners below receive it.
            animationView.setVisibility(View.INVISIBLE);
            animationView.addAnimatorListener(new AnimationListener(animationView));

            final TextView feedbackTextView = (TextView) pageView.findViewById(R.id.finishFeedbackTxt);
            feedbackTextView.setTypeface(FontManager.getInstance().getButtonTypeface());

            final TextView shareTextView = (TextView) pageView.findViewById(R.id.finishShareTxt);
            shareTextView.setTypeface(FontManager.getInstance().getButtonTypeface());

            ImageView arrowImageView = (ImageView) pageView.findViewById(R.id.finishBottomImage);
            LinearLayout metaLayout = (LinearLayout) pageView.findViewById(R.id.metaDataLayout);
            // Hidden unless some sub-page's metadata has a label or content.
            metaLayout.setVisibility(View.GONE);

            final TextView moreTextView = (TextView) pageView.findViewById(R.id.finishMoreTxt);
            moreTextView.setTypeface(FontManager.getInstance().getLabelTypeface());
            final TextView contentTextView = (TextView) pageView.findViewById(R.id.finishContentTxt);
            contentTextView.setTypeface(FontManager.getInstance().getLabelTypeface());

            contentTextView.setVisibility(View.GONE);
            final TextView subTextView = (TextView) pageView.findViewById(R.id.insightContentTextTitleView);
            subTextView.setTypeface(FontManager.getInstance().getLabelTypeface());
            subTextView.setVisibility(View.GONE);

            // Dark backgrounds take the dark-background text color resource and light ones the
            // light-background one. The same color tints the five text views and the arrow.
            int fontColor = activity.getResources().getColor(chooseStatus ? R.color.feedback_finish_text_dark_bg
                    : R.color.feedback_finish_text_light_bg);

            feedbackTextView.setTextColor(fontColor);
            shareTextView.setTextColor(fontColor);
            arrowImageView.setColorFilter(fontColor);
            moreTextView.setTextColor(fontColor);
            contentTextView.setTextColor(fontColor);
            subTextView.setTextColor(fontColor);

            // Walks sub-pages in order: each non-empty label overwrites the previous one, and the
            // first non-empty content is shown and ends the walk. If page 0 is labelled A and page
            // 1 is labelled B with content X, the page shows B and X. If page 0 has label A and
            // content X, page 1 is not read.
            for (int i = 0; i < item.pages.size(); i++) {
                Metadata data = item.pages.get(i).metadata;
                if (!TextUtils.isEmpty(data.label)) {
                    metaLayout.setVisibility(View.VISIBLE);
                    subTextView.setVisibility(View.VISIBLE);
                    subTextView.setText(data.label);
                }
                if (!TextUtils.isEmpty(data.content)) {
                    metaLayout.setVisibility(View.VISIBLE);
                    contentTextView.setVisibility(View.VISIBLE);
                    contentTextView.setText(data.content);
                    break;
                }
            }
            pageView.setBackgroundColor(parseColor);

            // Any recorded choice, meaning a value other than -1, switches the prompt to the share
            // text.
            feedbackTextView.setText(
                    activity.getString(
                            selectedOptions.get(position) != -1 ? R.string.feedback_finish_share : R.string.feed_detail_page_finish_text));

            // Option 1 highlights the like button and option 0 the dislike button; -1 leaves both
            // on the empty background.
            likeButton.setBackgroundResource(selectedOptions.get(position) == 1 ? R.drawable.feedback_like_bg : R.drawable.feedback_empty_icon_bg);
            dislikeButton.setBackgroundResource(selectedOptions.get(position) == 0 ? R.drawable.feedback_like_bg : R.drawable.feedback_empty_icon_bg);
            //点赞

            likeButton.setOnClickListener(new ThumbUpListener(position, likeButton, dislikeButton, feedbackTextView, animationView, this, activity, item));

            // Both thumb listeners receive the pager position, both buttons, the prompt text view,
            // the animation view, this adapter, the activity and the item.
            dislikeButton.setOnClickListener(new ThumbDownListener(position, likeButton, dislikeButton, feedbackTextView, animationView, this, activity, item));
            // Html.fromHtml turns the u tags into an underline on the localized text.
            String text = "<u>" + activity.getString(R.string.feed_detail_page_more) + "</u>";
            shareTextView.setText(Html.fromHtml(text));
            // The bottom area gets its own listener, built from this adapter, the activity and the
            // item.
            pageView.findViewById(R.id.finishBottomLayout).setOnClickListener(new UnlikeToggleListener(this, activity, item));
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        // Added even when setup threw part-way, after parent was cleared above.
        parent.addView(pageView);
    }

    /**
     * Recolors the header for one page. Here index is the pager position, compared with the
     * pager's current item, and position is the sub-page index, compared with each bar's index.
     * userStatus true, which callers pass for a dark background, selects the bottom_like, *_right
     * and apply_open_small icons and white bars. false selects bottom_dislike, *_wrong and
     * apply_closed_small icons and gray bars.
     */
    public final void updateLikeState(InsightItem item, int index, int position, boolean userStatus,
                                 ImageView primaryButton, ImageView secondaryButton, ProgressBarView[] bars) {
        InsightFeedbackTracker feedbackTracker = ServiceLocator.getInstance().getApplication();
        // No tracker means type 0, which leaves the secondary button's icon and listener
        // untouched.
        int type = feedbackTracker == null ? 0 : feedbackTracker.getFeedbackType(item);
        if (userStatus) {
            primaryButton.setImageResource(R.drawable.bottom_like);
            if (type == 2) {
                secondaryButton.setImageResource(
                        FeedbackPrefs.getInstance().isChosen(item.id, activity) ? R.drawable.bottom_chosen_right : R.drawable.bottom_choose_right);
                // For type 2 the icon also reflects whether the item is chosen. The listener
                // depends on the background: MealCardStyle here and Converters in the other
                // branch, each given the item and the button.
                secondaryButton.setOnClickListener(new MealCardStyle(this, item, secondaryButton));
            } else if (type == 1) {
                secondaryButton.setImageResource(R.drawable.apply_open_small);
            }
        } else {
            primaryButton.setImageResource(R.drawable.bottom_dislike);
            if (type == 2) {
                secondaryButton.setImageResource(
                        FeedbackPrefs.getInstance().isChosen(item.id, activity) ? R.drawable.bottom_chosen_wrong : R.drawable.bottom_choose_wrong);
                secondaryButton.setOnClickListener(new Converters(this, item, secondaryButton));
            } else if (type == 1) {
                secondaryButton.setImageResource(R.drawable.apply_closed_small);
            }
        }
        // Only the visible page changes the status bar, so binds of off-screen pages leave it
        // alone.
        if (pager.getCurrentItem() == index) {
            activity.statusBarStyle = userStatus ? 1 : 0;
            activity.updateStatusBar();
        }

        // Bars before the current sub-page are full and bars after it are empty. The current bar
        // gets readProgress, indexed by the pager's current item, divided by the page duration.
        // With position 2 of 5 bars, bars 0 and 1 are 100, bars 3 and 4 are 0, and bar 2 takes the
        // ratio.
        for (int i = 0; i < bars.length; i++) {
            bars[i].setColor(userStatus ? Color.WHITE :
                    activity.getResources().getColor(R.color.gray, null));
            if (i < position) {
                bars[i].setTargetProgress(100.0f);
            } else if (i > position) {
                bars[i].setTargetProgress(0.0f);
            } else {
                bars[i].setTargetProgress(activity.readProgress[pager.getCurrentItem()]
                        / FeedbackPrefs.getInstance().getPageDuration(activity));
            }
        }
    }

    /**
     * Removes the root view that instantiateItem returned; the pageStates entry for the position
     * stays in the map.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * instantiateItem returns the root view itself as the key, so an identity comparison is
     * enough.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Builds one sub-page view from feed_item. template 0 gives a content page with an optional
     * sized image, a title, a tag pill and one styled body text. Any other template gives a cover
     * whose text is split into a header and a footer at the first image run. after swaps left and
     * right for gravity and paddings; bindPage passes activity.isRtl there. The method mutates the
     * page and its runs, and on error it prints and returns the root as far as it was built.
     */
    public static View inflatePage(final Activity activity, ViewGroup container, boolean after,
                                   InsightItem item, int position, float density, float baseHeight,
                                   float scale, int statusBarHeight, View.OnClickListener pageRetry,
                                   View.OnClickListener contentRetry, String source) {

        final InsightItem.Page dailyContent = item.getPageList().get(position);
        final PageHook pageHook = ServiceLocator.getInstance().getPageHook();
        // The small-screen adjustment applies only at exactly 480 px width, a height of at most
        // 800 px, density 1.5, no title, a top offset under 120 and a style outside 1 to 4. It
        // changes the page object itself.
        if (DisplayUtils.getScreenWidth(activity) == 480 && DisplayUtils.getScreenHeight(activity) <= 800
                && dailyContent.getTitle() == null && dailyContent.getTopOffset() < 120.0f
                && dailyContent.getStyle() != 1
                && dailyContent.getStyle() != 2
                && dailyContent.getStyle() != 3
                && dailyContent.getStyle() != 4
                && density == 1.5f) {
            dailyContent.adjustForSmallScreen();
        }

        // Buckets the aspect ratio: above 0.8 is 3, above 0.75 is 2, above 0.65 is 1, otherwise 0,
        // so a ratio of 0.7 gives 1. Image heights, title margins and inline image widths below
        // depend on the bucket.
        int resolutionCategory;
        if (DisplayUtils.getAspectRatio(activity) > 0.8) {
            resolutionCategory = 3;
        } else if (DisplayUtils.getAspectRatio(activity) > 0.75) {
            resolutionCategory = 2;
        } else if (DisplayUtils.getAspectRatio(activity) > 0.65) {
            resolutionCategory = 1;
        } else {
            resolutionCategory = 0;
        }

        View treeRoot = View.inflate(activity, R.layout.feed_item, null);

        try {
            // In its own try, so a bad background color only skips the icon choice instead of
            // ending the page setup.
            ImageView shareButton = (ImageView) treeRoot.findViewById(R.id.shareIcon);
            try {
                shareButton.setImageResource(ColorUtils.isDark(dailyContent.getBackgroundColor())
                        ? R.drawable.feedback_white_share : R.drawable.feedback_blank_share);
            } catch (Exception | Error e) {
                e.printStackTrace();
            }

            TextView debugTestView = (TextView) treeRoot.findViewById(R.id.debugTest);
            // The debug flag is read from preferences once and then cached
            FeedbackPrefs prefs = FeedbackPrefs.getInstance();
            boolean isDebugMode;
            // -1 marks the flag as unread; afterwards 1 and 0 stand for on and off.
            if (prefs.debugMode == -1) {
                isDebugMode = FeedbackPrefs.getPrefs(activity).getBoolean("debug_mode", false);
                prefs.debugMode = isDebugMode ? 1 : 0;
            } else {
                isDebugMode = prefs.debugMode == 1;
            }

            if (isDebugMode) {
                debugTestView.setVisibility(View.VISIBLE);
                // Shows the item name and page id on screen and logs the page template at error
                // level.
                debugTestView.setText(item.getName() + "_" + dailyContent.id);
                Log.e("ArticleAdapter", dailyContent.id + "_tpl:" + dailyContent.template);
            } else {
                debugTestView.setVisibility(View.GONE);
            }

            // Images for the page are looked up under this directory, first in its images
            // subfolder and then at its top level.
            String fileBasePath = InsightFiles.pageDir(dailyContent.getResourceKey(), activity).getAbsolutePath();
            ImageView backgroundView = (ImageView) treeRoot.findViewById(R.id.backgroundImageView);
            if (!TextUtils.isEmpty(dailyContent.backgroundImageName)) {
                File imageFile = new File(fileBasePath + "/images/" + dailyContent.backgroundImageName);
                if (!imageFile.exists()) {
                    imageFile = new File(fileBasePath + "/" + dailyContent.backgroundImageName);
                }
                try {
                    // A directory or missing file skips the background. Decoding reads through
                    // ImageInputStream, and the try-with-resources closes the file stream.
                    if (!imageFile.isDirectory() && imageFile.exists()) {
                        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        try (FileInputStream fis = new FileInputStream(imageFile)) {
                            Bitmap backgroundBitmap = BitmapFactory.decodeStream(new ImageInputStream(fis));
                            backgroundView.setImageBitmap(backgroundBitmap);
                        }
                    }
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }

            final RelativeLayout pageLayout = (RelativeLayout) treeRoot.findViewById(R.id.insightContentPageLayout);
            final View headerLayout = treeRoot.findViewById(R.id.insightContentHeaderLayout);
            final View footerLayout = treeRoot.findViewById(R.id.insightContentFooterLayout);

            // Runs before the title and paragraphs are read, so any replaced text is what gets
            // rendered.
            if (pageHook != null) {
                pageHook.applyTextReplacement(activity, item, position);
            }
            // template 0 is the content layout; every other template value goes to the cover
            // layout in the else branch.
            if (dailyContent.template == 0) {
                // Reserves the status bar height at the top of the content.
                View view = treeRoot.findViewById(R.id.titleOffsetView);
                view.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));

                RelativeLayout.LayoutParams imageParams;
                final View mask = treeRoot.findViewById(R.id.topMaskLayout);
                final ViewGroup.LayoutParams headerParams = mask.getLayoutParams();
                // The mask starts at twice the screen height; the style and tag rules below and
                // the layout listeners later may change it.
                headerParams.height = DisplayUtils.getScreenHeight(activity) * 2;
                mask.setLayoutParams(headerParams);
                ImageView imageView = (ImageView) treeRoot.findViewById(R.id.insightContentImageView);
                imageParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                // Stays 0 when there is no image or it fails to load, so the margin maxima below
                // fall back to the top offset.
                int imageHeight = 0;

                if (!TextUtils.isEmpty(dailyContent.image)) {
                    File imageFile = new File(fileBasePath + "/images/" + dailyContent.image);
                    if (!imageFile.exists()) {
                        imageFile = new File(fileBasePath + "/" + dailyContent.image);
                    }
                    try {
                        if (!imageFile.isDirectory() && imageFile.exists()) {
                            // The stream is closed in finally before the bitmap is measured.
                            FileInputStream fis = new FileInputStream(imageFile);
                            Bitmap imageBitmap;
                            try {
                                imageBitmap = BitmapFactory.decodeStream(new ImageInputStream(fis));
                            } finally {
                                fis.close();
                            }
                            // Height over width of the decoded bitmap, so 1000 x 500 gives 0.5. A
                            // null bitmap throws here, and the inner catch leaves imageHeight at
                            // 0.
                            float heightScale = 1.0f * (float) imageBitmap.getHeight() / (float) imageBitmap.getWidth();
                            imageParams.width = DisplayUtils.getScreenWidth(activity);
                            switch (dailyContent.getStyle()) {
                                case 1:
                                    // Style 1 sizes the image to the top offset minus 4 dp and
                                    // draws it from the top. Density 3, an offset of 200 and
                                    // baseHeight 1 give 588 px.
                                    imageParams.height = (int) ((density * (dailyContent.getTopOffset() - 4.0f)) * baseHeight);
                                    imageView.setScaleType(ImageView.ScaleType.FIT_START);
                                    break;
                                case 2:
                                    // Style 2 without tag text uses the full-width aspect height.
                                    // With tag text the height shrinks to 0.8, 0.7 or 0.5 of that
                                    // for buckets 1, 2 and 3, and the mask is cut to one screen.
                                    // At 1080 px width and heightScale 0.75, that is 810 px in
                                    // full or 405 px in bucket 3.
                                    if (item.getTagText() == null) {
                                        imageParams.height = (int) ((float) imageParams.width * heightScale);
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    } else {
                                        switch (resolutionCategory) {
                                            case 1:
                                                imageParams.height = (int) (heightScale * (float) imageParams.width * 0.8f);
                                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                break;
                                            case 2:
                                                imageParams.height = (int) (heightScale * (float) imageParams.width * 0.7f);
                                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                break;
                                            case 3:
                                                imageParams.height = (int) (heightScale * (float) imageParams.width * 0.5f);
                                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                break;
                                            default:
                                                imageParams.height = (int) ((float) imageParams.width * heightScale);
                                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                break;
                                        }
                                        headerParams.height = DisplayUtils.getScreenHeight(activity);
                                        mask.setLayoutParams(headerParams);
                                    }
                                    break;
                                case 3:
                                    // Style 3 uses style 1's height but pins the image right and
                                    // draws it from the end.
                                    imageParams.height = (int) ((density * (dailyContent.getTopOffset() - 4.0f)) * baseHeight);
                                    imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    imageView.setScaleType(ImageView.ScaleType.FIT_END);
                                    break;
                                case 5:
                                    // Style 5 pins the image to the bottom. It takes half the
                                    // screen height for images more than twice as tall as wide,
                                    // otherwise 36%, so 1200 or 864 px on a 2400 px screen.
                                    imageParams.height = (int) ((float) DisplayUtils.getScreenHeight(activity) * (heightScale > 2.0f ? 0.5f : 0.36f));
                                    imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    imageView.setScaleType(ImageView.ScaleType.FIT_START);
                                    break;
                                case 7:
                                    // Style 7 uses style 5's height and also pins the image right.
                                    imageParams.height = (int) ((float) DisplayUtils.getScreenHeight(activity) * (heightScale > 2.0f ? 0.5f : 0.36f));
                                    imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    imageView.setScaleType(ImageView.ScaleType.FIT_END);
                                    break;
                                // Style 6 pins the image to the bottom. With tag text it shrinks
                                // like style 2 but uses 0.4 for bucket 3, and it cuts the mask to
                                // one screen. Without tag text the image keeps its full-width
                                // height, and the mask grows past one screen by 0.2, 0.3 or 0.6 of
                                // that height for buckets 1, 2 and 3; bucket 0 keeps the doubled
                                // mask. A 2400 px screen, 1080 px width, heightScale 1 and bucket
                                // 1 give 2400 + 216 = 2616.
                                case 6:
                                    imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    if (item.getTagText() != null) {
                                        switch (resolutionCategory) {
                                            case 1:
                                                imageParams.height = (int) (heightScale * (float) imageParams.width * 0.8f);
                                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                break;
                                            case 2:
                                                imageParams.height = (int) (heightScale * (float) imageParams.width * 0.7f);
                                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                break;
                                            case 0:
                                                imageParams.height = (int) ((float) imageParams.width * heightScale);
                                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                break;
                                            default:
                                                imageParams.height = (int) ((heightScale * (float) imageParams.width) * 0.4f);
                                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                break;
                                        }
                                        headerParams.height = DisplayUtils.getScreenHeight(activity);
                                        mask.setLayoutParams(headerParams);
                                    } else {
                                        imageParams.height = (int) ((float) imageParams.width * heightScale);
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        switch (resolutionCategory) {
                                            case 1:
                                                headerParams.height = DisplayUtils.getScreenHeight(activity) +
                                                        (int) (heightScale * (float) DisplayUtils.getScreenWidth(activity) * 0.2f);
                                                mask.setLayoutParams(headerParams);
                                                break;
                                            case 2:
                                                headerParams.height = DisplayUtils.getScreenHeight(activity) +
                                                        (int) (heightScale * (float) DisplayUtils.getScreenWidth(activity) * 0.3f);
                                                mask.setLayoutParams(headerParams);
                                                break;
                                            case 0:
                                                break;
                                            default:
                                                headerParams.height = DisplayUtils.getScreenHeight(activity) +
                                                        (int) (heightScale * (float) DisplayUtils.getScreenWidth(activity) * 0.6f);
                                                mask.setLayoutParams(headerParams);
                                                break;
                                        }
                                    }
                                    break;
                                default:
                                    // Other styles center a full-width image at its aspect height.
                                    imageParams.height = (int) ((float) imageParams.width * heightScale);
                                    imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    break;
                            }
                            // Recorded for the title and body margins and for the style 5, 6 and 7
                            // mask listener.
                            imageHeight = imageParams.height;
                            imageView.setLayoutParams(imageParams);
                            // The bitmap is handed to ImageBindTask 5 ms later on the Looper of
                            // the calling thread, after the new layout params have been set.
                            Handler handler = new Handler();
                            handler.postDelayed(new ImageBindTask(2, imageView, imageBitmap), 5L);
                        }
                    } catch (Exception | Error e) {
                        e.printStackTrace();
                    }
                }

                // The content layout's reply area uses the Share listeners with pageRetry, and its
                // like area uses the Comment listeners with contentRetry.
                View replyButton = treeRoot.findViewById(R.id.replyLayout);
                replyButton.setOnLongClickListener(new ShareLongClickListener(activity));
                replyButton.setOnClickListener(new ShareClickListener(activity, item, source, pageRetry));
                replyButton.setOnTouchListener(new ShareTouchListener(activity));
                View likeButton = treeRoot.findViewById(R.id.likeLayout);
                likeButton.setOnLongClickListener(new CommentLongClickListener(activity));
                likeButton.setOnClickListener(new CommentClickListener(activity, item, source, contentRetry));
                likeButton.setOnTouchListener(new CommentTouchListener(activity));
                // A malformed color throws here, and the outer catch stops the rest of the page
                // setup.
                pageLayout.setBackgroundColor(Color.parseColor(dailyContent.getBackgroundColor()));
                // Content pages show the header block and hide the footer; the cover branch does
                // the opposite.
                headerLayout.setVisibility(View.VISIBLE);
                footerLayout.setVisibility(View.GONE);
                final TextView titleView = (TextView) treeRoot.findViewById(R.id.insightContentTextTitleView);
                final LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                final int titlePadding = activity.getResources().getDimensionPixelOffset(R.dimen.feedback_page_left_and_right_padding);
                final View topTag = treeRoot.findViewById(R.id.insightContentInterestLayout);
                topTag.setVisibility(View.GONE);
                final TextView contentBody = (TextView) treeRoot.findViewById(R.id.insightContentBodyTextView);
                contentBody.setLineSpacing(0.0f, FeedbackPrefs.getInstance().getLineSpacing(activity));
                final LinearLayout.LayoutParams bodyParams = (LinearLayout.LayoutParams) contentBody.getLayoutParams();
                // Left and right paddings swap when after is true.
                final int leftPadding = activity.getResources().getDimensionPixelOffset(after ? R.dimen.feed_item_left_reverse_padding : R.dimen.feedback_page_left_padding);
                final int rightPadding = activity.getResources().getDimensionPixelOffset(after ? R.dimen.feedback_page_left_padding : R.dimen.feed_item_left_reverse_padding);

                // Styles 2 and 6 with a tag text keep the mask height set above
                boolean keepMaskHeight = (dailyContent.getStyle() == 2 && item.getTagText() != null)
                        || (dailyContent.getStyle() == 6 && item.getTagText() != null);
                // For the other cases the mask height is recomputed once real heights are known,
                // after the first layout pass.
                if (!keepMaskHeight) {
                    final LinearLayout.LayoutParams titleParamsFinal = titleParams;
                    final LinearLayout.LayoutParams bodyParamsFinal = bodyParams;
                    final TextView contentBodyFinal = contentBody;
                    final TextView titleViewFinal = titleView;
                    final View maskFinal = mask;
                    final ViewGroup.LayoutParams headerParamsFinal = headerParams;
                    final int statusBarHeightFinal = statusBarHeight;
                    final float densityFinal = density;
                    final float baseHeightFinal = baseHeight;
                    final int imageHeightFinal = imageHeight;
                    final InsightItem.Page dailyContentFinal = dailyContent;

                    // Styles 5, 6 and 7 measure the title when there is one, otherwise the body,
                    // then add the status bar, 4 dp and the image height. A 72 px status bar, a
                    // 300 px title margin plus 200 px of title, 4 dp as 12 px and an 864 px image
                    // give 1448, so on a 2400 px screen the mask stays at 2400.
                    if (dailyContent.getStyle() == 5
                            || dailyContent.getStyle() == 7
                            || dailyContent.getStyle() == 6) {
                        final ViewTreeObserver titleObserver = contentBody.getViewTreeObserver();
                        titleObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public final void onGlobalLayout() {
                                int pageHeight = Math.max(pageLayout.getMeasuredHeight(), DisplayUtils.getScreenHeight(activity));
                                int bodyHeight = dailyContentFinal.title != null ? titleParamsFinal.topMargin + titleViewFinal.getMeasuredHeight() : bodyParamsFinal.topMargin + contentBodyFinal.getMeasuredHeight();
                                int paddingSum = statusBarHeightFinal + bodyHeight + (int) (4.0f * densityFinal * baseHeightFinal) + imageHeightFinal;
                                headerParamsFinal.height = Math.max(paddingSum, pageHeight);
                                maskFinal.setLayoutParams(headerParamsFinal);
                                // Removing itself makes this run once; setting the mask params
                                // requests another layout pass that would otherwise call it again.
                                contentBodyFinal.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    } else {
                        // Other styles measure only the body and add 20 dp instead of the image
                        // height. 72 + 300 + 3000 + 60 = 3432 px exceeds a 2400 px screen, so the
                        // mask grows to 3432.
                        ViewTreeObserver bodyObserver = contentBody.getViewTreeObserver();
                        bodyObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public final void onGlobalLayout() {
                                int pageHeight = Math.max(pageLayout.getMeasuredHeight(), DisplayUtils.getScreenHeight(activity));
                                int margin = bodyParamsFinal.topMargin + contentBodyFinal.getMeasuredHeight();
                                int paddingSum = statusBarHeightFinal + margin + (int) (20.0f * densityFinal * baseHeightFinal);
                                headerParamsFinal.height = Math.max(paddingSum, pageHeight);
                                maskFinal.setLayoutParams(headerParamsFinal);
                                contentBodyFinal.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                }

                // With a title, the title's top margin follows the style and the body sits 32 dp
                // below it. Without one, the body takes that top margin itself.
                if (dailyContent.getTitle() != null) {
                    titleView.setVisibility(View.VISIBLE);
                    // Alignment 1 is right, or left when after is true; 2 is center; other values
                    // are left, or right when after is true. The body and cover texts use the same
                    // mapping.
                    switch (dailyContent.getTitle().getAlignment()) {
                        case 1:
                            titleView.setGravity(after ? Gravity.LEFT : Gravity.RIGHT);
                            break;
                        case 2:
                            titleView.setGravity(Gravity.CENTER);
                            break;
                        default:
                            titleView.setGravity(after ? Gravity.RIGHT : Gravity.LEFT);
                            break;
                    }
                    TextRun runDesc = dailyContent.getTitle();
                    titleView.setText(runDesc.text);
                    titleView.setTextColor(Color.parseColor(dailyContent.getTitle().getTextColor()));
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so a size of 24 with baseHeight 1 and
                    // scale 0.9 gives 21.6 sp.
                    titleView.setTextSize(2, dailyContent.getTitle().getTextSize() * baseHeight * scale);
                    titleView.setTypeface(FontManager.getInstance().getTypeface(dailyContent.getTitle()));

                    // Style 4 turns the title into a centered block one screen tall, minus the
                    // status bar.
                    if (dailyContent.getStyle() == 4) {
                        titleView.setGravity(Gravity.CENTER);
                        titleParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        titleParams.height = DisplayUtils.getScreenHeight(activity) - statusBarHeight;
                        titleParams.setMargins(titlePadding, 0, titlePadding, 0);
                    } else if (dailyContent.getStyle() == 2) {
                        float marginScale = 0.5f;
                        switch (resolutionCategory) {
                            case 1:
                                marginScale = 0.8f;
                                break;
                            case 2:
                                marginScale = 0.7f;
                                break;
                            case 0:
                                marginScale = 1.0f;
                                break;
                        }
                        titleParams.setMargins(titlePadding,
                                Math.max((int) (density * dailyContent.getTopOffset() * baseHeight * scale * marginScale), imageHeight - statusBarHeight),
                                titlePadding, 0);
                    } else if (dailyContent.getStyle() != 1
                            && dailyContent.getStyle() != 3) {
                        // Styles other than 1 to 4 use the scaled offset with a 73 dp floor, so an
                        // offset of 20 at density 3 gives 60 px, raised to 219.
                        titleParams.setMargins(titlePadding,
                                Math.max((int) (density * dailyContent.getTopOffset() * baseHeight * scale),
                                        (int) (density * 73.0f * baseHeight)),
                                titlePadding, 0);
                    } else {
                        // Styles 1 and 3 leave scale out of the offset and take at least the image
                        // height minus the status bar.
                        titleParams.setMargins(titlePadding,
                                Math.max((int) (density * dailyContent.getTopOffset() * baseHeight), imageHeight - statusBarHeight),
                                titlePadding, 0);
                    }
                    // The tag pill appears only on sub-page 0, as a white rounded box with a 16 dp
                    // radius and the tag text parsed as HTML.
                    if (item.getTagText() != null && position == 0) {
                        topTag.setVisibility(View.VISIBLE);
                        TextView tagTextView = (TextView) treeRoot.findViewById(R.id.insightContentInterestTextView);
                        tagTextView.setTypeface(FontManager.getInstance().getLabelTypeface());
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(16.0f * density * baseHeight);
                        gradientDrawable.setColor(Color.WHITE);
                        topTag.setBackground(gradientDrawable);
                        tagTextView.setText(Html.fromHtml(item.getTagText()));
                        tagTextView.setTextColor(Color.parseColor("#6E6E6E"));
                    }
                    // 32 dp scaled by baseHeight and scale, which is 96 px at density 3 with both
                    // at 1.
                    int marginTop = (int) (32.0f * density * baseHeight * scale);
                    bodyParams.setMargins(leftPadding, marginTop, rightPadding, 0);
                } else {
                    titleView.setVisibility(View.GONE);
                    // Without a title the body takes the top margin the title would have had,
                    // except that style 4 falls under the 73 dp floor rule.
                    if (dailyContent.getStyle() == 2) {
                        bodyParams.setMargins(leftPadding,
                                Math.max((int) (density * dailyContent.getTopOffset() * baseHeight * scale), imageHeight - statusBarHeight),
                                rightPadding, 0);
                    } else if (dailyContent.getStyle() != 1
                            && dailyContent.getStyle() != 3) {
                        bodyParams.setMargins(leftPadding,
                                Math.max((int) (density * dailyContent.getTopOffset() * baseHeight * scale),
                                        (int) (density * 73.0f * baseHeight)),
                                rightPadding, 0);
                    } else {
                        bodyParams.setMargins(leftPadding,
                                Math.max((int) (density * dailyContent.getTopOffset() * baseHeight), imageHeight - statusBarHeight),
                                rightPadding, 0);
                    }
                }
                titleView.setLayoutParams(titleParams);
                contentBody.setLayoutParams(bodyParams);

                // The body is one SpannableStringBuilder for all paragraphs. splitRuns first
                // breaks inline boxed runs into single characters, unless after is true.
                ArrayList<ArrayList<TextRun>> contentRuns = dailyContent.getParagraphs();
                int lineCount = (contentRuns == null) ? 0 : dailyContent.getParagraphs().size();
                if (lineCount > 0) {
                    splitRuns(dailyContent.getParagraphs(), after);
                    contentBody.setVisibility(View.VISIBLE);
                    SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                    //开始添加其他段落
                    int spanLen = 0;
                    int mAlignment = 0;
                    // spanLen is where the current run starts in the builder and curLen where it
                    // ends. Every span uses this pair, so each appended character has to be
                    // counted.
                    for (int i = 0; i < lineCount; i++) {
                        ArrayList<TextRun> contentSegment = dailyContent.getParagraphs().get(i);
                        for (int j = 0; j < contentSegment.size(); j++) {
                            TextRun data = contentSegment.get(j);
                            String textRun = data.text;
                            int runLen = textRun.length();
                            // curLen is where this run ends; type 2 runs add no length.
                            int curLen = data.type != 2 ? spanLen + runLen : spanLen;
                            // Image runs are not rendered in the body text
                            if (data.type != 2) {
                                // Only the first text run decides the body's gravity.
                                if (mAlignment == 0) {
                                    switch (data.getAlignment()) {
                                        case 1:
                                            contentBody.setGravity(after ? Gravity.LEFT : Gravity.RIGHT);
                                            break;
                                        case 2:
                                            contentBody.setGravity(Gravity.CENTER);
                                            break;
                                        default:
                                            contentBody.setGravity(after ? Gravity.RIGHT : Gravity.LEFT);
                                            break;
                                    }
                                    mAlignment = 1;
                                }
                                if (!TextUtils.isEmpty(data.getBackgroundColor())) {
                                    // A block run with a background goes on its own line. The
                                    // newline is counted first, so the StyledSpan covers only the
                                    // text: at spanLen 10, a run Tip puts the newline at 10 and
                                    // the span from 11 to 14.
                                    if (data.blockType != 0) {
                                        spanLen++;// !!!!!!!重要：spanLen是渲染时候的全局index，整体偏移
                                        curLen++;
                                        spanBuilder.append("\n");
                                        spanBuilder.append(textRun);
                                        int textFontColor = Color.parseColor(data.getBackgroundColor());
                                        int textFontShadowColor = Color.parseColor(data.getTextColor());
                                        int textFontShadowRadius = DisplayUtils.toPx(activity, data.getTextSize() * baseHeight * scale);
                                        Typeface titleTypeface = FontManager.getInstance().getTitleTypeface();
                                        spanBuilder.setSpan(
                                                new StyledSpan(
                                                        textFontColor,
                                                        textFontShadowColor,
                                                        textFontShadowRadius,
                                                        titleTypeface),
                                                spanLen, curLen, 33 /**Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                    } else {
                                        spanBuilder.append(textRun);
                                        // On API 28 an inline background is a plain
                                        // BackgroundColorSpan. On other levels a CharacterSpan
                                        // draws it from the locale, a 4 dp radius value and the
                                        // run position set by splitRuns; a null position is set to
                                        // TYPE_BOTH on the run itself.
                                        if (Build.VERSION.SDK_INT == 28) {
                                            int textColor = Color.parseColor(data.getBackgroundColor());
                                            spanBuilder.setSpan(
                                                    new BackgroundColorSpan(textColor),
                                                    spanLen, curLen, 33 /**Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                        } else {
                                            Locale currentLocale = activity.getResources().getConfiguration().locale;
                                            int textColor = Color.parseColor(data.getBackgroundColor());
                                            int rectColor = Color.parseColor(data.getTextColor());
                                            int radiusPadding = (int) (density * baseHeight * scale * 4);
                                            if (data.position == null) {
                                                data.position = CharacterSpan.RunPosition.TYPE_BOTH;
                                            }
                                            CharacterSpan.RunPosition type = data.position;
                                            spanBuilder.setSpan(
                                                    new CharacterSpan(
                                                            currentLocale,
                                                            textColor, rectColor, radiusPadding, type
                                                    ), spanLen, curLen, 33 /**Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                        }
                                        // The text color is applied on top of whichever background
                                        // span was used.
                                        int textColor = Color.parseColor(data.getTextColor());
                                        spanBuilder.setSpan(
                                                new ForegroundColorSpan(textColor),
                                                spanLen, curLen, 33 /**Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                    }
                                } else {
                                    spanBuilder.append(textRun);
                                    int textColor = Color.parseColor(data.getTextColor());
                                    spanBuilder.setSpan(new ForegroundColorSpan(textColor),
                                            spanLen, curLen, 33 /**Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                }
                                // Every text run gets its typeface and a pixel size; false in
                                // AbsoluteSizeSpan means the value is pixels, not dp.
                                Typeface typeface = FontManager.getInstance().getTypeface(data);
                                spanBuilder.setSpan(new TypefaceSpan2(typeface),
                                        spanLen, curLen, 33 /**Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                AbsoluteSizeSpan typefaceSpan = new AbsoluteSizeSpan(
                                        DisplayUtils.toPx(activity, data.getTextSize() * baseHeight * scale),
                                        false);
                                spanBuilder.setSpan(typefaceSpan, spanLen, curLen, 33);//Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            // After the last run of every paragraph except the last, a blank line
                            // is appended and counted, so after a first paragraph Hi the next one
                            // starts at index 4.
                            if (j == contentSegment.size() - 1 && i != lineCount - 1) {
                                curLen += 2;
                                spanBuilder.append("\n\n");
                            }
                            // The next run starts where this one ended, including any paragraph
                            // gap.
                            spanLen = curLen;
                        }
                    }
                    contentBody.setText(spanBuilder);
                } else {
                    // No paragraphs hides the body.
                    contentBody.setVisibility(View.GONE);
                }
            } else {
                // Cover layout: the offset view fills the status bar area with the background
                // color, and the text block is at least one screen tall.
                View offsetView = treeRoot.findViewById(R.id.bgOffsetView);
                offsetView.setLayoutParams(
                        new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
                offsetView.setBackgroundColor(Color.parseColor(dailyContent.getBackgroundColor()));

                LinearLayout headerTextLayout = (LinearLayout) treeRoot.findViewById(R.id.insightCoverTextLayout);
                headerTextLayout.setMinimumHeight(DisplayUtils.getScreenHeight(activity));
                // Here the reply area takes the Like listeners with pageRetry. The like area takes
                // ShareLongPressListener and the Reply listeners with contentRetry.
                View replyButton = treeRoot.findViewById(R.id.coverReplyLayout);
                replyButton.setOnLongClickListener(new LikeLongClickListener(activity));
                replyButton.setOnClickListener(new LikeClickListener(activity, item, source, pageRetry));
                replyButton.setOnTouchListener(new LikeTouchListener(activity));
                View likeButton = treeRoot.findViewById(R.id.coverLikeLayout);
                likeButton.setOnLongClickListener(new ShareLongPressListener(activity));
                likeButton.setOnClickListener(new ReplyClickListener(activity, item, source, contentRetry));
                likeButton.setOnTouchListener(new ReplyTouchListener(activity));
                ViewGroup.MarginLayoutParams headerLayoutParams;
                // The page uses coverColor while the title block uses the background color; the
                // header is hidden and the footer shown.
                pageLayout.setBackgroundColor(Color.parseColor(dailyContent.coverColor));
                headerLayout.setVisibility(View.GONE);
                footerLayout.setVisibility(View.VISIBLE);
                View titleView = treeRoot.findViewById(R.id.insightCoverTitleView);
                titleView.setBackgroundColor(Color.parseColor(dailyContent.getBackgroundColor()));
                TextView headerTextView = (TextView) treeRoot.findViewById(R.id.insightCoverHeaderTextView);
                headerTextView.setLineSpacing(0.0f, FeedbackPrefs.getInstance().getLineSpacing(activity));
                headerLayoutParams = (LinearLayout.LayoutParams) headerTextView.getLayoutParams();
                // The header text gets the top offset with a 73 dp floor, as untitled content
                // pages do outside styles 1, 2 and 3.
                headerLayoutParams.setMargins(0, Math.max(
                        (int) (density * dailyContent.getTopOffset() * baseHeight * scale),
                        (int) (density * 73.0f * baseHeight)), 0, 0);
                headerTextView.setLayoutParams(headerLayoutParams);
                ImageView headerArrowView = (ImageView) treeRoot.findViewById(R.id.insightCoverHeaderArrow);
                LinearLayout.LayoutParams headerArrowParams = (LinearLayout.LayoutParams) headerArrowView.getLayoutParams();
                ImageView footerArrowView = (ImageView) treeRoot.findViewById(R.id.insightCoverFooterArrow);
                RelativeLayout.LayoutParams footerArrowParams = (RelativeLayout.LayoutParams) footerArrowView.getLayoutParams();
                TextView footerTextView = (TextView) treeRoot.findViewById(R.id.insightCoverFooterTextView);
                footerTextView.setLineSpacing(0.0f, FeedbackPrefs.getInstance().getLineSpacing(activity));
                ImageView footerTextArrowView = (ImageView) treeRoot.findViewById(R.id.insightCoverFooterTextArrow);
                LinearLayout.LayoutParams footerTextArrowParams = (LinearLayout.LayoutParams) footerTextArrowView.getLayoutParams();
                View footerLine = treeRoot.findViewById(R.id.insightFooterLine);
                RelativeLayout.LayoutParams footerLineParams = (RelativeLayout.LayoutParams) footerLine.getLayoutParams();
                View footerLineSecond = treeRoot.findViewById(R.id.insightFooterLineSecond);
                LinearLayout progressRootLayout = (LinearLayout) treeRoot.findViewById(R.id.titleBgArrowLayout);
                RelativeLayout.LayoutParams progressRootLayoutParams = (RelativeLayout.LayoutParams) progressRootLayout.getLayoutParams();
                // The indicator strip height is 32/375 of the screen width, which is 92 px on a
                // 1080 px screen.
                progressRootLayoutParams.height = (int) ((float) DisplayUtils.getScreenWidth(activity) / 375.0f * 32.0f);
                progressRootLayout.setLayoutParams(progressRootLayoutParams);
                progressRootLayout.removeAllViews();
                // template 1 uses a 32/375 footer line, hides the second line and builds the
                // indicator with the background color, then coverColor, and mode 1. Other
                // templates use a 16/375 line (46 px at 1080), show the second line, and swap the
                // colors with mode 2.
                if (dailyContent.template == 1) {
                    footerLineParams.height = (int) ((float) DisplayUtils.getScreenWidth(activity) / 375.0f * 32.0f);
                    footerLine.setLayoutParams(footerLineParams);
                    footerLineSecond.setVisibility(View.GONE);
                    progressRootLayout.addView(new IndicatorView(activity,
                            Color.parseColor(dailyContent.getBackgroundColor()),
                            Color.parseColor(dailyContent.coverColor), 1));
                } else {
                    footerLineParams.height = (int) ((float) DisplayUtils.getScreenWidth(activity) / 375.0f * 16.0f);
                    footerLine.setLayoutParams(footerLineParams);
                    footerLineSecond.setVisibility(View.VISIBLE);
                    progressRootLayout.addView(new IndicatorView(activity,
                            Color.parseColor(dailyContent.coverColor),
                            Color.parseColor(dailyContent.getBackgroundColor()), 2));
                }
                // Null paragraphs count as none, which clears both texts and returns early below.
                int size = dailyContent.getParagraphs() != null ? dailyContent.getParagraphs().size() : 0;
                if (size > 0) {
                    splitRuns(dailyContent.getParagraphs(), after);
                    SpannableStringBuilder headerBuilder = new SpannableStringBuilder();
                    SpannableStringBuilder footerBuilder = new SpannableStringBuilder();
                    int headerAlignIndex = 0;
                    int headerLen = 0;
                    int footerAlignIndex = 0;// Alignment
                    int footerLen = 0;
                    // Runs before the first image run go to the header text. The first image fills
                    // the footer arrow view and also sizes the header arrow. Later text goes to
                    // the footer text, and later images to the footer text arrow, each replacing
                    // the previous drawable.
                    boolean hasImage = false;
                    for (int i = 0; i < size; i++) {
                        ArrayList<TextRun> lineRuns = dailyContent.getParagraphs().get(i);
                        for (int j = 0; j < lineRuns.size(); j++) {
                            TextRun data = lineRuns.get(j);
                            String textRun = data.text;
                            int textRunLen = textRun.length();  // Length of text
                            int currentHeaderLen = headerLen + textRunLen;
                            // Footer indices stay 0 until an image has been seen; after that,
                            // image runs add no length.
                            int currentFooterLen = hasImage ? footerLen + (data.type == 2 ? 0 : textRunLen) : 0;
                            if (data.type == 2) {
                                // There is no existence check here: a missing image file makes
                                // FileInputStream throw, and the outer catch ends the page setup.
                                File imageFile = new File(fileBasePath + "/images/" + textRun);
                                if (!imageFile.exists()) {
                                    imageFile = new File(fileBasePath + "/" + textRun);
                                }
                                Resources resources = activity.getResources();
                                FileInputStream fis = new FileInputStream(imageFile);

                                ImageInputStream bitmap = new ImageInputStream(fis);
                                BitmapDrawable drawable;
                                try {
                                    // The drawable decodes from the stream here, so the stream can
                                    // be closed right after.
                                    drawable = new BitmapDrawable(resources, bitmap);
                                } finally {
                                    fis.close();
                                }
                                // Inline image width factor by bucket: 0.5, 0.45 and 0.4 for
                                // buckets 1, 2 and 3, and 0.55 for bucket 0.
                                float imageScale = resolutionCategory == 1 ? 0.5f :
                                        (resolutionCategory == 2 ? 0.45f :
                                                (resolutionCategory == 3 ? 0.4f : 0.55f));
                                // Width is the screen width minus the side padding, times that
                                // factor and scale; height keeps the drawable's aspect. 1080 px
                                // minus a 120 px padding in bucket 0 gives 528 px, and a 200 x 100
                                // drawable then gets 264 px.
                                int imageWidth = (int) ((DisplayUtils.getScreenWidth(activity) - activity.getResources()
                                        .getDimensionPixelSize(R.dimen.feedback_page_header_padding_side)) * imageScale * scale);
                                int imageHeight = (int) ((1.0f * (float) imageWidth /
                                        (float) drawable.getIntrinsicWidth()) * (float) drawable.getIntrinsicHeight());

                                if (!hasImage) {
                                    // Drops one character of a trailing blank line so the header
                                    // ends on a single newline. headerLen is left as is because
                                    // nothing more is appended to the header once an image has
                                    // been seen.
                                    if (headerBuilder.toString().endsWith("\n\n")) {
                                        headerBuilder.delete(headerLen - 1, headerLen);
                                    }

                                    footerArrowParams.width = imageWidth;
                                    footerArrowParams.height = imageHeight;
                                    headerArrowParams.width = imageWidth;
                                    headerArrowParams.height = imageHeight;
                                    headerArrowView.setLayoutParams(headerArrowParams);
                                    // Same alignment mapping as for text, applied as
                                    // RelativeLayout rules.
                                    switch (data.getAlignment()) {
                                        case 1:
                                            footerArrowParams.addRule(after ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
                                            break;
                                        case 2:
                                            footerArrowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                            break;
                                        default:
                                            footerArrowParams.addRule(after ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
                                            break;
                                    }
                                    footerArrowView.setLayoutParams(footerArrowParams);
                                    footerArrowView.setImageDrawable(drawable);
                                    hasImage = true;
                                } else {
                                    // Trims a trailing blank line to one newline and lowers
                                    // currentFooterLen, so the footer length stays equal to the
                                    // builder length.
                                    if (footerBuilder.toString().endsWith("\n\n")) {
                                        footerBuilder.delete(footerLen - 1, footerLen);
                                        currentFooterLen--;
                                    }

                                    footerTextArrowParams.width = imageWidth;
                                    footerTextArrowParams.height = imageHeight;
                                    switch (data.getAlignment()) {
                                        case 1:
                                            footerTextArrowParams.gravity = after ? Gravity.LEFT : Gravity.RIGHT;
                                            break;
                                        case 2:
                                            footerTextArrowParams.gravity = Gravity.CENTER;
                                            break;
                                        default:
                                            footerTextArrowParams.gravity = after ? Gravity.RIGHT : Gravity.LEFT;
                                            break;
                                    }
                                    footerTextArrowView.setLayoutParams(footerTextArrowParams);
                                    footerTextArrowView.setImageDrawable(drawable);
                                }
                            } else if (!hasImage) {
                                // The first header text run sets the header gravity.
                                if (headerAlignIndex == 0) {
                                    switch (data.getAlignment()) {
                                        case 1:
                                            headerTextView.setGravity(after ? Gravity.LEFT : Gravity.RIGHT);
                                            break;
                                        case 2:
                                            headerTextView.setGravity(Gravity.CENTER);
                                            break;
                                        default:
                                            headerTextView.setGravity(after ? Gravity.RIGHT : Gravity.LEFT);
                                            break;
                                    }
                                    headerAlignIndex = 1;
                                }
                                // Same styling as the content body. Inline runs with a background
                                // get a BackgroundColorSpan on API 28 or a CharacterSpan
                                // otherwise, and block runs start a new line with a StyledSpan.
                                if (!TextUtils.isEmpty(data.getBackgroundColor())) {
                                    if (data.blockType == 0) {
                                        headerBuilder.append(textRun);
                                        if (Build.VERSION.SDK_INT == 28) {
                                            int textColor = Color.parseColor(data.getBackgroundColor());
                                            headerBuilder.setSpan(
                                                    new BackgroundColorSpan(textColor),
                                                    headerLen, currentHeaderLen, 33 /**Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                        } else {
                                            Locale loc = activity.getResources().getConfiguration().locale;
                                            int fontColor = Color.parseColor(data.getBackgroundColor());
                                            int shadowColor = Color.parseColor(data.getTextColor());
                                            int radius = (int) (density * baseHeight * scale * 4);
                                            if (data.position == null) {
                                                data.position = CharacterSpan.RunPosition.TYPE_BOTH;
                                            }
                                            CharacterSpan.RunPosition type = data.position;
                                            headerBuilder.setSpan(
                                                    new CharacterSpan(
                                                            loc,
                                                            fontColor, shadowColor, radius, type
                                                    ), headerLen, currentHeaderLen, 33 /**Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                        }
                                        int textColor = Color.parseColor(data.getTextColor());
                                        headerBuilder.setSpan(
                                                new ForegroundColorSpan(textColor),
                                                headerLen, currentHeaderLen, 33 /**Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                    } else {
                                        // The newline is counted before the span is set, so the
                                        // StyledSpan starts on the text.
                                        headerLen++;// !!!!!!!重要：spanLen是渲染时候的全局index，整体偏移
                                        currentHeaderLen++;
                                        headerBuilder.append("\n");
                                        headerBuilder.append(textRun);
                                        int textFontColor = Color.parseColor(data.getBackgroundColor());
                                        int textFontShadowColor = Color.parseColor(data.getTextColor());
                                        int textFontShadowRadius = DisplayUtils.toPx(activity, data.getTextSize() * baseHeight * scale);
                                        Typeface titleTypeface = FontManager.getInstance().getTitleTypeface();
                                        headerBuilder.setSpan(
                                                new StyledSpan(
                                                        textFontColor,
                                                        textFontShadowColor,
                                                        textFontShadowRadius,
                                                        titleTypeface),
                                                headerLen, currentHeaderLen, 33 /**Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                    }
                                } else {
                                    headerBuilder.append(textRun);
                                    int textColor = Color.parseColor(data.getTextColor());
                                    headerBuilder.setSpan(new ForegroundColorSpan(textColor),
                                            headerLen, currentHeaderLen, 33 /**Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                }
                                // Set text style properties
                                Typeface typeface = FontManager.getInstance().getTypeface(data);
                                headerBuilder.setSpan(new TypefaceSpan2(typeface), headerLen,
                                        currentHeaderLen, 33/*Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DisplayUtils.toPx(activity, data.getTextSize() * baseHeight * scale), false);
                                headerBuilder.setSpan(absoluteSizeSpan, headerLen, currentHeaderLen, 33/*Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                            } else {  // Text content when hasImage is true
                                // The first footer text run sets the footer gravity.
                                if (footerAlignIndex == 0) {
                                    switch (data.getAlignment()) {
                                        case 1:
                                            footerTextView.setGravity(after ? Gravity.LEFT : Gravity.RIGHT);
                                            break;
                                        case 2:
                                            footerTextView.setGravity(Gravity.CENTER);
                                            break;
                                        default:
                                            footerTextView.setGravity(after ? Gravity.RIGHT : Gravity.LEFT);
                                            break;
                                    }
                                    footerAlignIndex = 1;
                                }
                                if (!TextUtils.isEmpty(data.getBackgroundColor())) {
                                    if (data.blockType == 0) {
                                        footerBuilder.append(textRun);
                                        if (Build.VERSION.SDK_INT == 28) {
                                            int textColor = Color.parseColor(data.getBackgroundColor());
                                            footerBuilder.setSpan(
                                                    new BackgroundColorSpan(textColor),
                                                    footerLen, currentFooterLen, 33 /**Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                        } else {
                                            Locale loc = activity.getResources().getConfiguration().locale;
                                            int fontColor = Color.parseColor(data.getBackgroundColor());
                                            int shadowColor = Color.parseColor(data.getTextColor());
                                            int radius = (int) (density * baseHeight * scale * 4);
                                            if (data.position == null) {
                                                data.position = CharacterSpan.RunPosition.TYPE_BOTH;
                                            }
                                            CharacterSpan.RunPosition type = data.position;
                                            footerBuilder.setSpan(
                                                    new CharacterSpan(
                                                            loc,
                                                            fontColor, shadowColor, radius, type
                                                    ), footerLen, currentFooterLen, 33 /**Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                        }
                                        int textColor = Color.parseColor(data.getTextColor());
                                        footerBuilder.setSpan(
                                                new ForegroundColorSpan(textColor),
                                                footerLen, currentFooterLen, 33 /**Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                    } else {
                                        // Same newline offset as in the header, applied to the
                                        // footer indices.
                                        footerLen++;// !!!!!!!重要：spanLen是渲染时候的全局index，整体偏移
                                        currentFooterLen++;
                                        footerBuilder.append("\n");
                                        footerBuilder.append(textRun);
                                        int textFontColor = Color.parseColor(data.getBackgroundColor());
                                        int textFontShadowColor = Color.parseColor(data.getTextColor());
                                        int textFontShadowRadius = DisplayUtils.toPx(activity, data.getTextSize() * baseHeight * scale);
                                        Typeface titleTypeface = FontManager.getInstance().getTitleTypeface();
                                        footerBuilder.setSpan(
                                                new StyledSpan(
                                                        textFontColor,
                                                        textFontShadowColor,
                                                        textFontShadowRadius,
                                                        titleTypeface),
                                                footerLen, currentFooterLen, 33 /**Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                    }
                                } else {
                                    footerBuilder.append(textRun);
                                    int textColor = Color.parseColor(data.getTextColor());
                                    footerBuilder.setSpan(new ForegroundColorSpan(textColor),
                                            footerLen, currentFooterLen, 33 /**Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                }
                                // Set text style properties
                                Typeface typeface = FontManager.getInstance().getTypeface(data);
                                footerBuilder.setSpan(new TypefaceSpan2(typeface), footerLen, currentFooterLen, 33/*Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DisplayUtils.toPx(activity, data.getTextSize() * baseHeight * scale), false);
                                footerBuilder.setSpan(absoluteSizeSpan, footerLen, currentFooterLen, 33/*Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
                            }

                            // Add spacing between paragraphs
                            if (hasImage) {
                                // A blank line is added to the footer only once it has content, so
                                // a paragraph that ends with the first image does not open the
                                // footer with empty lines.
                                if (currentFooterLen != 0 && (j == lineRuns.size() - 1 && i != size - 1)) {
                                    currentFooterLen += 2;
                                    footerBuilder.append("\n\n");
                                }
                                footerLen = currentFooterLen;
                            } else {
                                // While no image has been seen, the header gets a blank line after
                                // every paragraph except the last.
                                if (j == lineRuns.size() - 1 && i != size - 1) {
                                    currentHeaderLen += 2;
                                    headerBuilder.append("\n\n");
                                }
                                headerLen = currentHeaderLen;
                            }
                        }
                    }
                    headerTextView.setText(headerBuilder);
                    footerTextView.setText(footerBuilder);
                    // Without footer text, the title block turns transparent and the indicator
                    // strip is hidden.
                    if (TextUtils.isEmpty(footerBuilder)) {
                        titleView.setBackgroundColor(Color.TRANSPARENT);
                        progressRootLayout.setVisibility(View.GONE);
                    } else {
                        progressRootLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no paragraphs, both texts are emptied, the indicator is hidden and the
                    // root is returned.
                    headerTextView.setText("");
                    footerTextView.setText("");
                    progressRootLayout.setVisibility(View.GONE);
                    return treeRoot;
                }
            }

        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        return treeRoot;
    }

    /**
     * Asks to move within the visible article. Returns false when no state was recorded for the
     * pager's current item, or when moving forward from the closing page, whose state position
     * equals the page count; with 3 sub-pages, position 3 refuses. Otherwise the move is posted to
     * the UI thread as an AdvanceRunnable, and true means it was queued, not completed.
     */
    public final boolean advancePage(boolean forward) {
        int currentPosition = pager.getCurrentItem();
        PageState pageState = pageStates.get(currentPosition);
        if(pageState == null){
            return false;
        }
        if(forward && pageState.position == this.items.get(currentPosition).pages.size()){
            return false;
        }
        activity.runOnUiThread(new AdvanceRunnable(this, forward, pageState, currentPosition));
        return true;
    }
    /**
     * Rewrites paragraphs in place before they are styled. When there is one paragraph holding one
     * inline boxed run, a blank copy without a box is appended after it. Inline boxed runs longer
     * than one character and without hasTrigger are split into one run per character with START,
     * NONE and END positions, which CharacterSpan later receives; when reverse is true nothing is
     * split.
     */
    public static void splitRuns(ArrayList<ArrayList<TextRun>> originRuns, boolean reverse) {
        // A shallow copy of the outer list: paragraph lists and runs are shared. Restoring it in
        // the catch resets the list of paragraphs but not changes already made inside a paragraph.
        ArrayList<ArrayList<TextRun>> runsCopy = new ArrayList<ArrayList<TextRun>>(originRuns);
        try{
            for (int lineIndex = 0; lineIndex < originRuns.size(); lineIndex++) {
                ArrayList<TextRun> line= originRuns.get(lineIndex);
                int lineLen = line.size();

                // The blank run is appended after lineLen was read, so the loop below does not
                // visit it.
                if(originRuns.size() == 1 && lineLen == 1){

                    TextRun oneRun = line.get(0);
                    if(!TextUtils.isEmpty(oneRun.boxStyle)&& oneRun.blockType == 0){
                        TextRun blankRun = oneRun.copy();
                        blankRun.boxStyle = null;
                        blankRun.text = " ";
                        blankRun.position = CharacterSpan.RunPosition.TYPE_BOTH;
                        line.add(blankRun);
                    }

                }

                for (int runIndex = 0; runIndex < lineLen; runIndex++) {
                    TextRun oneRun = line.get(runIndex);
                    String taggedStr = oneRun.boxStyle;
                    // Skipped: runs without boxStyle, block runs, runs with hasTrigger, and every
                    // run when reverse is true.
                    if (TextUtils.isEmpty(taggedStr)) {
                        continue;
                    }
                    if(oneRun.blockType != 0) {
                        continue;
                    }

                    if(oneRun.hasTrigger || reverse){
                        continue;
                    }

                    String content = oneRun.text;
                    int sentenceLen = content.length();

                    // Each character becomes its own run, inserted right after the previous one
                    if(sentenceLen > 1){
                        // For abc, the run becomes a with TYPE_START, then b with TYPE_NONE and c
                        // with TYPE_END are inserted after it. lineLen and runIndex grow with each
                        // insert, so the loop continues after c. A one-character run keeps its
                        // existing position.
                        for (int charIndex = 0; charIndex < sentenceLen; charIndex++) {
                            if(charIndex == 0){
                                oneRun.text = String.valueOf(content.charAt(charIndex));
                                oneRun.position = CharacterSpan.RunPosition.TYPE_START;
                            }else if(charIndex == sentenceLen - 1){
                                TextRun newRun = oneRun.copy();
                                newRun.text = String.valueOf(content.charAt(charIndex));
                                newRun.position = CharacterSpan.RunPosition.TYPE_END;
                                lineLen++;
                                runIndex++;
                                line.add(runIndex, newRun);
                            }else{
                                TextRun newRun = oneRun.copy();
                                newRun.text = String.valueOf(content.charAt(charIndex));
                                newRun.position = CharacterSpan.RunPosition.TYPE_NONE;
                                lineLen++;
                                runIndex++;
                                line.add(runIndex, newRun);
                            }
                        }
                    }

                }
            }

        }catch (Exception e) {
            e.printStackTrace();
            // On failure, the outer list is reset from the copy.
            originRuns.clear();
            originRuns.addAll(runsCopy);
        }
    }

}
