/*
 * Animates an image view to the given translation while shrinking it to 1% of its size over 400
 * ms, then runs a ViewUpdateTask for the image and the search activity.
 */
package app.jalribex;

import android.widget.ImageView;

import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity;

public final class ImageFlyAwayRunnable implements Runnable {
    public final ImageView image;
    public final float startX;
    public final float startY;
    public final JalriBexSearchActivity activity;

    public ImageFlyAwayRunnable(ImageView imageView, float f, float f2, JalriBexSearchActivity jalriBexSearchActivity) {
        this.image = imageView;
        this.startX = f;
        this.startY = f2;
        this.activity = jalriBexSearchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        JalriBexSearchActivity.Companion companion = JalriBexSearchActivity.Companion;
        // Any Exception thrown while setting up the animation is printed and swallowed, so it does
        // not reach whoever runs this runnable.
        try {
            ImageView imageView = this.image;
            // translationX and translationY are offsets from the view's layout position, so startX
            // and startY move it relative to where it is laid out, not to absolute screen
            // coordinates.
            imageView.animate().translationX(this.startX).translationY(this.startY).scaleX(0.01f).scaleY(0.01f).setInterpolator(null).setDuration(400L).withEndAction(new ViewUpdateTask(0, imageView, this.activity)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
