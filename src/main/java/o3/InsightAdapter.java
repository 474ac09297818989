/*
 * Shows insight articles as fixed-size cards built in code, each a centred title. setItems
 * replaces the whole list and redraws every row. Binding takes the item at the row's position and
 * wires a tap to hand that item to onClick.
 */
package o3;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.InsightItem;
import d4.InsightScene;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A row of insight article cards (their titles); a tap hands the article to {@code onClick}. */
public final class InsightAdapter extends RecyclerView.Adapter<InsightAdapter.CardHolder> {
    public final InsightScene scene;
    public final boolean showMore;
    public final Function1<InsightItem, Unit> onClick;
    /**
     * setItems copies the caller's entries into this list, so later changes to the caller's list
     * don't show until the next setItems.
     */
    public final ArrayList<InsightItem> items = new ArrayList<>();

    public InsightAdapter(InsightScene scene, boolean showMore, Function1<InsightItem, Unit> onClick) {
        this.scene = scene;
        this.showMore = showMore;
        this.onClick = onClick;
    }

    /** A row on the status-page style, without the "more" card (challenge progress page). */
    public InsightAdapter(Function1<InsightItem, Unit> onClick) {
        this(InsightScene.STATUS_PAGE, false, onClick);
    }

    public void setItems(List<InsightItem> newItems) {
        items.clear();
        items.addAll(newItems);
        // Every row is rebound, because the old and new lists are not compared.
        notifyDataSetChanged();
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
        // Sizes are given in dp and turned into pixels: at a density of 2, a card is 400 by 240 px
        // with 24 px of padding on each side.
        float density = parent.getResources().getDisplayMetrics().density;
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams((int) (200 * density), (int) (120 * density)));
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        view.setPadding(padding, 0, padding, 0);
        view.setBackgroundColor(0xFFE8F5E9);
        view.setTextColor(0xFF212121);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        InsightItem item = items.get(position);
        // A missing cover page or title gives an empty card instead of failing.
        holder.titleView.setText(item.coverPage != null && item.coverPage.title != null ? item.coverPage.title.text : "");
        // The listener captures this position's item, so a reused holder gets a new listener on
        // each bind.
        holder.itemView.setOnClickListener(v -> onClick.invoke(item));
    }
}
