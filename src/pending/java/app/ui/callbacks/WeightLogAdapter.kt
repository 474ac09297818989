/*
 * Shows a list of weight log entries in a RecyclerView. Each row gets the entry's date with
 * weekday, its weight in kilograms or pounds depending on unitSystem, and an optional note. An
 * empty note is hidden. Otherwise the note's colour and icon depend on whether it contains a given
 * token, and drawableOnRight puts the icon after or before the text. items, unitSystem and
 * drawableOnRight are plain fields, so callers must notify the adapter after changing them.
 * Clicking a row passes the marker and this adapter to RowClickListener with kind 0.
 */
package app.ui.callbacks

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.fasting.widget.WidgetUpdateAction2
import app.layout.ViewInflater
import app.model.Marker
import app.model.WeightModel
import app.text.Strings
import app.textutil.StringUtils
import app.textutil.TokenMatcher
import app.texture.KeyBuilder
import app.types.WeightUnit
import app.ui2.DateFormats
import app.ui2.formatTwoDecimals
import priritix.zero.fastingtracker.weightloss.R

class WeightLogAdapter(
    val host: WidgetUpdateAction2,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are read from this list by position. Because the list is public and mutable, outside
     * changes need a matching notify call to keep the rows in step.
     */
    val items = ArrayList<Marker>()
    /**
     * Only KG shows kilograms, and any other unit is shown as pounds on the next bind.
     */
    var unitSystem: WeightUnit = WeightUnit.KG
    var drawableOnRight = false

    override fun getItemCount(): Int = items.size

    /**
     * Every row uses the same layout, so the view type argument is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder =
        ItemViewHolder(ViewInflater.inflate(parent, R.layout.item_weight_log, parent, false, "inflate(...)"))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        val h = holder as ItemViewHolder
        val marker = items[position]
        (h.unitText.value as TextView).text = DateFormats.formatDateWithWeekday(
            (h.unitText.value as TextView).context, marker.time
        )
        val payload = marker.payload
        // When the payload is not a WeightModel, only the date and click handler are set. The
        // value and note views keep whatever the recycled holder last showed.
        if (payload is WeightModel) {
            val w = payload.weightKG
            h.getValueText().text = w.toString()
            val note = marker.text
            if (TextUtils.isEmpty(note)) {
                h.getNoteText().visibility = View.GONE
            } else {
                h.getNoteText().visibility = View.VISIBLE
                // The icon is drawn as a square of this many pixels. setCompoundDrawables needs
                // explicit bounds, which is why each drawable gets setBounds.
                val dp = h.getNoteText().context.resources.getDimension(R.dimen.sk).toInt()
                // Notes that contain the token get one fixed colour and the day_left icon. All
                // other notes get another colour and day_right.
                if (StringUtils.hasToken(note, Strings.decode("", ""), false)) {
                    h.getNoteText().setTextColor(-14166111)
                    if (drawableOnRight) {
                        h.getNoteText().setCompoundDrawables(
                            null, null,
                            ContextCompat.getDrawable(h.getNoteText().context, R.drawable.day_left)!!.apply {
                                setBounds(0, 0, dp, dp)
                            },
                            null,
                        )
                    } else {
                        h.getNoteText().setCompoundDrawables(
                            ContextCompat.getDrawable(h.getNoteText().context, R.drawable.day_left)!!.apply {
                                setBounds(0, 0, dp, dp)
                            },
                            null, null, null,
                        )
                    }
                } else {
                    h.getNoteText().setTextColor(-35467)
                    if (drawableOnRight) {
                        h.getNoteText().setCompoundDrawables(
                            null, null,
                            ContextCompat.getDrawable(h.getNoteText().context, R.drawable.day_right)!!.apply {
                                setBounds(0, 0, dp, dp)
                            },
                            null,
                        )
                    } else {
                        h.getNoteText().setCompoundDrawables(
                            ContextCompat.getDrawable(h.getNoteText().context, R.drawable.day_right)!!.apply {
                                setBounds(0, 0, dp, dp)
                            },
                            null, null, null,
                        )
                    }
                }
            }
            var noteText = note
            // When the note matches the token, it is cut at that token and rebuilt through
            // KeyBuilder before it is displayed.
            if (TokenMatcher.matches(noteText, Strings.decode("", ""), false)) {
                noteText = KeyBuilder.build("", "", StringUtils.cutAt(noteText, Strings.decode("", "")), StringBuilder())
            }
            if (unitSystem == WeightUnit.KG) {
                h.getValueText().text = h.getValueText().context.getString(
                    R.string.agv, w.formatTwoDecimals()
                )
                h.getNoteText().text = h.getValueText().context.getString(
                    R.string.agv, noteText
                )
            } else {
                // Converts kilograms to pounds. For example, 70 kg becomes about 154.32 lb before
                // the two-decimal formatting.
                val lb = w * 2.2046225f
                h.getValueText().text = h.getValueText().context.getString(
                    R.string.agw, lb.formatTwoDecimals()
                )
                h.getNoteText().text = h.getValueText().context.getString(
                    R.string.agw, noteText
                )
            }
        }
        (h.layoutRoot.value as ConstraintLayout).setOnClickListener(
            RowClickListener(0, marker, this)
        )
    }

    /**
     * Each row view is looked up lazily on first access and then reused, so each findViewById runs
     * at most once per holder.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val valueText: Lazy<Any?> = lazy { view.findViewById<TextView>(R.id.tv_value) }
        private val noteText: Lazy<Any?> = lazy { view.findViewById<TextView>(R.id.tv_note) }
        val layoutRoot: Lazy<Any?> = lazy { view.findViewById<ConstraintLayout>(R.id.container) }
        val unitText: Lazy<Any?> = lazy { view.findViewById<TextView>(R.id.tv_unit) }

        fun getValueText(): TextView = valueText.value as TextView
        fun getNoteText(): TextView = noteText.value as TextView
    }
}
