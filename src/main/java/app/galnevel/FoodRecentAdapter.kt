/*
 * Binds a list of diary entries into slidable recent-food rows, deciding for each entry which
 * nutrition views and which image to show. onCreateViewHolder inflates the row, and FoodViewHolder
 * looks up its child views, many of them lazily. onBindViewHolder resets the slide offset and
 * stores the entry's timestamp on nutritionalRedTv as a binding marker. It then branches on the
 * entry type (11, 14 or any other) for both the nutrition area and the image. For other types, the
 * labels are worked out in a main-dispatcher coroutine by loadNutritionState, which checks that
 * marker again between steps so a recycled row is not filled from the wrong entry.
 */
package app.galnevel

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.food.coroutines.CalculateNutritional
import app.food.coroutines.FoodCategory
import app.food.coroutines.FoodNetworkApi as ImageHelper
import app.ui2.ImageLoader
import app.listeners.UiUpdateRunnable
import app.model.DiaryEntry
import app.repository.UserProfileStore
import codec.StringDecoder
import app.model.ThemeType
import app.ui2.hide
import app.ui2.makeInvisible
import app.ui2.setClickHandler
import app.ui2.setRoundedOutline
import app.ui2.show
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.getDisplayText
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelRecentActivity.OnItemActionListener
import priritix.zero.fastingtracker.weightloss.views.SlideRecyclerView
import priritix.zero.fastingtracker.weightloss.views.SwipeState
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Rows are read straight from items by position, so changes to items must be paired with the
 * matching RecyclerView notify call for the shown rows to stay consistent.
 */
