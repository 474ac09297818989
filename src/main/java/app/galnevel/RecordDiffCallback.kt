/*
 * Compares two possibly null NutrientItem lists for DiffUtil. Items match by title, and contents
 * match by subtitle, value and kind plus a check against each list's first entry. A null list
 * counts as size 0. Exceptions from lookups are printed and answered with true, so a failing
 * position is treated as the same item and unchanged.
 */
package app.galnevel

import androidx.recyclerview.widget.DiffUtil

class RecordDiffCallback(oldItems: ArrayList<NutrientItem>?, newItems: ArrayList<NutrientItem>?) :
    DiffUtil.Callback() {

    val old = oldItems

    val new = newItems

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        try {
            val old = this.old?.get(oldItemPosition)
            val new = this.new?.get(newItemPosition)
            // A null list or null element gives false, so such rows are never treated as the same
            // item.
            if (old != null && new != null) {
                return old.title == new.title
            }
            return false
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
        return true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        var old: NutrientItem? = null
        try {
            old = this.old?.get(oldItemPosition)
        }catch (e: java.lang.Exception){
            e.printStackTrace()
            return true
        }
        var new: NutrientItem? = null
        try {
            new = this.new?.get(newItemPosition)
        }catch (e: java.lang.Exception){
            e.printStackTrace()
            return true
        }

        if (old == null || new == null) {
            return false
        }

        val title = new.title
        try {
            if (old.subtitle != new.subtitle) {
                return false
            }

            if (old.value != new.value) {
                return false
            }

            if (old.kind != new.kind) {
                return false
            }

            // When the reference entries of both lists differ, an item matching either of them counts as changed
            val oldReference = this.old?.firstOrNull()
            val newReference = this.new?.firstOrNull()
            // For example, if the old first title is "A" and the new first is "B", an item titled
            // "A" or "B" returns false and is rebound, and any other title returns true.
            return if (oldReference?.title != newReference?.title) {
                title != oldReference?.title && title != newReference?.title
            } else {
                true
            }
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * With a null new list DiffUtil sees zero new items, so every old item counts as removed.
     */
    override fun getNewListSize(): Int {
        return this.new?.size ?: 0
    }

    override fun getOldListSize(): Int {
        return this.old?.size ?: 0
    }
}
