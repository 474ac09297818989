/*
 * Shows Marker entries as water-intake history rows in a RecyclerView. Each row is inflated from
 * item_history, and its HistoryViewHolder finds the child views once. Binding formats the entry's
 * time and converts a WaterRecord payload's volume to the user's preferred capacity unit. It then
 * colours the row using the theme read from UserProfileStore. Callers fill or replace items, and
 * nothing here notifies the adapter of those changes.
 */
package app.fasting.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Marker
import app.repository.UserProfileStore
import app.ui2.DateFormats
import app.ui2.ThemeResources
import app.model.ThemeType
import lanredor.dao.LanreDorPrefs
import lanredor.dao.WaterRecord
import lanredor.util.ValueFormatter
import priritix.zero.fastingtracker.weightloss.R
import java.util.ArrayList
import java.util.Calendar

class HistoryAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entry at each adapter position. getItemCount reads its size, so after any change the caller
     * must notify the adapter before the next bind.
     */
    @JvmField
    var items: ArrayList<Marker> = ArrayList()

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = inflater.inflate(R.layout.item_history, parent, false)
        return HistoryViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The theme is read again on every bind, so rows bound after a theme change pick up the
        // new colours.
        val themeType = UserProfileStore.getInstance(context).themeType
        val item = items[position]
        if (holder is HistoryViewHolder) {
            holder.dateText.text = item.time.run {
                // Converts the marker's epoch millis into a Calendar in the default time zone so
                // the minute, second and millisecond fields can be checked.
                val nowMillis = Calendar.getInstance().also { it.timeInMillis = this }
                // a time at xx:59:58.001 selects the other date format
                if (nowMillis.get(Calendar.MINUTE) == 59 && nowMillis.get(Calendar.SECOND) == 58 &&
                    nowMillis.get(Calendar.MILLISECOND) == 1
                )
                    DateFormats.formatRelativeDate(context, this, false, false)
                else
                    DateFormats.formatHourMinute(this, context, false)
            }
            holder.valueText.apply {
                // Only a WaterRecord payload sets the value and unit texts. With a null or other
                // payload, both views keep whatever text they already held.
                item.payload?.let {
                    if (it is WaterRecord) {
                        // Stored volume is shown as-is when its unit matches the preference.
                        // Otherwise preference 0 goes through toFirstUnit and any other preference
                        // through toSecondUnit. For example, a record stored in unit 1 with
                        // preference 0 shows toFirstUnit(volume).
                        text = if (LanreDorPrefs.getCapacityUnit() == it.capacityUnit)
                            it.capacityVolume.toString()
                        else if (LanreDorPrefs.getCapacityUnit() == 0)
                            ValueFormatter.toFirstUnit(it.capacityVolume)
                                .toString()
                        else
                            ValueFormatter.toSecondUnit(it.capacityVolume)
                                .toString()
                        // The label follows the preference alone, not the record's stored unit,
                        // which matches the converted value shown above.
                        holder.unitText.text =
                            if (LanreDorPrefs.getCapacityUnit() == 0) ValueFormatter.firstUnitLabel(
                                context, ""
                            )
                            else ValueFormatter.secondUnitLabel(context, "")
                    }
                }
            }
            holder.labelText.text = context.getString(R.string.water_load_add_water)
            // Both when expressions are used as values, so every ThemeType entry needs a branch; a
            // new theme must be added here and in the text colour below.
            holder.background.setBackgroundResource(
                when (themeType) {
                    ThemeType.LIGHT -> R.drawable.rect_r20_solid_ffffff_std_shadow_level_2
                    ThemeType.DARK -> R.drawable.rect_r20_solid_283450_thinner_shadow
                }
            )
            holder.icon.setImageResource(R.drawable.ic_w_add_water)

            holder.labelText.setTextColor(context.resources.getColor(ThemeResources.getHighlightResId(themeType)))
            holder.valueText.setTextColor(
                context.resources.getColor(
                    when (themeType) {
                        ThemeType.LIGHT -> R.color.cl_6f7493
                        ThemeType.DARK -> R.color.cl_d2d7e8
                    }
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Looks up each child view once when the holder is created, so binding does not search the
     * layout again.
     */
    class HistoryViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val background: View = view.findViewById(R.id.badge_background_view)
        val icon: AppCompatImageView = view.findViewById(R.id.badge_icon_view)
        val dateText: AppCompatTextView = view.findViewById(R.id.badge_date_text)
        val labelText: AppCompatTextView = view.findViewById(R.id.water_load_badge_label)
        val valueText: AppCompatTextView = view.findViewById(R.id.badge_text)
        val unitText: AppCompatTextView = view.findViewById(R.id.badge_units_text)
    }
}
