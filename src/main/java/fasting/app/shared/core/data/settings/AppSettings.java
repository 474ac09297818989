/*
 * Gives the gender page read and write access to goals and gender. Provider.getSettings makes a
 * new instance on each call, holding only the application context. Each getter asks GoalStore or
 * UserDataRepository afresh, and nothing is cached here.
 */
package fasting.app.shared.core.data.settings;

import android.content.Context;

import java.util.ArrayList;

import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.NewGenderType;
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;

/**
 * The user settings as the new guide's gender page reads them: goals from {@link GoalStore},
 * gender from {@link UserDataRepository}.
 */
public final class AppSettings {
    /**
     * This is the provider, not a settings object; callers get settings through getSettings.
     */
    public static final Provider instance = new Provider();

    private final Context context;

    private AppSettings(Context context) {
        // The application context is kept, so an activity passed in is not held by this object.
        this.context = context.getApplicationContext();
    }

    public static final class Provider {
        private Provider() {
        }

        public AppSettings getSettings(Context context) {
            return new AppSettings(context);
        }
    }

    public ArrayList<GoalType> getGoals() {
        return GoalStore.getInstance(context).getGoals();
    }

    public NewGenderType getGender() {
        return UserDataRepository.Companion.getInstance(context).getGender();
    }

    /**
     * Writes through the context passed in here, not through the stored application context.
     */
    public void setGender(Context context, NewGenderType gender) {
        UserDataRepository.Companion.getInstance(context).setUserGender(context, gender);
    }

    /** The text of a gender on the picker. */
    public int getGenderTextId(NewGenderType gender) {
        return UserDataRepository.Companion.getInstance(context).getGenderLabelRes(gender);
    }
}
