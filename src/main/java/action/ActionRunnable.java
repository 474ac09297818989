package action;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeListActivity;

/** Work posted to a screen once its views are laid out; {@code kind} 2: the challenge list gets its rows' adapter. */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ChallengeListActivity activity = (ChallengeListActivity) target;
            RecyclerView list = (RecyclerView) activity.recyclerView$delegate.getValue();
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(activity.adapter);
        }
    }
}
