/*
 * Lists every allergen type as a selectable row, with the user's saved allergens already selected,
 * and saves the whole set after each change. The adapter's selectedIds holds the live picks, and
 * the listener rebuilds the saved set from them.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galnevel.GalneVelItem
import priritix.zero.fastingtracker.weightloss.data.enumerate.AllergenType
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository
import priritix.zero.fastingtracker.weightloss.R

/** Lets the user pick the allergens to avoid. */
class SetAllergensActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_allergens)
        // The allergens, the user's picks selected; each tap (the first commit's FoodItemClickListener) keeps the picks.
        val store = UserDataRepository.getInstance(this)
        val adapter = FoodAdapter(AllergenType.values().map { GalneVelItem(it.tagId, if (it == AllergenType.NONE) -1 else 0, label(it)) }, false)
        // Filled before the adapter is attached, so the first draw already shows the saved picks.
        adapter.selectedIds.addAll(store.getAllergySet().map { it.tagId })
        adapter.listener = object : FoodAdapter.ItemSelectionListener {
            override fun onItemSelected(item: GalneVelItem, removed: Boolean) {
                // Ignores item and removed and rebuilds the set from selectedIds in enum
                // declaration order, so the saved order never follows the order of taps.
                store.setAllergySet(this@SetAllergensActivity, LinkedHashSet(AllergenType.values().filter { adapter.selectedIds.contains(it.tagId) }))
            }
        }
        val list = findViewById<RecyclerView>(R.id.rv_allergens)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    /** The allergen's name as shown ("Tree nuts"). */
    private fun label(type: AllergenType): String =
        type.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
}
