package app.jalribex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.model.DiaryEntry;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;

/** The added foods list: a row recycled for another food takes no late serving text of the food that it showed. */
@RunWith(RobolectricTestRunner.class)
public class FoodSearchAddedAdapterTest {
    @Test
    public void aRecycledRowTakesOnlyTheServingOfItsNewFood() throws Exception {
        FoodSearchAddedAdapter adapter = new FoodSearchAddedAdapter();
        DiaryEntry first = food(), second = food();
        adapter.getItems().add(first);
        adapter.getItems().add(second);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        TextView serving = row.itemView.findViewById(R.id.food_info_text);
        int[] writes = new int[1];
        serving.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { writes[0]++; }
        });

        adapter.onBindViewHolder(row, 0);
        awaitLookup(first);
        adapter.onBindViewHolder(row, 1); // recycled before the first food's text reached the main thread
        awaitLookup(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, writes[0]);
    }

    /** A lookup marks its food (pendingCalories -1) just before it hands its text to the main thread. */
    private static void awaitLookup(DiaryEntry food) throws InterruptedException {
        for (int i = 0; i < 500 && food.getPendingCalories() != -1; i++) Thread.sleep(10);
        Thread.sleep(200);
    }

    private static DiaryEntry food() {
        DiaryEntry food = new DiaryEntry();
        food.setItems(new ArrayList<>()); // its foods are known: no database lookup
        return food;
    }
}
