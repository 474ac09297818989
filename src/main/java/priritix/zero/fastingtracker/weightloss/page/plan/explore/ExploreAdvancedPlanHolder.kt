/*
 * Binds one explore-list row for the three advanced one-day plan types. bind maps the row's
 * planType to a title, a description and a background color resource, and styles the row only when
 * one of those types matched. It then wires the row's click target to a DownloadManager built from
 * the context, the row data, this holder and kind 1.
 */
package priritix.zero.fastingtracker.weightloss.page.plan.explore

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import R3.DownloadManager

import app.text.Strings

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

import app.ui2.setClickHandler

class ExploreAdvancedPlanHolder(val view: View, val listener: ExploreItemListener) :
    ExplorePlanActivity.ExploreBaseHolder(view) {

    /**
     * Looked up on first access and cached by lazy, so each id is searched once per holder.
     */
    private val containerLayout by lazy { view.findViewById<ConstraintLayout>(2131231218) }
    private val durationText by lazy { view.findViewById<AppCompatTextView>(2131233286) }
    private val dateText by lazy { view.findViewById<AppCompatTextView>(2131233281) }
    private val titleText by lazy { view.findViewById<AppCompatTextView>(2131233647) }
    private val subtitleText by lazy { view.findViewById<AppCompatTextView>(2131233636) }

    override fun bind(index: Int, data: ExplorePlanModel.PlanInfo) {
        val context = view.context
        val planTypeName = data.planType
        var titleStr: String? = ""
        var descStr: String? = ""
        // -1 marks that no plan matched; every matched branch sets a positive resource id, so the
        // check below can tell the two cases apart.
        var bgColorRes = -1

        // ADVANCED_ONE_DAY_10IN2 takes both of its strings straight from resources. The other two
        // types fill a format string with a decoded argument, and any other type falls to else and
        // keeps all three defaults.
        when (planTypeName) {
            FastingPlanType.ADVANCED_ONE_DAY_6_1 -> {
                titleStr = Strings.decode("", "")
                descStr = context.getString(2131822516, Strings.decode("", ""))
                bgColorRes = 2131034231
            }
            FastingPlanType.ADVANCED_ONE_DAY_5_2 -> {
                titleStr = Strings.decode("", "")
                descStr = context.getString(2131822514, Strings.decode("", ""))
                bgColorRes = 2131034230
            }
            FastingPlanType.ADVANCED_ONE_DAY_10IN2 -> {
                titleStr = context.resources.getString(2131821803)
                descStr = context.getString(2131820676)
                bgColorRes = 2131034227
            }
            else -> {}
        }
        // While bgColorRes is still -1 nothing is restyled, so the views keep whatever text and
        // color they showed before this call.
        if (bgColorRes > 0) {
            containerLayout.setBackgroundColor(ContextCompat.getColor(context, bgColorRes))
            titleText.text = titleStr
            subtitleText.text = descStr
        }
        // The click target is rebound on every bind, so its handler always carries the data of the
        // row bound last.
        view.findViewById<View>(2131233345).setClickHandler(
            DownloadManager(
                context,
                data,
                this,
                1
            )
        )
    }

    companion object {
        const val defaultIndex = 0
    }
}
