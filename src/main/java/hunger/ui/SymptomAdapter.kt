/*
 * Shows a list of HungerLog entries, each row holding a theme-dependent hunger icon, a relative
 * date, a phase label, an optional note and a wrapping row of symptom chips. Callers fill items
 * directly, and the adapter reads it by position when binding. Taps on the remove button and on
 * the row root go through the shared listener classes, which call back into this adapter's two
 * callbacks with the row's log. SymptomViewFactory builds each symptom chip with text color and
 * font taken from the theme.
 */
package hunger.ui

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailViewFinder
import app.binding.FlowLayoutFinder
import app.binding.IconViewFinder
import app.binding.LabelViewFinder
import app.binding.NoteViewFinder
import app.binding.RemoveViewFinder
import app.binding.TitleViewFinder
import app.dialog.ThemeIndexHelper
import app.model.HungerLog
import app.hunger.HungerSymptomType
import app.hunger.HungerType
import app.model.ThemeType
import app.ui2.ActivityUtils2
import app.ui2.DateFormats
import app.ui2.ThemeResources
import app.util2.FontManager
import priritix.zero.fastingtracker.weightloss.R
import com.nex3z.flowlayout.FlowLayout

open class SymptomAdapter(
    val themeType: ThemeType,
    val onItemClick: (hungerLog: HungerLog) -> Unit,
    val onRemoveClick: ((hungerLog: HungerLog) -> Unit)?,
) : RecyclerView.Adapter<SymptomAdapter.SymptomViewHolder>() {
    /**
     * The public, mutable list read by getItemCount and onBindViewHolder; code that changes it
     * must also notify the adapter for rows to refresh.
     */
    val items = ArrayList<HungerLog>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Sets every part of the row on each bind, since a recycled holder still carries the views of
     * the log it showed before.
     */
    override fun onBindViewHolder(holder: SymptomViewHolder, position: Int) {
        val item = items[position]

        (holder.iconView.value as ImageView).setImageResource(
            if (item.hungerType == HungerType.PRIMARY) when (ThemeIndexHelper.indexOf(ThemeResources.ThemeLookup, themeType, "themeType")) {
                0 -> R.drawable.ic_primary_hunger_orange
                1 -> R.drawable.ic_primary_hunger_blue
                else -> throw NoWhenBranchMatchedException()
            } else when (ThemeIndexHelper.indexOf(ThemeResources.ThemeLookup, themeType, "themeType")) {
                0 -> R.drawable.ic_second_hunger_orange
                1 -> R.drawable.ic_second_hunger_blue
                else -> throw NoWhenBranchMatchedException()
            }
        )

        (holder.titleView.value as TextView).text = DateFormats.formatter.formatRelativeDateTime(
            (holder.titleView.value as TextView).context,
            item.date
        )
        // The remove callback is fixed for the whole adapter, so all rows show or hide the button
        // alike; a tap goes through SymptomClickListener action 0, which passes this item to the
        // callback.
        if (onRemoveClick != null) {
            (holder.removeView.value as ImageView).visibility = View.VISIBLE
            (holder.removeView.value as ImageView).setOnClickListener(SymptomClickListener(0, this,item))
        } else {
            (holder.removeView.value as ImageView).visibility = View.GONE
        }
        (holder.labelView.value as TextView).setText(
            when (item.hungerType) {
                // Every type other than PRIMARY gets the second-phase label.
                HungerType.PRIMARY -> R.string.myHungerList_subName_theFirstPhase
                else -> R.string.myHungerList_subName_theSecondPhase
            }
        )
        // TextUtils.isEmpty is true for both null and an empty string, so either hides the note.
        val isEmpty = TextUtils.isEmpty(item.note)
        (holder.noteView.value as TextView).run {
            when {
                // Both branches set visibility because rows are recycled; a note hidden for one
                // log would otherwise stay hidden for the next.
                isEmpty -> {
                    visibility = View.GONE
                }
                else -> {
                    visibility = View.VISIBLE
                    text = item.note
                }
            }
        }

        item.symptoms.run {
            when {
                size > 0 -> {
                    holder.flowLayout.run {
                        visibility = View.VISIBLE
                        setGravity(if (ActivityUtils2.isRtl(context)) Gravity.RIGHT else Gravity.LEFT)
                    }

                    // Drops chips left from a previously bound log before adding this one's.
                    holder.flowLayout.removeAllViews()
                    // Walking the enum values instead of the log's list orders chips by enum
                    // declaration and adds each type once, even if the list repeats it.
                    HungerSymptomType.values().filter { type ->
                        contains(type)
                    }.forEach { type ->
                        holder.flowLayout.addView((SymptomViewFactory.create(holder.flowLayout.context, themeType, type)))
                    }
                }
                else -> {
                    // With no symptoms the whole chip area is hidden rather than left as empty
                    // space.
                    holder.flowLayout.run {
                        visibility = View.GONE
                    }
                }
            }
        }

        (holder.rootView.value as ConstraintLayout).setOnClickListener(UnitPickerClickListener(0, this,item))
    }


    /**
     * Passes false for attach because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymptomViewHolder {
        return SymptomViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_symptom, parent, false)
        )
    }

    /**
     * Each lookup is lazy, so it runs on first access and its result is cached for the life of
     * this holder.
     */
    class SymptomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView = lazy(IconViewFinder(itemView, 2))
        val titleView = lazy(TitleViewFinder(itemView, 2))
        val removeView = lazy(RemoveViewFinder(itemView, 1))
        val labelView = lazy(LabelViewFinder(itemView, 1))
        val noteView = lazy(NoteViewFinder(itemView, 2))
        val flowLayoutLazy = lazy(FlowLayoutFinder(itemView, 2))
        val rootView = lazy(DetailViewFinder(itemView, 1))

        /**
         * Casts the cached lookup to FlowLayout on every read.
         */
        val flowLayout: FlowLayout
            get() = flowLayoutLazy.value as FlowLayout
    }

    object SymptomViewFactory {
        fun create(
            context: Context,
            themeType: ThemeType,
            hungerSymptomType: HungerSymptomType
        ): AppCompatTextView {
            // Width wraps the text; height is the layoutMargin41 dimension truncated to whole
            // pixels.
            return AppCompatTextView(context, null).also { textView ->
                textView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    context.resources.getDimension(R.dimen.layoutMargin41).toInt()
                )
                textView.gravity = Gravity.CENTER
                textView.setPaddingRelative(
                    context.resources.getDimension(R.dimen.layoutMargin16).toInt(),
                    0,
                    context.resources.getDimension(R.dimen.layoutMargin13).toInt(),
                    0
                )
                // getDimension already returns pixels, so the size is given in COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.font10)
                )
                textView.setText(hungerSymptomType.label)
                // The highlight color resource is looked up per theme, so chips match the theme's
                // icon color.
                textView.setTextColor(
                    context.resources.getColor(
                        ThemeResources.ThemeLookup.getHighlightResId(
                            themeType
                        )
                    )
                )
                textView.typeface = FontManager.getInstance().getTypeface()
                textView.background =
                    context.getDrawable(R.drawable.shape_symptom)
            }
        }
    }
}
