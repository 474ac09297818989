package medalitems;

import java.io.Serializable;

import data.MedalModels;
import medaldata.Medal;
import model.MedalRecord;

/** The rows of the medal list: groups of medals, each with its medals. */
public final class MedalListItems {
    private MedalListItems() {
    }

    /** A medal: state 1 earned, 0 not yet; extra is its record (null while not earned). */
    public static final class MedalItem implements Serializable {
        public final Medal medal;
        public final int state;
        public final MedalRecord extra;

        public MedalItem(Medal medal, int state, MedalRecord extra) {
            this.medal = medal;
            this.state = state;
            this.extra = extra;
        }
    }

    /** A group of medals (the detail page opens it as it is). */
    public static final class MedalGroupItem extends MedalModels.MedalDetailData {
        public final java.util.ArrayList<MedalItem> medals = new java.util.ArrayList<>();
    }
}
