package priritix.zero.fastingtracker.weightloss.page.cloudrecipe

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The cloud recipes by name: the first [FOLDED_COUNT] of them, or all once [expanded] (ClickHandler kind 0 toggles it). */
class CloudRecipeAdapter(private val recipes: List<String>) : RecyclerView.Adapter<CloudRecipeAdapter.RecipeHolder>() {

    class RecipeHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    var expanded = false

    /** The recipes shown now. */
    private val items = ArrayList<String>()

    init {
        refreshItems()
    }

    /** Takes the shown recipes again from [recipes], as [expanded] says. */
    fun refreshItems() {
        items.clear()
        items.addAll(if (expanded) recipes else recipes.take(FOLDED_COUNT))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeHolder = RecipeHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: RecipeHolder, position: Int) {
        holder.text.text = items[position]
    }

    override fun getItemCount(): Int = items.size

    companion object {
        const val FOLDED_COUNT = 3
    }
}
