package priritix.zero.fastingtracker.weightloss.page.challenge;

import data.ChallengeManager;
import data.AppSettings;

import util.ViewHelper;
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
import androidx.core.widget.NestedScrollView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView;

import challenge.ChallengeScrollListener;
import challenge.ChallengeResultCallback;
import challenge.ChallengeCardBinder;
import challenge.ChallengeContentBinder;

import ik.e_2;
import ik.g_2;

import java.io.Serializable;
import java.util.Calendar;
import java.util.LinkedHashMap;

import base.BaseActivity;

import uk.j_2;

import event.ChallengeUpdateEvent;
import listener.CloseClickListener;
import style.ProgressTextStyle;
import text.ChallengeTextHelper;
import time.TimeUtils;
import ui.ViewClickHelper;
import model.ChallengeResultData;

public final class ChallengeResultActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public boolean hasLoaded;
    public final e_2 closeButton$delegate;
    public final e_2 toolbarBgView$delegate;
    public final e_2 scrollView$delegate;
    public final e_2 medalView$delegate;
    public final e_2 titleProgressTv$delegate;
    public final e_2 processInfoTv$delegate;
    public final e_2 gotItTv$delegate;
    public final e_2 tryAgainTv$delegate;
    public final e_2 challengeTimeTv$delegate;
    public final e_2 challengeInfoTv$delegate;
    public final e_2 challengeContentLl$delegate;
    public final e_2 flashBgView$delegate;
    public final e_2 starOneView$delegate;
    public final e_2 starTwoView$delegate;
    public final e_2 starThreeView$delegate;
    public final e_2 prefsHolder$delegate;
    public final e_2 resultData$delegate;
    public final e_2 fromShare$delegate;
    public final e_2 cardBinder$delegate;
    public final e_2 contentBinder$delegate;
    public boolean pendingReturn;

    public ChallengeResultActivity() {
        new LinkedHashMap<>();
        final class CloseButtonLoader extends j_2 implements tk.a_2 {
            public CloseButtonLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return (ImageView) ChallengeResultActivity.this.findViewById(R.id.iv_close);
            }
        }
        this.closeButton$delegate = ViewHelper.lazy(new CloseButtonLoader());
        final class ToolbarBgViewLoader extends j_2 implements tk.a_2 {
            public ToolbarBgViewLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return ChallengeResultActivity.this.findViewById(R.id.ll_toolbar_bg_view);
            }
        }
        this.toolbarBgView$delegate = ViewHelper.lazy(new ToolbarBgViewLoader());
        final class ScrollViewLoader extends j_2 implements tk.a_2 {
            public ScrollViewLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return (NestedScrollView) ChallengeResultActivity.this.findViewById(R.id.scroll_view);
            }
        }
        this.scrollView$delegate = ViewHelper.lazy(new ScrollViewLoader());
        final class MedalViewLoader extends j_2 implements tk.a_2 {
            public MedalViewLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return (MedalIconView) ChallengeResultActivity.this.findViewById(R.id.icon_view_one);
            }
        }
        this.medalView$delegate = ViewHelper.lazy(new MedalViewLoader());
        final class TitleProgressTvLoader extends j_2 implements tk.a_2 {
            public TitleProgressTvLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return (TextView) ChallengeResultActivity.this.findViewById(R.id.title_progress_tv);
            }
        }
        this.titleProgressTv$delegate = ViewHelper.lazy(new TitleProgressTvLoader());
        final class ProcessInfoTvLoader extends j_2 implements tk.a_2 {
            public ProcessInfoTvLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return (TextView) ChallengeResultActivity.this.findViewById(R.id.process_info_tv);
            }
        }
        this.processInfoTv$delegate = ViewHelper.lazy(new ProcessInfoTvLoader());
        final class GotItTvLoader extends j_2 implements tk.a_2 {
            public GotItTvLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return (TextView) ChallengeResultActivity.this.findViewById(R.id.got_it_tv);
            }
        }
        this.gotItTv$delegate = ViewHelper.lazy(new GotItTvLoader());
        final class TryAgainTvLoader extends j_2 implements tk.a_2 {
            public TryAgainTvLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return (TextView) ChallengeResultActivity.this.findViewById(R.id.try_again_tv);
            }
        }
        this.tryAgainTv$delegate = ViewHelper.lazy(new TryAgainTvLoader());
        final class ChallengeTimeTvLoader extends j_2 implements tk.a_2 {
            public ChallengeTimeTvLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return (TextView) ChallengeResultActivity.this.findViewById(R.id.challenge_time_tv);
            }
        }
        this.challengeTimeTv$delegate = ViewHelper.lazy(new ChallengeTimeTvLoader());
        final class ChallengeInfoTvLoader extends j_2 implements tk.a_2 {
            public ChallengeInfoTvLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return (TextView) ChallengeResultActivity.this.findViewById(R.id.challenge_info_tv);
            }
        }
        this.challengeInfoTv$delegate = ViewHelper.lazy(new ChallengeInfoTvLoader());
        final class ChallengeContentLlLoader extends j_2 implements tk.a_2 {
            public ChallengeContentLlLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return (LinearLayout) ChallengeResultActivity.this.findViewById(R.id.challenge_content_ll);
            }
        }
        this.challengeContentLl$delegate = ViewHelper.lazy(new ChallengeContentLlLoader());
        final class FlashBgViewLoader extends j_2 implements tk.a_2 {
            public FlashBgViewLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return ChallengeResultActivity.this.findViewById(R.id.iv_bg_flash);
            }
        }
        this.flashBgView$delegate = ViewHelper.lazy(new FlashBgViewLoader());
        final class StarOneViewLoader extends j_2 implements tk.a_2 {
            public StarOneViewLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return ChallengeResultActivity.this.findViewById(R.id.star_one_iv);
            }
        }
        this.starOneView$delegate = ViewHelper.lazy(new StarOneViewLoader());
        final class StarTwoViewLoader extends j_2 implements tk.a_2 {
            public StarTwoViewLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return ChallengeResultActivity.this.findViewById(R.id.star_two_iv);
            }
        }
        this.starTwoView$delegate = ViewHelper.lazy(new StarTwoViewLoader());
        final class StarThreeViewLoader extends j_2 implements tk.a_2 {
            public StarThreeViewLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return ChallengeResultActivity.this.findViewById(R.id.star_three_iv);
            }
        }
        this.starThreeView$delegate = ViewHelper.lazy(new StarThreeViewLoader());
        final class PrefsHolderLoader extends j_2 implements tk.a_2 {
            public PrefsHolderLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return AppSettings.Companion.getInstance(ChallengeResultActivity.this).getPreferences();
            }
        }
        this.prefsHolder$delegate = ViewHelper.lazy(new PrefsHolderLoader());
        final class ResultDataLoader extends j_2 implements tk.a_2 {
            public ResultDataLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                Serializable serializableExtra = ChallengeResultActivity.this.getIntent()
                        .getSerializableExtra(ActivityHelper.decode("", ""));
                return (ChallengeResultData) serializableExtra;
            }
        }
        this.resultData$delegate = ViewHelper.lazy(new ResultDataLoader());
        final class FromShareLoader extends j_2 implements tk.a_2 {
            public FromShareLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return ChallengeResultActivity.this.getIntent()
                        .getBooleanExtra(ActivityHelper.decode("", ""), false);
            }
        }
        this.fromShare$delegate = ViewHelper.lazy(new FromShareLoader());
        final class CardBinderLoader extends j_2 implements tk.a_2 {
            public CardBinderLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                ChallengeResultActivity activity = ChallengeResultActivity.this;
                ChallengeResultData data = activity.getResultData();
                return new ChallengeCardBinder(activity, data, true);
            }
        }
        this.cardBinder$delegate = ViewHelper.lazy(new CardBinderLoader());
        final class ContentBinderLoader extends j_2 implements tk.a_2 {
            public ContentBinderLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                ChallengeResultActivity activity = ChallengeResultActivity.this;
                return ViewHelper.createContentBinder(activity, activity.getResultData(), true);
            }
        }
        this.contentBinder$delegate = ViewHelper.lazy(new ContentBinderLoader());
    }

    public final TextView getTryAgainTv() {
        return (TextView) this.tryAgainTv$delegate.a();
    }

    public final View getStarOneView() {
        return (View) this.starOneView$delegate.a();
    }

    public final View getStarTwoView() {
        return (View) this.starTwoView$delegate.a();
    }

    public final View getStarThreeView() {
        return (View) this.starThreeView$delegate.a();
    }

    public final boolean isFromShare() {
        return (Boolean) this.fromShare$delegate.a();
    }

    // Fades the view in, then fades it out again after a further delay.
    public final void fadeInThenOut(final View target, final long startDelay, final long right) {
        if (isDestroyed()) {
            return;
        }
        target.animate().alpha(1.0f).setStartDelay(startDelay).setDuration(200L).setListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                ChallengeResultActivity activity = ChallengeResultActivity.this;
                if (activity.isDestroyed()) {
                    return;
                }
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
        if (!this.hasLoaded) {
            this.hasLoaded = true;
            ChallengeManager.Companion.getInstance(this).checkResult(this, getResultData(), new ChallengeResultCallback(this));
        }
    }

    @Override
    public final void setupToolbar() {
        initToolbar(R.id.ll_toolbar);
    }

    @Override
    public final void setupViews() {
        NestedScrollView scrollView = (NestedScrollView) this.scrollView$delegate.a();
        scrollView.setOnScrollChangeListener(new ChallengeScrollListener(this));
        ((ImageView) this.closeButton$delegate.a()).setOnClickListener(new CloseClickListener(this, 18));
        ((MedalIconView) this.medalView$delegate.a()).setProgressTextStyle(ProgressTextStyle.RESULT);
        ((ChallengeCardBinder) this.cardBinder$delegate.a()).bind();
        ((LinearLayout) this.challengeContentLl$delegate.a()).removeAllViews();
        ((LinearLayout) this.challengeContentLl$delegate.a()).addView(((ChallengeContentBinder) this.contentBinder$delegate.a()).getView());
        Calendar calendar = Calendar.getInstance();
        TextView challengeTimeTv = (TextView) this.challengeTimeTv$delegate.a();
        challengeTimeTv.setText(ChallengeTextHelper.formatDate(this, calendar, TimeUtils.toTimestamp(getResultData().startTime, null)) + ActivityHelper.decode("", "") + ChallengeTextHelper.formatDate(this, calendar, TimeUtils.toTimestamp(getResultData().endTime, null)));
        if (!this.hasLoaded) {
            this.hasLoaded = true;
            ChallengeManager.Companion.getInstance(this).checkResult(this, getResultData(), new ChallengeResultCallback(this));
        }
        TextView gotItTv = (TextView) this.gotItTv$delegate.a();
        final class GotItClickAction extends j_2 implements tk.l_2 {
            public GotItClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;
                onViewClicked(it);
                return g_2.a;
            }

            public final void onViewClicked(View it) {
                ChallengeResultActivity.this.closeAndExit();
            }
        }
        ViewClickHelper.setOnClick(gotItTv, new GotItClickAction());
        TextView tryAgainTv = getTryAgainTv();
        final class TryAgainClickAction extends j_2 implements tk.l_2 {
            public TryAgainClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;
                onViewClicked(it);
                return g_2.a;
            }

            public final void onViewClicked(View it) {
                if (!ChallengeResultActivity.this.isFromShare()) {
                    ActivityHelper.sendEvent(ChallengeResultActivity.this, ActivityHelper.decode("", ""));
                }
                ChallengeManager.Companion.getInstance(ChallengeResultActivity.this);
                ChallengeManager.joinChallenge(ChallengeResultActivity.this, ChallengeResultActivity.this.getResultData().challengeType, true);
                ChallengeResultActivity.this.finish();
            }
        }
        ViewClickHelper.setOnClick(tryAgainTv, new TryAgainClickAction());
    }

    public final void closeAndExit() {
        if (isFromShare()) {
            finish();
            return;
        }
        Object tag = getFlashBgView().getTag();
        finish();
        if (tag != null) {
            MainActivity.Launcher.start(MainActivity.launcher, this, false, false, 30);
            ml.b_2.b().e(new ChallengeUpdateEvent());
            getFlashBgView().postDelayed(new v1_2(this, 4), 600L);
            return;
        }
        MainActivity.Launcher.start(MainActivity.launcher, this, false, false, 30);
    }

    public final ChallengeResultData getResultData() {
        return (ChallengeResultData) this.resultData$delegate.a();
    }

    public final View getFlashBgView() {
        return (View) this.flashBgView$delegate.a();
    }

    public static final class Launcher {
        public static void start(Context context, ChallengeResultData data, boolean fromShare) {
            Intent intent = new Intent(context, ChallengeResultActivity.class);
            intent.putExtra(ActivityHelper.decode("", ""), data);
            intent.putExtra(ActivityHelper.decode("", ""), fromShare);
            // FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(32768);
            context.startActivity(intent);
        }
    }
}
