package article;

import java.io.Serializable;

/** One learn article as a tips card shows it: its id, its title, its picture's file name and its card colour. */
public final class ArticleItem implements Serializable {
    public int id;
    public final Info info = new Info();
    public String fileName = "";
    public String color = "#FFFFFFFF";

    public static final class Info implements Serializable {
        public String title = "";
    }
}
