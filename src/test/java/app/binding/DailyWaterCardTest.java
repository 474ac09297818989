package app.binding;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.model.ThemeType;
import app.ui.callbacks.DailyDateState;
import app.ui.callbacks.DailyFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.SignatureHalt;
import priritix.zero.fastingtracker.weightloss.views.DailyTabFactory;

/**
 * Adding a drink from the Daily tab: the water card (the first commit's DailyAdapter makes it for view type 2) hands
 * its add button to WidgetActionClickListener kind 1, which opens the water page of the card's day in its add mode (9);
 * the page's opener halts at the app's signature check, as in any build but the signed original.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyWaterCardTest {
    @Test
    public void theAddButtonOpensTheWaterPageUpToTheSignatureCheck() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        DailyFragment daily = (DailyFragment) new DailyTabFactory(1).invoke();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, daily).commitNow();
        RecyclerView list = daily.getRecyclerView();
        DailyViewHolder card = (DailyViewHolder) daily.getDailyAdapter().onCreateViewHolder(list, 2);
        card.bind(0, ThemeType.LIGHT, daily, new DailyDateState());

        assertTrue(SignatureHalt.haltsDuring(() -> card.getAddButton().getValue().performClick()));
    }
}
