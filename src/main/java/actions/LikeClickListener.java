package actions;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;
import priritix.zero.fastingtracker.weightloss.page.learn.LearnDetailActivity;

/** A tap on a learn article's feedback icon; {@code kind} selects what is done on {@code target}, {@code animation} plays on the icon. */
public final class LikeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Function1 animation;

    public LikeClickListener(int kind, Object target, Function1 animation) {
        this.kind = kind;
        this.target = target;
        this.animation = animation;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // The dislike icon: marks the article disliked (feedback state 2), a second tap clears it.
                LearnDetailActivity activity = (LearnDetailActivity) target;
                activity.feedbackState = activity.feedbackState == 2 ? 0 : 2;
                activity.updateFeedbackIcons();
                animation.invoke((ImageView) view);
                return;
            }
            default:
        }
    }
}
