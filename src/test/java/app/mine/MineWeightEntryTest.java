/*
 * Both tests build the Me tab's MineFragment through MineTabFactory(1) on a started
 * FragmentActivity. They create holders straight from the list's adapter for view types 0 (weight
 * card) and 3 (profile card), without binding them. Each test clicks one control, expects an
 * exception, and scans that exception's stack trace for a class. Finding the class shows the click
 * reached that code: WeightEntryFragment for the add button, and DailyBodyDataActivity.Launcher
 * for the profile card's weight row.
 */
package app.mine;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteException;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.WeightEntryFragment;
import app.helpers.MineTabFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment;

/**
 * The Me tab's weight card: its add button opens the weight entry dialog, which stops as it reads the day's weight
 * from the body-data table, whose SQL is hidden; the profile card's weight row opens the body-data page up to its
 * opener's signature check (the stand-in check throws).
 */
@RunWith(RobolectricTestRunner.class)
public class MineWeightEntryTest {
    @Test
    public void theAddButtonOpensTheWeightDialogUpToTheHiddenTableSql() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        MineFragment page = (MineFragment) new MineTabFactory(1).invoke();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getRecyclerView();
        // View type 0 is the weight card. It is only created, not bound, so creating it runs no
        // table read.
        HistoryViewHolder card = (HistoryViewHolder) list.getAdapter().onCreateViewHolder(list, 0);

        card.itemView.findViewById(R.id.add_weight_view).performClick();
        // The click only posts the dialog's work, so the exception surfaces while idle runs the
        // main looper. assertThrows therefore wraps idle, not the click.
        SQLiteException stop = assertThrows(SQLiteException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        boolean inTheDialog = false;
        for (StackTraceElement e : stop.getStackTrace()) {
            // The flag is ORed over every frame, so a match anywhere in the trace counts, however
            // deep the dialog's frame sits.
            inTheDialog |= e.getClassName().equals(WeightEntryFragment.class.getName());
        }
        assertTrue(inTheDialog);
    }

    @Test
    public void theProfileCardsWeightRowOpensTheBodyDataPageUpToTheSignatureCheck() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        MineFragment page = (MineFragment) new MineTabFactory(1).invoke();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getRecyclerView();
        // View type 3 is the profile card; the test only needs its weight row, so the holder is
        // never bound.
        android.view.View row = list.getAdapter().onCreateViewHolder(list, 3).itemView.findViewById(R.id.tv_profile_weight);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the controls' double-tap guard
        // Here the exception is thrown during performClick itself, with no looper idle needed,
        // unlike the add button's case.
        SecurityException halt = assertThrows(SecurityException.class, row::performClick);
        boolean inTheOpener = false;
        for (StackTraceElement e : halt.getStackTrace()) {
            // The check matches the opener class by name, so it proves the halt happened inside
            // Launcher rather than in the page being opened.
            inTheOpener |= e.getClassName().equals(priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity.Launcher.class.getName());
        }
        assertTrue(inTheOpener);
    }
}
