/*
 * Shows the outcome of a challenge passed in through the launching intent. It binds a medal panel
 * and a summary panel to that challenge, writes the start and end dates, and asks ChallengeManager
 * to check the result. Every view and data item is resolved through a Lazy built in the
 * constructor, so nothing is looked up until first use, and that first use must come after the
 * content view exists. The hasLoaded flag is shared by onResume and setupViews, so the result
 * check runs at most once per instance. Two buttons end the page: one closes and returns to
 * MainActivity, the other rejoins the same challenge; isFromShare changes both paths.
 */
package priritix.zero.fastingtracker.weightloss.page.challenge;

import app.repository.ChallengeManager;
import data.AppSettings;

import kotlin.LazyKt;
import util.ActivityHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.v1_2;
import kotlin.jvm.functions.Function0;
import androidx.core.widget.NestedScrollView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView;

import challenge.ChallengeScrollListener;
import challenge.ChallengeResultCallback;
import components.MedalPanel;
import components.SummaryPanel;

import kotlin.Lazy;
import kotlin.Unit;

import java.io.Serializable;
import java.util.Calendar;
import java.util.LinkedHashMap;

import base.BaseActivity;

import kotlin.jvm.internal.Lambda;

import event.ChallengeUpdateEvent;
import listener.CloseClickListener;
import style.ProgressTextStyle;
import text.ChallengeTextHelper;
import time.TimeUtils;
import util.ViewClickHelper;
import app.model.ChallengeModel;

/**
 * Each $delegate field holds a Kotlin Lazy whose first getValue runs one of the loader classes in
 * the constructor and caches the result, null included, for the life of the activity. A lookup
 * made before the layout is inflated would therefore cache null permanently. The getters cast the
 * cached Object back to the view or model type.
 */
