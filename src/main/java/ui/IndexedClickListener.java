package ui;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity;

/** Click listener shared by pages; {@code kind} selects which action runs on {@code target}. */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 23:
                // Challenge progress page: close
                ((ChallengeProcessActivity) this.target).finish();
                return;
            default:
        }
    }
}
