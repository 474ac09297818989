package feedback

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The photos added to the feedback, then an "add" cell while fewer than [max]; a tap calls
 * [onClick] with the cell's index and whether it holds a photo.
 */
class PhotoAdapter(
    private val activity: Activity?,
    private val isDark: Boolean,
    private val isRtl: Boolean,
    val uriList: ArrayList<Uri>,
    private val max: Int,
    private val config: FeedbackConfig?,
    private val onClick: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<PhotoAdapter.Holder>() {

    /** What a long press on a photo does (remove it), when set. */
    private var onRemove: ((Uri) -> Unit)? = null

    /**
     * A row of up to 6 photos whose add cell shows when [enabled]: a tap on it calls [onAdd], a tap on
     * a photo [onReplace] with its index, a long press [onRemove] with its uri.
     */
    constructor(enabled: Boolean, onAdd: () -> Unit, onReplace: (Int) -> Unit, onRemove: (Uri) -> Unit) :
        this(null, false, false, ArrayList(), if (enabled) 6 else 0, null,
            { index, hasPhoto -> if (hasPhoto) onReplace(index) else onAdd() }) {
        this.onRemove = onRemove
    }

    /** Shows [uris] as the row's photos. */
    fun setItems(uris: List<Uri>) {
        if (uris !== uriList) {
            uriList.clear()
            uriList.addAll(uris)
        }
        notifyDataSetChanged()
    }

    /** The same, under the name `app/galnevel/FeedBackItemRemover` calls. */
    fun setImages(uris: List<Uri>) = setItems(uris)

    override fun getItemCount(): Int = if (uriList.size < max) uriList.size + 1 else uriList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = (96 * parent.resources.displayMetrics.density).toInt()
        val image = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
            setBackgroundColor(if (isDark) 0xFF333333.toInt() else 0xFFEEEEEE.toInt())
        }
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val hasPhoto = position < uriList.size
        if (hasPhoto) {
            holder.image.setImageURI(uriList[position])
        } else {
            holder.image.setImageResource(android.R.drawable.ic_input_add)
        }
        holder.image.setOnClickListener { onClick(holder.bindingAdapterPosition, hasPhoto) }
        holder.image.setOnLongClickListener {
            val remove = onRemove
            if (hasPhoto && remove != null) remove(uriList[holder.bindingAdapterPosition])
            hasPhoto && remove != null
        }
    }

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
