/*
 * Opens the FAQ page with Robolectric, waits for its data to load and lays its views out by hand
 * at a width of 1080 pixels, then checks the section list, card expansion and the tab strip. The
 * content list holds section titles and cards as rows of one adapter: with three sections and
 * seven rows, the second section's title is row 3. Tapping a card expands it and moves the single
 * expanded position to it, tapping a tab scrolls to its section, and scrolling the list selects
 * the tab of the section in view.
 */
package com.cylalor.faqlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;

/** The FAQ page (no first-commit code starts it): its sections and cards from the FAQ data, a card opened, a tab. */
@RunWith(RobolectricTestRunner.class)
public class FAQActivityTest {
    private static void settle(FAQActivity page) {
        settle(page.findViewById(R.id.parent_cl), 1920);
    }

    /**
     * Lets half a second of main-looper time pass, then measures and lays out the view at exactly
     * 1080 by the given height, so the lists bind and place the rows that
     * findViewHolderForAdapterPosition looks up.
     */
    private static void settle(View view, int height) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    private static FAQActivity open(Intent intent) throws InterruptedException {
        FAQActivity page = Robolectric.buildActivity(FAQActivity.class, intent).setup().get();
        // Polls up to 200 times at 50 ms each until the adapter exists, settling each round so
        // that loaded rows get laid out.
        for (int i = 0; i < 200 && page.contentAdapter == null; i++) {
            Thread.sleep(50); // the FAQ data is read on a thread: up to ten seconds of the wall clock
            settle(page);
        }
        settle(page);
        return page;
    }

    private static FAQActivity.ContentAdapter.ContentViewHolder row(FAQActivity page, int position) {
        return (FAQActivity.ContentAdapter.ContentViewHolder)
                page.contentRecyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theSectionsAndCardsAreListedAndATappedCardOpensAndATabScrollsToItsSection() throws Exception {
        FAQActivity page = open(new Intent(RuntimeEnvironment.getApplication(), FAQActivity.class));
        assertEquals(3, page.sections.size());
        assertEquals(7, page.contentAdapter.getItemCount());
        // The first section takes rows 0 to 2, its title and two cards, so the second section runs
        // from row 3 to its end value 4.
        assertEquals(3, page.sections.get(1).position);
        assertEquals(4, page.sections.get(1).end);
        assertEquals("Fasting", row(page, 0).titleView.getText().toString());
        FAQActivity.ContentAdapter.ContentViewHolder card = row(page, 1);
        assertEquals("How do I start a fast?", card.titleView.getText().toString());
        // Cards start collapsed, with their content view GONE until tapped.
        assertEquals(View.GONE, card.getItemContent().getVisibility());

        card.itemView.performClick();
        settle(page);
        // The holder is looked up again after settling, so the checks read the row as it is now
        // bound.
        card = row(page, 1);
        assertEquals(View.VISIBLE, card.getItemContent().getVisibility());
        assertEquals("Open the Fasting tab and tap Start.", card.contentView.getText().toString());

        row(page, 2).itemView.performClick();
        settle(page);
        // Tapping the card at row 2 moves the expanded position from 1 to 2.
        assertEquals(2, page.contentAdapter.expansionState.expandedPosition);

        RecyclerView tabs = page.findViewById(R.id.tab_view);
        // The tab at position 2 belongs to the third section, whose title is Weight.
        View weightTab = tabs.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Weight", ((TextView) weightTab.findViewById(R.id.tab_tv)).getText().toString());
        weightTab.performClick();
        settle(page);
        assertEquals(2, page.currentPosition);
        // After the tab tap the current position is 2, and the list has scrolled far enough that
        // the third section's first row is at or above the last visible row.
        assertTrue(page.layoutManager.findLastVisibleItemPosition() >= page.sections.get(2).position);
    }

    @Test
    public void openedAtATabAndCardThatCardIsOpenAndItsTabSelected() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FAQActivity.class);
        // Tab 1 and item 0 select the second section's first card, which is row 4, just after that
        // section's title at row 3.
        intent.putExtra("intent_tab_position", 1);
        intent.putExtra("intent_item_position", 0);
        FAQActivity page = open(intent);
        assertEquals(1, page.tabAdapter.selectedPosition);
        assertEquals(4, page.contentAdapter.expansionState.expandedPosition);
        assertEquals(View.VISIBLE, row(page, 4).getItemContent().getVisibility());
    }

    @Test
    public void scrollingTheListSelectsTheTabOfTheSectionMostInView() throws Exception {
        FAQActivity page = open(new Intent(RuntimeEnvironment.getApplication(), FAQActivity.class));
        // With the list only 150 pixels high, the third section's rows are not yet in view.
        settle(page.contentRecyclerView, 150);
        assertTrue(page.layoutManager.findLastVisibleItemPosition() < page.sections.get(2).position);
        // The 5000-pixel scroll stops at the list's end, so the last row, 6, is visible and the
        // third section's tab, 2, becomes selected.
        page.contentRecyclerView.scrollBy(0, 5000);
        settle(page.contentRecyclerView, 150);
        assertEquals(6, page.layoutManager.findLastVisibleItemPosition());
        assertEquals(2, page.tabAdapter.selectedPosition);
        assertEquals(2, page.currentPosition);
    }
}
