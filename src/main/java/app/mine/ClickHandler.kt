/*
 * Routes a click by the integer selector given at construction, and casts binding and context to
 * match it. Selector 0 treats them as a ProfileViewHolder and a FragmentActivity, opens the
 * settings entry, zeroes and saves the isSmrp setting, then schedules a profile refresh. Any other
 * selector forwards the click to a WaterAdapter's listener with context as a DrinkRecord. A
 * mismatched pair throws ClassCastException.
 */
package app.mine

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.ProfileViewHolder
import app.click.ProfileRefreshTask
import app.premium.ui.AppSettings
import app.data.SharedPrefs
import lanredor.dao.WaterRecord as DrinkRecord
import priritix.zero.fastingtracker.weightloss.page.water.WaterAdapter

class ClickHandler(private val type: Int, private val binding: Any, private val context: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // profile entry: reset the stored "is_smrp" value and refresh shortly after
            0 -> {
                // The cast here also smart-casts binding to ProfileViewHolder, which lets the
                // later rootLayout access compile without a second cast.
                ProfileViewHolder.onEntrySelected(binding as ProfileViewHolder, context as FragmentActivity, ProfileViewHolder.ProfileEntry.SETTINGS)
                val settings = AppSettings.getInstance(context)
                settings.isSmrp = 0
                val applicationContext: Context = settings.applicationContext
                // Saves the value just assigned, so the stored setting matches the in-memory value
                // of 0.
                SharedPrefs.getInstance(applicationContext).saveInt(settings.isSmrp, "is_smrp")
                binding.rootLayout.postDelayed(ProfileRefreshTask(binding, 1), 100)
            }

            else -> {
                (binding as WaterAdapter).listener?.onItemClick(context as DrinkRecord)
            }
        }
    }
}
