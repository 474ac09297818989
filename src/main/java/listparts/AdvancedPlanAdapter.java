package listparts;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.PlanItem;

/** The advanced plans of the plan list, one row each; a click on a row picks the plan. */
public class AdvancedPlanAdapter extends RecyclerView.Adapter<AdvancedPlanAdapter.RowHolder> {
    private final Activity activity;
    private final boolean darkTheme;
    private final List<PlanItem> plans;
    private final Function1<PlanItem, Unit> callback;

    public AdvancedPlanAdapter(Activity activity, boolean darkTheme, List<PlanItem> plans, Function1<PlanItem, Unit> callback) {
        this.activity = activity;
        this.darkTheme = darkTheme;
        this.plans = plans;
        this.callback = callback;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(activity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextSize(18f);
        row.setTextColor(darkTheme ? 0xFFFFFFFF : 0xFF1F2D3D);
        row.setBackgroundColor(darkTheme ? 0xFF2A2F3A : 0xFFF2F5FA);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        final PlanItem plan = plans.get(position);
        ((TextView) holder.itemView).setText(plan.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.invoke(plan);
            }
        });
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(View itemView) {
            super(itemView);
        }
    }
}
