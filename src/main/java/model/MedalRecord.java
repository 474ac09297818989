package model;

import java.io.Serializable;

/** An earned medal: its id and when it was earned (milliseconds). */
public final class MedalRecord implements Serializable {
    public final int medalId;
    public final long earnedTime;

    public MedalRecord(int medalId, long earnedTime) {
        this.medalId = medalId;
        this.earnedTime = earnedTime;
    }
}
