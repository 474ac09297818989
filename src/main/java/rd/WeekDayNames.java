package rd;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;

/** Short names of the week days in the user's language, Sunday first (index = DAY_OF_WEEK - 1). */
public final class WeekDayNames {
    private WeekDayNames() {
    }

    public static ArrayList<String> getNames(Context context) {
        String[] names = DateFormatSymbols.getInstance(context.getResources().getConfiguration().getLocales().get(0)).getShortWeekdays();
        ArrayList<String> list = new ArrayList<>(7);
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            list.add(names[day]);
        }
        return list;
    }
}
