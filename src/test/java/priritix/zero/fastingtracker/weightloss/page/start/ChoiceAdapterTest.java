/*
 * Each test puts a RecyclerView with a LinearLayoutManager into a fresh Activity and fills a
 * ChoiceAdapter or TypedChoiceAdapter with unit items. It lays the list out by hand at 1080 by
 * 1920, so a view holder exists for each position. tap lets a second of looper time pass, clicks
 * the row and lays the list out again, so the new selected states reach the views. The adapter's
 * listener appends to reported, which the tests compare with the expected order of items.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import guide.ItemClickInvoker;
import guide.ItemModel;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The guide's choice list (no built page shows it yet): a tap picks an answer and reports it; a single-choice list
 * lets only one answer stand, and the last picked answer can't be taken away.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceAdapterTest {
    /**
     * The items in the order the listener got them, with repeats kept; JUnit builds a new instance
     * per test, so each test starts empty.
     */
    private final List<ItemModel> reported = new ArrayList<>();
    /**
     * Set by show or by the typed test, and used by layout and tap.
     */
    private RecyclerView list;

    private ChoiceAdapter show(boolean singleSelect) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));
        ChoiceAdapter adapter = new ChoiceAdapter(singleSelect);
        adapter.listener = reported::add;
        // Three rows, cm, ft and in, none selected at first.
        adapter.setItems(Arrays.asList(new ItemModel(R.string.guide_unit_cm, null, false, ""),
                new ItemModel(R.string.guide_unit_ft, null, false, ""), new ItemModel(R.string.guide_unit_in, null, false, "")));
        list.setAdapter(adapter);
        layout();
        return adapter;
    }

    private void layout() {
        // The raw sizes pass as MeasureSpecs in UNSPECIFIED mode; layout then fixes the list's
        // bounds at 1080 by 1920.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }

    private void tap(int position) {
        // A second of main-looper time passes before each click, so consecutive taps are never
        // close together.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Laid out again so rows rebound after the click show their state, and the next
        // findViewHolderForAdapterPosition finds them.
        layout();
    }

    @Test
    public void singleChoiceKeepsOneAnswer() {
        ChoiceAdapter adapter = show(true);
        tap(0);
        assertTrue(adapter.getItems().get(0).selected);
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
        // In single-choice mode, picking row 1 clears row 0.
        tap(1);
        assertFalse(adapter.getItems().get(0).selected);
        assertEquals(Arrays.asList(1), adapter.getSelectedPositions());
        // the only answer picked stays picked, and is reported again
        tap(1);
        assertEquals(Arrays.asList(1), adapter.getSelectedPositions());
        // Three taps, three reports: row 0, row 1, and row 1 again for the repeat tap.
        assertEquals(Arrays.asList(adapter.getItems().get(0), adapter.getItems().get(1), adapter.getItems().get(1)), reported);
    }

    @Test
    public void multipleChoiceTakesBackAnAnswerWhileAnotherStands() {
        ChoiceAdapter adapter = show(false);
        tap(0);
        tap(2);
        assertEquals(Arrays.asList(0, 2), adapter.getSelectedPositions());
        // Row 0 can be taken back while row 2 stands; only two reports for three taps, so taking
        // an answer back is not reported.
        tap(0);
        assertEquals(Arrays.asList(2), adapter.getSelectedPositions());
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
        assertEquals(2, reported.size());
    }

    /** The list's other tap (ItemClickInvoker kind 0) keeps the earlier answers of a multiple-choice list too. */
    @Test
    public void clickInvokerKeepsEarlierAnswersOfAMultipleChoiceList() {
        ChoiceAdapter adapter = show(false);
        tap(0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(2);
        // Kind 0 on row 2 adds it without clearing row 0, giving [0, 2].
        new ItemClickInvoker(holder, adapter.getItems().get(2), adapter, 0).invoke(holder.itemView);
        assertEquals(Arrays.asList(0, 2), adapter.getSelectedPositions());
    }

    /** The typed list (single choice) titles its rows by its mode and a tap picks one answer in place of another. */
    @Test
    public void typedChoiceTitlesByModeAndKeepsOneAnswer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));
        TypedChoiceAdapter adapter = new TypedChoiceAdapter(1);
        adapter.setListener(reported::add);
        // Items go straight into getItems before setAdapter, so no change notice is needed.
        adapter.getItems().addAll(Arrays.asList(new ItemModel(R.string.guide_unit_cm, null, false, ""),
                new ItemModel(R.string.guide_unit_ft, null, false, "")));
        list.setAdapter(adapter);
        layout();
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_view);
        // The title is expected to be typed_choice_adapter_062d formatted with an empty argument.
        assertEquals(activity.getString(R.string.typed_choice_adapter_062d, ""), title.getText().toString());

        tap(0);
        tap(1);
        // The second tap moves the pick from row 0 to row 1, and both taps are reported.
        assertFalse(adapter.getItems().get(0).selected);
        assertTrue(adapter.getItems().get(1).selected);
        assertEquals(Arrays.asList(adapter.getItems().get(0), adapter.getItems().get(1)), reported);
    }
}
