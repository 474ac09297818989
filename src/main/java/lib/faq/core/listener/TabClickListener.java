package lib.faq.core.listener;

import android.view.View;

import com.cylalor.faqlib.activity.FAQActivity;

/** A tapped section tab: it becomes the selected one and the list scrolls to its section. */
public final class TabClickListener implements View.OnClickListener {
    private final FAQActivity.TabAdapter adapter;
    private final int position;

    public TabClickListener(FAQActivity.TabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FAQActivity activity = (FAQActivity) view.getContext();
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        activity.scrollToSection(position);
        activity.selectTab(position);
    }
}
