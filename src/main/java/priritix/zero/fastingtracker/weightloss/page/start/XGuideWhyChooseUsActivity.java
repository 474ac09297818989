/*
 * Runs one page of the onboarding guide and decides where the user goes next. initData logs the
 * page's show events, mirrors two views for right-to-left locales, hides the top bar's progress,
 * and routes the top bar's proceed and back callbacks to onContinue and exitGuide. onContinue
 * either posts a GuideFlowRunnable onto the root layout or opens the discount dialog activity,
 * depending on whether the guide purchase flow is enabled. exitGuide either goes to MainActivity
 * through goToMain when a dialog is held, or opens a purchase page and finishes. Launcher.start
 * uses the guide config to decide whether this page is shown at all.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.EventLogger;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.dialog.NewYearDiscountDialogActivity;
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.views.GuideChooseFastingView;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import codec.StringDecoder;

import flow.GuideFlowRunnable;

import guidefinish.GuideFinishNotifier;

import guidesync.GuideSyncHelper;

import helper.GuideConfigHelper;
import helper.GuideIapHelper;
import helper.UserDataHelper;
import helper.UserProfileHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import locale.LocaleHelper;

import model.ProfileStatus;

import preload.GuidePreloadTask;

import purchase.PurchaseManager;
import app.premium.ui.CloudRecipeTab;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import ui.GuideDialog;
import ui.ViewClickHandler;

import kotlin.Lazy;

public final class XGuideWhyChooseUsActivity extends BaseActivity {
    /**
     * Static, so it outlives this instance; onCreate reposts the guide flow only when this is true
     * and the activity is being recreated from saved state.
     */
    public static boolean isReturning;
    /**
     * When this is non-null, exitGuide goes straight to MainActivity instead of the purchase
     * pages, and onResume resumes it.
     */
    public GuideDialog dialog;
    /**
     * Each view is looked up by its finder on the first getValue and then cached, so none may be
     * read before the layout is in place, or the cached result stays null.
     */
    public final Lazy guideTopView = kotlin.LazyKt.lazy(new GuideTopViewFinder());
    public final Lazy nextButton = kotlin.LazyKt.lazy(new NextButtonFinder());
    public final Lazy parentLayout = kotlin.LazyKt.lazy(new ParentLayoutFinder());

    public final Lazy fastingInfoBgView = kotlin.LazyKt.lazy(new FastingInfoBgFinder());
    public final Lazy chooseFistImage = kotlin.LazyKt.lazy(new ChooseFistImageFinder());


    /**
     * Called from the top bar's proceed callback; exactly one of its two paths runs.
     */
    public final void onContinue() {
        GuideIapHelper.Companion.getInstance(this);
        // With the guide purchase flow on, the runnable is posted to the root layout's queue
        // rather than run inline, and the early return keeps the discount page from also opening.
        if (GuideIapHelper.isGuideIapEnabled(this)) {
            ((ConstraintLayout) this.parentLayout.getValue()).post(new GuideFlowRunnable(this, 1));
            return;
        }
        GuideConfigHelper.Companion.getClass();
        // Purchases are prepared only when the config asks for it; the discount activity opens
        // either way.
        if (GuideConfigHelper.Companion.shouldLoadIap(this)) {
            PurchaseManager.Companion.getInstance().prepare(this);
        }
        NewYearDiscountDialogActivity.Companion.start(this, false, false, true, CloudRecipeTab.GUIDE);
    }

    /**
     * Leaves the guide for good: the finish notice, sync and onGuideFinished all run before
     * MainActivity starts. fromGuide is set first, so it already holds when that start runs. The
     * last start argument is true when the profile status is anything but NONE.
     */
    public final void goToMain() {
        GuideFinishNotifier.notifyFinished(this);
        GuideSyncHelper.sync(this);
        StringDecoder.decode("", "");
        PurchaseManager.fromGuide = true;
        UserDataHelper.Companion.getInstance(this).onGuideFinished(this);
        MainActivity.Companion.start(this, true, true, false,
                UserProfileHelper.Companion.getInstance(this).status != ProfileStatus.NONE);
        // Must follow the start call so the slide applies to that transition; finish comes last,
        // so this page closes only after MainActivity has been requested.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        StringDecoder.decode("", "");
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact pair of request and result codes resumes the guide flow; any other
        // result does nothing beyond the base handling.
        if (requestCode == 1030 && resultCode == 1033) {
            ((ConstraintLayout) parentLayout.getValue()).post(new GuideFlowRunnable(this, 1));
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is routed the same way as the top bar's back callback.
        exitGuide();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A first launch has no saved state, so the flow is reposted only on recreation, and then
        // only while isReturning is set.
        if (savedInstanceState != null && isReturning) {
            ((ConstraintLayout) parentLayout.getValue()).post(new GuideFlowRunnable(this, 1));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Turn off the dialog's window animation
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog != null ? dialog.getWindow() : null;
            if (window != null) {
                window.setWindowAnimations(0);
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Turn off the dialog's window animation
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog != null ? dialog.getWindow() : null;
            if (window != null) {
                window.setWindowAnimations(0);
            }
        }

        // resume runs after the window animation has been cleared above.
        GuideDialog dialogView = this.dialog;
        if (dialogView != null) {
            dialogView.resume();
        }
    }


    @Override
    public final int getLayoutResId() {
        return R.layout.activity_x_guide_why_choose_us;
    }

    @Override
    public final void initTopView() {
        setupTopView(R.id.guide_top_view);
    }

    @Override
    public final void initData() {
        // These show events are logged every time initData runs, before any view work.
        EventLogger.Companion.logNewUserEvent(this, StringDecoder.decode("", ""));
        EventLogger.Companion.logGuideEvent(this, StringDecoder.decode("", ""));
        EventLogger.Companion.logWhyChooseUsShow(this, StringDecoder.decode("", ""));
        EventLogger.Companion.logGuideShow(this, StringDecoder.decode("", ""));
        EventLogger.Companion.logAllEvent(this, StringDecoder.decode("", ""));
        EventLogger.Companion.logFunnelEvent(this, StringDecoder.decode("", ""));
        // Both branches set scaleX explicitly, so the two views are flipped horizontally in
        // right-to-left locales and reset to normal otherwise.
        boolean isRtl = LocaleHelper.isRtl(this);
        if (isRtl) {
            ((GuideChooseFastingView) this.fastingInfoBgView.getValue()).setScaleX(-1.0F);
            ((ImageView) this.chooseFistImage.getValue()).setScaleX(-1.0F);
        } else {
            ((GuideChooseFastingView) this.fastingInfoBgView.getValue()).setScaleX(1.0F);
            ((ImageView) this.chooseFistImage.getValue()).setScaleX(1.0F);
        }
        // The progress bar is hidden here whatever progress the layout attribute gave; the null
        // check covers a layout without one.
        View progressView = ((XGuideTopView) this.guideTopView.getValue()).progressView;
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        ((XGuideTopView) this.guideTopView.getValue()).setListener(new XGuideTopView.Listener() {
            @Override
            public final void onProceed() {
                String pvfrom = StringDecoder.decode("", "");
                EventLogger.Companion.logNewUserEvent(XGuideWhyChooseUsActivity.this, pvfrom);
                EventLogger.Companion.logGuideEvent(XGuideWhyChooseUsActivity.this, StringDecoder.decode("", ""));
                EventLogger.Companion.logWhyChooseUsContinue(XGuideWhyChooseUsActivity.this, StringDecoder.decode("", ""));
                EventLogger.Companion.logAllEvent(XGuideWhyChooseUsActivity.this, StringDecoder.decode("", ""));
                EventLogger.Companion.logFunnelEvent(XGuideWhyChooseUsActivity.this, StringDecoder.decode("", ""));
                onContinue();
            }

            @Override
            public final void onBack() {
                exitGuide();
            }
        });
        ((TextView) this.nextButton.getValue()).setOnClickListener(new ViewClickHandler(this, 6));


        StringDecoder.decode("", "");
        // Starts the preload task on the IO dispatcher in a fresh scope with no parent job, so
        // nothing in this activity cancels it when the page finishes.
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GuidePreloadTask(this, null));
    }

    /**
     * With a dialog held, the user goes straight to the main screen. Otherwise the exit events are
     * logged, a purchase page chosen by the guide purchase flag is opened, and this page finishes.
     */
    public final void exitGuide() {
        if (dialog != null) {
            goToMain();
        } else {
            EventLogger.Companion.logNewUserEvent(this, StringDecoder.decode("", ""));
            EventLogger.Companion.logGuideEvent(this, StringDecoder.decode("", ""));
            EventLogger.Companion.logWhyChooseUsExit(this, StringDecoder.decode("", ""));
            EventLogger.Companion.logAllEvent(this, StringDecoder.decode("", ""));
            EventLogger.Companion.logFunnelEvent(this, StringDecoder.decode("", ""));
            GuideIapHelper.Companion.getInstance(this);
            if (GuideIapHelper.isGuideIapEnabled(this)) {
                StringDecoder.decode("", "");
                startActivity(new Intent(this, YGuideIapActivity.class));
            } else {
                PremiumYActivity.start(this, CloudRecipeTab.GUIDE);
            }

            StringDecoder.decode("", "");
            finish();
            // Called after finish so the close happens with no exit or enter animation.
            overridePendingTransition(0, 0);
        }
    }

    public static final class Launcher {
        /**
         * Entry point for opening this page. When the config asks for this page, it is started and
         * the caller stays open. Otherwise the guide ends here: it goes to MainActivity the way
         * goToMain does, but without the finish notice, sync or onGuideFinished, and the caller
         * finishes.
         */
        public static void start(Activity activity) {

            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("", ""));

            GuideConfigHelper.Companion.getClass();
            if (GuideConfigHelper.Companion.shouldShowWhyChooseUs(activity)) {
                activity.startActivity(new Intent(activity, XGuideWhyChooseUsActivity.class));
                return;
            }

            StringDecoder.decode("", "");
            PurchaseManager.fromGuide = true;
            MainActivity.Companion.start(activity, true, true, false,
                    UserProfileHelper.Companion.getInstance(activity).status != ProfileStatus.NONE);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            StringDecoder.decode("", "");
            activity.finish();
        }
    }


    /**
     * The five finders are zero-argument lambdas for the lazy view fields; super(0) declares that
     * arity, and each invoke returns whatever findViewById gives for its id, null included.
     */
    private final class GuideTopViewFinder extends Lambda implements Function0 {
        public GuideTopViewFinder() {
            super(0);
        }

        @Override
        public final XGuideTopView invoke() {
            return findViewById(R.id.guide_top_view);
        }
    }

    private final class NextButtonFinder extends Lambda implements Function0 {
        public NextButtonFinder() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            return findViewById(R.id.tv_bt_next);
        }
    }

    private final class ParentLayoutFinder extends Lambda implements Function0 {
        public ParentLayoutFinder() {
            super(0);
        }

        @Override
        public final ConstraintLayout invoke() {
            return findViewById(R.id.parent_cl);
        }
    }


    private final class FastingInfoBgFinder extends Lambda implements Function0 {
        public FastingInfoBgFinder() {
            super(0);
        }

        @Override
        public final GuideChooseFastingView invoke() {
            return (GuideChooseFastingView) findViewById(R.id.fasting_info_bg_view);
        }
    }

    private final class ChooseFistImageFinder extends Lambda implements Function0 {
        public ChooseFistImageFinder() {
            super(0);
        }

        @Override
        public final ImageView invoke() {
            return (ImageView) findViewById(R.id.iv_choose_fist);
        }
    }
}
