package prefs;

import android.content.Context;

import model.PrefEntity;
import model.PrefKeys;
import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository;

/** The user's meal times (ms after midnight) as the guide's meal pages read and keep them (in UserDataRepository). */
public final class Prefs {
    public static final Companion companion = new Companion();
    /** The same opener, under the name the last meal page uses. */
    public static final Companion Companion = companion;

    private final UserDataRepository repository;
    private final Context context;

    private Prefs(Context context) {
        this.context = context.getApplicationContext();
        this.repository = UserDataRepository.Companion.getInstance(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Prefs get(Context context) {
            return new Prefs(context);
        }

        public Prefs getInstance(Context context) {
            return new Prefs(context);
        }
    }

    private static DayType dayType(PrefKeys key) {
        return key == PrefKeys.PRIMARY ? DayType.WORKDAY : DayType.WEEKEND;
    }

    private static MealType mealType(PrefEntity entity) {
        return entity == PrefEntity.DEFAULT ? MealType.BREAKFAST : MealType.DINNER;
    }

    /** How the user reads the clock (kept in the guide's AppPrefs). */
    public model.HourFormat getHourFormat() {
        return app.repository.AppPrefs.Companion.getInstance(context).getHourFormat();
    }

    public void setHourFormat(Context context, model.HourFormat format) {
        app.repository.AppPrefs.Companion.getInstance(context).setHourFormat(context, format);
    }

    public long getTime(PrefKeys key, PrefEntity entity) {
        return repository.getMealTime(dayType(key), mealType(entity));
    }

    public void setTime(Context context, PrefKeys key, PrefEntity entity, long time) {
        repository.setMealTime(context, dayType(key), mealType(entity), time);
    }

    /** Notes the guide page the user has reached. */
    public void setGuideStep(int step, Context context) {
        context.getSharedPreferences("guide", Context.MODE_PRIVATE).edit().putInt("guide_step", step).apply();
    }
}
