/*
 * RecyclerView adapter that shows each IntTriple in items as one row of the icon layout. Its first
 * value is used as a string resource id for the title and its third as a drawable resource id for
 * the icon; the second is not read here. Callers fill items directly and must notify the adapter
 * themselves, since nothing here does.
 */
package app.galnevel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import guide.IntTriple

class ImageTextAdapter : RecyclerView.Adapter<ImageTextAdapter.ImageTextViewHolder>() {
    /**
     * Public and mutable, and indexed by adapter position, so it must hold a triple for every
     * position the RecyclerView binds.
     */
    val items = ArrayList<IntTriple>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageTextViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_icon, parent, false)
        return ImageTextViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageTextViewHolder, position: Int) {
        val data = items[position]
        val text = holder.root.context.getString(data.first)
        holder.titleView.text = text
        val iconRes = data.third
        val imageView = holder.iconView
        imageView.setImageResource(iconRes)
        // The icon is forced visible on every bind, whatever visibility a recycled row carried
        // before.
        imageView.visibility = View.VISIBLE
    }

    override fun getItemCount(): Int = items.size

    inner class ImageTextViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val titleView: TextView = root.findViewById<View>(R.id.tip_title) as TextView
        val iconView: ImageView = root.findViewById<View>(R.id.tip_icon) as ImageView
    }
}
