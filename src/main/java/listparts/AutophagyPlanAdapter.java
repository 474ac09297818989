package listparts;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.PlanItem;

/** The autophagy plans of the plan list, in rows as the advanced ones. */
public final class AutophagyPlanAdapter extends AdvancedPlanAdapter {
    public AutophagyPlanAdapter(Activity activity, boolean darkTheme, List<PlanItem> plans, Function1<PlanItem, Unit> callback) {
        super(activity, darkTheme, plans, callback);
    }
}
