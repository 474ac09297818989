/*
 * A single shared press animation that the like and dislike click listeners call with the tapped
 * ImageView. It scales the icon down at once and then animates it back, returning Unit as a Kotlin
 * function must.
 */
package priritix.zero.fastingtracker.weightloss.page.learn;

import util.ActivityHelper;

import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PressScaleAnimation extends Lambda implements Function1 {
    public static final PressScaleAnimation INSTANCE = new PressScaleAnimation();

    public PressScaleAnimation() {
        super(1);
    }

    // Shrinks the icon to 60% and lets it spring back to full size
    @Override
    public final Object invoke(Object obj) {
        ImageView it = (ImageView) obj;
        Intrinsics.checkNotNullParameter(it, ActivityHelper.decode("", ""));
        it.setScaleX(0.6f);
        it.setScaleY(0.6f);
        // OvershootInterpolator carries the scale briefly past 1.0 before it settles, which gives
        // the spring effect.
        it.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(new OvershootInterpolator()).start();
        return Unit.INSTANCE;
    }
}
