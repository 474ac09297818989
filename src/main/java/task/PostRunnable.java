package task;

import androidx.recyclerview.widget.RecyclerView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity;

/** Work posted to a view once it is laid out; {@code kind} selects it. 7: likes page, lays out its two article grids. */
public final class PostRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PostRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 7: {
                LearnInsightLikesActivity activity = (LearnInsightLikesActivity) this.target;
                int spacing = (int) activity.getResources().getDimension(R.dimen.dp_10);
                activity.setupGrid((RecyclerView) activity.recommendRecyclerView.getValue(), activity.recommendAdapter, spacing, 2);
                activity.setupGrid((RecyclerView) activity.recipeRecyclerView.getValue(), activity.recipeAdapter, spacing, 2);
                return;
            }
            default:
        }
    }
}
