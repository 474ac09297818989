package app.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.event.VelmeVioOpenEvent;
import app.model.ThemeType;
import app.ui.callbacks.DailyDateState;
import app.ui.callbacks.DailyFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.DailyTabFactory;

/**
 * Opening the food log from the Daily tab: the food AI card (the first commit's DailyAdapter makes it for view type 13)
 * hands its button to ActionClickListener2 kind 0, which asks the bus, a moment later, for the food log of the card's
 * day and meal. No first-commit line hears that event, so the meal tab does not open from it.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyFoodCardTest {
    /** Hears the food log's open event. */
    public static class Listener {
        final List<VelmeVioOpenEvent> heard = new ArrayList<>();

        @Subscribe
        public void onEvent(VelmeVioOpenEvent event) {
            heard.add(event);
        }
    }

    @Test
    public void theCardsButtonAsksForTheFoodLogOfItsDay() {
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
            card.itemView.findViewById(R.id.daily_card_action).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        } finally {
            EventBus.getDefault().unregister(listener);
        }

        assertEquals(1, listener.heard.size());
        assertEquals(20261218L, listener.heard.get(0).getSelectedDate());
        assertEquals(-1, listener.heard.get(0).getSelectedMeal());
    }
}
