package priritix.zero.fastingtracker.weightloss.page.learn;

import a5.q_2;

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

import cl.m1_2;
import cl.n0_2;
import cl.t1_2;
import cl.v_2;

import helper.ActivityHelper;

import ik.g_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import likes.LoadBlock;
import likes.Tracker;

import lk.f;

import navigation.Navigator;

import scroll.RecommendScrollListener;

import source.Source;

import task.PostRunnable;

import tk.p_2;

import uk.j_2;

public final class LearnInsightLikesActivity extends BaseActivity {
    public static final int defaultMode;
    public final LinkedHashMap viewCache;
    public final InsightAdapter recommendAdapter;
    public final InsightAdapter recipeAdapter;
    public final ik.e_2 recommendRecyclerView;
    public final ik.e_2 recipeRecyclerView;
    public final ik.e_2 recommendTextView;
    public final ik.e_2 recipeTextView;
    public final ik.e_2 recommendGroup;
    public final ik.e_2 recipeGroup;

    static {
        defaultMode = 0;
    }

    public LearnInsightLikesActivity() {
        super();
        viewCache = new LinkedHashMap<>();
        final class ItemClickLambda extends j_2 implements p_2 {
            public ItemClickLambda() {
                super(2);
            }

            @Override
            public final Object invoke(Object listArg, Object positionArg) {
                ArrayList list = (ArrayList) listArg;
                int position = ((Number) positionArg).intValue();
                Navigator.Companion.open(LearnInsightLikesActivity.this, list, position, Source.LIKES);
                return g_2.a;
            }
        }
        ItemClickLambda itemClick = new ItemClickLambda();
        Source source;
        recommendAdapter = new InsightAdapter(false, source = Source.LIKES, itemClick);
        recipeAdapter = new InsightAdapter(false, source, itemClick);
        final class RecommendListLambda extends j_2 implements tk.a_2 {
            public RecommendListLambda() {
                super(0);
            }

            @Override
            public final Object a() {
                return (RecyclerView) LearnInsightLikesActivity.this.findViewById(R.id.recommend_rv);
            }
        }
        recommendRecyclerView = q_2.F(new RecommendListLambda());
        final class RecipeListLambda extends j_2 implements tk.a_2 {
            public RecipeListLambda() {
                super(0);
            }

            @Override
            public final Object a() {
                return (RecyclerView) LearnInsightLikesActivity.this.findViewById(R.id.recipe_rv);
            }
        }
        recipeRecyclerView = q_2.F(new RecipeListLambda());
        final class RecommendTitleLambda extends j_2 implements tk.a_2 {
            public RecommendTitleLambda() {
                super(0);
            }

            @Override
            public final Object a() {
                return (TextView) LearnInsightLikesActivity.this.findViewById(R.id.recommend_tv);
            }
        }
        recommendTextView = q_2.F(new RecommendTitleLambda());
        final class RecipeTitleLambda extends j_2 implements tk.a_2 {
            public RecipeTitleLambda() {
                super(0);
            }

            @Override
            public final Object a() {
                return (TextView) LearnInsightLikesActivity.this.findViewById(R.id.recipe_tv);
            }
        }
        recipeTextView = q_2.F(new RecipeTitleLambda());
        final class RecommendGroupLambda extends j_2 implements tk.a_2 {
            public RecommendGroupLambda() {
                super(0);
            }

            @Override
            public final Object a() {
                return (Group) LearnInsightLikesActivity.this.findViewById(R.id.recommend_group);
            }
        }
        recommendGroup = q_2.F(new RecommendGroupLambda());
        final class RecipeGroupLambda extends j_2 implements tk.a_2 {
            public RecipeGroupLambda() {
                super(0);
            }

            @Override
            public final Object a() {
                return (Group) LearnInsightLikesActivity.this.findViewById(R.id.recipe_group);
            }
        }
        recipeGroup = q_2.F(new RecipeGroupLambda());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_learn_insight_likes;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Tracker.INSTANCE.update();
        ActivityRef activityRef = new ActivityRef(this);
        ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        // Launches the load block as a standalone coroutine
        lk.g_2 context = null;
        LoadBlock loadBlock = new LoadBlock(this, activityRef, null);
        lk.g_2 empty = lk.g_2.a;
        if ((3 & 1) != 0) {
            context = empty;
        }
        int zero = 0;
        int start;
        if ((3 & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        f newContext = v_2.a(empty, context, true);
        il.c_2 dispatcher = n0_2.a;
        if (newContext != dispatcher && newContext.a(lk.e_2.a_2.a) == null) {
            newContext = newContext.R(dispatcher);
        }
        cl.a_2<g_2> coroutine;
        if ((start == 2 ? 1 : zero) != 0) {
            coroutine = new m1_2(newContext, loadBlock);
        } else {
            coroutine = new t1_2(newContext, true);
        }
        coroutine.j0(start, coroutine, loadBlock);
    }

    @Override
    public final void initData() {}

    @Override
    public final void initViews() {
        ((AppCompatImageView) _$_findCachedViewById(R.id.iv_empty)).setVisibility(0);
        ((NestedScrollView) _$_findCachedViewById(R.id.nsv_root)).setVisibility(8);
        ((ConstraintLayout) _$_findCachedViewById(R.id.parent_cl)).post(new PostRunnable(this, 7));
        NestedScrollView view = (NestedScrollView) _$_findCachedViewById(R.id.nsv_root);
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

    public final void setupGrid(RecyclerView view, InsightAdapter adapter, int spacing, int spanCount) {
        view.setLayoutManager(new GridLayoutManager(this, spanCount));
        view.addItemDecoration(new SpacingDecoration(spacing, spanCount, this));
        view.setAdapter(adapter);
        view.setNestedScrollingEnabled(false);
        view.setFocusableInTouchMode(false);
        view.requestFocus();
    }
}
