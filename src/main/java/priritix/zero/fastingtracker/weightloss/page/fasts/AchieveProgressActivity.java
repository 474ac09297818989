/*
 * Shows the medal progress screen after a fast, with an optional first "new record" page and one
 * page per medal in a zoomed ViewPager. Launcher puts a duration, a medal list and a start
 * timestamp into the intent. loadCurrentRecord finds the stored fasting record with that start
 * time. initViews binds the views, parks them transparent and offset, and asks MedalManager for
 * fresh medal data. MedalManager's answer reaches MedalsLoadedCallback either right away or later.
 * The callback builds the pages through createMedalView and starts the entrance animations.
 * showMedalPage and getCurrentMedalIndex both shift pager positions by one when the new-record
 * page exists, and onDestroy cancels the animations still tied to the stored views.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts;

import startup.StartupCheck;
import app.repository.FoodHistoryDispatcher;
import app.repository.AppStartupManager;
import app.repository.MedalManager;
import app.repository.HistoryDispatcher;
import app.ui.listeners.HistoryListener;

import util.ActivityHelper;
import kotlin.LazyKt;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import display.Dimens;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.ProgressImageView;

import clicks.CloseClickListener;
import actions.ActivityAction;
import action.ShareClickListener;

import app.analytics.AnalyticsHelper;

import anim.ProgressAnimatorListener;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import achieve.DurationCountListener;
import achieve.FadeInListener;
import achieve.MedalPageRunnable;
import achieve.ProgressTextListener;
import achieve.ScaleUpdateListener;
import achieve.TimeFormatter;

import tasks.ActivityTask;

import ads.PrimaryAdManager;
import ads.SecondaryAdManager;

import format.DurationFormatter;

import base.BaseActivity;


import app.model.ThemeType;

import app.model.FastingHistory;

public final class AchieveProgressActivity extends BaseActivity {
    /**
     * Shared Launcher instance; Launcher.launch is static, so it can also be called through the
     * class.
     */
    public static final Launcher LAUNCHER;
    /**
     * Intent extra key that loadCurrentRecord uses to look up the start timestamp it matches
     * against stored records.
     */
    public static final String EXTRA_START_TIME;
    public AppCompatImageView closeButton;
    public View shareView;
    public View bgFlashView;
    public AppCompatTextView totalFastingTimeLabel;
    public AppCompatTextView totalFastingTimeValue;
    public AppCompatTextView achieveTextView;
    public View achieveTipsLayout;
    /**
     * Created by the medal callback with a 700 ms duration; onDestroy cancels it and clears the
     * reference.
     */
    public ValueAnimator progressAnimator;
    /**
     * View that the entrance animation grows and fades in. createMedalView sets it to the
     * new-record image, or to the medal image of the page at position 0.
     */
    public View firstView;
    /**
     * Percent text of the position-0 medal page, set only when that text is visible; otherwise it
     * keeps its previous value.
     */
    public View firstTvView;
    /**
     * The three star views exist only on the new-record page and start fully transparent.
     */
    public View starOneView;
    public View starTwoView;
    public View starThreeView;
    /**
     * Record whose user start timestamp equals the intent's start time, or null when none matches.
     */
    public FastingHistory currentRecord;
    /**
     * Zero means there is no new-record page. A positive value means pager position 0 is the
     * new-record page and every medal sits one position later.
     */
    public long newRecordDuration;
    public final Lazy newRecordTextLazy;
    public final Lazy newRecordTimeLazy;
    public final Lazy medalViewPagerLazy;
    /**
     * Replaced as a whole on each callback run, so it always holds the latest medal list from
     * MedalManager.
     */
    public final ArrayList<MedalManager.MedalItem> medalItems;
    /**
     * Medal list passed in the intent; readMedalItems turns any read failure into an empty list.
     */
    public final Lazy medalItemsLazy;
    /**
     * Duration passed in the intent, 0 when absent; a callback duration above it counts as a new
     * record.
     */
    public final Lazy durationLazy;

    static {
        // Evaluated once when the class loads, before any instance exists.
        EXTRA_START_TIME = ActivityHelper.text("", "");
        ActivityHelper.text("", "");
        ActivityHelper.text("", "");
        LAUNCHER = new Launcher();
    }

    public AchieveProgressActivity() {
        new LinkedHashMap();
        // The lazies defer findViewById and intent reads until first use. On Android, findViewById
        // returns null if it runs before the activity's layout is set.
        this.newRecordTextLazy = LazyKt.lazy(() -> findNewRecordTextView(this));
        this.newRecordTimeLazy = LazyKt.lazy(() -> findNewRecordTimeView(this));
        this.medalViewPagerLazy = LazyKt.lazy(() -> findMedalViewPager(this));
        this.medalItems = new ArrayList();
        this.medalItemsLazy = LazyKt.lazy(() -> readMedalItems(this));
        this.durationLazy = LazyKt.lazy(() -> readDuration(this));
    }

    // A null item builds the new-record page
    public static final View createMedalView(AchieveProgressActivity activity, int position, MedalManager.MedalItem medalItem) {
        // Inflated with no parent, so each call yields a detached page view for the pager.
        View view = activity.getLayoutInflater().inflate(R.layout.layout_achieveprogress_medal_item, null);
        ImageView newRecordImage = (ImageView) view.findViewById(R.id.new_record_iv);
        ProgressImageView progressImage = (ProgressImageView) view.findViewById(R.id.piv_achieve);
        TextView progressText = (TextView) view.findViewById(R.id.tv_progress);
        View starOne = view.findViewById(R.id.star_one_iv);
        View starTwo = view.findViewById(R.id.star_two_iv);
        View starThree = view.findViewById(R.id.star_three_iv);
        // New-record page: the image starts at 0.3 scale and alpha and the stars are invisible.
        // The views are stored on the activity so later animations and onDestroy can reach them.
        if (medalItem == null) {
            newRecordImage.setVisibility(View.VISIBLE);
            progressImage.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            starOne.setVisibility(View.VISIBLE);
            starTwo.setVisibility(View.VISIBLE);
            starThree.setVisibility(View.VISIBLE);
            newRecordImage.setScaleX(0.3F);
            newRecordImage.setScaleY(0.3F);
            newRecordImage.setAlpha(0.3F);
            starOne.setAlpha(0.0F);
            starTwo.setAlpha(0.0F);
            starThree.setAlpha(0.0F);
            activity.firstView = newRecordImage;
            activity.starOneView = starOne;
            activity.starTwoView = starTwo;
            activity.starThreeView = starThree;
        } else {
            newRecordImage.setVisibility(View.GONE);
            progressImage.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            starOne.setVisibility(View.GONE);
            starTwo.setVisibility(View.GONE);
            starThree.setVisibility(View.GONE);
            // Only state 2 shows the percent text and animates the fill; every other state shows a
            // static fill with no text.
            int state = medalItem.getState();
            if (state == 2) {
                progressText.setVisibility(View.VISIBLE);
                progressText.setText(activity.getString(R.string.x_percent, ActivityHelper.text("", "")));
                // The listener gets the text view and the activity; the image view calls it during
                // its own animation.
                progressImage.setAnimationListener(new ProgressTextListener(progressText, activity));
            } else {
                progressText.setVisibility(View.GONE);
            }
            MedalManager.Medal info = medalItem.getMedal();
            String iconName = info.getIconName();
            // Themed icon, picked from the activity's current theme, used only as the second
            // bitmap in the animated case.
            String themeIconName = activity.themeType == ThemeType.DARK ? info.darkIcon() : info.lightIcon();
            // Scales 0..100 to 0..1, e.g. a progress of 75 becomes 0.75.
            float progress = medalItem.getProgress() / 100.0F;
            boolean animateProgress = state == 2;
            ActivityHelper.text("", "");
            ActivityHelper.text("", "");
            if (animateProgress) {
                Context context = progressImage.getContext();
                // Throws if the view has no context, before any bitmap load.
                Intrinsics.checkNotNullExpressionValue(context, ActivityHelper.text("", ""));
                progressImage.firstBitmap = MedalManager.loadMedalBitmap(context, iconName);
                Context themeContext = progressImage.getContext();
                Intrinsics.checkNotNullExpressionValue(themeContext, ActivityHelper.text("", ""));
                progressImage.secondBitmap = MedalManager.loadMedalBitmap(themeContext, themeIconName);
                // The fill starts empty. ProgressAnimatorListener gets the target fraction and
                // moves it over 1000 ms after a 700 ms delay.
                progressImage.animationProgress = 0.0F;
                ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                animator.addUpdateListener(new ProgressAnimatorListener(progressImage, progress));
                animator.setDuration(1000L);
                animator.setInterpolator(new LinearInterpolator());
                animator.setStartDelay(700L);
                animator.start();
            } else {
                // Static case: only the base bitmap is loaded and the fill jumps straight to its
                // final fraction.
                Context context = progressImage.getContext();
                Intrinsics.checkNotNullExpressionValue(context, ActivityHelper.text("", ""));
                progressImage.firstBitmap = MedalManager.loadMedalBitmap(context, iconName);
                progressImage.animationProgress = progress;
            }
            // Ratio is height over width, e.g. 300 by 200 gives 1.5. The base bitmap is checked
            // second, so its ratio wins when both bitmaps are set.
            Bitmap themeBitmap = progressImage.secondBitmap;
            if (themeBitmap != null) {
                progressImage.aspectRatio = (float) themeBitmap.getHeight() / themeBitmap.getWidth();
            }
            Bitmap baseBitmap = progressImage.firstBitmap;
            if (baseBitmap != null) {
                progressImage.aspectRatio = (float) baseBitmap.getHeight() / baseBitmap.getWidth();
            }
            // Falls back to square when neither bitmap gave a positive ratio.
            if (progressImage.aspectRatio <= 0.0F) {
                progressImage.aspectRatio = 1.0F;
            }
            // Rects are rebuilt from the new bitmaps and ratio before a redraw is posted from this
            // thread.
            progressImage.updateRects();
            progressImage.postInvalidate();
            // Only position 0 is hidden for the entrance animation. The callback passes the
            // running page count, so with a new-record page no medal page gets position 0, and
            // firstView stays on the new-record image.
            if (position == 0) {
                progressImage.setScaleX(0.0F);
                progressImage.setScaleY(0.0F);
                progressImage.setAlpha(0.0F);
                activity.firstView = progressImage;
                if (progressText.getVisibility() == View.VISIBLE) {
                    progressText.setAlpha(0.0F);
                    activity.firstTvView = progressText;
                }
            }
        }
        ActivityHelper.text("", "");
        return view;
    }

    /**
     * Fades the view to full alpha in 200 ms after startDelay; FadeInListener receives nextDelay
     * for the next step. Does nothing once the activity is destroyed, so no animation starts on a
     * dead activity's views.
     */
    public static final void fadeInView(AchieveProgressActivity activity, View view, long startDelay, long nextDelay) {
        if (!activity.isDestroyed()) {
            view.animate().alpha(1.0F).setStartDelay(startDelay).setDuration(200L)
                    .setListener(new FadeInListener(activity, view, nextDelay)).start();
        }
    }

    /**
     * Updates the header texts for a pager position. On the new-record page it hides the total
     * time and medal text, shows the record texts, and returns. Otherwise it subtracts one when a
     * new record exists, e.g. pager position 3 reads list index 2.
     */
    public static final void showMedalPage(AchieveProgressActivity activity, int position, ArrayList list) {
        TextView achieveText;
        if (activity.newRecordDuration > 0L) {
            // The first page shows the new record
            if (position == 0) {
                View label = activity.totalFastingTimeLabel;
                // Each lateinit view field is set by initViews; reading it earlier throws here,
                // and the following throw null is never reached.
                if (label == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
                    throw null;
                }
                label.setVisibility(View.GONE);
                View value = activity.totalFastingTimeValue;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
                    throw null;
                }
                value.setVisibility(View.GONE);
                View achieveView = activity.achieveTextView;
                if (achieveView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
                    throw null;
                }
                // INVISIBLE rather than GONE keeps the text's layout space, so the layout does not
                // jump when switching pages.
                achieveView.setVisibility(View.INVISIBLE);
                activity.getNewRecordTextView().setVisibility(View.VISIBLE);
                activity.getNewRecordTimeView().setVisibility(View.VISIBLE);
                return;
            }
            View label = activity.totalFastingTimeLabel;
            if (label == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
                throw null;
            }
            label.setVisibility(View.VISIBLE);
            View value = activity.totalFastingTimeValue;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
                throw null;
            }
            value.setVisibility(View.VISIBLE);
            activity.getNewRecordTextView().setVisibility(View.GONE);
            activity.getNewRecordTimeView().setVisibility(View.GONE);
            View achieveView = activity.achieveTextView;
            if (achieveView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
                throw null;
            }
            achieveView.setVisibility(View.VISIBLE);
            achieveText = activity.achieveTextView;
            if (achieveText == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
                throw null;
            }
            position--;
        } else {
            View label = activity.totalFastingTimeLabel;
            if (label == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
                throw null;
            }
            label.setVisibility(View.VISIBLE);
            View value = activity.totalFastingTimeValue;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
                throw null;
            }
            value.setVisibility(View.VISIBLE);
            activity.getNewRecordTextView().setVisibility(View.GONE);
            activity.getNewRecordTimeView().setVisibility(View.GONE);
            View achieveView = activity.achieveTextView;
            if (achieveView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
                throw null;
            }
            achieveView.setVisibility(View.VISIBLE);
            achieveText = activity.achieveTextView;
            if (achieveText == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
                throw null;
            }
        }
        // Position must be a valid list index after the shift; the medal id then picks the text
        // from MedalHelper.
        String medalId = ((MedalManager.MedalItem) list.get(position)).getMedal().getId();
        achieveText.setText(MedalManager.MedalHelper.INSTANCE.getMedalText(activity, medalId, false));
    }

    /**
     * Same shift as showMedalPage; returns -1 while the new-record page is showing, e.g. item 0
     * gives -1 and item 2 gives 1.
     */
    public final int getCurrentMedalIndex() {
        return newRecordDuration > 0L ? getMedalViewPager().getCurrentItem() - 1 : getMedalViewPager().getCurrentItem();
    }

    /**
     * Lazy getters run findViewById once and return the cached view afterwards.
     */
    public final TextView getNewRecordTextView() {
        return (TextView) newRecordTextLazy.getValue();
    }

    public final TextView getNewRecordTimeView() {
        return (TextView) newRecordTimeLazy.getValue();
    }

    public final ViewPager getMedalViewPager() {
        return (ViewPager) medalViewPagerLazy.getValue();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_achieve_progress;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        View first = this.firstView;
        if (first != null) {
            ViewPropertyAnimator firstAnimator = first.animate();
            if (firstAnimator != null) {
                firstAnimator.cancel();
            }
        }
        View view = this.firstTvView;
        if (view != null) {
            ViewPropertyAnimator firstTvAnimator = view.animate();
            if (firstTvAnimator != null) {
                firstTvAnimator.cancel();
            }
        }
        View starOne = this.starOneView;
        if (starOne != null) {
            ViewPropertyAnimator starOneAnimator = starOne.animate();
            if (starOneAnimator != null) {
                starOneAnimator.cancel();
            }
        }
        View view2 = this.starTwoView;
        if (view2 != null) {
            ViewPropertyAnimator starTwoAnimator = view2.animate();
            if (starTwoAnimator != null) {
                starTwoAnimator.cancel();
            }
        }
        View view3 = this.starThreeView;
        if (view3 != null) {
            ViewPropertyAnimator starThreeAnimator = view3.animate();
            if (starThreeAnimator != null) {
                starThreeAnimator.cancel();
            }
        }
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Cleared so no later code reuses a cancelled animator.
        this.progressAnimator = null;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is Android's back key; it goes through the exit check instead of the default
        // finish.
        if (keyCode == 4) {
            finishWithConfirm(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // Only validates the bundle; nothing is read back from it.
        Intrinsics.checkNotNullParameter(savedInstanceState, ActivityHelper.text("", ""));
    }

    @Override
    public final void onResume() {
        // Becomes true if either ad manager reported a visible ad and dismissed it.
        boolean z;
        super.onResume();
        ActivityHelper.text("", "");
        PrimaryAdManager.Companion premiumHolder = PrimaryAdManager.Companion;
        if (premiumHolder.getInstance(this).isShowing()) {
            premiumHolder.getInstance(this).dismiss(this);
            z = true;
        } else {
            z = false;
        }
        SecondaryAdManager adController = SecondaryAdManager.Companion.getInstance();
        if (adController.isShowing()) {
            adController.dismiss(this);
            z = true;
        }
        // The screen closes without the exit check when an ad had to be dismissed.
        if (z) {
            finishWithConfirm(false);
        }
    }

    @Override
    public final void loadCurrentRecord() {
        AppStartupManager store = AppStartupManager.Companion.getInstance(this);
        long startTime = getIntent().getLongExtra(EXTRA_START_TIME, 0L);
        ArrayList<FastingHistory> records = store.getRecords();
        int size = records.size();
        int i = 0;
        FastingHistory found;
        while (true) {
            if (i >= size) {
                found = null;
                break;
            }
            if (records.get(i).getUserStartTimestamp() == startTime) {
                found = records.get(i);
                break;
            }
            i++;
        }
        this.currentRecord = found;
    }

    @Override
    @SuppressLint("")
    public final void initViews() {
        // Binds the lateinit views; each null check throws if the layout lacks the id.
        initToolbar(R.id.ll_toolbar);
        View closeView = findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(closeView, ActivityHelper.text("", ""));
        this.closeButton = (AppCompatImageView) closeView;
        View shareViewFound = findViewById(R.id.share_view);
        Intrinsics.checkNotNullExpressionValue(shareViewFound, ActivityHelper.text("", ""));
        this.shareView = shareViewFound;
        View bgFlashFound = findViewById(R.id.iv_bg_flash);
        Intrinsics.checkNotNullExpressionValue(bgFlashFound, ActivityHelper.text("", ""));
        this.bgFlashView = bgFlashFound;
        View labelFound = findViewById(R.id.tv_total_fasting_time_text);
        Intrinsics.checkNotNullExpressionValue(labelFound, ActivityHelper.text("", ""));
        this.totalFastingTimeLabel = (AppCompatTextView) labelFound;
        View valueFound = findViewById(R.id.tv_total_fasting_time);
        Intrinsics.checkNotNullExpressionValue(valueFound, ActivityHelper.text("", ""));
        this.totalFastingTimeValue = (AppCompatTextView) valueFound;
        View achieveFound = findViewById(R.id.tv_achieve);
        Intrinsics.checkNotNullExpressionValue(achieveFound, ActivityHelper.text("", ""));
        this.achieveTextView = (AppCompatTextView) achieveFound;
        View tipsFound = findViewById(R.id.ll_achieve_tips);
        Intrinsics.checkNotNullExpressionValue(tipsFound, ActivityHelper.text("", ""));
        this.achieveTipsLayout = tipsFound;
        View closeTarget = this.closeButton;
        if (closeTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
            throw null;
        }
        // Each listener gets the activity and an int code.
        closeTarget.setOnClickListener(new CloseClickListener(this, 28));
        View shareTarget = this.shareView;
        if (shareTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
            throw null;
        }
        shareTarget.setOnClickListener(new ShareClickListener(this, 27));
        StartupCheck.run(this);
        FastingHistory fastingRecord = this.currentRecord;
        // Total fasting time in ms becomes whole minutes for the formatter, e.g. 5,400,000 ms
        // gives 90. The value stays blank when no record was found.
        if (fastingRecord != null) {
            TextView textView = this.totalFastingTimeValue;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
                throw null;
            }
            textView.setText(DurationFormatter.format(this, (int) (fastingRecord.getTotalFastingTimestamp() / 60000L)));
        }
        // Start offsets for the entrance: the close button sits 24 dp above its place, and text
        // and bottom views sit a tenth of the screen height below, e.g. 200 px on a 2000 px
        // screen. The callback recomputes the same values for ScaleUpdateListener.
        float closeOffset = Dimens.dpToPx(24.0f, this);
        float textOffset = Dimens.screenHeight(this) * 0.1f;
        float bottomOffset = Dimens.screenHeight(this) * 0.1f;
        View closeAlphaView = this.closeButton;
        if (closeAlphaView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
            throw null;
        }
        closeAlphaView.setAlpha(0.0f);
        View view = this.closeButton;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
            throw null;
        }
        view.setTranslationY(-closeOffset);
        View view2 = this.totalFastingTimeLabel;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
            throw null;
        }
        view2.setAlpha(0.0f);
        View view3 = this.totalFastingTimeLabel;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
            throw null;
        }
        view3.setTranslationY(textOffset);
        View view4 = this.totalFastingTimeValue;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
            throw null;
        }
        view4.setAlpha(0.0f);
        View view5 = this.totalFastingTimeValue;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
            throw null;
        }
        view5.setTranslationY(textOffset);
        // The lazy new-record views are parked the same way, so whichever header is shown can
        // animate in.
        getNewRecordTextView().setAlpha(0.0f);
        getNewRecordTextView().setTranslationY(textOffset);
        getNewRecordTimeView().setAlpha(0.0f);
        getNewRecordTimeView().setTranslationY(textOffset);
        View view6 = this.achieveTextView;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
            throw null;
        }
        view6.setAlpha(0.0f);
        View tipsAlphaView = this.achieveTipsLayout;
        if (tipsAlphaView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
            throw null;
        }
        tipsAlphaView.setAlpha(0.0f);
        View view7 = this.achieveTipsLayout;
        if (view7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
            throw null;
        }
        view7.setTranslationY(bottomOffset);
        View view8 = this.shareView;
        if (view8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
            throw null;
        }
        view8.setAlpha(0.0f);
        View view9 = this.shareView;
        if (view9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
            throw null;
        }
        view9.setTranslationY(bottomOffset);
        MedalManager repository = MedalManager.getInstance(this);
        long longValue = ((Number) durationLazy.getValue()).longValue();
        // Intent duration and medal list are both passed to MedalManager, which compares and
        // updates them.
        ArrayList medalItemsLoaded = (ArrayList) medalItemsLazy.getValue();

        // Fills the pager once the medal progress is known and starts the entrance animations
        final class MedalsLoadedCallback extends Lambda implements Function2, HistoryListener {
            /**
             * Arity 2 matches Function2: the new duration and the latest medal list.
             */
            MedalsLoadedCallback() {
                super(2);
            }

            @Override
            public final Object invoke(Object newDuration, Object latestMedalItems) {
                long newDurationLong = ((Number) newDuration).longValue();
                ArrayList latestMedalItemsArray = (ArrayList) latestMedalItems;
                Intrinsics.checkNotNullParameter(latestMedalItemsArray, ActivityHelper.text("", ""));
                AchieveProgressActivity activity = AchieveProgressActivity.this;
                activity.medalItems.clear();
                activity.medalItems.addAll(latestMedalItemsArray);
                // Reset before each decision, so a repeated callback without a record drops the
                // new-record shift.
                activity.newRecordDuration = 0L;
                ArrayList medalViews = new ArrayList();
                // New record only when strictly longer than the intent duration, e.g. 18 h against
                // 16 h adds the record page; equal values do not.
                if (newDurationLong > ((Number) activity.durationLazy.getValue()).longValue()) {
                    activity.newRecordDuration = newDurationLong;
                    TimeFormatter formatter = TimeFormatter.INSTANCE;
                    activity.getNewRecordTimeView().setText(ActivityHelper.text("", ""));
                    // Splits ms into parts, e.g. 66,130,000 gives 18 h, 22 min and 10 s.
                    // DurationCountListener gets them, and the count runs for 1000 ms after a 1000
                    // ms delay.
                    long hours = newDurationLong / 3600000L;
                    long minutes = newDurationLong % 3600000L / 60000L;
                    long seconds = newDurationLong % 60000L / 1000L;
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    animator.addUpdateListener(new DurationCountListener(activity, formatter, hours, minutes, seconds));
                    animator.setDuration(1000L);
                    animator.setStartDelay(1000L);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.start();
                    // The new-record page always goes first, matching the one-position shift used
                    // elsewhere.
                    medalViews.add(AchieveProgressActivity.createMedalView(activity, 0, null));
                }
                Iterator iterator = latestMedalItemsArray.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // The index only guards against int overflow. Pages get medalViews.size() as
                    // their position, which already counts the new-record page.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    MedalManager.MedalItem medalItem = (MedalManager.MedalItem) item;
                    medalViews.add(AchieveProgressActivity.createMedalView(activity, medalViews.size(), medalItem));
                    index = nextIndex;
                }
                // Header texts are set for pager position 0 before the pages are handed over.
                AchieveProgressActivity.showMedalPage(activity, 0, latestMedalItemsArray);
                // Posting defers MedalPageRunnable, which receives the pages and items, until the
                // pager's message queue runs it.
                activity.getMedalViewPager().post(new MedalPageRunnable(activity, medalViews, latestMedalItemsArray, 0));
                float closeOffset = Dimens.dpToPx(24.0f, activity);
                float textOffset = Dimens.screenHeight(activity) * 0.1f;
                float bottomOffset = Dimens.screenHeight(activity) * 0.1f;
                // A 700 ms animator whose ScaleUpdateListener gets the same offsets used to park
                // the views in initViews.
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                activity.progressAnimator = animator;
                if (animator != null) {
                    animator.setDuration(700L);
                }
                ValueAnimator scaleAnimator = activity.progressAnimator;
                if (scaleAnimator != null) {
                    scaleAnimator.addUpdateListener(new ScaleUpdateListener(activity, closeOffset, textOffset, bottomOffset));
                }
                View bgFlash = activity.bgFlashView;
                if (bgFlash == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
                    throw null;
                }
                // Background flash makes one full linear turn over 4 s.
                bgFlash.animate().rotation(360.0f).setInterpolator(new LinearInterpolator()).setDuration(4000L).start();
                View tips = activity.achieveTipsLayout;
                if (tips == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.text("", ""));
                    throw null;
                }
                // ActivityTask with code 3 runs after 700 ms, the same length as the entrance
                // animator.
                tips.postDelayed(new ActivityTask(activity, 3), 700L);
                return Unit.INSTANCE;
            }
        }

        MedalsLoadedCallback onLoaded = new MedalsLoadedCallback();
        Intrinsics.checkNotNullParameter(medalItemsLoaded, ActivityHelper.text("", ""));
        ActivityHelper.text("", "");
        // With no cached result, the request is queued and a load starts. While loading, it waits
        // in the deferred list. Otherwise the callback runs at once with the cached timestamp and
        // medals built from it, so onLoaded may run now or later.
        MedalManager.CachedResult cached = repository.cachedResult;
        if (cached == null) {
            repository.pendingRequests.add(new HistoryDispatcher(repository, onLoaded, longValue, medalItemsLoaded));
            MedalManager storeHolder = repository;
            String message = ActivityHelper.text("", "");
            Context context = repository.getContext();
            Intrinsics.checkNotNullExpressionValue(context, message);
            storeHolder.loadCachedResult();
        } else if (repository.loading) {
            repository.deferredRequests.add(new FoodHistoryDispatcher(repository, onLoaded, longValue, medalItemsLoaded));
        } else {
            Long timestamp = cached.timestamp;
            MedalManager.CachedResult current = repository.cachedResult;
            Intrinsics.checkNotNull(current);
            onLoaded.invoke(timestamp, repository.buildMedals(longValue, current, medalItemsLoaded));
        }
    }

    /**
     * With confirmation, interceptExit gets an ActivityAction and may take over, leaving the
     * activity open; otherwise, or when it declines, the activity finishes.
     */
    public final void finishWithConfirm(boolean z) {
        if (z) {
            String text = ActivityHelper.text("", "");
            if (ActivityHelper.interceptExit(this, new ActivityAction(this, 3), text)) {
                return;
            }
        }
        finish();
    }

    private static final TextView findNewRecordTextView(AchieveProgressActivity achieveProgressActivity) {
        return (TextView) achieveProgressActivity.findViewById(R.id.tv_new_record);
    }

    private static final TextView findNewRecordTimeView(AchieveProgressActivity achieveProgressActivity) {
        return (TextView) achieveProgressActivity.findViewById(R.id.tv_new_record_time);
    }

    private static final ViewPager findMedalViewPager(AchieveProgressActivity achieveProgressActivity) {
        return (ViewPager) achieveProgressActivity.findViewById(R.id.medal_viewpager);
    }

    /**
     * Any failure, such as a missing extra failing the null check or a value that is not an
     * ArrayList, gives an empty list instead of crashing.
     */
    private static final ArrayList readMedalItems(AchieveProgressActivity achieveProgressActivity) {
        try {
            String key = ActivityHelper.text("", "");
            Serializable serializableExtra = achieveProgressActivity.getIntent().getSerializableExtra(key);
            Intrinsics.checkNotNull(serializableExtra, ActivityHelper.text("", ""));
            return (ArrayList) serializableExtra;
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Defaults to 0 when the extra is absent, so any positive callback duration counts as a new
     * record.
     */
    private static final long readDuration(AchieveProgressActivity achieveProgressActivity) {
        return achieveProgressActivity.getIntent().getLongExtra(ActivityHelper.text("", ""), 0L);
    }

    public static final class Launcher {
        /**
         * Logs an analytics event, then starts the activity with the duration, medal list and
         * start time as extras; medalItems must not be null.
         */
        public static void launch(Context context, long duration, long startTime, ArrayList medalItems) {
            Intrinsics.checkNotNullParameter(context, ActivityHelper.text("", ""));
            Intrinsics.checkNotNullParameter(medalItems, ActivityHelper.text("", ""));
            String name = ActivityHelper.text("", "");
            ActivityHelper.text("", "");
            ActivityHelper.text("", "");
            AnalyticsHelper.prepare(context);
            String analyticsName = ActivityHelper.text("", "");
            AnalyticsHelper.log(context, analyticsName, name, true);
            Intent intent = new Intent(context, AchieveProgressActivity.class);
            intent.putExtra(ActivityHelper.text("", ""), duration);
            intent.putExtra(ActivityHelper.text("", ""), medalItems);
            intent.putExtra(ActivityHelper.text("", ""), startTime);
            context.startActivity(intent);
        }
    }

    public final void setFirstView(View view) {
        this.firstView = view;
    }

    public final void setFirstTvView(View view) {
        this.firstTvView = view;
    }

    public final void setStarOneView(View view) {
        this.starOneView = view;
    }

    public final void setStarTwoView(View view) {
        this.starTwoView = view;
    }

    public final void setStarThreeView(View view) {
        this.starThreeView = view;
    }

    /**
     * Shrinks pages as they move away from a centre shifted by offset pixels.
     */
    public static final class ZoomPageTransformer implements ViewPager.PageTransformer {
        public final float offset;

        public ZoomPageTransformer(float offset) {
            this.offset = offset;
        }

        @Override
        public final void transformPage(View page, float position) {
            ActivityHelper.text("", "");
            try {
                // Offset is turned into a fraction of page width, e.g. offset 100 on a 500 px page
                // makes position 0.2 the full-size point.
                float relative = position - this.offset / page.getWidth();
                // Scale drops 0.44 per page of distance on either side, e.g. relative 0.5 gives
                // 0.78 and relative -1 gives 0.56.
                float scale = 1.0f + (relative * (relative < 0.0f ? 0.44f : -0.44f));
                // Pivots at the centre so the page shrinks in place rather than toward a corner.
                page.setPivotX(page.getWidth() / 2.0f);
                page.setPivotY(page.getHeight() / 2.0f);
                page.setScaleX(scale);
                page.setScaleY(scale);
            } catch (Exception e) {
                // Any exception is printed and the page keeps its previous scale.
                e.printStackTrace();
            }
        }
    }
}
