package content;

import android.content.Context;

import java.io.File;
import java.util.Locale;

import article.Article;
import article.ArticleItem;
import data.LearnRepository;
import model.ContentItem;

/** Loads learn articles (from the learn tab's content) for the tips cards, with their downloaded pictures. */
public final class ArticleLoader {
    private ArticleLoader() {
    }

    /** The article [id] in the learn content ([locale] is the content's language), or null when it is not there. */
    public static Article loadArticle(Context context, int id, Locale locale) {
        for (ContentItem content : LearnRepository.Companion.getInstance().data.insights) {
            if (content.id == id) {
                ArticleItem item = new ArticleItem();
                item.id = content.id;
                item.info.title = content.title;
                String url = content.imageUrl == null ? "" : content.imageUrl;
                item.fileName = url.substring(url.lastIndexOf('/') + 1);
                Article article = new Article();
                article.mainItem = item;
                article.items.add(item);
                return article;
            }
        }
        return null;
    }

    /** The folder that holds the downloaded files of article [id]. */
    public static File getArticleDir(Context context, int id) {
        return new File(new File(context.getFilesDir(), "articles"), String.valueOf(id));
    }
}
