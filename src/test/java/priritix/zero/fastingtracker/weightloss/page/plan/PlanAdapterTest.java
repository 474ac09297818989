/*
 * Binds one exhausted day into a PlanAdapter row, then flips the same UsageWindow to not exhausted
 * and binds it into the same ViewHolder again. Both time views must then be VISIBLE. Reusing one
 * holder is what catches views still hidden from the earlier bind. Host is an empty
 * ScreenActivityBase subclass, so the adapter gets that activity type.
 */
package priritix.zero.fastingtracker.weightloss.page.plan;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.model.ThemeType;
import app.model.UsageWindow;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;
import screen.ScreenActivityBase;

/** The plan's day rows: a row that showed an exhausted day shows its start and end again for a normal day. */
@RunWith(RobolectricTestRunner.class)
public class PlanAdapterTest {
    /**
     * Empty subclass, giving Robolectric a concrete ScreenActivityBase to build and set up.
     */
    public static class Host extends ScreenActivityBase {
    }

    @Test
    public void aRowReboundFromAnExhaustedDayShowsItsTimes() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PlanAdapter adapter = new PlanAdapter(host, ThemeType.LIGHT);
        UsageWindow day = new UsageWindow(0, "Mon", 20240101L, 0L);
        day.setExhausted(true);
        ArrayList<UsageWindow> days = new ArrayList<>();
        days.add(day);
        adapter.setItems(days);
        // Created once with view type 0 in a bare FrameLayout parent; both binds below use this
        // holder.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(row, 0);

        // Only the exhausted flag differs between the two binds, so any difference in the row
        // comes from it.
        day.setExhausted(false);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.one_time_tv).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.two_time_tv).getVisibility());
    }
}
