package priritix.zero.fastingtracker.weightloss.page.learn;

import A3.LazyValueSupplier;
import A3.ViewLookup8;
import A3.ViewProvider3;

import G3.DispatchClickListener;

import O3.ArticleClickListener;
import O3.InsightTestCoroutine;
import O3.RecipeGridSetupRunnable;
import O3.SectionAdapter;

import app.analytics.ColorPalette;

import Qc.Lazy;
import Qc.LazyKt;

import android.view.View;

import f3.ActivityHost;

import od.BuildersKt;
import od.CoroutineScope;
import od.CoroutineScopeKt;
import od.Dispatchers;

public final class InsightTestActivity extends ActivityHost {
    public static final int main;
    public final SectionAdapter sectionAdapter;
    public final Lazy headerLazy;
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

    @Override
    public final void onResume() {
        super.onResume();
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.IO);
        InsightTestCoroutine insightTestCoroutine = new InsightTestCoroutine(this, null);
        BuildersKt.launch(coroutineScope, null, insightTestCoroutine, 3);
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
        view.post(new RecipeGridSetupRunnable(this, 0));
        View view2 = (View) this.actionViewLazy.getValue();
        view2.setOnClickListener(new DispatchClickListener(this, 1));
    }
}
