/*
 * Holds the water plan's settings in one shared instance whose d() reports the store name
 * water_plan_pref. Each setting is a static delegate made in the static block from INSTANCE, a key
 * string and further arguments. Each getter or setter hands its delegate the KProperty at a fixed
 * position in the properties array. getCapacityUnit and isLanreDorOn are static shortcuts that
 * forward to INSTANCE.
 */
package lanredor.dao;

public final class LanreDorPrefs extends pc.b_2 {
    /**
     * The order here is not the field order: capacityUnit is at 0, drinkTargetIndex at 1,
     * reminderInterval at 6, moduleEnable at 7, reminderMode at 8 and cupIndex at 10. Each
     * accessor must use the index whose entry names its own property.
     */
    public static final kotlin.reflect.KProperty<Object>[] properties;
    public static final LanreDorPrefs INSTANCE;
    /** INSTANCE under the name that the timeline's water rows read. */
    public static final LanreDorPrefs instance;
    public static final String prefName;
    public static final qc.c_2 capacityUnit;
    public static final qc.c_2 cupIndex;
    public static final qc.b_2 furtherReminder;
    public static final qc.d_2 drinkTime;
    public static final qc.c_2 drinkTargetIndex;
    public static final qc.b_2 moduleEnable;
    public static final qc.c_2 reminderEndHour;
    public static final qc.c_2 reminderEndMinute;
    public static final qc.c_2 reminderInterval;
    public static final qc.c_2 reminderMode;
    public static final qc.c_2 reminderStartHour;
    public static final qc.c_2 reminderStartMinute;

    static {
        properties = new kotlin.reflect.KProperty[]{
                g1.h_2.b(LanreDorPrefs.class, "capacityUnit", "getCapacityUnit()I", 0),
                g1.h_2.b(LanreDorPrefs.class, "drinkTargetIndex", "getDrinkTargetIndex()I", 0),
                g1.h_2.b(LanreDorPrefs.class, "reminderStartHour", "getReminderStartHour()I", 0),
                g1.h_2.b(LanreDorPrefs.class, "reminderStartMinute", "getReminderStartMinute()I", 0),
                g1.h_2.b(LanreDorPrefs.class, "reminderEndHour", "getReminderEndHour()I", 0),
                g1.h_2.b(LanreDorPrefs.class, "reminderEndMinute", "getReminderEndMinute()I", 0),
                g1.h_2.b(LanreDorPrefs.class, "reminderInterval", "getReminderInterval()I", 0),
                g1.h_2.b(LanreDorPrefs.class, "moduleEnable", "getModuleEnable()Z", 0),
                g1.h_2.b(LanreDorPrefs.class, "reminderMode", "getReminderMode()I", 0),
                g1.h_2.b(LanreDorPrefs.class, "furtherReminder", "getFurtherReminder()Z", 0),
                g1.h_2.b(LanreDorPrefs.class, "cupIndex", "getCupIndex()I", 0),
                g1.h_2.b(LanreDorPrefs.class, "drinkTime", "getDrinkTime()J", 0)};
        // INSTANCE is assigned before the delegates below because each of them is built with it.
        INSTANCE = new LanreDorPrefs();
        instance = INSTANCE;
        prefName = "water_plan_pref";
        capacityUnit = pc.b_2.f(INSTANCE, 0, "capacity_unit", 12);
        drinkTargetIndex = pc.b_2.f(INSTANCE, 4, "target_index", 12);
        reminderStartHour = pc.b_2.f(INSTANCE, 8, "start_hour", 12);
        reminderStartMinute = pc.b_2.f(INSTANCE, 0, "start_minute", 12);
        reminderEndHour = pc.b_2.f(INSTANCE, 22, "end_hour", 12);
        reminderEndMinute = pc.b_2.f(INSTANCE, 0, "end_minute", 12);
        reminderInterval = pc.b_2.f(INSTANCE, 3600000, "reminder_interval", 12);
        moduleEnable = pc.b_2.b(INSTANCE, true, "module_enable", 4);
        reminderMode = pc.b_2.f(INSTANCE, 2, "reminder_mode", 8);
        furtherReminder = pc.b_2.b(INSTANCE, false, "further_reminder", 12);
        cupIndex = pc.b_2.f(INSTANCE, 4, "cup_index", 12);
        drinkTime = pc.b_2.g(INSTANCE, "drink_time", 12);
    }

    public LanreDorPrefs() {
        super(0);
    }

    @Override
    public final String d() {
        return prefName;
    }

    /** The water unit of the module's settings (0 metric, 1 imperial). */
    public static int getCapacityUnit() {
        return INSTANCE.getCapacityUnit2();
    }

    public final int getCapacityUnit2() {
        final kotlin.reflect.KProperty<Object> kProperty = properties[0];
        // The delegate's value comes back as an Object and is unboxed through Number, so it must
        // hold a numeric value.
        return ((Number) capacityUnit.c(this, kProperty)).intValue();
    }

    public final boolean getModuleEnable2() {
        final kotlin.reflect.KProperty<Object> kProperty = properties[7];
        // Cast to Boolean and unboxed, so a null value here would throw a NullPointerException.
        return (Boolean) moduleEnable.c(this, kProperty);
    }

    /** Whether the water plan is on (the module enabled), as the water plan page asks. */
    public static boolean isLanreDorOn() {
        return INSTANCE.getModuleEnable2();
    }

    public final int getReminderInterval2() {
        final kotlin.reflect.KProperty<Object> kProperty = properties[6];
        return ((Number) reminderInterval.c(this, kProperty)).intValue();
    }

    public final void setCapacityUnit(final int n) {
        // Each setter passes the same properties index as the matching getter (0 here) together
        // with the new value.
        capacityUnit.f(this, properties[0], n);
    }

    public final void setCupIndex(final int n) {
        cupIndex.f(this, properties[10], n);
    }

    public final void setDrinkTargetIndex(final int n) {
        drinkTargetIndex.f(this, properties[1], n);
    }

    public final void setModuleEnable(final boolean b) {
        moduleEnable.f(this, properties[7], b);
    }

    public final void setReminderInterval(final int n) {
        reminderInterval.f(this, properties[6], n);
    }

    public final void setReminderMode(final int n) {
        reminderMode.f(this, properties[8], n);
    }
}