class FoodRecentAdapter(
    theme: ThemeType
) : RecyclerView.Adapter<FoodRecentAdapter.FoodViewHolder>() {

    /**
     * Public mutable backing list; getItemCount returns its size directly.
     */
    val items = ArrayList<DiaryEntry>()
    /**
     * Starts null, and nothing in this adapter assigns it.
     */
    var callback: OnItemActionListener? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recent, parent, false)
        return FoodViewHolder(view)
    }

    override fun onBindViewHolder(holder: FoodViewHolder, position: Int) {
        val item = items[position]
        // Outline clipping is set again on every bind, so every recycled row keeps its clipped
        // shape.
        holder.rootLayout.outlineProvider = PlanState()
        holder.rootLayout.clipToOutline = true
        val ctx = holder.itemView.context
        //滑动
        holder.resetOffset(0f)
        // The timestamp becomes the binding marker that loadNutritionState compares against before
        // each write.
        holder.nutritionalRedTv.tag = item.timestamp
        val displayName = item.getDisplayText(ctx)

        holder.tvTitle.text = displayName
        when (item.type) {
            // Barcode entries (type 11) show the raw number row only when level is 3; at other
            // levels this branch changes no nutrition views.
            11 -> {
                if (item.level == 3) {
                    // The entry is marked as viewed before its numbers are shown; type 14 does the
                    // same.
                    item.markAsViewed()
                    holder.nutritionalLl.makeInvisible()
                    holder.nutritionalNumLl.show()
                    // nutritionalLl is made invisible rather than gone, so it keeps its space. The
                    // runnable is posted so it runs on the UI thread after the current layout
                    // pass.
                    holder.nutritionalLl.post(UiUpdateRunnable(2, holder, ctx))
                    // Each value is formatted through R.string.unit_kcal using its toString form.
                    holder.nutritionalFatTv.text = ctx.getString(R.string.unit_kcal, item.calories.toString())
                    holder.nutritionalProteinTv.text = ctx.getString(R.string.unit_kcal, item.carbs.toString())
                    holder.nutritionalCarbTv.text = ctx.getString(R.string.unit_kcal, item.fat.toString())
                }
            }

            14 -> {
                item.markAsViewed()
                holder.nutritionalLl.makeInvisible()
                holder.nutritionalNumLl.show()
                holder.nutritionalLl.post(UiUpdateRunnable(2, holder, ctx))
                holder.nutritionalFatTv.text = ctx.getString(R.string.unit_kcal, item.calories.toString())
                holder.nutritionalProteinTv.text = ctx.getString(R.string.unit_kcal, item.carbs.toString())
                holder.nutritionalCarbTv.text = ctx.getString(R.string.unit_kcal, item.fat.toString())
            }

            else -> {
                holder.nutritionalNumLl.hide()
                // A new coroutine is launched on every bind, and the holder may be rebound before
                // it runs, which is why loadNutritionState compares the timestamp tag first.
                CoroutineScope(Dispatchers.Main).launch {
                    holder.loadNutritionState(item, ctx)
                }
            }
        }
        // A mode of 0 hides the add button and any other value shows it; the same value later
        // drives viewAddBg.
        val isEdit2 = item.mode
        if (isEdit2 == 0) {
            holder.ivAdd.hide()
        } else {
            holder.ivAdd.show()
        }

        // The subtitle shows getAmountInt() through the show_gram format string.
        holder.tvSubtitle.text = ctx.getString(R.string.show_gram, item.getAmountInt().toString())
        // weight holds item.brand and title holds item.name. Below, title is the key for a local
        // photo, and weight may be a resource id or an input for loadImageInto.
        val weight = item.brand
        val title = item.name
        val ivImage = holder.ivImage
        // The corner radius comes from the sp_40 dimension, truncated to an Int.
        ivImage.setRoundedOutline(ctx.resources.getDimension(R.dimen.sp_40).toInt())
        ivImage.setBackgroundResource(R.drawable.circle_1_f2f2f2)
        holder.viewBarcodeBottomBg.setRoundedOutline(ctx.resources.getDimension(R.dimen.sp_40).toInt())
        val requestManager = Glide.with(holder.itemView)
        // Clearing any pending Glide request on this ImageView stops a load started for an earlier
        // entry from landing on this row after the rebind.
        requestManager.clear(ivImage)
        //判断是否是条形码的商品
        if (item.type == 11) {

            // For barcode entries, the bottom background color follows the stored theme. It is
            // hidden again below when a brand URL exists.
            holder.viewBarcodeBottomBg.show()
            holder.viewBarcodeBottomBg.background =
                if (UserProfileStore.getInstance(holder.tvTitle.context).getThemeType2() == ThemeType.DARK) {  //夜晚模式
                    // Hex literals with the high bit set are Long in Kotlin, so toInt() is needed
                    // to pass them as a 32-bit ARGB color.
                    ColorDrawable(0xFF172436.toInt())
                } else {//白天模式
                    ColorDrawable(0xFFF4F4F5.toInt())

                }
            //条形码url
            val url = item.brand
            // The barcode text is set even when the barcode views are hidden below.
            holder.tvBarcode.text = item.readString(DiaryEntry.KEY_BARCODE)
            // With a non-empty URL, the picture replaces the barcode overlay, and a theme-specific
            // barcode drawable is the placeholder while it loads.
            if (url.isNotEmpty()) {

                holder.ivBarcode.hide()
                holder.tvBarcode.hide()
                holder.viewBarcodeBottomBg.hide()

                // Each image path in this method calls setImageTag just before assigning an image.
                // The value is the URL, file path, resource id or view hash that identifies what
                // was set.
                ImageHelper.setImageTag(ivImage, url)
                val defaultDrawableId =
                    if (UserProfileStore.getInstance(holder.itemView.context)
                            .getThemeType2() == ThemeType.DARK
                    ) {
                        R.mipmap.barcode_dark
                    } else {
                        R.mipmap.barcode_light
                    }

                ImageLoader.load(ivImage.context, url)
                    .centerCrop()
                    .placeholder(defaultDrawableId)
                    .into(ivImage)


            } else {
                //展示默认的
                val str = ivImage.hashCode().toString()
                // Without a URL, the view's hashCode string serves as the tag, and the barcode
                // icon, text and background are shown instead of a picture.
                ImageHelper.setImageTag(ivImage, str)
                holder.ivBarcode.setImageResource(R.mipmap.icon_barcode1)
                holder.ivBarcode.show()
                holder.tvBarcode.show()
                holder.viewBarcodeBottomBg.show()
            }
        } else if (item.type == 14) {
            // For type 14, the order of image sources is: a local file found by title, then the
            // brand as a resource id, then loadImageInto, then a theme default.
            holder.ivBarcode.hide()
            holder.tvBarcode.hide()
            holder.viewBarcodeBottomBg.hide()
            val photo = ImageHelper.resolveLocalFile(ivImage.context, title)
            if (photo != null) {
                ivImage.setPadding(0, 0, 0, 0)
                ImageHelper.setImageTag(ivImage, photo.path)
                Glide.with(ctx)
                    .load(photo)
                    .centerCrop()
                    .into(ivImage)
            } else if (weight.isNotEmpty()) {
                ivImage.setPadding(0, 0, 0, 0)
                // A numeric brand is used directly as a drawable resource id, for example
                // "2131230800" sets that id. A non-numeric brand such as "apple" goes to
                // loadImageInto.
                val num = weight.toIntOrNull()
                if (num != null) {
                    ImageHelper.setImageTag(ivImage, num.toString())
                    ivImage.setImageResource(num)
                } else {
                    // Any exception from loadImageInto is caught and printed so that binding
                    // continues. The ImageView then keeps whatever state it had after the Glide
                    // clear.
                    try {
                        val defaultDrawableId = if (UserProfileStore.getInstance(ctx)
                                .getThemeType2() == ThemeType.DARK
                        ) {
                            R.mipmap.ic_food_dark1
                        } else {
                            R.mipmap.ic_food_white_1
                        }
                        ImageHelper.loadImageInto(
                            ctx,
                            item,
                            defaultDrawableId,
                            holder.ivImage,
                            null
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // With no local file and an empty brand, the theme default is shown, and its
                // resource id string becomes the tag.
                ivImage.setPadding(0, 0, 0, 0)
                val defaultDrawableId = if (UserProfileStore.getInstance(ctx)
                        .getThemeType2() == ThemeType.DARK
                ) {
                    R.mipmap.ic_food_dark1
                } else {
                    R.mipmap.ic_food_white_1
                }
                ImageHelper.setImageTag(ivImage, defaultDrawableId.toString())
                ivImage.setImageResource(defaultDrawableId)
            }
        } else {//普通食物

            // Ordinary foods follow the same image order as type 14 but use the ic_food_dark2 and
            // ic_food1 defaults.
            holder.viewBarcodeBottomBg.hide()
            holder.ivBarcode.hide()
            holder.tvBarcode.hide()
            val photo = ImageHelper.resolveLocalFile(ivImage.context, title)
            val sb = StringBuilder()
            sb.append(StringDecoder.decode("", "")).append(title)
            sb.append(StringDecoder.decode("", "")).append(weight)

            if (photo != null) {
                ivImage.setPadding(0, 0, 0, 0)
                ImageHelper.setImageTag(ivImage, photo.path)
                Glide.with(ctx)
                    .load(photo)
                    .centerCrop()
                    .into(ivImage)
            } else if (weight.isNotEmpty()) {
                ivImage.setPadding(0, 0, 0, 0)
                val num = weight.toIntOrNull()
                if (num != null) {
                    ImageHelper.setImageTag(ivImage, num.toString())
                    ivImage.setImageResource(num)
                } else {
                    try {
                        val defaultDrawableId = if (UserProfileStore.getInstance(ctx)
                                .getThemeType2() == ThemeType.DARK
                        ) {
                            R.mipmap.ic_food_dark2
                        } else {
                            R.mipmap.ic_food1
                        }
                        ImageHelper.loadImageInto(
                            ctx,
                            item,
                            defaultDrawableId,
                            holder.ivImage,
                            null
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                ivImage.setPadding(0, 0, 0, 0)
                val defaultDrawableId = if (UserProfileStore.getInstance(ctx)
                        .getThemeType2() == ThemeType.DARK
                ) {
                    R.mipmap.ic_food_dark2
                } else {
                    R.mipmap.ic_food1
                }
                ImageHelper.setImageTag(ivImage, defaultDrawableId.toString())
                ivImage.setImageResource(defaultDrawableId)
            }
        }
        //添加点击监听
        holder.ivAdd.setClickHandler(RecentFoodClickListener(this, position, item))
        holder.itemView.setClickHandler(FoodItemClickListener2(this, position, item, holder))
        val viewAddBg = holder.viewAddBg

        // Visibility changes only when it differs from the target. When view_add_bg is absent, the
        // null-safe call skips it.
        if (isEdit2 == 0) {
            if (viewAddBg == null || viewAddBg.visibility != View.GONE) {
                viewAddBg?.hide()
            }
        } else {
            if (viewAddBg == null || viewAddBg.visibility != View.VISIBLE) {
                viewAddBg?.show()
            }
        }
        //添加点击监听
        holder.ivDelete.setClickHandler(
            GalneVelDialogClick(
                this,
                position,
                item,
                holder
            )
        )
    }

    /**
     * An inner class, so it holds a reference to the adapter. The slide behaviour (resetOffset,
     * onSwipeStateChanged) comes from SlideViewHolder.
     */
    inner class FoodViewHolder(itemView: View) : SlideRecyclerView.SlideViewHolder(itemView) {
        val ivImage: ImageView =
            itemView.findViewById(R.id.iv_image)

        val ivDelete: ImageView =
            itemView.findViewById(R.id.iv_delete)

        val tvTitle: TextView =
            itemView.findViewById(R.id.tv_title)
        val tvSubtitle: TextView = itemView.findViewById(R.id.tv_subtitle)

        val ivAdd: ImageView =
            itemView.findViewById(R.id.iv_add_img)

        /**
         * The layout root must be a LinearLayout, otherwise this cast throws when the holder is
         * created.
         */
        val rootLayout: LinearLayout = itemView as LinearLayout


        /**
         * Lazy lookups run on first access and are cached for the holder's lifetime. Holders are
         * reused across many entries, so each view is found once per holder.
         */
        val nutritionalRedTv: TextView by lazy { itemView.findViewById(R.id.nutritional_red_tv) }
        val nutritionalGreenTv: TextView by lazy { itemView.findViewById(R.id.nutritional_green_tv) }
        val nutritionalOrangeTv: TextView by lazy { itemView.findViewById(R.id.nutritional_orange_tv) } // currently hidden
        private val allergyTv: TextView by lazy { itemView.findViewById(R.id.allergy_tv) }
        val llAllergy: LinearLayout by lazy { itemView.findViewById(R.id.ll_allergy) }
        val nutritionalLl: LinearLayout by lazy { itemView.findViewById(R.id.nutritional_ll) }
        // barcode
        val ivBarcode: AppCompatImageView by lazy { itemView.findViewById(R.id.iv_barcode) }
        val tvBarcode: AppCompatTextView by lazy { itemView.findViewById(R.id.tv_barcode) }
        val viewBarcodeBottomBg: View by lazy { itemView.findViewById(R.id.view_barcode_bottom_bg) }
        // nutritional numbers
        val nutritionalFatTv: TextView by lazy { itemView.findViewById(R.id.nutritional_fat_tv) }
        val nutritionalProteinTv: TextView by lazy { itemView.findViewById(R.id.nutritional_protein_tv) }
        val nutritionalCarbTv: TextView by lazy { itemView.findViewById(R.id.nutritional_carb_tv) }
        val nutritionalNumLl: LinearLayout by lazy { itemView.findViewById(R.id.nutritional_num_ll) }

        /**
         * Nullable because findViewById returns null when the layout has no view with this id.
         */
        val viewAddBg: View? by lazy { itemView.findViewById(R.id.view_add_bg) }

        /**
         * The add button is visible and clickable only while the row is fully covered. While
         * revealing or fully revealed, it is invisible and disabled, so taps on a slid row cannot
         * trigger it.
         */
        override fun onSwipeStateChanged(swipeState: SwipeState) {
            val ivAdd = this.ivAdd
            when (swipeState) {
                SwipeState.FULLY_COVERED -> {
                    ivAdd.visibility = View.VISIBLE
                    ivAdd.isEnabled = true
                    ivAdd.isClickable = true
                }

                SwipeState.REVEALING -> {
                    ivAdd.visibility = View.INVISIBLE
                    ivAdd.isEnabled = false
                    ivAdd.isClickable = false
                }

                SwipeState.FULLY_REVEALED -> {
                    ivAdd.visibility = View.INVISIBLE
                    ivAdd.isEnabled = false
                    ivAdd.isClickable = false
                }
            }
        }
        
        /**
         * Called from onBindViewHolder on the main dispatcher. The tag check is repeated after the
         * allergy check and the nutrition calculation, so any write happens only while the holder
         * still shows this entry.
         */
        suspend fun loadNutritionState(item: DiaryEntry, context: Context) {
            // stop when the holder is now bound to another entry
            if (nutritionalRedTv.tag != item.timestamp) return

            // Set when the allergy row or any nutrition label is shown; at the end it decides
            // whether nutritionalLl is visible.
            var showNutritional = false

            // reset
            nutritionalRedTv.hide()
            nutritionalGreenTv.hide()
            nutritionalOrangeTv.hide()

            // allergy and nutritional labels only for unresolved == 0, mode >= 2 and kind == 3
            if (item.pendingCalories == 0 && item.mode >= 2 && item.level == 3) {
                if (nutritionalRedTv.tag != item.timestamp) return

                // On this path allergyTv is always shown, while llAllergy appears only when
                // checkAllergy returns true.
                allergyTv.show()
                if (item.checkAllergy(context)) {
                    llAllergy.show()
                    showNutritional = true
                } else {
                    llAllergy.hide()
                }

                // Each entry of the result carries a category and a signed delta that is
                // classified below.
                val result = CalculateNutritional.calculate(nutritionalLl.context, item)
                val deltas = result.entries

                if (nutritionalRedTv.tag != item.timestamp) return

                // A delta of 1 or more counts as red and -1 or less as green; 0 is skipped. The
                // last matching category and delta are kept. For example, deltas [2, 0, -1] give
                // red 1, green 1 and lastDelta -1.
                var manyTypeRedKcal = 0
                var manyTypeGreenKcal = 0
                var redCategory: FoodCategory? = null
                var greenCategory: FoodCategory? = null
                // The start value -2 is only read when exactly one delta matched, and by then the
                // loop has overwritten it.
                var lastDelta = -2

                for (entry in deltas) {
                    val delta = entry.delta
                    val catAlz = entry.category
                    when {
                        delta >= 1 -> {
                            manyTypeRedKcal++
                            redCategory = catAlz
                            lastDelta = delta
                        }
                        delta <= -1 -> {
                            manyTypeGreenKcal++
                            greenCategory = catAlz
                            lastDelta = delta
                        }
                    }
                }

                if (nutritionalRedTv.tag != item.timestamp) return

                val totalTypes = manyTypeRedKcal + manyTypeGreenKcal

                // With exactly one non-zero delta, a single label is shown, with text from
                // labelRes(category, lastDelta). For example, [0, -3] shows the green label for
                // that category with -3. Sizing is posted to run after layout, passing the tag
                // value current at post time.
                if (totalTypes == 1) {
                    when {
                        // Green is tested first, but with a total of 1 only one of the two
                        // categories is non-null.
                        greenCategory != null -> {
                            showNutritional = true
                            nutritionalGreenTv.show()
                            val labelResId = CalculateNutritional.labelRes(greenCategory, lastDelta)
                            val labelText = nutritionalGreenTv.context.getString(labelResId)
                            nutritionalLl.post(
                                ResizeLabelTask(
                                    this,
                                    nutritionalRedTv.tag,
                                    nutritionalLl,
                                    nutritionalGreenTv,
                                    labelText,
                                    llAllergy,
                                    Ref.IntRef(),
                                    allergyTv,
                                )
                            )
                        }
                        redCategory != null -> {
                            showNutritional = true
                            nutritionalRedTv.show()
                            val labelResId = CalculateNutritional.labelRes(redCategory, lastDelta)
                            val labelText = nutritionalRedTv.context.getString(labelResId)
                            nutritionalLl.post(
                                ResizeLabelTask(
                                    this,
                                    nutritionalRedTv.tag,
                                    nutritionalLl,
                                    nutritionalRedTv,
                                    labelText,
                                    llAllergy,
                                    Ref.IntRef(),
                                    allergyTv,
                                )
                            )
                        }
                    }
                } else if (totalTypes > 1) {
                    // With several non-zero deltas, each label shows a count instead of a text.
                    // For example, [2, 1, -1] shows red "2" and green "1".
                    if (manyTypeGreenKcal > 0) {
                        showNutritional = true
                        nutritionalGreenTv.show()
                        nutritionalGreenTv.text = manyTypeGreenKcal.toString()
                    }
                    if (manyTypeRedKcal > 0) {
                        showNutritional = true
                        nutritionalRedTv.show()
                        nutritionalRedTv.text = manyTypeRedKcal.toString()
                    }
                    nutritionalLl.post(ArrangeLabelsTask(this, nutritionalRedTv.tag, nutritionalLl, nutritionalRedTv, nutritionalGreenTv, llAllergy, allergyTv))
                } else {
                    // When every delta is 0, no label is shown, but the arrange task is still
                    // posted with the same views and tag.
                    nutritionalLl.post(ArrangeLabelsTask(this, nutritionalRedTv.tag, nutritionalLl, nutritionalRedTv, nutritionalGreenTv, llAllergy, allergyTv))
                }
            }

            // This last check guards the container toggle. When the pending, mode or level
            // condition fails, showNutritional stays false unless set earlier, so nutritionalLl is
            // hidden.
            if (nutritionalRedTv.tag != item.timestamp) return

            if (showNutritional) nutritionalLl.show()
            else nutritionalLl.hide()
        }
    }
}
