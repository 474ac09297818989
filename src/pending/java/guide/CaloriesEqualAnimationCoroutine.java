/*
 * Plays the entrance animation on YGuideFoodCaloriesEqualActivity. First it hides and offsets the
 * title, subtitle, right-hand images, view and texts, the left-hand image and texts, and the
 * bottom view; then it brings them back in staggered waves separated by delays. A launch through
 * invoke builds a fresh copy with create and runs invokeSuspend from step 0. Each delay that
 * suspends returns COROUTINE_SUSPENDED, and the resumed call re-enters invokeSuspend, where
 * stepIndex picks the wave to continue with. All views come from the activity's Lazy fields, so
 * nothing besides stepIndex needs saving across a suspension.
 */
package guide;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodCaloriesEqualActivity;
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import text.Strings;
import app.ui2.StatusBarUtils;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodCaloriesEqualActivity$playAnimate$1$1", f = "YGuideFoodCaloriesEqualActivity.kt", l = {160, 162, 165, 168, 177, 179}, m = "invokeSuspend")
public final class CaloriesEqualAnimationCoroutine extends SuspendLambda implements Function2 {
    // Source of every animated view; the views are read again from it on each resume rather than
    // kept in fields.
    public final YGuideFoodCaloriesEqualActivity activity;
    // Index of the delay the coroutine is suspended in: 0 before the first run, 1 to 6 after each
    // of the six delays; any other value reaches the default branch and throws.
    public int stepIndex;

