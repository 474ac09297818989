/*
 * Runs the staggered entrance animation of YGuideFoodAiHowWeEatActivity as a coroutine with eleven
 * timed steps. Step 0 hides, offsets or shrinks six views found by id plus the hint, title,
 * description, theme label and action views; each later step resumes after a delay and starts the
 * next animations. invoke creates a fresh instance and runs invokeSuspend from step 0, and
 * stepIndex selects where a resumed call continues. The six found views are plain locals, so they
 * are parked in the firstView to sixthView fields before every delay and read back in the matching
 * case; both lists must name the same slots in the same order.
 */
package guide;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodAiHowWeEatActivity;

import com.airbnb.lottie.LottieAnimationView;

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

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodAiHowWeEatActivity$playAnimateNew$1$1", f = "YGuideFoodAiHowWeEatActivity.kt", l = {179, 181, 183, 185, 187, 194, 196, 198, 201, 203, 204}, m = "invokeSuspend")
public final class FoodAiAnimationCoroutine extends SuspendLambda implements Function2 {
    // Slots that hold the found views across a suspension. A slot does not stand for one view,
    // because the lists shift as views stop being needed. For example, the view found as v4 sits
    // in sixthView after step 1, fifthView after step 2 and fourthView after steps 3 to 5, and is
    // cleared before step 6.
    public View firstView;
    public View secondView;
    public View thirdView;
    public View fourthView;
    public View fifthView;
    public View sixthView;
    // Which of the eleven delays the coroutine is waiting in; 0 means not started, and only 0 to
    // 11 have a case.
    public int stepIndex;
    // Owner of the Lazy view fields, of the hint view and of the lookup of the six found views.
    public final YGuideFoodAiHowWeEatActivity activity;

