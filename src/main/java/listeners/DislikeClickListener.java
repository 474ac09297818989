package listeners;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;
import priritix.zero.fastingtracker.weightloss.page.learn.LearnDetailActivity;

/** A tap on a learn article's feedback icon; {@code kind} selects what is done on {@code target}, {@code animation} plays on the icon. */
public final class DislikeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Function1 animation;

    public DislikeClickListener(int kind, Object target, Function1 animation) {
        this.kind = kind;
        this.target = target;
        this.animation = animation;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                // The like icon: marks the article liked (feedback state 1), a second tap clears it.
                LearnDetailActivity activity = (LearnDetailActivity) target;
                activity.feedbackState = activity.feedbackState == 1 ? 0 : 1;
                activity.updateFeedbackIcons();
                animation.invoke((ImageView) view);
                return;
            }
            default:
        }
    }
}
