package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.model.ThemeType;
import app.ui.callbacks.DailyDateState;
import app.ui.callbacks.DailyFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.SignatureHalt;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.views.DailyTabFactory;
import v3.MealTabFactory;

/**
 * Opening the food log from the Daily tab: the food AI card (the first commit's DailyAdapter makes it for view type 13)
 * hands its button to ActionClickListener2 kind 0, which asks the main screen for its meal tab and, a moment later,
 * the meal page for the card's day. The main screen's tab switch (BottomTabManager.switchTo) halts at the signature
 * check; the meal page is there as the switch makes it (MealTabFactory), behind the check.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyFoodCardTest {
    /** Hears what a subscriber threw (the halt, made an exception by SignatureHalt). */
    public static class Listener {
        final List<SubscriberExceptionEvent> halted = new ArrayList<>();

        @Subscribe
        public void onEvent(SubscriberExceptionEvent event) {
            halted.add(event);
        }
    }

    @Test
    public void theCardsButtonOpensTheMealTabOnItsDay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().visible().get();
        Fragment meal = new MealTabFactory().invoke();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, meal).commitNow();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DailyFragment daily = (DailyFragment) new DailyTabFactory(1).invoke();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, daily).commitNow();
        RecyclerView list = daily.getRecyclerView();
        DailyFoodAIViewHolder card = (DailyFoodAIViewHolder) daily.getDailyAdapter().onCreateViewHolder(list, 13);
        DailyDateState day = new DailyDateState();
        day.setDateKey(20261218L);
        card.bind(0, ThemeType.LIGHT, daily, day);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(card.itemView); // shown, as in the tab's list
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            SignatureHalt.haltsDuring(() -> {
                card.itemView.findViewById(R.id.daily_card_action).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            });
        } finally {
            EventBus.getDefault().unregister(listener);
        }

        assertTrue(listener.halted.stream().anyMatch(e -> e.causingSubscriber == main && e.throwable instanceof SecurityException));
        assertEquals("20261218", ((TextView) meal.requireView().findViewById(R.id.tv_day1)).getText().toString());
    }
}
