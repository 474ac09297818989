package lib.faq.core.util.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** At the end of a card's close animation its content is hidden. */
public final class CollapseAnimatorListener extends AnimatorListenerAdapter {
    private final View content;

    public CollapseAnimatorListener(View content) {
        this.content = content;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        content.setVisibility(View.GONE);
        content.setAlpha(0f);
    }
}
