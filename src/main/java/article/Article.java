package article;

import java.io.Serializable;
import java.util.ArrayList;

/** A learn article loaded for a tips card: its main item (when it names one) and all its items. */
public final class Article implements Serializable {
    public ArticleItem mainItem;
    public final ArrayList<ArticleItem> items = new ArrayList<>();
}
