/*
 * Feeds a RecyclerView of share cards built from diary entries. The first position gets a card
 * layout and every later position gets a footer layout, and both are bound with the same entry and
 * shareUri. Binding runs in the owner's lifecycleScope. Each card's touches go through a
 * GestureDetector that turns a single tap into a share callback and a long press into an image
 * export. The host sets the nullable collaborators, and each is null-checked where it is used, so
 * an unset one silently disables its action.
 */
package priritix.zero.fastingtracker.weightloss.views

import android.net.Uri
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import binding.DayClickListener
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.ShareCardCallback as ViewActionHandler
import kotlinx.coroutines.launch
import app.ui.lookup.LazyLookupPrimary
import app.model.DiaryEntry

class ShareCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the rows. Nothing in this adapter calls the notify methods, so whoever
     * changes the list must notify the RecyclerView.
     */
    val items = ArrayList<DiaryEntry>()

    var callback: ViewActionHandler? = null
    var imageLoader: LazyLookupPrimary? = null
    var exportHelper: DayClickListener? = null
    var lifecycleOwner: LifecycleOwner? = null
    
    /**
     * Read when a card is bound and again at each single tap, so a later change affects taps on
     * cards already bound. While it is null, taps do nothing.
     */
    var shareUri: Uri? = null

    /** Run by the share page's close/next button (NavigationClickListener2 kind 4). */
    var onClickAction: (() -> Unit)? = null

    /**
     * Returning the position gives each row its own view type. Position 0 maps to the card layout
     * in onCreateViewHolder and every higher position maps to the footer; with three items, for
     * example, rows 1 and 2 are footers.
     */
    override fun getItemViewType(position: Int): Int {
        return  position
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_share_card, parent, false)
                return ShareCardViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_share_card_footer, parent, false)
                return ShareCardFooterViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception thrown synchronously while binding is printed and swallowed, which leaves
        // the row partly set up. Exceptions inside the launched coroutines are outside this catch.
        try {
            if (holder is ShareCardViewHolder) {
                val entry = items[position]
                // If no lifecycleOwner is set, the card content is never filled in, though its
                // gestures below are still wired.
                lifecycleOwner?.let {
                    it.lifecycleScope.launch {
                        // the owner must still be set when the card gets bound
                        lifecycleOwner!!
                        holder.bindShareCard(entry, shareUri)
                    }
                }
                // 为ViewHolder添加手势监听
                val cardView = holder.contentView.findViewById<View>(R.id.card_view)
                val gestureDetector = GestureDetector(cardView.context, object : GestureDetector.SimpleOnGestureListener() {
                    // Claiming the down event is what lets the detector go on to report the tap or
                    // the long press.
                    override fun onDown(e: MotionEvent): Boolean {
                        return true
                    }

                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        // Forwards the current shareUri, and only when both it and callback are
                        // non-null.
                        shareUri?.let { callback?.onClickShareItem(it) }
                        return true
                    }

                    override fun onLongPress(e: MotionEvent) {
                        exportHelper?.export2Pic()
                    }
                })
                // Returning true consumes every touch on the card, so any click listener set on
                // card_view itself won't fire.
                cardView.setOnTouchListener { v, event ->
                    gestureDetector.onTouchEvent(event)
                    true
                }
            } else if (holder is ShareCardFooterViewHolder) {
                // The footer is bound and gets gestures the same way as the card. It differs only
                // in its layout and in the extra more button.
                val entry = items[position]
                lifecycleOwner?.let {
                    it.lifecycleScope.launch {
                        // the owner must still be set when the card gets bound
                        lifecycleOwner!!
                        holder.bindShareCard(entry, shareUri)
                    }
                }
                // 为ViewHolder添加手势监听
                val cardView = holder.contentView.findViewById<View>(R.id.card_view)
                val gestureDetector = GestureDetector(cardView.context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDown(e: MotionEvent): Boolean {
                        return true
                    }

                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        shareUri?.let { callback?.onClickShareItem(it) }
                        return true
                    }

                    override fun onLongPress(e: MotionEvent) {
                        exportHelper?.export2Pic()
                    }
                })
                cardView.setOnTouchListener { v, event ->
                    gestureDetector.onTouchEvent(event)
                    true
                }
                // Asks the callback to show the fasting program, launched in the owner's scope, so
                // the button does nothing while lifecycleOwner is null.
                holder.itemView.findViewById<View>(R.id.more).setOnClickListener {
                    lifecycleOwner?.let {
                        it.lifecycleScope.launch {
                            callback?.onShowFastingProgram()
                        }
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
