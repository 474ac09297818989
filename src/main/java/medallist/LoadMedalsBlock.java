/*
 * Coroutine body that fills the medal list page: it asks ChallengeManager for the earned medal
 * ids, turns each id in GROUPS into a list cell and a detail item, hands the groups to the page's
 * adapter and scrolls to the requested medal. invoke builds a fresh copy through create and runs
 * invokeSuspend, so each launch starts from the activity alone. The build has no suspension points
 * and finishes in one step.
 */
package medallist;

import java.util.ArrayList;

import app.repository.ChallengeManager;
import catalog.ChallengeType;
import data.MedalModels;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import medaldata.Medal;
import medalitems.MedalListItems;
import model.MedalRecord;
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity;

/**
 * Medal list: builds the medal groups (one per challenge kind, with the medals of its group; earned
 * ones from ChallengeManager) and shows them; a medal id the page was opened for is scrolled to.
 */
public final class LoadMedalsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The medal ids of each challenge kind's group, in ChallengeType order. */
    public static final int[][] GROUPS = {
            {57, 58, 59},
            {53, 54, 55, 56},
            {50, 51, 52},
            {7, 87, 88, 89},
            {82, 83, 84, 85, 86},
    };

    public final MedalListActivity activity;
    public int label;

    public LoadMedalsBlock(MedalListActivity activity, Continuation<?> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new LoadMedalsBlock(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadMedalsBlock) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList<Integer> earned = ChallengeManager.Companion.getInstance(this.activity).getEarnedMedalIds();
        ArrayList<MedalListItems.MedalGroupItem> groups = new ArrayList<>();
        String medalId = (String) this.activity.medalId$delegate.getValue();
        int scrollTo = -1;
        int row = 0;
        // Group g takes its title from the g-th ChallengeType, so the enum needs at least as many
        // values as GROUPS has rows.
        ChallengeType[] types = ChallengeType.values();
        for (int g = 0; g < GROUPS.length; g++) {
            MedalListItems.MedalGroupItem group = new MedalListItems.MedalGroupItem();
            group.title = types[g].name();
            int done = 0;
            // Rows count one header per group plus one per medal, matching adapter positions:
            // medal 57 is row 1, and medal 53, after group 0's header, its three medals and group
            // 1's header, is row 5.
            row++;
            for (int level = 0; level < GROUPS[g].length; level++) {
                int id = GROUPS[g][level];
                boolean isEarned = earned.contains(id);
                // Earned medals get a record with time 0; unearned ones keep null, which
                // MedalAdapter reads as not earned.
                MedalRecord record = isEarned ? new MedalRecord(id, 0L) : null;
                if (isEarned) {
                    done++;
                }
                group.medals.add(new MedalListItems.MedalItem(new Medal(id), isEarned ? 1 : 0, record));
                group.items.add(new MedalModels.MedalItemData(id, record, level));
                if (medalId != null && medalId.equals(String.valueOf(id))) {
                    scrollTo = row;
                }
                row++;
            }
            // Progress reads earned over total, e.g. two of three earned gives 2/3.
            group.progress = done + "/" + GROUPS[g].length;
            groups.add(group);
        }
        this.activity.adapter.submit(groups);
        this.activity.loaded = true;
        // With no medal id, or an id in no group, scrollTo stays -1 and the list keeps its
        // position.
        if (scrollTo >= 0) {
            this.activity.scrollToPosition(scrollTo, this.activity.getRecyclerView());
        }
        return Unit.INSTANCE;
    }
}
