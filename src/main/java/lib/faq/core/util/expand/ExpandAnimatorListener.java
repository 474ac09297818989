package lib.faq.core.util.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** At the end of a card's open animation its content stands fully shown. */
public final class ExpandAnimatorListener extends AnimatorListenerAdapter {
    private final View content;

    public ExpandAnimatorListener(RecyclerView.ViewHolder holder, View content) {
        this.content = content;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        content.setAlpha(1f);
    }
}
