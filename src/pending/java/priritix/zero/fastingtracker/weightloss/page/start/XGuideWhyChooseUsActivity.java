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

import common.StringDecoder;

import flow.GuideFlowRunnable;

import guidefinish.GuideFinishNotifier;

import guidesync.GuideSyncHelper;

import helper.GuideConfigHelper;
import helper.GuideIapHelper;
import helper.UserDataHelper;
import helper.UserProfileHelper;

import im.a_2;

import jm.j_2;
import jm.k_2;

import locale.LocaleHelper;

import model.ProfileStatus;

import preload.GuidePreloadTask;

import purchase.PurchaseManager;
import purchase.PurchaseSource;

import sm.d0_2;
import sm.p0_2;

import ui.GuideDialog;
import ui.ViewClickHandler;

import xl.g_2;

public final class XGuideWhyChooseUsActivity extends BaseActivity {
    public static boolean isReturning;
    public GuideDialog dialog;
    public final g_2 guideTopView = gd.a_2.b(new GuideTopViewFinder());
    public final g_2 nextButton = gd.a_2.b(new NextButtonFinder());
    public final g_2 parentLayout = gd.a_2.b(new ParentLayoutFinder());

    public final g_2 fastingInfoBgView = gd.a_2.b(new FastingInfoBgFinder());
    public final g_2 chooseFistImage = gd.a_2.b(new ChooseFistImageFinder());


    public final void onContinue() {
        GuideIapHelper.Companion.getInstance(this);
        if (GuideIapHelper.isGuideIapEnabled(this)) {
            ((ConstraintLayout) this.parentLayout.b()).post(new GuideFlowRunnable(this, 1));
            return;
        }
        GuideConfigHelper.Companion.getClass();
        if (GuideConfigHelper.Companion.shouldLoadIap(this)) {
            PurchaseManager.Companion.getInstance().prepare(this);
        }
        NewYearDiscountDialogActivity.Companion.start(this, false, false, true, PurchaseSource.GUIDE);
    }

    public final void goToMain() {
        GuideFinishNotifier.notifyFinished(this);
        GuideSyncHelper.sync(this);
        StringDecoder.decode("", "");
        PurchaseManager.fromGuide = true;
        UserDataHelper.Companion.getInstance(this).onGuideFinished(this);
        MainActivity.Companion.start(this, true, true,
                UserProfileHelper.Companion.getInstance(this).status != ProfileStatus.NONE);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        StringDecoder.decode("", "");
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1030 && resultCode == 1033) {
            ((ConstraintLayout) parentLayout.b()).post(new GuideFlowRunnable(this, 1));
        }
    }

    @Override
    public final void onBackPressed() {
        exitGuide();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && isReturning) {
            ((ConstraintLayout) parentLayout.b()).post(new GuideFlowRunnable(this, 1));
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
        EventLogger.Companion.logNewUserEvent(this, StringDecoder.decode("", ""));
        EventLogger.Companion.logGuideEvent(this, StringDecoder.decode("", ""));
        EventLogger.Companion.logWhyChooseUsShow(this, StringDecoder.decode("", ""));
        EventLogger.Companion.logGuideShow(this, StringDecoder.decode("", ""));
        EventLogger.Companion.logAllEvent(this, StringDecoder.decode("", ""));
        EventLogger.Companion.logFunnelEvent(this, StringDecoder.decode("", ""));
        boolean isRtl = LocaleHelper.isRtl(this);
        if (isRtl) {
            ((GuideChooseFastingView) this.fastingInfoBgView.b()).setScaleX(-1.0F);
            ((ImageView) this.chooseFistImage.b()).setScaleX(-1.0F);
        } else {
            ((GuideChooseFastingView) this.fastingInfoBgView.b()).setScaleX(1.0F);
            ((ImageView) this.chooseFistImage.b()).setScaleX(1.0F);
        }
        View progressView = ((XGuideTopView) this.guideTopView.b()).progressView;
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        ((XGuideTopView) this.guideTopView.b()).setListener(new XGuideTopView.Listener() {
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
        ((TextView) this.nextButton.b()).setOnClickListener(new ViewClickHandler(this, 6));


        StringDecoder.decode("", "");
        sm.e_2.e(d0_2.a(p0_2.b), null, new GuidePreloadTask(this, null), 3);
    }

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
                PremiumYActivity.Companion.start(PremiumYActivity.Companion, this, PurchaseSource.GUIDE);
            }

            StringDecoder.decode("", "");
            finish();
            overridePendingTransition(0, 0);
        }
    }

    public static final class Launcher {
        public static void start(Activity activity) {

            j_2.e(activity, StringDecoder.decode("", ""));

            GuideConfigHelper.Companion.getClass();
            if (GuideConfigHelper.Companion.shouldShowWhyChooseUs(activity)) {
                activity.startActivity(new Intent(activity, XGuideWhyChooseUsActivity.class));
                return;
            }

            StringDecoder.decode("", "");
            PurchaseManager.fromGuide = true;
            MainActivity.Companion.start(activity, true, true,
                    UserProfileHelper.Companion.getInstance(activity).status != ProfileStatus.NONE);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            StringDecoder.decode("", "");
            activity.finish();
        }
    }


    private final class GuideTopViewFinder extends k_2 implements a_2 {
        public GuideTopViewFinder() {
            super(0);
        }

        @Override
        public final XGuideTopView c() {
            return findViewById(R.id.guide_top_view);
        }
    }

    private final class NextButtonFinder extends k_2 implements a_2 {
        public NextButtonFinder() {
            super(0);
        }

        @Override
        public final TextView c() {
            return findViewById(R.id.tv_bt_next);
        }
    }

    private final class ParentLayoutFinder extends k_2 implements a_2 {
        public ParentLayoutFinder() {
            super(0);
        }

        @Override
        public final ConstraintLayout c() {
            return findViewById(R.id.parent_cl);
        }
    }


    private final class FastingInfoBgFinder extends k_2 implements a_2 {
        public FastingInfoBgFinder() {
            super(0);
        }

        @Override
        public final GuideChooseFastingView c() {
            return (GuideChooseFastingView) findViewById(R.id.fasting_info_bg_view);
        }
    }

    private final class ChooseFistImageFinder extends k_2 implements a_2 {
        public ChooseFistImageFinder() {
            super(0);
        }

        @Override
        public final ImageView c() {
            return (ImageView) findViewById(R.id.iv_choose_fist);
        }
    }
}