public final class ChallengeResultActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set to true before the first ChallengeManager.checkResult call in either setupViews or
     * onResume, so later resumes skip the check.
     */
    public boolean hasLoaded;
    public final Lazy closeButton$delegate;
    public final Lazy toolbarBgView$delegate;
    public final Lazy scrollView$delegate;
    public final Lazy medalView$delegate;
    public final Lazy titleProgressTv$delegate;
    public final Lazy processInfoTv$delegate;
    public final Lazy gotItTv$delegate;
    public final Lazy tryAgainTv$delegate;
    public final Lazy challengeTimeTv$delegate;
    public final Lazy challengeInfoTv$delegate;
    public final Lazy challengeContentLl$delegate;
    public final Lazy flashBgView$delegate;
    public final Lazy starOneView$delegate;
    public final Lazy starTwoView$delegate;
    public final Lazy starThreeView$delegate;
    public final Lazy prefsHolder$delegate;
    public final Lazy resultData$delegate;
    public final Lazy fromShare$delegate;
    public final Lazy cardBinder$delegate;
    public final Lazy contentBinder$delegate;
    public boolean pendingReturn;

    /**
     * Only creates the Lazy holders; no view can be looked up here because an activity has no
     * content view while its constructor runs.
     */
    public ChallengeResultActivity() {
        new LinkedHashMap<>();
        final class CloseButtonLoader extends Lambda implements Function0 {
            public CloseButtonLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ImageView) ChallengeResultActivity.this.findViewById(R.id.iv_close);
            }
        }
        this.closeButton$delegate = LazyKt.lazy(new CloseButtonLoader());
        final class ToolbarBgViewLoader extends Lambda implements Function0 {
            public ToolbarBgViewLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ChallengeResultActivity.this.findViewById(R.id.ll_toolbar_bg_view);
            }
        }
        this.toolbarBgView$delegate = LazyKt.lazy(new ToolbarBgViewLoader());
        final class ScrollViewLoader extends Lambda implements Function0 {
            public ScrollViewLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (NestedScrollView) ChallengeResultActivity.this.findViewById(R.id.scroll_view);
            }
        }
        this.scrollView$delegate = LazyKt.lazy(new ScrollViewLoader());
        final class MedalViewLoader extends Lambda implements Function0 {
            public MedalViewLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (MedalIconView) ChallengeResultActivity.this.findViewById(R.id.icon_view_one);
            }
        }
        this.medalView$delegate = LazyKt.lazy(new MedalViewLoader());
        final class TitleProgressTvLoader extends Lambda implements Function0 {
            public TitleProgressTvLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) ChallengeResultActivity.this.findViewById(R.id.title_progress_tv);
            }
        }
        this.titleProgressTv$delegate = LazyKt.lazy(new TitleProgressTvLoader());
        final class ProcessInfoTvLoader extends Lambda implements Function0 {
            public ProcessInfoTvLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) ChallengeResultActivity.this.findViewById(R.id.process_info_tv);
            }
        }
        this.processInfoTv$delegate = LazyKt.lazy(new ProcessInfoTvLoader());
        final class GotItTvLoader extends Lambda implements Function0 {
            public GotItTvLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) ChallengeResultActivity.this.findViewById(R.id.got_it_tv);
            }
        }
        this.gotItTv$delegate = LazyKt.lazy(new GotItTvLoader());
        final class TryAgainTvLoader extends Lambda implements Function0 {
            public TryAgainTvLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) ChallengeResultActivity.this.findViewById(R.id.try_again_tv);
            }
        }
        this.tryAgainTv$delegate = LazyKt.lazy(new TryAgainTvLoader());
        final class ChallengeTimeTvLoader extends Lambda implements Function0 {
            public ChallengeTimeTvLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) ChallengeResultActivity.this.findViewById(R.id.challenge_time_tv);
            }
        }
        this.challengeTimeTv$delegate = LazyKt.lazy(new ChallengeTimeTvLoader());
        final class ChallengeInfoTvLoader extends Lambda implements Function0 {
            public ChallengeInfoTvLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) ChallengeResultActivity.this.findViewById(R.id.challenge_info_tv);
            }
        }
        this.challengeInfoTv$delegate = LazyKt.lazy(new ChallengeInfoTvLoader());
        final class ChallengeContentLlLoader extends Lambda implements Function0 {
            public ChallengeContentLlLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (LinearLayout) ChallengeResultActivity.this.findViewById(R.id.challenge_content_ll);
            }
        }
        this.challengeContentLl$delegate = LazyKt.lazy(new ChallengeContentLlLoader());
        final class FlashBgViewLoader extends Lambda implements Function0 {
            public FlashBgViewLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ChallengeResultActivity.this.findViewById(R.id.iv_bg_flash);
            }
        }
        // The tag of this view decides the exit path in closeAndExit, and the delayed runnable
        // there is posted on this same view.
        this.flashBgView$delegate = LazyKt.lazy(new FlashBgViewLoader());
        final class StarOneViewLoader extends Lambda implements Function0 {
            public StarOneViewLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ChallengeResultActivity.this.findViewById(R.id.star_one_iv);
            }
        }
        this.starOneView$delegate = LazyKt.lazy(new StarOneViewLoader());
        final class StarTwoViewLoader extends Lambda implements Function0 {
            public StarTwoViewLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ChallengeResultActivity.this.findViewById(R.id.star_two_iv);
            }
        }
        this.starTwoView$delegate = LazyKt.lazy(new StarTwoViewLoader());
        final class StarThreeViewLoader extends Lambda implements Function0 {
            public StarThreeViewLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ChallengeResultActivity.this.findViewById(R.id.star_three_iv);
            }
        }
        this.starThreeView$delegate = LazyKt.lazy(new StarThreeViewLoader());
        final class PrefsHolderLoader extends Lambda implements Function0 {
            public PrefsHolderLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Resolves the preferences object through the AppSettings singleton, created with
                // this activity as context.
                return AppSettings.Companion.getInstance(ChallengeResultActivity.this).getPreferences();
            }
        }
        this.prefsHolder$delegate = LazyKt.lazy(new PrefsHolderLoader());
        final class ResultDataLoader extends Lambda implements Function0 {
            public ResultDataLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The challenge arrives as a Serializable extra whose key comes from
                // ActivityHelper.decode. The cast yields null when the extra is absent and throws
                // ClassCastException when it holds another type.
                Serializable serializableExtra = ChallengeResultActivity.this.getIntent()
                        .getSerializableExtra(ActivityHelper.decode("", ""));
                return (ChallengeModel) serializableExtra;
            }
        }
        this.resultData$delegate = LazyKt.lazy(new ResultDataLoader());
        final class FromShareLoader extends Lambda implements Function0 {
            public FromShareLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Defaults to false when the extra is missing, so a launch without it follows the
                // non-share paths in both button handlers.
                return ChallengeResultActivity.this.getIntent()
                        .getBooleanExtra(ActivityHelper.decode("", ""), false);
            }
        }
        this.fromShare$delegate = LazyKt.lazy(new FromShareLoader());
        final class CardBinderLoader extends Lambda implements Function0 {
            public CardBinderLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ChallengeResultActivity activity = ChallengeResultActivity.this;
                ChallengeModel data = activity.getResultData();
                // Reading cardBinder also triggers resultData, so the intent is read here at the
                // latest; setupViews calls bind on this panel once.
                return new MedalPanel(activity, data, true);
            }
        }
        this.cardBinder$delegate = LazyKt.lazy(new CardBinderLoader());
        final class ContentBinderLoader extends Lambda implements Function0 {
            public ContentBinderLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ChallengeResultActivity activity = ChallengeResultActivity.this;
                // The view of this panel is placed into challengeContentLl by setupViews after
                // that layout is emptied.
                return SummaryPanel.create(activity, activity.getResultData(), true);
            }
        }
        this.contentBinder$delegate = LazyKt.lazy(new ContentBinderLoader());
    }

    public final TextView getTryAgainTv() {
        return (TextView) this.tryAgainTv$delegate.getValue();
    }

    public final View getStarOneView() {
        return (View) this.starOneView$delegate.getValue();
    }

    public final View getStarTwoView() {
        return (View) this.starTwoView$delegate.getValue();
    }

    public final View getStarThreeView() {
        return (View) this.starThreeView$delegate.getValue();
    }

    public final boolean isFromShare() {
        // The loader returns a boxed primitive boolean, so the unboxing here never sees null.
        return (Boolean) this.fromShare$delegate.getValue();
    }

    // Fades the view in, then fades it out again after a further delay.
    public final void fadeInThenOut(final View target, final long startDelay, final long right) {
        // Stops before any animation is started on a view whose activity has already been
        // destroyed.
        if (isDestroyed()) {
            return;
        }
        // Example: with startDelay 300 and right 400, the fade-in runs from 300 to 500 ms. Its end
        // then schedules the fade-out with a delay of 1600 + 400 ms, so it runs from 2500 to 3100
        // ms. FadeOutListener then brings the view back to full opacity by 3700 ms.
        target.animate().alpha(1.0f).setStartDelay(startDelay).setDuration(200L).setListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                ChallengeResultActivity activity = ChallengeResultActivity.this;
                if (activity.isDestroyed()) {
                    return;
                }
                // A ViewPropertyAnimator keeps one listener across animations. Passing
                // FadeOutListener here replaces this fade-in listener, so this callback does not
                // fire again when the fade-out ends.
                target.animate().alpha(0.0f).setDuration(600L).setStartDelay(1600 + right).setListener(new FadeOutListener(activity, target)).start();
            }
        }).start();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_challenge_result;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Second place the one-time result check can run; whichever of setupViews and onResume
        // first sees hasLoaded false performs it.
        if (!this.hasLoaded) {
            this.hasLoaded = true;
            ChallengeManager.Companion.getInstance(this).checkResult(this, getResultData(), new ChallengeResultCallback(this));
        }
    }

    @Override
    public final void setupToolbar() {
        initToolbar(R.id.ll_toolbar);
    }

    /**
     * Wires the page in a fixed order. The medal panel is bound, and the summary panel view
     * replaces whatever the content layout held. Then the date range is written, the result check
     * runs if it has not yet, and finally the two button handlers are installed.
     */
    @Override
    public final void setupViews() {
        NestedScrollView scrollView = (NestedScrollView) this.scrollView$delegate.getValue();
        scrollView.setOnScrollChangeListener(new ChallengeScrollListener(this));
        ((ImageView) this.closeButton$delegate.getValue()).setOnClickListener(new CloseClickListener(this, 18));
        ((MedalIconView) this.medalView$delegate.getValue()).setProgressTextStyle(ProgressTextStyle.RESULT);
        ((MedalPanel) this.cardBinder$delegate.getValue()).bind();
        ((LinearLayout) this.challengeContentLl$delegate.getValue()).removeAllViews();
        ((LinearLayout) this.challengeContentLl$delegate.getValue()).addView(((SummaryPanel) this.contentBinder$delegate.getValue()).getView());
        // A single Calendar instance is reused to format both dates.
        Calendar calendar = Calendar.getInstance();
        TextView challengeTimeTv = (TextView) this.challengeTimeTv$delegate.getValue();
        // Start and end times of the model are each turned into a timestamp by
        // TimeUtils.toTimestamp, formatted by ChallengeTextHelper.formatDate and joined with a
        // string from ActivityHelper.decode. getResultData must be non-null here, otherwise this
        // throws NullPointerException.
        challengeTimeTv.setText(ChallengeTextHelper.formatDate(this, calendar, TimeUtils.toTimestamp(getResultData().getChallengeStartTime(), null)) + ActivityHelper.decode("", "") + ChallengeTextHelper.formatDate(this, calendar, TimeUtils.toTimestamp(getResultData().getChallengeEndTime(), null)));
        if (!this.hasLoaded) {
            this.hasLoaded = true;
            ChallengeManager.Companion.getInstance(this).checkResult(this, getResultData(), new ChallengeResultCallback(this));
        }
        TextView gotItTv = (TextView) this.gotItTv$delegate.getValue();
        final class GotItClickAction extends Lambda implements kotlin.jvm.functions.Function1 {
            public GotItClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;
                onViewClicked(it);
                return Unit.INSTANCE;
            }

            /**
             * Hands off to closeAndExit, which picks the exit path from isFromShare and the flash
             * view's tag.
             */
            public final void onViewClicked(View it) {
                ChallengeResultActivity.this.closeAndExit();
            }
        }
        ViewClickHelper.setOnClick(gotItTv, new GotItClickAction());
        TextView tryAgainTv = getTryAgainTv();
        final class TryAgainClickAction extends Lambda implements kotlin.jvm.functions.Function1 {
            public TryAgainClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;
                onViewClicked(it);
                return Unit.INSTANCE;
            }

            public final void onViewClicked(View it) {
                // ActivityHelper.sendEvent is called only when the page was not opened from a
                // share.
                if (!ChallengeResultActivity.this.isFromShare()) {
                    ActivityHelper.sendEvent(ChallengeResultActivity.this, ActivityHelper.decode("", ""));
                }
                ChallengeManager.Companion.getInstance(ChallengeResultActivity.this);
                // joinChallenge is called statically with the current challenge id and true, and
                // the page finishes right after, so it leaves the back stack whatever the join
                // does later.
                ChallengeManager.joinChallenge(ChallengeResultActivity.this, ChallengeResultActivity.this.getResultData().getChallengeId(), true);
                ChallengeResultActivity.this.finish();
            }
        }
        ViewClickHelper.setOnClick(tryAgainTv, new TryAgainClickAction());
    }

    /**
     * From a share the page only finishes. Otherwise it reads the flash view's tag, finishes and
     * opens MainActivity. When that tag is set, it also posts a ChallengeUpdateEvent and schedules
     * a runnable.
     */
    public final void closeAndExit() {
        if (isFromShare()) {
            finish();
            return;
        }
        // The tag is read once; any non-null value selects the longer path, and its content is
        // never inspected.
        Object tag = getFlashBgView().getTag();
        finish();
        if (tag != null) {
            // Both branches call startDefault with the same arguments, so the tag changes only the
            // extra steps, not which page opens.
            MainActivity.Companion.startDefault(MainActivity.Companion, this, false, false, 30);
            // Posted on the default EventBus instance, reaching only subscribers registered there.
            org.greenrobot.eventbus.EventBus.getDefault().post(new ChallengeUpdateEvent());
            // The runnable goes through the flash view's handler, so it runs on the main thread
            // 600 ms later even though finish has already been called.
            getFlashBgView().postDelayed(new v1_2(this, 4), 600L);
            return;
        }
        MainActivity.Companion.startDefault(MainActivity.Companion, this, false, false, 30);
    }

    /**
     * May return null when the activity was started without the challenge extra; setupViews and
     * the try-again handler dereference it without a check.
     */
    public final ChallengeModel getResultData() {
        return (ChallengeModel) this.resultData$delegate.getValue();
    }

    public final View getFlashBgView() {
        return (View) this.flashBgView$delegate.getValue();
    }

    /** The challenge this result is for. */
    public final ChallengeModel currentChallenge() {
        return getResultData();
    }

    /**
     * Puts the challenge model and the fromShare flag into the intent; the resultData and
     * fromShare loaders read them back lazily.
     */
    public static final class Launcher {
        public static void start(Context context, ChallengeModel data, boolean fromShare) {
            Intent intent = new Intent(context, ChallengeResultActivity.class);
            intent.putExtra(ActivityHelper.decode("", ""), data);
            intent.putExtra(ActivityHelper.decode("", ""), fromShare);
            // setFlags replaces any flags already on the intent rather than adding to them, so
            // FLAG_ACTIVITY_CLEAR_TASK is the only flag set.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
