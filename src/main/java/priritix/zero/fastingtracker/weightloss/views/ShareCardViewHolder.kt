/*
 * Fills a share-card RecyclerView row from a DiaryEntry. bindShareCard first rounds the card. It
 * then picks the image source by diary type: barcode entries (11), photo entries (14), and every
 * other type. After that it fills name, date and weight text, three nutrient rows through
 * bindStatRow, a hint whose visibility depends on input mode, and a nested list. The list uses
 * ShareStatAdapter when the entry has nutrients and ItemAdapter over food items when it does not.
 * Finally it posts ShareHeightAlign to the scroll view. For type 14 it also registers
 * ShareLabelFitter, which later reads this holder's public views to move the count onto its own
 * line.
 */
package priritix.zero.fastingtracker.weightloss.views

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.galnevel.ShareStatAdapter
import app.galnevel.ShareStatStyle
import app.collections.CollectionUtils
import app.core.TaskRunnable
import app.dialog.ItemAdapter
import app.food.coroutines.FoodNetworkApi as ImageHelper
import text.TextJoiner
import com.bumptech.glide.Glide
import app.model.DiaryEntry
import app.model.FoodAiModel
import app.repository.AppDatabase2
import app.repository.UserProfileStore
import codec.StringDecoder
import data.TextAppender
import app.ui2.ThemeResources
import app.ui2.hide
import app.ui2.roundDouble
import app.ui2.roundToDecimals
import app.ui2.setRoundedOutline
import app.ui2.setVisibleOrGone
import app.ui2.show
import app.view.ViewCallbacks
import app.widget.ShareHeightAlign
import priritix.zero.fastingtracker.weightloss.R

