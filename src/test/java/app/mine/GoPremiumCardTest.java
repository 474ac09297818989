package app.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.helpers.MineTabFactory;
import app.premium.ui.CloudRecipeTab;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity;
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment;

/**
 * The Me tab's premium card (the first commit's GoPremiumCard, the page's third card): with no discount running it shows
 * the plain card, and its tap opens the premium page from the Me card for a user who has not paid (the billing stand-in
 * answers unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class GoPremiumCardTest {
    @Test
    public void showsThePlainCardAndItsTapOpensThePremiumPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        MineFragment page = (MineFragment) new MineTabFactory(1).invoke();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getRecyclerView();
        RecyclerView.Adapter<MineFragment.MineViewHolder> adapter = list.getAdapter();
        GoPremiumCard card = (GoPremiumCard) adapter.createViewHolder(list, adapter.getItemViewType(2));

        adapter.bindViewHolder(card, 2);

        View view = card.itemView;
        assertEquals(View.VISIBLE, view.findViewById(R.id.premium_card).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.discount_layout).getVisibility());
        assertEquals(host.getString(R.string.mine_premium_active),
                ((TextView) view.findViewById(R.id.title_view)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the tap's half-second guard
        view.findViewById(R.id.go_premium_cl).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PremiumYActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CloudRecipeTab.MINE_CARD, next.getSerializableExtra(PremiumYActivity.EXTRA_SOURCE));
    }
}
