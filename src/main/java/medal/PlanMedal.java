/*
 * Fixed table of share-card medals, one constant per plan family, each wrapping a ready-made Medal
 * that holds its label text. All constants use the same default medal picture and a percent of 0,
 * so they differ only in their label; callers reach the Medal through the medal field.
 */
package medal;

import priritix.zero.fastingtracker.weightloss.R;

/** The medal of each plan family (by fasting:eating hours, and the longer fasts) on the share card. */
public enum PlanMedal {
    MEDAL_1_8_12(new Medal(R.drawable.ic_default_medal, "14:10", 0)),
    MEDAL_2_6_10(new Medal(R.drawable.ic_default_medal, "16:8", 0)),
    MEDAL_3_18_23_28(new Medal(R.drawable.ic_default_medal, "18:6", 0)),
    MEDAL_4_16_21_26(new Medal(R.drawable.ic_default_medal, "20:4", 0)),
    MEDAL_7_11(new Medal(R.drawable.ic_default_medal, "15:9", 0)),
    MEDAL_9_13(new Medal(R.drawable.ic_default_medal, "12:12", 0)),
    MEDAL_14_19_24(new Medal(R.drawable.ic_default_medal, "23:1", 0)),
    MEDAL_15_20_25(new Medal(R.drawable.ic_default_medal, "22:2", 0)),
    MEDAL_17_22_27(new Medal(R.drawable.ic_default_medal, "19:5", 0)),
    MEDAL_29(new Medal(R.drawable.ic_default_medal, "6:1", 0)),
    MEDAL_30(new Medal(R.drawable.ic_default_medal, "5:2", 0)),
    MEDAL_31(new Medal(R.drawable.ic_default_medal, "10:2", 0)),
    MEDAL_32(new Medal(R.drawable.ic_default_medal, "36", 0)),
    MEDAL_33(new Medal(R.drawable.ic_default_medal, "48", 0));

    /**
     * Built once per constant when the enum loads, so every caller shares the same Medal object.
     */
    public final Medal medal;

    PlanMedal(Medal medal) {
        this.medal = medal;
    }
}
