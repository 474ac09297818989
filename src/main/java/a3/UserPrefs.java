package a3;

import android.content.Context;

import kotlin.reflect.KProperty;

/**
 * The user's preferences model (a pc.b_2, file "user_prefs"): so far the water-tip rotation, the
 * tip shown and when it last moved on. The delegates keep the first commit's property indexes
 * (16 and 17); the other slots of that model are not used here.
 */
public final class UserPrefs extends pc.b_2 {
    public static final Companion Companion = new Companion();
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[18];
    private static UserPrefs instance;

    static {
        $$delegatedProperties[16] = g1.h_2.b(UserPrefs.class, "lastWaterTipTime", "getLastWaterTipTime()J", 0);
        $$delegatedProperties[17] = g1.h_2.b(UserPrefs.class, "waterTipIndex", "getWaterTipIndex()I", 0);
    }

    public final qc.d_2 lastWaterTipTime = pc.b_2.g(this, "last_water_tip_time", 12);
    public final qc.c_2 waterTipIndex = pc.b_2.f(this, 0, "water_tip_index", 12);

    private UserPrefs() {
        super(0);
    }

    public static final class Companion {
        private Companion() {
        }

        public UserPrefs getInstance(Context context) {
            synchronized (UserPrefs.class) {
                if (instance == null) {
                    pc.b_2.init(context);
                    instance = new UserPrefs();
                }
                return instance;
            }
        }
    }

    @Override
    public String d() {
        return "user_prefs";
    }

    /** The water tip shown (1 to 11; 0 before the first). */
    public int getWaterTipIndex() {
        return ((Number) waterTipIndex.c(this, $$delegatedProperties[17])).intValue();
    }
}
