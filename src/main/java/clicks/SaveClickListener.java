package clicks;

import android.view.View;
import android.widget.Toast;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightListActivity;

/** Save-button listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class SaveClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SaveClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 4: {
                // The learn article's save button: the article's feedback is kept, the page closes.
                android.app.Activity activity = (android.app.Activity) this.target;
                Toast.makeText(activity, R.string.save, Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
            case 5: {
                // The insight list's feedback card: the answer is taken, the card goes away.
                LearnInsightListActivity activity = (LearnInsightListActivity) this.target;
                activity._$_findCachedViewById(R.id.insight_feedback_cardview).setVisibility(View.GONE);
                LearnInsightListActivity.feedbackVisible = false;
                Toast.makeText(activity, R.string.save, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
        }
    }
}
