package settings;

import android.content.Context;

import app.model.FastingPeriod;
import app.model.FastingPlanModel;
import app.repository.FastingManager;
import app.repository.UserProfileStore;
import data.PremiumManager;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import model.FastRecord;
import model.PlanConfig;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

/**
 * The plan settings the plan list reads: whether the user is premium, the user's own weekly plan
 * and the plan now in use. The plan in use is a delegated property: {@link #$$delegatedProperties}
 * [13] is its reference and {@link #currentPlanTypeDelegate} reads it.
 */
public final class AppSettings {
    public static final Companion Companion = new Companion();

    /** Property references of the settings; only [13], the plan in use, is read through them. */
    public static final KProperty<?>[] $$delegatedProperties = new KProperty<?>[14];

    static {
        $$delegatedProperties[13] = Reflection.property1(new PropertyReference1Impl(AppSettings.class,
                "currentPlanType", "getCurrentPlanType()Lpriritix/zero/fastingtracker/weightloss/data/enumerate/FastingPlanType;", 0));
    }

    private final Context context;

    /** Reads the type of the plan in use, from the fasting manager. */
    public final ReadOnlyProperty<Object, FastingPlanType> currentPlanTypeDelegate = new ReadOnlyProperty<Object, FastingPlanType>() {
        @Override
        public FastingPlanType getValue(Object thisRef, KProperty<?> property) {
            return FastingManager.Companion.getInstance(context).getPlan().getPlanType();
        }
    };

    private AppSettings(Context context) {
        this.context = context.getApplicationContext();
    }

    public FastingPlanType getCurrentPlanType() {
        return currentPlanTypeDelegate.getValue(this, $$delegatedProperties[13]);
    }

    public static boolean isPremiumUser(Context context) {
        return PremiumManager.isPremium(context);
    }

    /** The user's own weekly plan, or null when the user saved none. */
    public static PlanConfig getPlanConfig(Context context) {
        FastingPlanModel plan = UserProfileStore.loadMealPlan(context);
        if (plan == null) {
            return null;
        }
        PlanConfig config = new PlanConfig();
        config.startTime = plan.getPlanStartTimestamp();
        config.endTime = plan.getPlanEndTimestamp();
        for (FastingPeriod period : plan.getPeriodModelList()) {
            config.records.add(new FastRecord(period.getStartTimestamp(), period.getEndTimestamp()));
        }
        return config;
    }

    public static final class Companion {
        private static AppSettings instance;

        private Companion() {
        }

        public synchronized AppSettings get(Context context) {
            if (instance == null) {
                instance = new AppSettings(context);
            }
            return instance;
        }
    }
}
