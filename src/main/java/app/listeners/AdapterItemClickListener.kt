/*
 * Forwards a row click to the adapter's clickListener, reading the recipe at the stored position
 * when clicked.
 */
package app.listeners

import android.view.View

class AdapterItemClickListener(
    private val adapter: RecipeListAdapter,
    private val position: Int
) : View.OnClickListener{

    override fun onClick(v: View?) {
        val item = adapter.recipes[position]
        adapter.clickListener.invoke(item,position)
    }
}
