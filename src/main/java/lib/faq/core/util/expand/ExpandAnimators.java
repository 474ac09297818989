/*
 * Builds the fade used when a FAQ card opens or closes: the content's alpha runs between 1 and 0
 * over 200 ms. The caller starts the animator and adds any end listener it needs.
 */
package lib.faq.core.util.expand;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A card's open or close animation: its content fades in or out. */
public final class ExpandAnimators {
    private ExpandAnimators() {
    }

    public static Animator create(boolean collapse, RecyclerView.ViewHolder holder, View content) {
        // collapse true fades from fully shown to invisible; false fades in from invisible. The
        // holder is accepted but not used.
        Animator animator = collapse
                ? ObjectAnimator.ofFloat(content, View.ALPHA, 1f, 0f)
                : ObjectAnimator.ofFloat(content, View.ALPHA, 0f, 1f);
        animator.setDuration(200);
        return animator;
    }
}
