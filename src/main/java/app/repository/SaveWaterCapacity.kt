/*
 * Turns a Period into JSON text and stores it as a string under a fixed key in PreferenceStore.
 */
package app.repository

import android.content.Context
import app.model.Period
import app.ui2.PreferenceStore

class SaveWaterCapacity(
    private val context: Context,
    private val capacity: Period,
) {
    fun save() {
        PreferenceStore.getInstance(context)
            .putString("ps_wcpm", capacity.toJson().toString())
    }
}
