/*
 * Coroutine body of the likes page. It merges the like records and keeps the ids in state 1,
 * collects the sections those articles belong to, and asks InsightManager for that sections'
 * general list. It splits that list into liked and recommended items. It then updates the page on
 * the main thread, but only while the activity reference still resolves.
 */
package likes;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import adapter.ActivityRef;
import app.model.InsightItem;
import app.repository.InsightFilter;
import app.repository.InsightManager;
import app.repository.RecipeStore;
import data.LearnRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import model.ContentItem;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity;

/**
 * Likes page: loads the articles the user liked (their like records) and, as recommendations, the
 * other articles of the same sections; shows both lists, or the empty picture when nothing is liked.
 */
public final class LoadBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LearnInsightLikesActivity activity;
    public final ActivityRef ref;
    public int label;

    public LoadBlock(LearnInsightLikesActivity activity, ActivityRef ref, Continuation<?> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.ref = ref;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run of the coroutine gets a fresh instance that carries the same activity and
        // reference.
        return (Continuation) new LoadBlock(this.activity, this.ref, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadBlock) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        HashMap<Integer, RecipeStore.LikeRecord> records = RecipeStore.INSTANCE.mergeLikeInsights(this.activity);
        HashSet<Integer> likedIds = new HashSet<>();
        for (RecipeStore.LikeRecord record : records.values()) {
            // Only records in state 1 count as liked; records in other states are left out of both
            // the likes and the sections.
            if (record.getState() == 1) {
                likedIds.add(record.getRecipeId());
            }
        }
        ArrayList<Integer> sections = new ArrayList<>();
        for (ContentItem item : LearnRepository.Companion.getInstance().data.insights) {
            // Sections are kept in the order of their first liked article, each only once, so the
            // list asked for has no repeats.
            if (likedIds.contains(item.id) && !sections.contains(item.section)) {
                sections.add(item.section);
            }
        }
        ArrayList<InsightItem> liked = new ArrayList<>();
        ArrayList<InsightItem> recommended = new ArrayList<>();
        // Each shown item goes to exactly one list: liked if its id is among the liked ids,
        // otherwise recommended, so recommendations come from the liked articles' sections.
        for (InsightItem item : InsightManager.getInstance().getShowList(this.activity, sections, InsightFilter.GENERAL)) {
            (likedIds.contains(item.id) ? liked : recommended).add(item);
        }
        Activity page = this.ref.get();
        // The page may have closed during the load; there is then nothing to update.
        if (page == null) {
            return Unit.INSTANCE;
        }
        page.runOnUiThread(() -> {
            // The check is repeated on the main thread because the page can close between posting
            // this block and running it.
            if (this.ref.get() == null) {
                return;
            }
            // With no liked articles the empty picture replaces the whole scroll area, whatever
            // the recommendations hold.
            boolean empty = liked.isEmpty();
            activity.findViewById(R.id.iv_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
            activity.findViewById(R.id.nsv_root).setVisibility(empty ? View.GONE : View.VISIBLE);
            activity.recipeAdapter.setItems(liked);
            activity.recommendAdapter.setItems(recommended);
            ((View) activity.recipeGroup.getValue()).setVisibility(liked.isEmpty() ? View.GONE : View.VISIBLE);
            ((View) activity.recommendGroup.getValue()).setVisibility(recommended.isEmpty() ? View.GONE : View.VISIBLE);
        });
        // The block's result is Unit on every path; its output is the page update.
        return Unit.INSTANCE;
    }
}