open class ShareCardViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    /**
     * Views are looked up once per holder. ShareLabelFitter reaches tvShareName, tvShareCount,
     * tvShareCountOver and rootView directly, so they have to stay accessible.
     */
    val imageViewPrimary = rootView.findViewById<ImageView>(R.id.img_share)
    val imageViewSecondary = rootView.findViewById<ImageView>(R.id.img_share_second)
    val imageViewProgress = rootView.findViewById<ImageView>(R.id.img_auto)
    val tvFoodTopName = rootView.findViewById<TextView>(R.id.item_food_top_name)
    val imageViewFoodIcon = rootView.findViewById<ImageView>(R.id.item_food_icon)
    val tvFoodName = rootView.findViewById<TextView>(R.id.item_food_name)
    val groupBarcodeImg = rootView.findViewById<View>(R.id.group_barcode_img)
    val groupShareExtra = rootView.findViewById<View>(R.id.group_share_extra)
    val tvShareSubtitle = rootView.findViewById<TextView>(R.id.tv_share_subtitle)
    val tvShareCount = rootView.findViewById<TextView>(R.id.tv_share_count)
    val tvShareCountOver = rootView.findViewById<TextView>(R.id.tv_share_count_over)
    val tvShareName = rootView.findViewById<TextView>(R.id.tv_share_name)
    val layoutShareCard = rootView.findViewById<ConstraintLayout>(R.id.layout_share_card)

    /** The card's own view (the adapter listens to its gestures). */
    val contentView: View
        get() = rootView

    @SuppressLint("")
    suspend fun bindShareCard(diaryEntry: DiaryEntry?, overrideUri: Uri?) {
        val context = itemView.context
        // The dp12 dimension is cut to whole pixels by toInt, e.g. 31.5 px becomes 31.
        val radius3 = context.resources.getDimension(R.dimen.dp12).toInt()
        layoutShareCard.setRoundedOutline(radius3)
        // A null entry gets only the rounded outline. Every other view keeps whatever an earlier
        // bind put there.
        if (diaryEntry == null) {
            return
        }
        val diaryType = diaryEntry.getDiaryType()
        // Image source by type. 11 uses the barcode image or the barcode text. 14 tries
        // overrideUri, then a local file, then a remote load gated on brand, then a themed
        // placeholder. Any other type tries overrideUri, then a local file, then always a remote
        // load.
        when (diaryType) {
            11 -> {
                val barcodeImageUri = diaryEntry.barcodeImageUrl
                // With an image URL the barcode group is hidden and the image is loaded. With an
                // empty URL the group is shown and the barcode text becomes the subtitle.
                if (barcodeImageUri.isNotEmpty()) {
                    groupBarcodeImg.hide()
                    Glide.with(context).load(barcodeImageUri)
                        .centerCrop()
                        .placeholder(R.drawable.dz1)
                        .into(imageViewPrimary)
                } else {
                    groupBarcodeImg.show()
                    tvShareSubtitle.text = diaryEntry.barcodeText
                }
            }

            14 -> {
                val imageUrl = diaryEntry.name
                val imageHash = diaryEntry.brand
                // The entry's name is handed to resolveLocalFile. A null result falls through to
                // the brand check below.
                val localImageFile = ImageHelper.resolveLocalFile(context, imageUrl)
                if (overrideUri != null) {
                    Glide.with(context)
                        .load(overrideUri)
                        .centerCrop()
                        .into(imageViewPrimary)
                } else if (localImageFile != null) {
                    // Only the type-14 path tags the image view with the local path before loading
                    // it.
                    ImageHelper.setImageTag(imageViewPrimary, localImageFile.path)
                    Glide.with(context)
                        .load(localImageFile)
                        .centerCrop()
                        .into(imageViewPrimary)
                } else if (imageHash.isNotEmpty()) {
                    // Reached only when there is no override, no local file, and a non-empty
                    // brand. imageViewProgress goes in as the second view.
                    ImageHelper.loadImageInto(
                        context,
                        diaryEntry,
                        R.drawable.dz1,
                        imageViewPrimary,
                        imageViewProgress
                    )
                } else {
                    // Last fallback when no image source exists: the progress view is shown, and
                    // the food name and icon are themed from the user's theme type.
                    imageViewProgress.show()
                    val theme = UserProfileStore.getInstance(context).getThemeType2()
                    tvFoodName.setTextColor(ThemeResources.ThemeLookup.getRippleColor(theme))
                    imageViewFoodIcon.setImageResource(ThemeResources.ThemeLookup.getPlaceholderResId(theme))
                }
            }

            else -> {
                val imageUrl = diaryEntry.name
                val localImageFile = ImageHelper.resolveLocalFile(context, imageUrl)
                if (overrideUri != null) {
                    Glide.with(context)
                        .load(overrideUri)
                        .centerCrop()
                        .into(imageViewPrimary)
                } else if (localImageFile != null) {
                    Glide.with(context)
                        .load(localImageFile)
                        .centerCrop()
                        .into(imageViewPrimary)
                } else {
                    // For these types the remote load always runs when there is no override or
                    // local file, with dz7 as placeholder and imageViewSecondary as the second
                    // view.
                    ImageHelper.loadImageInto(
                        context,
                        diaryEntry,
                        R.drawable.dz7,
                        imageViewPrimary,
                        imageViewSecondary
                    )
                    // With an empty brand, a top-name label is added on top of the load. Its text
                    // is assembled from getDisplayText through TextAppender and StringDecoder.
                    if (diaryEntry.brand.isEmpty()) {
                        val foodTopName = diaryEntry.getDisplayText(context)
                        tvFoodTopName.show()
                        val builder = StringBuilder()
                        TextAppender.appendDecoded("Jw==", "seHCV9IY", foodTopName, builder)
                        tvFoodTopName.setText(builder.append(StringDecoder.decode("", "")).toString())
                        // Posted, so it runs only after the label has been laid out with its new
                        // text.
                        tvFoodTopName.post(TaskRunnable(this, 2))
                        val theme = UserProfileStore.getInstance(context).getThemeType2()
                        tvFoodName.setTextColor(ThemeResources.ThemeLookup.getRippleColor(theme))
                        imageViewFoodIcon.setImageResource(ThemeResources.ThemeLookup.getPlaceholderResId(theme))
                    }
                }
            }
        }
        // Name and date are set for every diary type, after the type-specific image step.
        rootView.findViewById<TextView>(R.id.tv_share_name).text =
            diaryEntry.getDisplayText(context)
        rootView.findViewById<TextView>(R.id.tv_share_date).text =
            context.getString(R.string.text_sc_ofi, diaryEntry.getTotalText())

        val isScaleEntry = diaryEntry.inputMode == 2
        val shareCountView = rootView.findViewById<TextView>(R.id.tv_share_count)

        // Weight text has three cases. With no nutrients and inputMode 2, it is the quantity
        // placed in text_sc_nu. With no nutrients otherwise, it is the scale rounded to one
        // decimal and then formatted. With nutrients, it is the weight rounded by roundDouble(2,
        // …), formatted, then a space and the unit.
        val weightText: String
        if (!diaryEntry.hasNutrients()) {
            if (isScaleEntry) {
                weightText = context.getString(R.string.text_sc_nu, diaryEntry.quantity.toString())
            } else {
                weightText = TextJoiner.join(
                    "",
                    "",
                    AppDatabase2.formatNumber(context, diaryEntry.scale.roundToDecimals(1)),
                    StringBuilder()
                )
            }
        } else {
            // The return value is ignored here. The call is made before getWeight and getUnit are
            // read.
            diaryEntry.loadFoodItems(rootView.context)
            val formattedWeight =
                AppDatabase2.formatNumber(context, roundDouble(2, diaryEntry.getWeight()).toFloat())
            val unit = diaryEntry.getUnit()
            weightText = StringDecoder.decode("", "") + formattedWeight + " " + unit
        }
        shareCountView.setText(weightText)
        // The overflow label gets a copy of the count text, so ShareLabelFitter can swap one for
        // the other without rebuilding the text.
        tvShareCountOver.setText(tvShareCount.text)

        // The test !(value < 0.0) lets 0.0 and NaN through as present, and only a negative value
        // takes the StringDecoder branch. The same rule is used for carbs and fat.
        val calorieText: String = if (!(diaryEntry.calorieValue < 0.0)) {
            if (diaryEntry.hasNutrients())
                diaryEntry.getCalories().toString()
            else diaryEntry.getCalorieText()
        } else StringDecoder.decode("", "")
        val carbsText: String = if (!(diaryEntry.carbsValue < 0.0)) {
            if (diaryEntry.hasNutrients())
                diaryEntry.getCarbs().toString()
            else diaryEntry.getCarbsText()
        } else StringDecoder.decode("", "")
        val fatText: String = if (!(diaryEntry.fatValue < 0.0)) {
            if (diaryEntry.hasNutrients())
                diaryEntry.getFat().toString()
            else diaryEntry.getFatText()
        } else StringDecoder.decode("", "")
        // Each row gets a label, a color resource used for the label text, an icon, and the value.
        bindStatRow(
            rootView.findViewById(R.id.calorie_row),
            rootView.context.getString(R.string.text_nutrition_calories),
            R.color.color_default,
            R.drawable.huantujiaodu,
            calorieText
        )
        bindStatRow(
            rootView.findViewById(R.id.carbs_row),
            rootView.context.getString(R.string.text_nutrition_carbs),
            R.color.color_theme,
            R.drawable.fuliaotanhuawu,
            carbsText
        )
        bindStatRow(
            rootView.findViewById(R.id.fat_row),
            rootView.context.getString(R.string.text_nutrition_fat),
            R.color.color_secondary,
            R.drawable.zhifangeing,
            fatText
        )
        // && binds tighter than ||, so the hint always shows for mode 0, or for mode 2 with
        // sub-mode 1. Otherwise it shows only on supported devices. For example, mode 1 on an
        // unsupported device hides it.
        if (diaryEntry.inputMode == 0 || diaryEntry.inputMode == 2 && diaryEntry.inputSubMode == 1) {
            rootView.findViewById<View>(R.id.tv_share_food_hint).show()
        } else if (!UserProfileStore.getInstance(context).isSupportedOnDevice(context)) {
            rootView.findViewById<View>(R.id.tv_share_food_hint).hide()
        } else {
            rootView.findViewById<View>(R.id.tv_share_food_hint).show()
        }

        var nutrientAdapter: ShareStatAdapter
        // With nutrients, recycler_argins needs at least one group when FOOD_NAME_KEY is
        // non-empty, and more than one group otherwise. One group with an empty food name leaves
        // it gone.
        if (diaryEntry.hasNutrients()) {
            val items = diaryEntry.getNutrientGroups()
            rootView.findViewById<TextView>(R.id.tv_share_nu_name).setText(context.getString(R.string.text_details))
            val foodName = diaryEntry.readString(DiaryEntry.FOOD_NAME_KEY)
            if (foodName.isNotEmpty()) {
                rootView.findViewById<View>(R.id.recycler_argins).setVisibleOrGone(items.isNotEmpty())
            } else {
                rootView.findViewById<View>(R.id.recycler_argins)
                    .setVisibleOrGone(items.size > 1)
            }
            // Photo entries (type 14) get the PHOTO style, and all others get STANDARD.
            val style =
                if (diaryEntry.getDiaryType() == 14) ShareStatStyle.PHOTO else ShareStatStyle.STANDARD
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_tools)
            nutrientAdapter = ShareStatAdapter(style)
            // getNutrientGroups is called a second time here rather than reusing items.
            nutrientAdapter.setData(
                diaryEntry.getNutrientGroups(),
                diaryEntry.getRatio()
            )
            recyclerView.setAdapter(nutrientAdapter)
        } else {
            // Without nutrients, recycler_argins shows only for more than one food item. The list
            // then keeps only items whose syncStatus is 0.
            val argins = diaryEntry.loadFoodItems(rootView.context)
            rootView.findViewById<View>(R.id.recycler_argins)
                .setVisibleOrGone(argins.size > 1)
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_tools)
            val itemAdapter = ItemAdapter(diaryEntry.scale)
            val filtered: MutableList<FoodAiModel> = ArrayList<FoodAiModel>()
            for (tool in argins) {
                if (tool.syncStatus == 0) {
                    filtered.add(tool)
                }
            }
            val sorted = CollectionUtils.toArrayList(filtered)
            // The adapter's list is replaced and notified before it is attached, so the
            // RecyclerView's first layout sees the filtered items.
            itemAdapter.items.clear()
            itemAdapter.items.addAll(sorted)
            itemAdapter.notifyDataSetChanged()
            recyclerView.setAdapter(itemAdapter)
        }
        // Posted so that ShareHeightAlign runs after the card's new content has been measured.
        rootView.findViewById<NestedScrollView>(R.id.scrollView).post(
            ShareHeightAlign(
                this,
                2
            )
        )

        // Only photo entries have their name/count fit checked, by ShareLabelFitter.
        if (diaryEntry.getDiaryType() == 14) {
            ViewCallbacks.add(tvShareCount, ShareLabelFitter(tvShareCount, this))
        }
    }

    companion object {

        /**
         * circleBgRes is used as the label's text color through getColor. value is placed into the
         * text_sc_nu format string, the same one used for the scale-entry weight.
         */
        @JvmStatic
        fun bindStatRow(
            rowView: View,
            labelText: String,
            circleBgRes: Int,
            iconRes: Int,
            value: String
        ) {
            val icon: ImageView = rowView.findViewById(R.id.icon)
            icon.setImageResource(iconRes)
            val textLabel: TextView = rowView.findViewById(R.id.text_label)
            textLabel.text = labelText
            textLabel.setTextColor(rowView.context.getColor(circleBgRes))
            val textValue: TextView = rowView.findViewById(R.id.text_value)
            textValue.text = rowView.context.getString(R.string.text_sc_nu, value)
        }
    }
}
