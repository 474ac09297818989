/*
 * Receives the FAQ rows on the main thread and wires the page: it stores the rows and sections on
 * the activity, builds the horizontal tab list and the vertical card list, and keeps the tab in
 * step with scrolling. It then opens the card and scrolls to the tab the page was asked to show,
 * if that tab exists.
 */
package lib.faq.core.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.faqlib.activity.FAQActivity;

import java.util.List;

/**
 * Fills the FAQ page with its loaded rows: the section tabs, the cards' list (whose scrolling by the user
 * selects the tab of the section most in view), then the tab and card that the page was opened at.
 */
public final class DataLoadedListener {
    private final FAQActivity activity;

    public DataLoadedListener(FAQActivity activity) {
        this.activity = activity;
    }

    public void onLoaded(List<FAQActivity.ListItem> items, List<FAQActivity.Section> sections) {
        // The rows arrive after a background read, so the page may already be gone; touching its
        // views then is skipped.
        if (activity.isDestroyed()) {
            return;
        }
        activity.items = items;
        activity.sections = sections;
        activity.tabAdapter = activity.new TabAdapter(sections);
        activity.tabRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        activity.tabRecyclerView.setAdapter(activity.tabAdapter);
        activity.layoutManager = new LinearLayoutManager(activity);
        activity.contentRecyclerView.setLayoutManager(activity.layoutManager);
        activity.contentAdapter = activity.new ContentAdapter(items);
        activity.contentRecyclerView.setAdapter(activity.contentAdapter);
        activity.contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // RecyclerView also reports onScrolled with 0,0 after a layout pass; only real
                // movement should move the selected tab.
                if (dx != 0 || dy != 0) {
                    FAQActivity.updateTabForVisibleRange(activity, activity.layoutManager.findFirstVisibleItemPosition(),
                            activity.layoutManager.findLastVisibleItemPosition());
                }
            }
        });
        int tab = activity.tabPosition;
        if (tab >= 0 && tab < sections.size()) {
            FAQActivity.Section section = sections.get(tab);
            // Card rows follow their section's title row. For example, a section whose title is at
            // row 5 with itemPosition 2 gives card row 8, which opens only if it is no later than
            // the section's last row.
            int card = section.position + 1 + activity.itemPosition;
            if (activity.itemPosition >= 0 && card <= section.end) {
                activity.contentAdapter.expansionState.expandedPosition = card;
            }
            // Selection is set before scrolling so the tab row draws the right tab once the list
            // moves.
            activity.tabAdapter.selectedPosition = tab;
            activity.scrollToSection(tab);
            activity.selectTab(tab);
        }
    }
}
