package plan;

/** The icons of a plan's three meals (a skipped meal shows the empty icon) and the label of the meal pattern. */
public final class ImageResIds {
    public final int breakfastIcon;
    public final int lunchIcon;
    public final int dinnerIcon;
    public final String label;

    public ImageResIds(int breakfastIcon, int lunchIcon, int dinnerIcon, String label) {
        this.breakfastIcon = breakfastIcon;
        this.lunchIcon = lunchIcon;
        this.dinnerIcon = dinnerIcon;
        this.label = label;
    }
}
