package priritix.zero.fastingtracker.weightloss.page.hunger;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.a_2;
import article.Article;
import article.ArticleItem;
import common.ImageLoader;
import common.StringDecoder;
import content.ArticleLoader;
import fb.bj0;
import fj.j_2;
import kj.h_2;
import pj.p_2;
import settings.DebugPrefs;
import util.DrawableUtils;

@kj.e_2(c = "priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity$checkArticle$1$1", f = "HungerHistoryActivity.kt", l = {}, m = "invokeSuspend")
public final class ApplyArticleCoroutine extends h_2 implements p_2 {
    public final HungerHistoryActivity $activity;
    public final Article $article;

    @Override
    public Object S(Object scope, Object continuation) {
        return new ApplyArticleCoroutine(this.$activity, this.$article, (ij.d_2) continuation).b(j_2.a);
    }

    @Override
    public final Object b(Object result) {
        bj0.p(result);
        if (this.$activity.isDestroyed()) {
            return j_2.a;
        }
        if (this.$article != null) {
            HungerHistoryActivity activity = this.$activity;
            ArticleItem item = this.$article.mainItem;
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
                        .t((ImageView) activity.tipsImage.getValue());
                ((ImageView) activity.tipsImage.getValue()).setBackground(DrawableUtils.createBackground(Color.parseColor(item.color)));
                shown = true;
            }
            if (shown) {
                this.$activity.setTipsVisible(true);
                this.$activity.getTipsCard().setOnClickListener(new a_2(this.$activity, this.$article, 0));
            } else {
                this.$activity.setTipsVisible(false);
                this.$activity.handler.removeMessages(1);
                this.$activity.handler.sendEmptyMessageDelayed(1, 1500L);
            }
        } else {
            this.$activity.setTipsVisible(false);
            this.$activity.handler.removeMessages(1);
            this.$activity.handler.sendEmptyMessageDelayed(1, 1500L);
        }
        return j_2.a;
    }

    public ApplyArticleCoroutine(HungerHistoryActivity hungerHistoryActivity, Article article,
            ij.d_2<? super ApplyArticleCoroutine> continuation) {
        super(2, (ij.d_2) continuation);
        this.$activity = hungerHistoryActivity;
        this.$article = article;
    }

    @Override
    public final ij.d_2<j_2> a(Object value, ij.d_2<?> continuation) {
        return (ij.d_2<j_2>) (ij.d_2) new ApplyArticleCoroutine(this.$activity, this.$article, (ij.d_2) continuation);
    }
}
