/*
 * A shared one-argument function that shrinks an ImageView to 60 percent and animates it back to
 * full size with an overshoot, returning Unit.
 */
package priritix.zero.fastingtracker.weightloss.page.learn;

import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import codec.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleAnimator extends Lambda implements Function1 {

  public static final ScaleAnimator INSTANCE;

  static {
    ScaleAnimator scaleAnimator = new ScaleAnimator();
    INSTANCE = scaleAnimator;
  }

  public ScaleAnimator() {
    super(1);
  }

  @Override // kotlin.jvm.functions.Function1
  public Object invoke(Object obj) {
    ImageView imageView = (ImageView) obj;
    Intrinsics.checkNotNullParameter(imageView, StringDecoder.decode("WHQ=", "wnjutjyf"));
    // Resetting the scale first makes every call animate from 0.6 to 1, even on a view already at
    // full size; the overshoot briefly passes 1 before settling.
    imageView.setScaleX(0.6f);
    imageView.setScaleY(0.6f);
    imageView.animate()
        .scaleX(1f)
        .scaleY(1f)
        .setInterpolator(new OvershootInterpolator())
        .start();
    return Unit.INSTANCE;
  }
}
