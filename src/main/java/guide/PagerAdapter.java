/*
 * Feeds the guide's story cards to a RecyclerView that sees Integer.MAX_VALUE positions. Each
 * position maps back onto items by modulo, so swiping never reaches an end. The items list is
 * filled from outside this class.
 */
package guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import priritix.zero.fastingtracker.weightloss.R;

/** The display pager's cards, repeated without end (position modulo the number of cards). */
public final class PagerAdapter extends RecyclerView.Adapter<PagerAdapter.Holder> {
    public final ArrayList<GuideItem> items = new ArrayList<>();

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView content;
        public final TextView name;
        public final TextView result;

        public Holder(View view) {
            super(view);
            content = view.findViewById(R.id.display_content_tv);
            name = view.findViewById(R.id.display_name_tv);
            result = view.findViewById(R.id.display_result_tv);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_y_guide_display, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // With 3 cards, position 7 binds card 1. The list is never empty here, because the count
        // is 0 whenever it is empty.
        GuideItem item = items.get(position % items.size());
        holder.content.setText(item.content);
        holder.name.setText(item.name);
        holder.result.setText(item.result);
    }

    @Override
    public int getItemCount() {
        // An empty list reports no positions, which keeps the modulo in onBindViewHolder from
        // dividing by zero.
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
