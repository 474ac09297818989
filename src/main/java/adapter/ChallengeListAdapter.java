/*
 * Shows the challenge list in a RecyclerView. The caller fills items with ChallengeItem entries.
 * Each bind clears the row's title, asks ChallengeDataHelper for the challenge's name, and sets
 * the title when that callback runs. The joined label shows only on the running row. A tap hands
 * the row's ChallengeItem to the function given to the constructor, and getStyles returns the same
 * entries' challenges in row order.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.challenge.ChallengeDataHelper;
import bean.Challenge;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import priritix.zero.fastingtracker.weightloss.R;

/** The challenge list's rows: each challenge's name, "Joined" on the one that runs; a tap hands the row to {@code onClick}. */
public final class ChallengeListAdapter extends RecyclerView.Adapter<ChallengeListAdapter.RowHolder> {
    /**
     * Raw list read by position; every entry must be a ChallengeItem because binding and getStyles
     * cast it, and the caller must notify the adapter after changing it for rows to redraw.
     */
    public final ArrayList items = new ArrayList();
    public final Function1 onClick;

    public ChallengeListAdapter(Function1 onClick) {
        this.onClick = onClick;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenge_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ChallengeItem item = (ChallengeItem) items.get(position);
        // Clearing first keeps a recycled row from showing its previous challenge's name until the
        // name load answers.
        holder.titleView.setText("");
        ChallengeDataHelper.Companion.loadChallengeName(holder.itemView.getContext(), item.challenge.id, name -> {
            holder.titleView.setText(name);
            return Unit.INSTANCE;
        });
        // GONE rather than INVISIBLE, so a row without the label leaves no space for it.
        holder.joinedView.setVisibility(item.running ? View.VISIBLE : View.GONE);
        // The listener is reset on every bind, so a recycled row hands over its current item, not
        // the one it first showed.
        holder.itemView.setOnClickListener(view -> onClick.invoke(item));
    }

    /** The rows' challenges, in row order (a row's report names its challenge's level). */
    public ArrayList<Challenge> getStyles() {
        ArrayList<Challenge> styles = new ArrayList<>();
        for (Object item : items) {
            styles.add(((ChallengeItem) item).challenge);
        }
        return styles;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView joinedView;

        public RowHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            joinedView = itemView.findViewById(R.id.tv_joined);
        }
    }
}
