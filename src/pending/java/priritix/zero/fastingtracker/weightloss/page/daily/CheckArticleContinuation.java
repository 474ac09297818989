/*
 * Applies the result of an article lookup to the daily body-data activity. If the activity is
 * destroyed, it stops. With an article, it stores the article and, on a first load, opens it
 * automatically unless a stored boolean preference is already true. Without an article, it
 * schedules a retry through the activity's handler. In every case that reaches the end, it redraws
 * the adapter's first row when that row shows the article. create and invoke each build a fresh
 * instance that carries the same activity, article and first-load flag.
 */
package priritix.zero.fastingtracker.weightloss.page.daily;

import adapters.MeasurementAdapter;

import articles.Article;

import checks.Preconditions;

import codec.StringDecoder;

import continuations.Continuation;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import data.SharedState;

import events.AnalyticsEvents;

import functions.Function2;

import results.ResultChecks;

import scopes.CoroutineScope;

import types.Unit;

import utils.PrefsStore;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity$checkArticle$1$1", f = "DailyBodyDataActivity.kt", l = {}, m = "invokeSuspend")
public final class CheckArticleContinuation extends SuspendLambda implements Function2 {
    public final Article $article;
    public final boolean $firstLoad;
    public final DailyBodyDataActivity this$0;

    public CheckArticleContinuation(DailyBodyDataActivity dailyBodyDataActivity, Article article, boolean firstLoad, Continuation<? super CheckArticleContinuation> continuation) {
        super(2, (Continuation) continuation);
        this$0 = dailyBodyDataActivity;
        $article = article;
        $firstLoad = firstLoad;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckArticleContinuation(this$0, $article, $firstLoad, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        CoroutineScope scope = (CoroutineScope) o1;
        Continuation continuation = (Continuation) o2;
        return new CheckArticleContinuation(this$0, $article, $firstLoad, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.checkResult(obj);
        // Returning here keeps the code from writing to a destroyed activity or its adapter.
        if (this$0.isDestroyed()) {
            return Unit.INSTANCE;
        }
        if ($article != null) {
            this$0.article = $article;
            if ($firstLoad) {
                SharedState.Companion.getInstance(this$0);
                DailyBodyDataActivity context = this$0;
                Preconditions.checkNotNull(context, StringDecoder.decode("", ""));
                PrefsStore prefs = PrefsStore.Companion.getInstance(context);
                AnalyticsEvents.Companion events = AnalyticsEvents.Companion;
                AnalyticsEvents.Companion events2 = AnalyticsEvents.Companion;
                // A missing preference reads as false, so the article opens automatically until
                // something stores true under this key.
                if (!prefs.getBoolean("", false)) {
                    this$0.pageListener.openArticle();
                }
            }
        } else {
            // No article yet: try loading again in 1.5 s
            this$0.handler.removeMessages(1);
            this$0.handler.sendEmptyMessageDelayed(1, 1500L);
        }
        // This runs on both branches. Row 0 is redrawn only when the adapter displays the article,
        // so a newly set article or a changed hasArticle result becomes visible.
        MeasurementAdapter adapter = this$0.getMeasurementAdapter();
        if (adapter.showsArticle) {
            adapter.notifyItemChanged(0);
        }
        return Unit.INSTANCE;
    }

}
