package app.galnevel

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The photo row of the feedback page: the chosen photos, then an "add" cell while fewer than
 * [MAX_IMAGES] are chosen. A tap on the add cell runs [onAdd], a tap on a photo [onItemClick] with
 * its position, a long press [onItemAction] with its position. [rtl] mirrors the row.
 */
class ImageGridAdapter(
    private val rtl: Boolean,
    private val onAdd: () -> Unit,
    val onItemClick: (Int) -> Unit,
    private val onItemAction: (Any?) -> Any?
) : RecyclerView.Adapter<ImageGridAdapter.Holder>() {

    /** What a tap on the add cell runs. */
    val onAddClick: () -> Unit
        get() = onAdd

    private val images = ArrayList<Uri>()

    fun setImages(list: List<Uri>) {
        images.clear()
        images.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = images.size + if (images.size < MAX_IMAGES) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < images.size) TYPE_IMAGE else TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = (72 * parent.resources.displayMetrics.density).toInt()
        val view = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
            if (rtl) scaleX = -1f
        }
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val view = holder.image
        if (getItemViewType(position) == TYPE_ADD) {
            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
            view.setImageResource(android.R.drawable.ic_input_add)
            view.setOnClickListener { onAdd() }
            view.setOnLongClickListener(null)
        } else {
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(view).load(images[position]).into(view)
            view.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
            view.setOnLongClickListener {
                onItemAction(holder.bindingAdapterPosition)
                true
            }
        }
    }

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    companion object {
        const val MAX_IMAGES = 6
        private const val TYPE_IMAGE = 0
        private const val TYPE_ADD = 1
    }
}
