package guide;

/** One card of the guide's display pager: a story of a user, with their result. */
public final class GuideItem {
    public final String image;
    public final String animation;
    public final CharSequence content;
    public final String name;
    public final String result;

    public GuideItem(String image, String animation, CharSequence content, String name, String result) {
        this.image = image;
        this.animation = animation;
        this.content = content;
        this.name = name;
        this.result = result;
    }
}