    public FoodAiAnimationCoroutine(YGuideFoodAiHowWeEatActivity activity, Continuation<? super FoodAiAnimationCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance starts at stepIndex 0 with every slot null, so a second launch redoes the
        // whole setup; the scope argument is ignored.
        return (Continuation<Unit>) (Continuation) new FoodAiAnimationCoroutine(activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        // Runs the fresh copy's first step with Unit as the resume value.
        return ((FoodAiAnimationCoroutine) (Object) create((CoroutineScope) value1, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Read once per entry; each step writes the next index to the field itself before
        // delaying.
        int step = this.stepIndex;
        YGuideFoodAiHowWeEatActivity act = activity;
        // Views held by Lazy fields are read from the activity on each entry and need no saving,
        // unlike the six found views.
        Lazy descriptionLazy = act.descriptionView;
        Lazy titleLazy = act.titleView;
        Lazy themeLabelLazy = act.themeLabelView;
        Lazy actionLazy = act.actionView;
        // Locals v to v4 name the views by their case-0 lookup. v lives until step 1's resume, v1
        // until step 2's resume and v4 until the fade after step 5, while v0, v2 and v3 last until
        // the final wave.
        View v3;
        View v2;
        View v0;
        // Each case restores the views saved before its delay and leaves the block of the step it resumes after.
        resume11: {
            resume10: {
                resume9: {
                    resume8: {
                        resume7: {
                            resume6: {
                                View v4;
                                resume5: {
                                    resume4: {
                                        resume3: {
                                            View v1;
                                            resume2: {
                                                View v;
                                                switch (step) {
                                                    case 0: {
                                                        ResultKt.throwOnFailure(value);
                                                        Integer statusBarHeight = StatusBarUtils.statusBarHeight;
                                                        // Offsets from dpToPx for 28 and 60: the larger
                                                        // pushes five of the found views down, and the
                                                        // smaller raises the action view above its rest
                                                        // position.
                                                        float smallOffset = StatusBarUtils.dpToPx(act, 28.0f);
                                                        float largeOffset = StatusBarUtils.dpToPx(act, 60.0f);
                                                        // The six views are found once here, by id, and
                                                        // survive later steps only through the slot fields.
                                                        v = act.findViewById(2131234928);
                                                        v0 = act.findViewById(2131235239);
                                                        v1 = act.findViewById(2131234364);
                                                        v2 = act.findViewById(2131231989);
                                                        v3 = act.findViewById(2131234269);
                                                        v4 = act.findViewById(2131234908);
                                                        YGuideFoodAiHowWeEatActivity.Companion companion = YGuideFoodAiHowWeEatActivity.Companion;
                                                        // Hint, title and description become fully
                                                        // transparent but keep their position; later the
                                                        // hint and title come back only to 0.4 alpha.
                                                        act.getHintTextView().setAlpha(0.0f);
                                                        ((TextView) titleLazy.getValue()).setAlpha(0.0f);
                                                        ((TextView) descriptionLazy.getValue()).setAlpha(0.0f);
                                                        // The first found view starts lowered and hidden; it
                                                        // is the first to rise, 80 ms after setup.
                                                        v.setTranslationY(largeOffset);
                                                        v.setAlpha(0.0f);
                                                        ((TextView) themeLabelLazy.getValue()).setScaleX(0.0f);
                                                        ((TextView) themeLabelLazy.getValue()).setScaleY(0.0f);
                                                        ((TextView) themeLabelLazy.getValue()).setAlpha(0.0f);
                                                        ((TextView) actionLazy.getValue()).setAlpha(0.0f);
                                                        ((TextView) actionLazy.getValue()).setScaleX(0.0f);
                                                        ((TextView) actionLazy.getValue()).setScaleY(0.0f);
                                                        ((TextView) actionLazy.getValue()).setTranslationY(-smallOffset);
                                                        // Above, the theme label and action view start
                                                        // transparent at scale 0, with the action view also
                                                        // raised by the small offset. v4 is only made
                                                        // transparent, with no offset, and later fades in
                                                        // where it stands.
                                                        v4.setAlpha(0.0f);
                                                        // The other four found views start lowered and
                                                        // hidden: v1 rises at 160 ms, and v0, v2 and v3 rise
                                                        // together at the very end.
                                                        v3.setTranslationY(largeOffset);
                                                        v3.setAlpha(0.0f);
                                                        v2.setTranslationY(largeOffset);
                                                        v2.setAlpha(0.0f);
                                                        v1.setTranslationY(largeOffset);
                                                        v1.setAlpha(0.0f);
                                                        v0.setTranslationY(largeOffset);
                                                        v0.setAlpha(0.0f);
                                                        // Save all six before the first delay; case 1 reads
                                                        // them back from the same slots.
                                                        this.firstView = v;
                                                        this.secondView = v0;
                                                        this.thirdView = v1;
                                                        this.fourthView = v2;
                                                        this.fifthView = v3;
                                                        this.sixthView = v4;
                                                        this.stepIndex = 1;
                                                        // Suspends for 80 ms; if delay does not suspend,
                                                        // control falls through to the first wave in this
                                                        // same call.
                                                        if (DelayKt.delay(80L, this) == suspended) {
                                                            return suspended;
                                                        }
                                                        break;
                                                    }
                                                    case 1: {
                                                        // Resume after step 1: the same slot order as saved
                                                        // in case 0.
                                                        v4 = this.sixthView;
                                                        v3 = this.fifthView;
                                                        v2 = this.fourthView;
                                                        v1 = this.thirdView;
                                                        v0 = this.secondView;
                                                        v = this.firstView;
                                                        // throwOnFailure rethrows a failed resume, such as
                                                        // cancellation during the delay, before any further
                                                        // view is touched.
                                                        ResultKt.throwOnFailure(value);
                                                        break;
                                                    }
                                                    case 2: {
                                                        // Resume after step 2: five slots, shifted down by
                                                        // one because v was dropped.
                                                        v4 = this.fifthView;
                                                        v3 = this.fourthView;
                                                        v2 = this.thirdView;
                                                        v1 = this.secondView;
                                                        v0 = this.firstView;
                                                        ResultKt.throwOnFailure(value);
                                                        break resume2;
                                                    }
                                                    case 3: {
                                                        // From step 3 on, v1 is gone too, so four slots hold
                                                        // v0, v2, v3 and v4.
                                                        v4 = this.fourthView;
                                                        v3 = this.thirdView;
                                                        v2 = this.secondView;
                                                        v0 = this.firstView;
                                                        ResultKt.throwOnFailure(value);
                                                        break resume3;
                                                    }
                                                    case 4: {
                                                        v4 = this.fourthView;
                                                        v3 = this.thirdView;
                                                        v2 = this.secondView;
                                                        v0 = this.firstView;
                                                        ResultKt.throwOnFailure(value);
                                                        break resume4;
                                                    }
                                                    case 5: {
                                                        v4 = this.fourthView;
                                                        v3 = this.thirdView;
                                                        v2 = this.secondView;
                                                        v0 = this.firstView;
                                                        ResultKt.throwOnFailure(value);
                                                        break resume5;
                                                    }
                                                    case 6: {
                                                        // From step 6 on, only v0, v2 and v3 remain, in the
                                                        // first three slots.
                                                        v3 = this.thirdView;
                                                        v2 = this.secondView;
                                                        v0 = this.firstView;
                                                        ResultKt.throwOnFailure(value);
                                                        break resume6;
                                                    }
                                                    case 7: {
                                                        v3 = this.thirdView;
                                                        v2 = this.secondView;
                                                        v0 = this.firstView;
                                                        ResultKt.throwOnFailure(value);
                                                        break resume7;
                                                    }
                                                    case 8: {
                                                        v3 = this.thirdView;
                                                        v2 = this.secondView;
                                                        v0 = this.firstView;
                                                        ResultKt.throwOnFailure(value);
                                                        break resume8;
                                                    }
                                                    case 9: {
                                                        v3 = this.thirdView;
                                                        v2 = this.secondView;
                                                        v0 = this.firstView;
                                                        ResultKt.throwOnFailure(value);
                                                        break resume9;
                                                    }
                                                    case 10: {
                                                        v3 = this.thirdView;
                                                        v2 = this.secondView;
                                                        v0 = this.firstView;
                                                        ResultKt.throwOnFailure(value);
                                                        break resume10;
                                                    }
                                                    case 11: {
                                                        v3 = this.thirdView;
                                                        v2 = this.secondView;
                                                        v0 = this.firstView;
                                                        ResultKt.throwOnFailure(value);
                                                        break resume11;
                                                    }
                                                    default: {
                                                        // Throws for any stepIndex that has no case.
                                                        throw new IllegalStateException(Strings.build("", ""));
                                                    }
                                                }
                                                // Wave at 80 ms: the first found view rises and
                                                // fades in over 800 ms.
                                                v.animate().translationY(0.0f).alpha(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
                                                // Re-pack the five views still needed and null the
                                                // sixth slot so it no longer holds a view.
                                                this.firstView = v0;
                                                this.secondView = v1;
                                                this.thirdView = v2;
                                                this.fourthView = v3;
                                                this.fifthView = v4;
                                                this.sixthView = null;
                                                // Each step number names the delay about to be
                                                // waited in, so case n resumes right after it.
                                                this.stepIndex = 2;
                                                if (DelayKt.delay(80L, this) == suspended) {
                                                    return suspended;
                                                }
                                            }
                                            // Wave at 160 ms: v1 rises, and it is then dropped
                                            // from the slots.
                                            v1.animate().translationY(0.0f).alpha(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
                                            this.firstView = v0;
                                            this.secondView = v2;
                                            this.thirdView = v3;
                                            this.fourthView = v4;
                                            this.fifthView = null;
                                            this.stepIndex = 3;
                                            if (DelayKt.delay(80L, this) == suspended) {
                                                return suspended;
                                            }
                                        }
                                        YGuideFoodAiHowWeEatActivity.Companion companion = YGuideFoodAiHowWeEatActivity.Companion;
                                        ((LottieAnimationView) act.animationView.getValue()).g();
                                        // The slots keep the same four views after the 240 ms
                                        // step.
                                        this.firstView = v0;
                                        this.secondView = v2;
                                        this.thirdView = v3;
                                        this.fourthView = v4;
                                        this.stepIndex = 4;
                                        if (DelayKt.delay(80L, this) == suspended) {
                                            return suspended;
                                        }
                                    }
                                    // The step-4 resume at 320 ms starts nothing; it only saves
                                    // the views again and waits 200 ms more, so the next wave
                                    // starts at 520 ms.
                                    this.firstView = v0;
                                    this.secondView = v2;
                                    this.thirdView = v3;
                                    this.fourthView = v4;
                                    this.stepIndex = 5;
                                    if (DelayKt.delay(200L, this) == suspended) {
                                        return suspended;
                                    }
                                }
                                YGuideFoodAiHowWeEatActivity.Companion companion = YGuideFoodAiHowWeEatActivity.Companion;
                                // Wave at 520 ms: hint and title dim to 0.4 alpha while
                                // description and v4 fade in fully.
                                act.getHintTextView().animate().alpha(0.4f).setDuration(800L).start();
                                ((TextView) titleLazy.getValue()).animate().alpha(0.4f).setDuration(800L).start();
                                ((TextView) descriptionLazy.getValue()).animate().alpha(1.0f).setDuration(800L).start();
                                v4.animate().alpha(1.0f).setDuration(800L).start();
                                this.firstView = v0;
                                this.secondView = v2;
                                this.thirdView = v3;
                                // v4 is not needed after this wave, so fourthView is cleared.
                                this.fourthView = null;
                                this.stepIndex = 6;
                                // The 160 ms wait puts the action view's pop at 680 ms.
                                if (DelayKt.delay(160L, this) == suspended) {
                                    return suspended;
                                }
                            }
                            ((TextView) actionLazy.getValue()).animate().alpha(1.0f).scaleY(1.05f).scaleX(1.05f).setDuration(400L).start();
                            // Wave at 680 ms: the action view fades in while growing from scale 0
                            // to 1.05 over 400 ms, and the 400 ms wait lets that finish before it
                            // settles.
                            this.firstView = v0;
                            this.secondView = v2;
                            this.thirdView = v3;
                            this.stepIndex = 7;
                            if (DelayKt.delay(400L, this) == suspended) {
                                return suspended;
                            }
                        }
                        ((TextView) actionLazy.getValue()).animate().alpha(1.0f).scaleY(1.0f).scaleX(1.0f).setDuration(400L).start();
                        // Wave at 1080 ms: the action view shrinks back to scale 1, and the 640 ms
                        // wait holds it there before the theme label appears.
                        this.firstView = v0;
                        this.secondView = v2;
                        this.thirdView = v3;
                        this.stepIndex = 8;
                        if (DelayKt.delay(640L, this) == suspended) {
                            return suspended;
                        }
                    }
                    ((TextView) themeLabelLazy.getValue()).animate().alpha(1.0f).scaleY(1.05f).scaleX(1.05f).setDuration(400L).start();
                    ((TextView) actionLazy.getValue()).animate().translationY(0.0f).setDuration(480L).start();
                    // Wave at 1720 ms: the theme label pops from scale 0 to 1.05 while the action
                    // view drops from its raised offset to 0 over 480 ms.
                    this.firstView = v0;
                    this.secondView = v2;
                    this.thirdView = v3;
                    this.stepIndex = 9;
                    if (DelayKt.delay(400L, this) == suspended) {
                        return suspended;
                    }
                }
                ((TextView) themeLabelLazy.getValue()).animate().alpha(1.0f).scaleY(1.0f).scaleX(1.0f).setDuration(400L).start();
                // Wave at 2120 ms settles the theme label to scale 1.
                this.firstView = v0;
                this.secondView = v2;
                this.thirdView = v3;
                this.stepIndex = 10;
                if (DelayKt.delay(400L, this) == suspended) {
                    return suspended;
                }
            }
            // The step-10 resume at 2520 ms starts nothing; it only waits 680 ms more.
            this.firstView = v0;
            this.secondView = v2;
            this.thirdView = v3;
            this.stepIndex = 11;
            if (DelayKt.delay(680L, this) == suspended) {
                return suspended;
            }
        }
        // Final wave at 3200 ms: v0, v2 and v3 rise and fade in together, and the coroutine
        // returns at once without waiting for these 800 ms animations.
        v0.animate().translationY(0.0f).alpha(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
        v2.animate().translationY(0.0f).alpha(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
        v3.animate().translationY(0.0f).alpha(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator()).start();
        // Reached after the last delay, whether it suspended and case 11 jumped here or it
        // returned at once.
        return Unit.INSTANCE;
    }
}
