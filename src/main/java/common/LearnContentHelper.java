package common;

import android.content.Context;

import java.util.ArrayList;

import kotlin.text.StringsKt;
import model.LearnType;
import ob.LayoutDirectionHelper;
import priritix.zero.fastingtracker.weightloss.R;
import util.ActivityHelper;

/**
 * The learn articles of each list. Each article string holds its title and its text, parted by a
 * separator; the detail page shows the text, the lists show the titles (in the same order).
 */
public final class LearnContentHelper {
    private LearnContentHelper() {
    }

    /** The article strings of a list, in the order the detail page reads them by index. */
    public static ArrayList<String> getArticles(Context context, LearnType type) {
        ArrayList<String> list = new ArrayList<>();
        switch (type) {
            case ABOUT_INTERMITTENT_FASTING:
                list.add(context.getString(R.string.what_is_intermittent_fasting));
                if (LayoutDirectionHelper.isSupported(context)) {
                    list.add(context.getString(R.string.about_content_sources));
                    list.add(context.getString(R.string.intermittent_fasting_plans));
                    list.add(context.getString(R.string.who_is_intermittent_fasting_for, context.getString(R.string.fasting_app_name)));
                    list.add(context.getString(R.string.is_intermittent_fasting_good_for_health));
                    list.add(context.getString(R.string.learn_disclaimer));
                } else {
                    list.add(context.getString(R.string.who_is_intermittent_fasting_for, context.getString(R.string.fasting_app_name)));
                    list.add(context.getString(R.string.is_intermittent_fasting_good_for_health));
                }
                break;
            case FAST_WITH_US:
                list.add(context.getString(R.string.what_if_i_cannot_skip_my_meals));
                list.add(context.getString(R.string.what_can_i_eat_and_drink));
                list.add(context.getString(R.string.have_hunger_attack));
                list.add(context.getString(R.string.how_can_i_break_a_fast));
                break;
            case YOU_MIGHT_ALSO_WANT_TO_KNOW:
                list.add(context.getString(R.string.can_women_fast));
                list.add(context.getString(R.string.is_intermittent_fasting_the_same_as_calorie_restriction));
                list.add(context.getString(R.string.does_intermittent_fasting_cause_muscle_loss));
                list.add(context.getString(R.string.why_does_my_blood_sugar_go_up_during_fasting));
                list.add(context.getString(R.string.does_intermittent_fasting_put_me_into_starvation_mode));
                list.add(context.getString(R.string.can_i_exercise_during_fasting));
                list.add(context.getString(R.string.i_ate_during_fasting));
                list.add(context.getString(R.string.should_i_stop_fasting));
                list.add(context.getString(R.string.is_intermittent_fasting_scientifically_proven));
                break;
        }
        return list;
    }

    /** The titles of a list's articles: the part of each article string before the separator. */
    public static ArrayList<String> getTitles(Context context, LearnType type) {
        ArrayList<String> titles = new ArrayList<>();
        for (String article : getArticles(context, type)) {
            titles.add(StringsKt.split(article, new String[]{ActivityHelper.decode("", "")}, false, 0).get(0));
        }
        return titles;
    }
}
