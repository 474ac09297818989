/*
 * A dialog on the host's activity that lists the given food records through a FoodPickerAdapter.
 * The dialog passes itself to the adapter as its ValueHolder, so that row clicks can reach it.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.foodrecord.FoodRecord
import app.galnevel.VelmeVioHost
import holder.ValueHolder

/** Lets the user pick one of [records] for the food log that [velmeVioHost] shows. */
class FoodPickerDialog(
    val velmeVioHost: VelmeVioHost,
    records: List<FoodRecord>
) : Dialog(velmeVioHost.activity), ValueHolder {

    /**
     * Returns the dialog itself. This is how the adapter's callback gets back to this dialog.
     */
    override val value: Any
        get() = this

    /**
     * The records are copied into the adapter's list once, at construction. Later changes to the
     * caller's list do not show.
     */
    private val adapter = FoodPickerAdapter(this).apply { this.records.addAll(records) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        setContentView(list)
    }
}
