/*
 * Base for every row holder in DailyAdapter; each bind receives the row position plus the
 * adapter's unit setting, fragment and day state.
 */
package app.ui.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeType

/**
 * BaseDailyViewHolder
 * ├─ 被调用: DailyAdapter.onBindViewHolder
 * └─ 关联类: DailyFragment, DailyAdapter
 */
abstract class BaseDailyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(position: Int, unitSystem: ThemeType, dailyFragment: DailyFragment, dayState: DailyDateState)
}
