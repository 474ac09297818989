/*
 * Shows liked insights in two grid lists, recommend and recipe, whose adapters share one click
 * callback that opens the navigator at the tapped position with the likes source. Views come
 * either from lazy holders that call findViewById on first use or from a per-activity id-to-view
 * cache. Each resume updates the tracker and then launches a load block coroutine in global scope,
 * handing it the activity and an ActivityRef wrapping it. initViews starts in the empty state,
 * attaches both adapters to the scroll root and installs scroll and close listeners. setupGrid
 * turns a recycler view into a spaced grid for a given adapter.
 */
package priritix.zero.fastingtracker.weightloss.page.learn;

import kotlin.LazyKt;

import action.ClickListener;

import adapter.ActivityRef;
import adapter.InsightAdapter;
import adapter.SpacingDecoration;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import util.ActivityHelper;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import likes.LoadBlock;
import likes.Tracker;

import kotlin.Lazy;

import navigation.Navigator;

import scroll.RecommendScrollListener;

import source.Source;

import task.PostRunnable;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class LearnInsightLikesActivity extends BaseActivity {
    public static final int defaultMode;
    /**
     * Id-to-view map filled by _$_findCachedViewById; it lives as long as the activity, so each
     * view is searched for at most once while it is found.
     */
    public final LinkedHashMap viewCache;
    public final InsightAdapter recommendAdapter;
    public final InsightAdapter recipeAdapter;
    /**
     * Each lazy holder runs findViewById on its first getValue and keeps that first result, even
     * null, so it must be read only after the layout is in place.
     */
    public final Lazy recommendRecyclerView;
    public final Lazy recipeRecyclerView;
    public final Lazy recommendTextView;
    public final Lazy recipeTextView;
    public final Lazy recommendGroup;
    public final Lazy recipeGroup;

    static {
        defaultMode = 0;
    }

    public LearnInsightLikesActivity() {
        super();
        viewCache = new LinkedHashMap<>();
        final class ItemClickLambda extends Lambda implements Function2 {
            public ItemClickLambda() {
                super(2);
            }

            @Override
            public final Object invoke(Object listArg, Object positionArg) {
                ArrayList list = (ArrayList) listArg;
                // Going through Number accepts any boxed numeric position, not only Integer.
                int position = ((Number) positionArg).intValue();
                Navigator.Companion.open(LearnInsightLikesActivity.this, list, position, Source.LIKES);
                return Unit.INSTANCE;
            }
        }
        ItemClickLambda itemClick = new ItemClickLambda();
        Source source;
        // source is assigned inside the first call and reused in the second, so both adapters get
        // Source.LIKES, the same false flag and the same click callback; a tap in either list
        // opens the navigator the same way.
        recommendAdapter = new InsightAdapter(false, source = Source.LIKES, itemClick);
        recipeAdapter = new InsightAdapter(false, source, itemClick);
        final class RecommendListLambda extends Lambda implements kotlin.jvm.functions.Function0 {
            public RecommendListLambda() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (RecyclerView) LearnInsightLikesActivity.this.findViewById(R.id.recommend_rv);
            }
        }
        recommendRecyclerView = LazyKt.lazy(new RecommendListLambda());
        final class RecipeListLambda extends Lambda implements kotlin.jvm.functions.Function0 {
            public RecipeListLambda() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (RecyclerView) LearnInsightLikesActivity.this.findViewById(R.id.recipe_rv);
            }
        }
        recipeRecyclerView = LazyKt.lazy(new RecipeListLambda());
        final class RecommendTitleLambda extends Lambda implements kotlin.jvm.functions.Function0 {
            public RecommendTitleLambda() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) LearnInsightLikesActivity.this.findViewById(R.id.recommend_tv);
            }
        }
        recommendTextView = LazyKt.lazy(new RecommendTitleLambda());
        final class RecipeTitleLambda extends Lambda implements kotlin.jvm.functions.Function0 {
            public RecipeTitleLambda() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) LearnInsightLikesActivity.this.findViewById(R.id.recipe_tv);
            }
        }
        recipeTextView = LazyKt.lazy(new RecipeTitleLambda());
        final class RecommendGroupLambda extends Lambda implements kotlin.jvm.functions.Function0 {
            public RecommendGroupLambda() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (Group) LearnInsightLikesActivity.this.findViewById(R.id.recommend_group);
            }
        }
        recommendGroup = LazyKt.lazy(new RecommendGroupLambda());
        final class RecipeGroupLambda extends Lambda implements kotlin.jvm.functions.Function0 {
            public RecipeGroupLambda() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (Group) LearnInsightLikesActivity.this.findViewById(R.id.recipe_group);
            }
        }
        recipeGroup = LazyKt.lazy(new RecipeGroupLambda());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_learn_insight_likes;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, before the load coroutine starts, so coming back to this screen
        // updates the tracker and loads again.
        Tracker.INSTANCE.update();
        // A new wrapper is made per resume and passed to the load block together with the activity
        // itself.
        ActivityRef activityRef = new ActivityRef(this);
        ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        // Launches the load block as a standalone coroutine
        LoadBlock loadBlock = new LoadBlock(this, activityRef, null);
        // GlobalScope ties the coroutine to no lifecycle, so it is not cancelled when the activity
        // pauses or is destroyed; CoroutineStart.DEFAULT schedules it right away.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadBlock);
    }

    /**
     * No data is prepared here; loading happens in onResume.
     */
    @Override
    public final void initData() {}

    /**
     * Starts in the empty state: visibility 0 (VISIBLE) shows the empty image and 8 (GONE) hides
     * the scroll root. The runnable is posted to the parent layout, so it runs later on the main
     * thread, not during this call.
     */
    @Override
    public final void initViews() {
        ((AppCompatImageView) _$_findCachedViewById(R.id.iv_empty)).setVisibility(0);
        ((NestedScrollView) _$_findCachedViewById(R.id.nsv_root)).setVisibility(8);
        ((ConstraintLayout) _$_findCachedViewById(R.id.parent_cl)).post(new PostRunnable(this, 7));
        NestedScrollView view = (NestedScrollView) _$_findCachedViewById(R.id.nsv_root);
        // Both adapters are attached to the same scroll root; the second lookup is answered from
        // the view cache and returns the same view.
        recommendAdapter.attach(view);
        NestedScrollView view1 = (NestedScrollView) _$_findCachedViewById(R.id.nsv_root);
        recipeAdapter.attach(view1);
        ((NestedScrollView) _$_findCachedViewById(R.id.nsv_root))
                .setOnScrollChangeListener(new RecommendScrollListener(this, 2));
        ((AppCompatImageView) _$_findCachedViewById(R.id.iv_close))
                .setOnClickListener(new ClickListener(this, 4));
    }

    // Looks a view up by id once and keeps it in the cache
    public final View _$_findCachedViewById(int id) {
        // An id missing from the current layout returns null and is not stored, so a later call
        // searches again instead of keeping the miss.
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Sets a grid of spanCount columns, e.g. spanCount 2 gives two per row, with spacing from
     * SpacingDecoration. addItemDecoration adds rather than replaces, so calling this twice on one
     * view stacks two decorations. Nested scrolling is turned off so the list does not scroll on
     * its own inside the outer scroll view, and the focus calls run after the adapter is set.
     */
    public final void setupGrid(RecyclerView view, InsightAdapter adapter, int spacing, int spanCount) {
        view.setLayoutManager(new GridLayoutManager(this, spanCount));
        view.addItemDecoration(new SpacingDecoration(spacing, spanCount, this));
        view.setAdapter(adapter);
        view.setNestedScrollingEnabled(false);
        view.setFocusableInTouchMode(false);
        view.requestFocus();
    }
}