    public CaloriesEqualAnimationCoroutine(YGuideFoodCaloriesEqualActivity activity, Continuation<? super CaloriesEqualAnimationCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Returns a new instance on the same activity with stepIndex 0, so each launch replays the
        // whole sequence; the scope argument is ignored.
        return (Continuation<Unit>) (Continuation) new CaloriesEqualAnimationCoroutine(activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        // Starts the fresh copy with Unit as its first resume value, which step 0 passes through
        // throwOnFailure.
        return ((CaloriesEqualAnimationCoroutine) (Object) create((CoroutineScope) value1, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Copied once at entry; the switch dispatches on this copy, while each wave writes the
        // next index to the field before delaying.
        int step = this.stepIndex;
        YGuideFoodCaloriesEqualActivity activity = this.activity;
        Lazy lazyBottom = activity.bottomView;
        Lazy lazyLeftSecondText = activity.leftSecondText;
        Lazy lazyLeftFirstText = activity.leftFirstText;
        Lazy lazyLeftImage = activity.leftImage;
        Lazy lazyRightView = activity.rightView;
        Lazy lazySubtitle = activity.subtitleView;
        Lazy lazyRightSecondText = activity.rightSecondText;
        Lazy lazyRightFirstText = activity.rightFirstText;
        Lazy lazyRightSecondImage = activity.rightSecondImage;
        Lazy lazyRightFirstImage = activity.rightFirstImage;
        // Each case leaves the block of the step it resumes after.
        resume5: {
            resume4: {
                resume3: {
                    resume2: {
                        switch (step) {
                            case 0: {
                                ResultKt.throwOnFailure(value);
                                Integer statusBarHeight = StatusBarUtils.statusBarHeight;
                                // Vertical start offsets from dpToPx: the one for 60 pushes the
                                // title, subtitle and right images down, and the one for 40 does
                                // the same for the right texts; every wave animates them back to
                                // 0.
                                float offsetLarge = StatusBarUtils.dpToPx(activity, 60.0f);
                                float offsetSmall = StatusBarUtils.dpToPx(activity, 40.0f);
                                // A quarter of the content width. For example, a content view 1080
                                // px wide gives 270, so right-hand items start 270 px to the right
                                // and left-hand ones 270 px to the left. The view must already be
                                // laid out, since an unmeasured view reports width 0 and nothing
                                // would slide sideways.
                                float offsetX = ((View) activity.contentView.getValue()).getWidth() / 4.0f;
                                Lazy lazyTitle = activity.titleView;
                                ((TextView) lazyTitle.getValue()).setAlpha(0.0f);
                                ((TextView) lazyTitle.getValue()).setTranslationY(offsetLarge);
                                ((ShapeTextView) lazySubtitle.getValue()).setAlpha(0.0f);
                                ((ShapeTextView) lazySubtitle.getValue()).setTranslationY(offsetLarge);
                                ((View) lazyBottom.getValue()).setAlpha(0.0f);
                                ((ImageView) lazyRightFirstImage.getValue()).setAlpha(0.0f);
                                ((ImageView) lazyRightFirstImage.getValue()).setTranslationX(offsetX);
                                ((ImageView) lazyRightFirstImage.getValue()).setTranslationY(offsetLarge);
                                ((View) lazyRightView.getValue()).setTranslationX(offsetX);
                                ((View) lazyRightView.getValue()).setTranslationY(offsetLarge);
                                ((ImageView) lazyRightSecondImage.getValue()).setAlpha(0.0f);
                                ((ImageView) lazyRightSecondImage.getValue()).setTranslationX(offsetX);
                                ((ImageView) lazyRightSecondImage.getValue()).setTranslationY(offsetLarge);
                                ((TextView) lazyRightFirstText.getValue()).setAlpha(0.0f);
                                ((TextView) lazyRightFirstText.getValue()).setTranslationX(offsetX);
                                ((TextView) lazyRightFirstText.getValue()).setTranslationY(offsetSmall);
                                ((TextView) lazyRightSecondText.getValue()).setAlpha(0.0f);
                                ((TextView) lazyRightSecondText.getValue()).setTranslationX(offsetX);
                                ((TextView) lazyRightSecondText.getValue()).setTranslationY(offsetSmall);
                                ((ImageView) lazyLeftImage.getValue()).setAlpha(0.0f);
                                // Left-hand items only fade and shift sideways, with no vertical
                                // offset, so they enter purely from the left.
                                View value2 = (ImageView) lazyLeftImage.getValue();
                                float negativeOffsetX = -offsetX;
                                value2.setTranslationX(negativeOffsetX);
                                ((TextView) lazyLeftFirstText.getValue()).setAlpha(0.0f);
                                ((TextView) lazyLeftFirstText.getValue()).setTranslationX(negativeOffsetX);
                                ((TextView) lazyLeftSecondText.getValue()).setAlpha(0.0f);
                                ((TextView) lazyLeftSecondText.getValue()).setTranslationX(negativeOffsetX);
                                ((TextView) lazyTitle.getValue()).animate().translationY(0.0f).alpha(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
                                // The title's 800 ms rise and fade-in starts at once. Recording
                                // step 1 before delaying makes the resumed call skip the setup and
                                // go straight to the subtitle wave.
                                this.stepIndex = 1;
                                // If delay returns without suspending, execution simply falls
                                // through into the next wave in this same call.
                                if (DelayKt.delay(80L, this) == suspended) {
                                    return suspended;
                                }
                                break;
                            }
                            case 1: {
                                // Rethrows when the coroutine was resumed with a failure, such as
                                // cancellation during the delay, so later waves never start on a
                                // cancelled job.
                                ResultKt.throwOnFailure(value);
                                break;
                            }
                            case 2: {
                                ResultKt.throwOnFailure(value);
                                break resume2;
                            }
                            case 3: {
                                ResultKt.throwOnFailure(value);
                                break resume3;
                            }
                            case 4: {
                                ResultKt.throwOnFailure(value);
                                break resume4;
                            }
                            case 5: {
                                ResultKt.throwOnFailure(value);
                                break resume5;
                            }
                            case 6: {
                                ResultKt.throwOnFailure(value);
                                // Step 6 is the last delay, so resuming from it just finishes.
                                return Unit.INSTANCE;
                            }
                            default: {
                                // Reached only for a stepIndex outside 0 to 6.
                                throw new IllegalStateException(Strings.build("", ""));
                            }
                        }
                        ((ShapeTextView) lazySubtitle.getValue()).animate().translationY(0.0f).alpha(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
                        // The subtitle wave starts at 80 ms; its step-2 resume continues with the
                        // right-hand images.
                        this.stepIndex = 2;
                        if (DelayKt.delay(80L, this) == suspended) {
                            return suspended;
                        }
                    }
                    ((ImageView) lazyRightFirstImage.getValue()).animate().translationY(0.0f).alpha(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
                    ((ImageView) lazyRightSecondImage.getValue()).animate().translationY(0.0f).alpha(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
                    ((View) lazyRightView.getValue()).animate().translationY(0.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
                    // In the wave started at 160 ms, the right view gets only translationY,
                    // because step 0 never lowered its alpha. Recording step 3 makes the resume
                    // continue with the right texts.
                    this.stepIndex = 3;
                    if (DelayKt.delay(80L, this) == suspended) {
                        return suspended;
                    }
                }
                ((TextView) lazyRightFirstText.getValue()).animate().translationY(0.0f).alpha(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
                ((TextView) lazyRightSecondText.getValue()).animate().translationY(0.0f).alpha(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
                // The right texts start at 240 ms. The longer 720 ms wait means the images that
                // began their 800 ms rise at 160 ms finish exactly as the sideways slide starts at
                // 960 ms.
                this.stepIndex = 4;
                if (DelayKt.delay(720L, this) == suspended) {
                    return suspended;
                }
            }
            ((ImageView) lazyRightFirstImage.getValue()).animate().translationX(0.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
            ((View) lazyRightView.getValue()).animate().translationX(0.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
            ((ImageView) lazyRightSecondImage.getValue()).animate().translationX(0.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
            ((TextView) lazyRightFirstText.getValue()).animate().translationX(0.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
            ((TextView) lazyRightSecondText.getValue()).animate().translationX(0.0f).alpha(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
            ((ImageView) lazyLeftImage.getValue()).animate().translationX(0.0f).alpha(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
            ((TextView) lazyLeftFirstText.getValue()).animate().translationX(0.0f).alpha(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
            ((TextView) lazyLeftSecondText.getValue()).animate().translationX(0.0f).alpha(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
            // The sideways wave moves right items back from offsetX and left items back from
            // -offsetX to 0, and fades the left items in. The bottom view follows 240 ms later, at
            // 1200 ms.
            this.stepIndex = 5;
            if (DelayKt.delay(240L, this) == suspended) {
                return suspended;
            }
        }
        YGuideFoodCaloriesEqualActivity.Companion companion = YGuideFoodCaloriesEqualActivity.Companion;
        ((View) lazyBottom.getValue()).animate().alpha(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
        // After the bottom fade starts, a final 80 ms wait makes the coroutine complete at 1280
        // ms, while the bottom's own animation runs on until 2000 ms.
        this.stepIndex = 6;
        if (DelayKt.delay(80L, this) == suspended) {
            return suspended;
        }
        // Reached only when the last delay did not suspend; otherwise case 6 returns.
        return Unit.INSTANCE;
    }
}
