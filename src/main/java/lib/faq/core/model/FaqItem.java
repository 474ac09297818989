package lib.faq.core.model;

/** A FAQ card: its question, its answer, and the class that draws its content if it has its own view. */
public final class FaqItem {
    public String title;
    public String content;
    public Class<?> rendererClass;

    public FaqItem(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
