/*
 * Shows a loaded tips article on the activity's tips card, or hides the card and schedules another
 * attempt. CheckArticleTask creates it with the loaded article, which may be null, and runs it on
 * the main dispatcher, so all view work here happens on the UI thread. When an item is shown, the
 * card becomes visible and clickable, and checkArticle then skips further loads. When nothing is
 * shown, message 1 is queued on the activity's handler, which calls checkArticle again 1500 ms
 * later.
 */
package priritix.zero.fastingtracker.weightloss.page.hunger;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.HungerTipsCardClickListener;
import article.Article;
import article.ArticleItem;
import app.ui2.ImageLoader;
import codec.StringDecoder;
import content.ArticleLoader;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import settings.DebugPrefs;
import util.DrawableUtils;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity$checkArticle$1$1", f = "HungerHistoryActivity.kt", l = {}, m = "invokeSuspend")
public final class ApplyArticleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HungerHistoryActivity $activity;
    public final Article $article;

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body at once; the
        // scope argument is ignored.
        return new ApplyArticleCoroutine(this.$activity, this.$article, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Loading runs in GlobalScope, which outlives the page, so the views of a destroyed
        // activity must not be touched.
        if (this.$activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        if (this.$article != null) {
            HungerHistoryActivity activity = this.$activity;
            ArticleItem item = this.$article.mainItem;
            // Without a main item, the first entry of items is used; an empty list leaves item
            // null and takes the retry path.
            if (item == null) {
                if (this.$article.items.size() > 0) {
                    item = this.$article.items.get(0);
                } else {
                    item = null;
                }
            }
            boolean shown;
            if (item == null) {
                shown = false;
            } else {
                ((TextView) activity.tipsInfoText.getValue()).setText(DebugPrefs.Companion.getInstance(activity).debugMode ? item.id + ":" + item.info.title : item.info.title);
                ImageLoader.load(activity, ArticleLoader.getArticleDir(activity, item.id).getAbsolutePath() + StringDecoder.decode("", "") + item.fileName)
                        .into((ImageView) activity.tipsImage.getValue());
                ((ImageView) activity.tipsImage.getValue()).setBackground(DrawableUtils.createBackground(Color.parseColor(item.color)));
                shown = true;
            }
            if (shown) {
                this.$activity.setTipsVisible(true);
                this.$activity.getTipsCard().setOnClickListener(new HungerTipsCardClickListener(this.$activity, this.$article, 0));
            } else {
                this.$activity.setTipsVisible(false);
                // Removing any queued message 1 first keeps at most one retry pending, so repeated
                // failures do not stack delayed calls.
                this.$activity.handler.removeMessages(1);
                this.$activity.handler.sendEmptyMessageDelayed(1, 1500L);
            }
        } else {
            this.$activity.setTipsVisible(false);
            this.$activity.handler.removeMessages(1);
            this.$activity.handler.sendEmptyMessageDelayed(1, 1500L);
        }
        return Unit.INSTANCE;
    }

    public ApplyArticleCoroutine(HungerHistoryActivity hungerHistoryActivity, Article article,
            Continuation<? super ApplyArticleCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$activity = hungerHistoryActivity;
        this.$article = article;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApplyArticleCoroutine(this.$activity, this.$article, (Continuation) continuation);
    }
}
