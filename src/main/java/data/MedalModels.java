package data;

import java.io.Serializable;
import java.util.ArrayList;

import model.MedalRecord;

/** What the medal pages hand each other: a group of medals (title, progress text, tip) and its medals. */
public final class MedalModels {
    private MedalModels() {
    }

    /** A group of medals as the detail page shows it. */
    public static class MedalDetailData implements Serializable {
        public String title = "";
        public String progress = "";
        public String markTips = "";
        public ArrayList<MedalItemData> items = new ArrayList<>();
    }

    /** One medal of a group: its id, its record (null while not earned) and its level in the group. */
    public static class MedalItemData implements Serializable {
        public int id;
        public MedalRecord record;
        public int level;

        public MedalItemData(int id, MedalRecord record, int level) {
            this.id = id;
            this.record = record;
            this.level = level;
        }
    }
}
