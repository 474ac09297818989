/*
 * Shows article cards as padded title text and records which article ids have been on screen.
 * setItems replaces the list, and each card's click passes the whole list and the card's current
 * position to onClick. After attach supplies the scroll view, checkExposure walks every holder
 * created so far and adds the ids of visible cards to seenIds. Before attach, checkExposure does
 * nothing.
 */
package adapter;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.model.InsightItem;
import kotlin.jvm.functions.Function2;
import source.Source;

/**
 * Article cards (their titles) in a grid; a tap hands the list and the position to {@code onClick}.
 * Attached to the page's scroll view, it notes the articles that came into sight ({@code seenIds}).
 */
public final class InsightAdapter extends RecyclerView.Adapter<InsightAdapter.CardHolder> {
    public final boolean large;
    public final Source source;
    public final Function2<Object, Object, Object> onClick;
    public final ArrayList<InsightItem> items = new ArrayList<>();
    /**
     * Because this is a set, an article that comes into sight again is counted once.
     */
    public final HashSet<Integer> seenIds = new HashSet<>();
    /**
     * Holders are added here when they are created and never removed, so checkExposure walks this
     * list rather than the RecyclerView's children.
     */
    public final ArrayList<CardHolder> bound = new ArrayList<>();
    public NestedScrollView scrollView;

    public InsightAdapter(boolean large, Source source, Function2<Object, Object, Object> onClick) {
        this.large = large;
        this.source = source;
        this.onClick = onClick;
    }

    public final void attach(NestedScrollView view) {
        this.scrollView = view;
    }

    public final void setItems(List<InsightItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /** Notes the articles whose cards show inside the scroll view. */
    public final void checkExposure() {
        if (scrollView == null) {
            return;
        }
        Rect visible = new Rect();
        scrollView.getHitRect(visible);
        for (CardHolder holder : bound) {
            // A holder not bound to a row reports a negative position, and the upper bound guards
            // against a list that has shrunk since binding.
            int position = holder.getBindingAdapterPosition();
            // A card counts as seen when getLocalVisibleRect reports any part of it visible; that
            // call writes into the rect passed to it.
            if (position >= 0 && position < items.size() && holder.itemView.getLocalVisibleRect(visible)) {
                seenIds.add(items.get(position).id);
            }
        }
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public CardHolder(TextView titleView) {
            super(titleView);
            this.titleView = titleView;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(parent.getContext());
        // Large cards get 16 dp of padding and others 10 dp; at density 3.0 that is 48 or 30 px.
        int padding = (int) ((large ? 16 : 10) * parent.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CardHolder holder = new CardHolder(title);
        // The holder is registered at creation so that checkExposure can reach it later.
        bound.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        InsightItem item = items.get(position);
        // A missing cover page or title leaves the card blank instead of failing.
        holder.titleView.setText(item.coverPage != null && item.coverPage.title != null ? item.coverPage.title.text : "");
        holder.titleView.setOnClickListener(v -> {
            // The position is read when the tap happens, not captured at bind time, so it follows
            // moves since binding. A negative value means the holder is detached, and the tap is
            // ignored.
            int at = holder.getBindingAdapterPosition();
            if (at >= 0) {
                onClick.invoke(items, at);
            }
        });
    }
}
