/*
 * Shows a bottom sheet that stays fully expanded and pages through onboarding layouts in a
 * ViewPager2 with a dot indicator. onCreate sets the content, installs the show listener, pins the
 * sheet open, binds the pager to the nested adapter and wires three click handlers. It then
 * records a notice key chosen by type. The adapter uses each layout id as its view type. Page 0
 * shows one content variant and every later page shows the other, and on each page the card and
 * its texts are capped to the screen width.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseDialog
import priritix.zero.fastingtracker.weightloss.views.DotsIndicator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.callbacks.ActivityActionHandler2
import app.ui.callbacks.ActivityClickListener2
import app.ui.callbacks.ViewActionHandler
import app.mine.ActionRunnable
import app.text.Strings
import app.listeners.UiUpdateRunnable
import app.analytics.NoticeHelper
import app.ui2.makeInvisible
import app.ui2.setClickHandler
import app.ui2.show

class OnboardingSheetDialog(
    context: Context,
    val type: Int
) : BaseDialog(context) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Listing the same id twice gives two pages of one layout. The indicator's dot count comes
     * from this list's size.
     */
    val layoutIds = listOf(2131428077, 2131428077)
    /**
     * Built at construction, before onCreate runs, using the dialog's own context.
     */
    val adapter = OnboardingAdapter(LayoutInflater.from(context), layoutIds)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the findViewById calls below, which find nothing until content is set.
        setContentView(2131427525)
        setupDialog()

        val bottomSheet: View? = findViewById(2131231348)
        bottomSheet?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            // Keeps the sheet fully open. The user cannot drag or hide it, and skipCollapsed stops
            // it from resting in the collapsed state.
            behavior.isDraggable = false
            behavior.isHideable = false
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        val viewPager: ViewPager2? = findViewById(2131235359)
        val indicator: DotsIndicator? = findViewById(2131231388)
        viewPager?.adapter = adapter
        viewPager?.let { pager ->
            // Bind the dot indicator to the pager's pages
            indicator?.let { dots ->
                val count = layoutIds.size
                dots.pageCount = count
                dots.dotCount = count
                // Uses integer division, so with two pages and currentItem 0 or 1, loopIndex is 0.
                dots.loopIndex = pager.currentItem / count
                // Gives every dot but the selected one its size plus spacing, and adds the wider
                // selected dot once. With two pages this is dotSize + dotSpacing +
                // selectedDotWidth.
                dots.measuredWidth = (dots.dotSize + dots.dotSpacing) * (count - 1) + dots.selectedDotWidth
                dots.requestLayout()
                // Registering the indicator's callback moves the selected dot whenever the page
                // changes.
                pager.registerOnPageChangeCallback(dots.pageChangeCallback)
            }
            // Posted, so it runs after the pager's current layout pass.
            pager.post(UiUpdateRunnable(1, pager, this))
        }

        findViewById<View>(2131234110)?.setClickHandler(ViewActionHandler(this, 6))
        findViewById<View>(2131232015)?.setClickHandler(ActivityClickListener2(this, 5))
        findViewById<View>(2131231023)?.setClickHandler(ActivityActionHandler2(this, 3))

        // Which key gets stored depends only on whether type equals DEFAULT_TYPE.
        val noticeKey = if (type == DEFAULT_TYPE) Strings.decode("", "") else Strings.decode("", "")
        NoticeHelper.NoticeSaver.saveNoticeDefault(context, noticeKey)
    }

    private fun setupDialog() {
        setOnShowListener(OnboardingShowListener(this))
    }

    class OnboardingAdapter(
        val inflater: LayoutInflater,
        val items: List<Int>
    ) : RecyclerView.Adapter<OnboardingAdapter.OnboardingViewHolder>() {

        override fun getItemCount(): Int = items.size

        /**
         * The layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
         */
        override fun getItemViewType(pos: Int): Int = items[pos]

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
            val view = inflater.inflate(viewType, parent, false)
            return OnboardingViewHolder(view)
        }

        override fun onBindViewHolder(holder: OnboardingViewHolder, pos: Int) {
            val view = holder.itemView

            // Pages are told apart by position, not by layout. Position 0 shows one container and
            // hides the other, and every later position does the reverse.
            if (pos == 0) {
                view.findViewById<View>(2131232401).makeInvisible()
                view.findViewById<View>(2131232425).show()
            } else {
                view.findViewById<View>(2131232401).show()
                view.findViewById<View>(2131232425).makeInvisible()
            }

            val contentView: View = if (pos == 0) {
                view.findViewById(2131232425)
            } else {
                view.findViewById(2131232401)
            }
            val context = view.context
            val screenWidth = context.resources.displayMetrics.widthPixels

            // Fit the content card to the screen width minus its margins
            val contentCl = contentView.findViewById<ConstraintLayout>(2131231157)
            val contentParams = contentCl.layoutParams as ConstraintLayout.LayoutParams
            // For example, a 1080 px screen with 48 px margins on each side caps the card at 984
            // px.
            val maxWidth = screenWidth - contentParams.marginStart - contentParams.marginEnd

            (contentCl.layoutParams ?: throw NullPointerException(Strings.decode("", ""))).let {
                val params = it as ConstraintLayout.LayoutParams
                params.matchConstraintMaxWidth = maxWidth
                // Assigning the params back makes the new maximum width take effect on the next
                // layout.
                contentCl.layoutParams = params
            }

            // The texts are kept narrower than the card by a dimension resource. For example, 984
            // px minus 96 px leaves 888 px.
            val textMaxWidth = maxWidth - context.resources.getDimension(2131100298).toInt()

            listOf(
                2131234561,
                2131234562,
                2131234563,
                2131234564
            ).forEach { id ->
                contentView.findViewById<TextView>(id).setMaxWidth(textMaxWidth)
            }

            val scrollView = contentView.findViewById<NestedScrollView>(2131232900)
            // Posted, so the runnable sees the scroll view and content only after they have been
            // laid out.
            scrollView.post(ActionRunnable(this, scrollView, contentView, context))
        }

        class OnboardingViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }
}
