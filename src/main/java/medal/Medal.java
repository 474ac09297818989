package medal;

import java.io.Serializable;

/** A trophy of the share page: its picture, its name and the share of users who got it (percent). */
public final class Medal implements Serializable {
    public final int iconRes;
    public final String name;
    public final int percent;

    public Medal(int iconRes, String name, int percent) {
        this.iconRes = iconRes;
        this.name = name;
        this.percent = percent;
    }
}
