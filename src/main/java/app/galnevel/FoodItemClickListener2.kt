/*
 * Handles a tap on a recent-food row by opening a details screen for the tapped diary entry. When
 * the entry's mode is 0, it logs an event and shows a toast instead. A type-14 entry with
 * non-empty text opens JalriBexDetailsActivity. Every other entry opens BarcodeFoodDetailsActivity
 * for type 11 or GalneVelDetailsActivity otherwise, each with a custom flag taken from origin and
 * source. The adapter's callback supplies the hosting activity, and the holder's offset is reset
 * to 0 after every tap.
 */
package app.galnevel

import android.view.View
import android.widget.Toast
import app.analytics.EventLogger2
import app.model.DiaryEntry
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelRecentActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity

/**
 * Implements Function1 so an instance can serve as a (View) -> Unit click handler, holding the
 * adapter, entry and holder for the tap.
 */
class FoodItemClickListener2(
    val adapter: FoodRecentAdapter,
    position: Int,
    val entry: DiaryEntry,
    val holder: FoodRecentAdapter.FoodViewHolder
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Without a callback there is no activity to launch from, so nothing opens, but the offset
        // reset below still runs.
        val callback = adapter.callback
        if (callback != null) {
            val recentActivity = callback.activity

            // A mode of 0 skips all navigation and goes to the logging branch at the end.
            if (entry.mode != 0) {
                if (entry.type == 14) {
                    // Non-empty text sends the entry to the JalriBex screen instead of a food
                    // details screen, with the entry timestamp and the activity's default time and
                    // meal type.
                    if (entry.readString(DiaryEntry.KEY_TEXT).isNotEmpty()) {
                        val currentGalneVelEditTime = entry.timestamp
                        val galneVelTime = GalneVelRecentActivity.getDefaultTime(recentActivity)
                        val galneVelMealType = recentActivity.mealTypeLazy.value
                        val sourceTag = Strings.decode("", "")
                        JalriBexDetailsActivity.launch(
                            recentActivity,
                            currentGalneVelEditTime,
                            galneVelTime,
                            source = sourceTag,
                            mealType = galneVelMealType
                        )
                    } else {
                        // isCustom is false only for origin 1, or for origin 2 with source 0. For
                        // example, origin 2 with source 3 gives true, and so does origin 0.
                        val isCustom: Boolean =
                            !(entry.origin == 1 || (entry.origin == 2 && entry.source == 0))
                        val type = entry.type
                        // Type 11 goes to the barcode screen. Every other type goes to the general
                        // details screen with the same arguments, including the activity's meal
                        // type and size values.
                        if (type == 11) {
                            BarcodeFoodDetailsActivity.launch(
                                recentActivity,
                                entry.timestamp,
                                Strings.decode("", ""),
                                GalneVelRecentActivity.getDefaultTime(recentActivity),
                                isCustom,
                                type,
                                recentActivity.mealTypeLazy.value,
                                recentActivity.sizeLazy.value
                            )
                        } else {
                            GalneVelDetailsActivity.launch(
                                recentActivity,
                                entry.timestamp,
                                Strings.decode("", ""),
                                GalneVelRecentActivity.getDefaultTime(recentActivity),
                                isCustom,
                                type,
                                recentActivity.mealTypeLazy.value,
                                recentActivity.sizeLazy.value,
                            )
                        }
                    }
                } else {
                    // Entries of any type other than 14 are routed exactly like a type-14 entry
                    // whose text is empty.
                    val isCustom: Boolean =
                        !(entry.origin == 1 || (entry.origin == 2 && entry.source == 0))
                    val type = entry.type
                    if (type == 11) {
                        BarcodeFoodDetailsActivity.launch(
                            recentActivity,
                            entry.timestamp,
                            Strings.decode("", ""),
                            GalneVelRecentActivity.getDefaultTime(recentActivity),
                            isCustom,
                            type,
                            recentActivity.mealTypeLazy.value,
                            recentActivity.sizeLazy.value
                        )
                    } else {
                        GalneVelDetailsActivity.launch(
                            recentActivity,
                            entry.timestamp,
                            Strings.decode("", ""),
                            GalneVelRecentActivity.getDefaultTime(recentActivity),
                            isCustom,
                            type,
                            recentActivity.mealTypeLazy.value,
                            recentActivity.sizeLazy.value
                        )
                    }

                }
            } else {

                // Mode-0 entries open nothing. The entry timestamp goes to
                // EventLogger2.reportOnceByTime, and a short toast with a string resource is shown
                // on each tap.
                EventLogger2.reportOnceByTime(recentActivity, entry.timestamp)
                Toast.makeText(
                    recentActivity,
                    recentActivity.getString(2131823012),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // This runs whether or not a callback exists, so every tap returns the holder's offset to
        // 0.
        holder.resetOffset(0f)
    }
}
