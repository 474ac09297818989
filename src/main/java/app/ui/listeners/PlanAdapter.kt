/*
 * Shows a list of fasting plans as cards in a RecyclerView, plus a custom-plan entry and an
 * optional footer. The constructor turns the plan drafts into a fixed list of PlanItem rows, each
 * tagged with a view type. onCreateViewHolder inflates one layout per type. onBindViewHolder fills
 * in plan text, sizes the icon and chooses colors and tag texts by plan type, then passes them to
 * bindPlanCard. Card clicks are forwarded to FastsFragmentHost callbacks.
 */
package app.ui.listeners

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.FastingPlanDraft
import app.ui2.setClickHandler
import codec.StringDecoder
import app.widget.ImageTintHelper
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsFragmentHost
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import com.google.android.material.card.MaterialCardView

/**
 * The plans list is read only during construction. A mode of 0 adds a footer row after each
 * custom-plan row.
 */
class PlanAdapter(
    context: FragmentActivity,
    plans: ArrayList<FastingPlanDraft>,
    val listener: FastsFragmentHost,
    private val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Holds one entry per displayed row. Plan rows carry their draft, while custom and footer rows
     * carry null.
     */
    private val items = ArrayList<PlanItem>()

    init {
        items.clear()
        // Example: drafts [16_8, CUSTOM, 18_6] with mode 0 give [PLAN, CUSTOM, FOOTER, PLAN],
        // which is 4 rows. With any other mode they give 3 rows. The custom draft itself is not
        // stored, and each custom draft adds its own row.
        plans.forEachIndexed { _, plan ->
            if (plan.fastingPlanType == FastingPlanType.QUICK_FAST_CUSTOM) {
                items.add(PlanItem(TYPE_CUSTOM, null))
                if (mode == 0) {
                    items.add(PlanItem(TYPE_FOOTER_BOTTOM, null))
                }
            } else {
                items.add(PlanItem(TYPE_PLAN, plan))
            }
        }
        // Nothing in this adapter changes items after this point, so positions stay fixed for the
        // adapter's lifetime.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The view type comes from the stored row, so onCreateViewHolder and onBindViewHolder agree on
     * which layout a position uses.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_PLAN -> {
                // Only TYPE_PLAN rows are built with a non-null plan in init, so the non-null
                // assertion holds here.
                val plan = items[position].plan!!

                // onCreateViewHolder maps TYPE_PLAN through its else branch to PlanViewHolder. If
                // the holder is a different class, binding is skipped silently.
                if (holder is PlanViewHolder) {
                    with(holder) {
                        (secondaryView.value as TextView).text = plan.fastPlanName
                        (thirdView.value as TextView).text = plan.fastPlanFastingHint
                        (fourthView.value as TextView).text = plan.fastPlanFeedingHint.replace(Regex(StringDecoder.decode("", "")), "")

                        // Each branch sets the icon size, picks two tag strings and four parsed
                        // colors, and hands them to bindPlanCard. The 14_10 and 16_8 branches use
                        // the same dimension and string resources. The 18_6 branch and the
                        // fallback branch use different sizes and a different second tag string.
                        when (plan.fastingPlanType) {
                            FastingPlanType.QUICK_FAST_14_10 -> {
                                // Preset colors, icon size and tag texts
                                with(ninthView.value as ImageView) {
                                    // Reassigning layoutParams makes the view request a new layout
                                    // with the new size. The cast assumes the icon sits in a
                                    // ConstraintLayout and throws ClassCastException otherwise.
                                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                        width = itemView.resources.getDimensionPixelSize(2131100171)
                                        height = itemView.resources.getDimensionPixelSize(2131100171)
                                    }
                                }
                                val firstTxt = itemView.resources.getString(2131821077)
                                val secondTxt = itemView.resources.getString(2131820749)
                                // Color.parseColor throws IllegalArgumentException if the decoded
                                // text is not a valid color string.
                                val firstColor = Color.parseColor(StringDecoder.decode("", ""))
                                val secondColor = Color.parseColor(StringDecoder.decode("", ""))
                                // The arguments are, in order: card background, icon tint, first
                                // tag text, second tag text, tag shape color and tag text color.
                                bindPlanCard(holder, Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")), firstTxt, secondTxt, firstColor, secondColor)
                            }

                            FastingPlanType.QUICK_FAST_16_8 -> {
                                // Preset colors, icon size and tag texts
                                with(ninthView.value as ImageView) {
                                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                        width = itemView.resources.getDimensionPixelSize(2131100171)
                                        height = itemView.resources.getDimensionPixelSize(2131100171)
                                    }
                                }
                                val firstTxt = itemView.resources.getString(2131821077)
                                val secondTxt = itemView.resources.getString(2131820749)
                                val firstColor = Color.parseColor(StringDecoder.decode("", ""))
                                val secondColor = Color.parseColor(StringDecoder.decode("", ""))
                                bindPlanCard(holder, Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")), firstTxt, secondTxt, firstColor, secondColor)
                            }

                            FastingPlanType.QUICK_FAST_18_6 -> {
                                // Preset colors, icon size and tag texts
                                with(ninthView.value as ImageView) {
                                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                        // Width and height come from different dimension resources
                                        // here, so this icon need not be square, unlike the 14_10
                                        // and 16_8 cases.
                                        width = itemView.resources.getDimensionPixelSize(2131100162)
                                        height = itemView.resources.getDimensionPixelSize(2131100186)
                                    }
                                }
                                val firstTxt = itemView.resources.getString(2131821077)
                                val secondTxt = itemView.resources.getString(2131821998)
                                val firstColor = Color.parseColor(StringDecoder.decode("", ""))
                                val secondColor = Color.parseColor(StringDecoder.decode("", ""))
                                bindPlanCard(holder, Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")), firstTxt, secondTxt, firstColor, secondColor)
                            }

                            else -> {
                                // Preset colors, icon size and tag texts
                                with(ninthView.value as ImageView) {
                                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                        // The fallback branch also uses separate width and height
                                        // resources, covering every plan type not matched above.
                                        width = itemView.resources.getDimensionPixelSize(2131100181)
                                        height = itemView.resources.getDimensionPixelSize(2131100171)
                                    }
                                }
                                val firstTxt = itemView.resources.getString(2131821077)
                                val secondTxt = itemView.resources.getString(2131821998)
                                val firstColor = Color.parseColor(StringDecoder.decode("", ""))
                                val secondColor = Color.parseColor(StringDecoder.decode("", ""))
                                bindPlanCard(holder, Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")), firstTxt, secondTxt, firstColor, secondColor)
                            }
                        }

                        (primaryView.value as MaterialCardView).setClickHandler {
                            // The handler is set again on every bind, so a recycled holder reports
                            // the plan it currently shows rather than an earlier one.
                            listener.planSelectedEvent(plan)
                        }
                    }
                }
            }

            TYPE_CUSTOM -> {
                if (holder is CustomPlanViewHolder) {
                    // Reading card.value runs the lazy lookup on the first bind only, and later
                    // binds reuse the resolved view.
                    val cardView = holder.card.value as MaterialCardView
                    cardView.setClickHandler {
                        // The custom card sends no plan and only notifies the listener.
                        listener.mapViewWithHandler()
                    }
                }
            }

            TYPE_FOOTER_BOTTOM -> {
                if (holder is FooterViewHolder) {
                    val cardView = holder.card.value as MaterialCardView
                    cardView.setClickHandler {
                        // The footer card's click is forwarded to the listener with no data.
                        listener.closeClickHandler()
                    }
                }
            }
        }
    }

    /**
     * Each view type gets its own layout resource, and any unrecognized type falls back to the
     * plan-card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CUSTOM -> {
                val v = inflater.inflate(2131427641, parent, false)
                CustomPlanViewHolder(v)
            }

            TYPE_FOOTER_BOTTOM -> {
                val v = inflater.inflate(2131427642, parent, false)
                FooterViewHolder(v)
            }

            else -> {
                val v = inflater.inflate(2131427643, parent, false)
                PlanViewHolder(v)
            }
        }
    }

    /**
     * These values only need to be distinct, because RecyclerView uses them to keep separate pools
     * of recycled holders per type.
     */
    companion object {
        private const val TYPE_PLAN = 2
        private const val TYPE_CUSTOM = 3
        private const val TYPE_FOOTER_BOTTOM = 5

        /**
         * Being static, this can style a PlanViewHolder without an adapter instance. Its arguments
         * are already-parsed color ints and resolved strings.
         */
        @JvmStatic
        fun bindPlanCard(
            holder: PlanViewHolder,
            cardBgColor: Int,
            rowColor: Int,
            title: String,
            subtitle: String,
            tagColor: Int,
            tagTextColor: Int
        ) {
            with(holder) {
                (primaryView.value as MaterialCardView).setCardBackgroundColor(cardBgColor);
                // Both row icons get the same single-color tint list, so they look identical in
                // every view state.
                ImageTintHelper.setTintList(fifthView.value as ImageView, ColorStateList.valueOf(rowColor));
                // Both tag views share one shape color and one text color. Only their texts
                // differ, set from title and subtitle.
                ImageTintHelper.setTintList(sixthView.value as ImageView, ColorStateList.valueOf(rowColor));
                (seventhView.value as ShapeTextView).text = title;
                (eighthView.value as ShapeTextView).text = subtitle;
                (seventhView.value as ShapeTextView).setShapeColor(tagColor);
                (eighthView.value as ShapeTextView).setShapeColor(tagColor);
                (seventhView.value as ShapeTextView).setTextColor(tagTextColor);
                (eighthView.value as ShapeTextView).setTextColor(tagTextColor);
            }
        }
    }
}
