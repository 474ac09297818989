/*
 * Dispatches a view click to one of four activity actions, chosen by the kind passed to the
 * constructor, and returns Unit from every branch so it can serve as a Kotlin one-argument
 * callback. Kind 0 fills and shows the share card on a JalriBexDetailsActivity and starts a share
 * task. Kind 1 switches a YGuideCurrentWeightActivity to pounds, and kind 2 runs a water listener
 * on a WaterActivity. Any other kind logs a back click and starts a back coroutine on a
 * GalneVelDetailsActivity. The clicked view is cast but never read.
 */
package app.jalribex;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.galnevel.GalneVelDetailsBackCoroutine;
import app.analytics.CoreEventAnalyticsHelper;
import base.BaseActivity;
import app.dialog.ShareCardDialogFragment;
import app.model.DiaryEntry;
import app.text.Strings;
import app.ui2.ExtensionsKt;
import app.model.WeightUnit;
import app.water.listeners.WaterListener;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideCurrentWeightActivity;
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ClickHandler implements Function1 {
    /**
     * Branch selector for invoke. It must agree with the concrete class of target, because each
     * branch casts target to its own activity type and a mismatch throws ClassCastException on the
     * first click.
     */
    public final int kind;
    public final BaseActivity target;

    public ClickHandler(BaseActivity activityHost, int i) {
        this.kind = i;
        this.target = activityHost;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View it = (View) obj;
        switch (this.kind) {
            case 0:
                JalriBexDetailsActivity.Companion companion = JalriBexDetailsActivity.Companion;
                JalriBexDetailsActivity jalriBexDetailsActivity = (JalriBexDetailsActivity) this.target;
                // Only open the share card when it is not already showing
                if (jalriBexDetailsActivity.getSupportFragmentManager().findFragmentByTag(Strings.decode("", "")) == null) {
                    // When the activity has no current food, nothing is shown or launched and the
                    // method still returns Unit.
                    DiaryEntry diaryEntry = jalriBexDetailsActivity.currentFood;
                    if (diaryEntry != null) {
                        ShareCardDialogFragment shareCardDialogFragment = jalriBexDetailsActivity.shareCardDialog;
                        if (shareCardDialogFragment != null) {
                            Uri uri = jalriBexDetailsActivity.imageUri;
                            // The entry and image URI are handed to the fragment before show is
                            // called, so the dialog has them when it appears.
                            shareCardDialogFragment.setEntry(diaryEntry);
                            shareCardDialogFragment.setImageUri(uri);
                        }
                        if (shareCardDialogFragment != null) {
                            shareCardDialogFragment.show(jalriBexDetailsActivity.getSupportFragmentManager(), Strings.decode("", ""));
                        }
                        // The share task runs in the activity's lifecycle scope, so it is
                        // cancelled when that lifecycle is destroyed. It is launched even when
                        // shareCardDialog is null.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(jalriBexDetailsActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JalriBexShareCardTask(jalriBexDetailsActivity, null));
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                YGuideCurrentWeightActivity yGuideCurrentWeightActivity = (YGuideCurrentWeightActivity) this.target;
                WeightUnit weightUnit2 = yGuideCurrentWeightActivity.unit;
                WeightUnit weightUnit = WeightUnit.LB;
                // If the unit is already LB the weight is left alone, so repeated taps never
                // multiply it twice.
                if (weightUnit2 != weightUnit) {
                    // kg to lb
                    yGuideCurrentWeightActivity.weight = ExtensionsKt.roundToDecimals(yGuideCurrentWeightActivity.weight * 2.2046225f, 1);
                    yGuideCurrentWeightActivity.setUnit(weightUnit);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 2:
                WaterActivity.Companion waterCompanion = WaterActivity.Companion;
                WaterActivity waterActivity = (WaterActivity) this.target;
                waterActivity.runAction(new WaterListener(waterActivity, true));
                return Unit.INSTANCE;
            // Every kind other than 0, 1 and 2 lands here, so target is expected to be a
            // GalneVelDetailsActivity.
            default:
                GalneVelDetailsActivity.Companion companion2 = GalneVelDetailsActivity.Companion;
                CoreEventAnalyticsHelper.Companion analyticsCompanion = CoreEventAnalyticsHelper.Companion;
                GalneVelDetailsActivity galneVelDetailsActivity = (GalneVelDetailsActivity) this.target;
                // The back click is logged before the back coroutine is launched, so the event is
                // recorded even if the coroutine is later cancelled.
                analyticsCompanion.getInstance(galneVelDetailsActivity).logBackClick();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(galneVelDetailsActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GalneVelDetailsBackCoroutine(galneVelDetailsActivity, null));
                return Unit.INSTANCE;
        }
    }
}
