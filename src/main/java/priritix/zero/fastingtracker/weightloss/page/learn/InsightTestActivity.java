/*
 * Shows a list of articles in a RecyclerView backed by a SectionAdapter that uses the insight-test
 * palette. Views are looked up lazily on first access. initViews posts the grid set-up to the list
 * view's queue and attaches a click handler to the action view. Each onResume launches
 * InsightTestCoroutine with this activity on an IO-backed scope.
 */
package priritix.zero.fastingtracker.weightloss.page.learn;

import app.ui.lookup.LazyValueSupplier;
import app.ui.lookup.ViewLookup8;
import app.ui.lookup.ViewProvider3;

import app.listeners.DispatchClickListener;

import O3.ArticleClickListener;
import O3.InsightTestCoroutine;
import app.ui.article.RecipeGridSetupRunnable;
import app.ui.article.SectionAdapter;

import app.color.ColorPalette;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.view.View;

import base.BaseActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class InsightTestActivity extends BaseActivity {
    public static final int main;
    /**
     * Built in the constructor, so it exists before any view does. ArticleClickListener receives
     * this activity to handle article taps.
     */
    public final SectionAdapter sectionAdapter;
    public final Lazy headerLazy;
    /**
     * Resolves to the article RecyclerView. getRecipeRv and initViews both read it, and the lookup
     * runs once, on first access.
     */
    public final Lazy contentViewLazy;
    public final Lazy actionViewLazy;

    static {
        main = 0;
    }

    public InsightTestActivity() {
        InsightTestActivity insightTestActivity = this;
        ArticleClickListener articleClickListener = new ArticleClickListener(insightTestActivity);
        this.sectionAdapter = new SectionAdapter(false, ColorPalette.INSIGHT_TEST, articleClickListener);
        this.headerLazy = LazyKt.lazy(new ViewLookup8(insightTestActivity, 8));
        this.contentViewLazy = LazyKt.lazy(new ViewProvider3(insightTestActivity, 6));
        this.actionViewLazy = LazyKt.lazy(new LazyValueSupplier(insightTestActivity, 6));
    }

    /** The article list, its container and its adapter, under the names that the grid set-up (RecipeGridSetupRunnable kind 0) reads. */
    public final androidx.recyclerview.widget.RecyclerView getRecipeRv() {
        return (androidx.recyclerview.widget.RecyclerView) this.contentViewLazy.getValue();
    }

    public final View getRecipeContainer() {
        // Returns whatever view directly contains the list in the loaded layout.
        return (View) getRecipeRv().getParent();
    }

    public final SectionAdapter getRecipeAdapter() {
        return this.sectionAdapter;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new scope is created on every resume and is not stored. Coroutines launched here are
        // not tied to the activity's lifecycle.
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        InsightTestCoroutine insightTestCoroutine = new InsightTestCoroutine(this);
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, insightTestCoroutine);
    }

    @Override // f3.ActivityHost
    public final int getLayoutId() {
        return 2131427410;
    }

    @Override // f3.ActivityHost
    public final void initTopBar() {
    }

    @Override // f3.ActivityHost
    public final void initViews() {
        View view = (View) this.contentViewLazy.getValue();
        // Posting makes RecipeGridSetupRunnable kind 0 run from the view's message queue after
        // initViews returns, not during it.
        view.post(new RecipeGridSetupRunnable(this, 0));
        View view2 = (View) this.actionViewLazy.getValue();
        // DispatchClickListener kind 1 receives this activity to route clicks on the action view.
        view2.setOnClickListener(new DispatchClickListener(this, 1));
    }
}
