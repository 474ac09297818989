/*
 * Callback interface invoked with the selected ExplorePlanModel.PlanItem.
 */
package priritix.zero.fastingtracker.weightloss.page.plan.explore;

public interface ExploreSelectionListener {
    void onSelected(ExplorePlanModel.PlanItem planItem);
}
