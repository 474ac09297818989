package app.listeners

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.model.Template

/** Debug row of the recipe list: tapping shows which recipe and version the card holds. */
class SkipClickListener(val holder: RecyclerView.ViewHolder, val recipe: Template) : View.OnClickListener {
    override fun onClick(view: View?) {
        Toast.makeText(holder.itemView.context, recipe.name + " / " + recipe.level, Toast.LENGTH_SHORT).show()
    }
}
