/*
 * Coroutine body, written as a Kotlin SuspendLambda, that counts how many of the given medal ids
 * are missing from the challenge manager's earned list. It then writes that count into the page's
 * counter view on the UI thread.
 */
package components;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import app.repository.ChallengeManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity;

/**
 * Challenge progress page: counts the medals of the challenge's group that are still to earn
 * (medalIds: those first, then the earned ones) and shows the count on the page.
 */
public final class MedalCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList<Integer> medalIds;
    public final ChallengeProcessActivity activity;
    public int label;

    public MedalCheckTask(ArrayList<Integer> medalIds, ChallengeProcessActivity activity, Continuation<?> completion) {
        super(2, (Continuation) completion);
        this.medalIds = medalIds;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the captured ids and activity into a new instance bound to the given
        // continuation; invoke runs that instance at once.
        return (Continuation) new MedalCheckTask(this.medalIds, this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MedalCheckTask) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure handed in by the continuation before any work is done.
        ResultKt.throwOnFailure(result);
        ArrayList<Integer> earned = ChallengeManager.Companion.getInstance(this.activity).getEarnedMedalIds();
        int left = 0;
        for (Integer id : this.medalIds) {
            // Each id in medalIds is checked on its own; for example, ids [1, 2, 3] with only 2
            // earned give a count of 2.
            if (!earned.contains(id)) {
                left++;
            }
        }
        final int toEarn = left;
        this.activity.runOnUiThread(() -> {
            // The count can arrive after the page has closed, so a destroyed activity is skipped.
            if (activity.isDestroyed()) {
                return;
            }
            TextView countView = activity.findViewById(R.id.work_two_num_tv);
            // Only a visible counter is updated; a hidden or missing view keeps its text.
            if (countView != null && countView.getVisibility() == View.VISIBLE) {
                countView.setText(String.valueOf(toEarn));
            }
        });
        return Unit.INSTANCE;
    }
}
