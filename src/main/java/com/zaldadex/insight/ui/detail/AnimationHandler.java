/*
 * Runs the looping demo animations for the intro guide screen on the main thread. Each message
 * code highlights one control on the host activity, dims its partner and starts a half-second
 * animation on it. The animation's end listener then posts the next code two seconds later, so
 * codes 3 and 4 alternate the tap pulses and code 0 hands over to code 1 for the slide demo. The
 * host activity owns every view touched here and sends the first message, and its exit path
 * removes pending codes.
 */
package com.zaldadex.insight.ui.detail;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

public final class AnimationHandler extends Handler {
    /**
     * The intro activity whose public views are animated; the end listeners reach the activity and
     * its pager through this field.
     */
    public final DetailIntroActivity host;

    public AnimationHandler(DetailIntroActivity activity) {
        // The no-argument constructor binds to the looper of the constructing thread, and the
        // activity creates this handler as a field initializer, which runs on the main thread.
        super();
        this.host = activity;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Drops messages that arrive after the activity began finishing, so no animation starts on
        // views that are being torn down.
        if (host.isFinishing()) {
            return;
        }
        Animation animation;
        View view;
        switch (msg.what) {
            case 0:
                host.slideLeftArrow.setAlpha(1f);
                host.slideLeftLabel.setTextColor(Color.WHITE);
                host.slideRightArrow.setAlpha(0.3f);
                host.slideRightLabel.setTextColor(Color.parseColor("#898683"));

                // Moves the arrow left by its own width; with one reverse repeat it slides out and
                // back, so the end listener fires after about 1000 ms.
                animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, -1f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f);
                animation.setRepeatCount(1);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setDuration(500);
                animation.setAnimationListener(new PagerAdvanceListener(this));
                view = host.slideLeftArrow;
                break;

            case 1:
                host.slideLeftArrow.setAlpha(0.3f);
                host.slideLeftLabel.setTextColor(Color.parseColor("#898683"));
                host.slideRightArrow.setAlpha(1f);
                host.slideRightLabel.setTextColor(Color.WHITE);
                animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 1f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f);
                animation.setRepeatCount(1);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setDuration(500);
                animation.setAnimationListener(new SlideRightEndListener(this));

                view = host.slideRightArrow;
                break;

            case 4:
                host.leftClickArrow.setAlpha(1f);
                host.leftClickLabel.setTextColor(Color.WHITE);
                host.rightClickArrow.setAlpha(0.3f);
                host.rightClickLabel.setTextColor(Color.parseColor("#898683"));

                // Shrinks to 80% around the view's center and, through the reverse repeat, grows
                // back before the end listener runs.
                animation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                animation.setRepeatCount(1);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setDuration(500);
                animation.setAnimationListener(new LeftPulseEndListener(this));

                view = host.leftClickArrow;
                break;
            case 3:
                host.leftClickArrow.setAlpha(0.3f);
                host.leftClickLabel.setTextColor(Color.parseColor("#898683"));
                host.rightClickArrow.setAlpha(1f);
                host.rightClickLabel.setTextColor(Color.WHITE);

                animation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                animation.setRepeatCount(1);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setDuration(500);
                animation.setAnimationListener(new RightPulseEndListener(this));

                view = host.rightClickArrow;
                break;


            // Codes 5 and 6 play once without repeat; fillAfter keeps the icon at its end scale,
            // 0.8 after the shrink and 1 after the grow, so the two can chain without a jump.
            case 5:
                animation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

                animation.setDuration(500);
                animation.setFillAfter(true);
                animation.setAnimationListener(new LongClickShrinkListener(this));
                view = host.longClickIcon;
                break;

            case 6:
                animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

                animation.setDuration(500);
                animation.setFillAfter(true);
                animation.setAnimationListener(new LongClickGrowListener(this));
                view = host.longClickIcon;
                break;


            // Unknown codes return here, since view and animation stay unassigned.
            default:
                return;
        }

        view.startAnimation(animation);
    }
}
