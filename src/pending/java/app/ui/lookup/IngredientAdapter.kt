/*
 * Shows a recipe's ingredient list under a header row that lets the user change the number of
 * servings. Position 0 is always the header (view type 1), and positions 1 to n map to
 * ingredients[0] to ingredients[n-1]. setIngredients fills the list and sets up the serving values
 * once. Each ingredient row then passes savedAmount and amount to convertUnit, so the amounts
 * shown follow the current serving count. One holder class serves both row layouts and looks up
 * its child views lazily.
 */
package app.ui.lookup

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.model.CloudRecipeConfigModel
import app.repository.UserProfileStore
import app.repository.convertUnit
import app.type.ThemeType
import app.type.WeightUnit
import app.ui2.TextSpans
import app.ui2.setTouchAction
import app.util.Strings

import priritix.zero.fastingtracker.weightloss.R

import java.util.Locale

class IngredientAdapter(val listener: ActionHandler2? = null) :
    RecyclerView.Adapter<IngredientAdapter.IngredientViewHolder>() {
    /**
     * Backing list for the ingredient rows; it is replaced as a whole by setIngredients and never
     * holds the header.
     */
    val ingredients = ArrayList<CloudRecipeConfigModel.Ingredient>()

    /**
     * -1 means the serving values have not been set yet. amount is the serving count now shown,
     * and savedAmount is the starting count that convertUnit scales against.
     */
    var amount = -1.0f
    var savedAmount = -1.0f


    @SuppressLint("NotifyDataSetChanged")
    fun setIngredients(currentServings: Float, ingredientList: List<CloudRecipeConfigModel.Ingredient>) {
        ingredients.clear()
        ingredients.addAll(ingredientList)
        // Only runs while either value is still negative, so later calls keep the user's chosen
        // servings. The count is clamped and truncated: 0.3 becomes 0.5, 72 becomes 50, and 3.7
        // becomes 3.
        if (amount < 0 || savedAmount < 0) {
            if (currentServings < 1f) {
                amount = 0.5f
            } else if (currentServings > 50f) {
                amount = 50f
            } else {
                amount = currentServings.toInt().toFloat()
            }
            savedAmount = amount
        }
        // The header and every row depend on both the list and the serving values, so the whole
        // adapter is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Picks the icon state from amount. At 0.5 or below the remove icon is drawn disabled, and at
     * 50 or above the add icon is drawn disabled, both in the image for the current theme.
     * Otherwise both icons are enabled and the text shows the whole number of servings.
     */
    fun bindHeader(holder: IngredientViewHolder) {
        val theme = UserProfileStore.getInstance(holder.view.context).getThemeType2()
        with(holder) {
            when {
                amount <= 0.5f -> {
                    addIcon.setImageResource(R.drawable.icon_serving_add)
                    removeIcon.setImageResource(
                        when (theme) {
                            ThemeType.LIGHT -> R.drawable.icon_serving_remove_disable
                            ThemeType.DARK -> R.drawable.icon_serving_remove_disable_dark
                        },
                    )
                    amountText.text = Strings.decode("", "")
                }

                amount >= 50 -> {
                    addIcon.setImageResource(
                        when (theme) {
                            ThemeType.LIGHT -> R.drawable.icon_serving_add_disable
                            ThemeType.DARK -> R.drawable.icon_serving_add_disable_dark
                        },
                    )
                    removeIcon.setImageResource(R.drawable.icon_serving_remove)
                    amountText.text = Strings.decode("", "")
                }

                else -> {
                    addIcon.setImageResource(R.drawable.icon_serving_add)
                    removeIcon.setImageResource(R.drawable.icon_serving_remove)
                    try {
                        amountText.text = amount.toInt().toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The extra item is the header row.
     */
    override fun getItemCount() = ingredients.size + 1

    /**
     * The header gets type 1, and every other position gets the adapter's default type, which
     * onCreateViewHolder treats as an ingredient row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            1
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(
        holder: IngredientViewHolder,
        position: Int,
    ) {
        if (getItemViewType(position) == 1) {
            // The touch actions are set again on each bind, with this adapter and the bound holder
            // passed in.
            holder.addIcon.setTouchAction(ActionInvoker(0, this, holder))
            holder.removeIcon.setTouchAction(CallbackInvoker(0, this, holder))

            bindHeader(holder)
        } else {
            // Subtracts one for the header row, so position 1 reads ingredients[0].
            val ingredientModel = ingredients[position - 1]
            holder.nameText.text =
                TextSpans.capitalizeSentence(holder.amountText.context, ingredientModel.itemTitle)
            val context = holder.amountText.context
            // Scaled amount with its unit, followed by the secondary amount when that one uses another unit
            holder.amountText.text = try {
                val isLb = UserProfileStore.getInstance(context).getWeightUnit(context) == WeightUnit.LB
                // Both amounts default to 0.0, so a value that is not a number is treated as
                // having no amount.
                var secondAmount = 0.0
                var firstAmount = 0.0
                try {
                    firstAmount = ingredientModel.amount.toDouble()
                } catch (e: Exception) {
                    // not a number, the amount stays 0
                }
                try {
                    secondAmount = ingredientModel.secondAmount.toDouble()
                } catch (e: Exception) {
                    // not a number, the amount stays 0
                }
                val unit = ingredientModel.unit
                val secondUnit = ingredientModel.secondUnit
                val first = convertUnit(savedAmount, amount, firstAmount, unit, isLb)
                // The second amount is shown only when it is at least 0.05, has a unit, and that
                // unit differs from the first unit regardless of case. For example, 2 "Cup" with 2
                // "cup" shows only the first amount.
                val second = if (secondAmount >= 0.05 && secondUnit.length > 0 &&
                    !TextUtils.equals(
                        secondUnit.lowercase(Locale.ROOT),
                        ingredientModel.unit.lowercase(Locale.ROOT),
                    )
                ) {
                    convertUnit(savedAmount, amount, secondAmount, ingredientModel.secondUnit, isLb)
                } else {
                    null
                }
                // With a second amount, the first is put in front of it only when the first is at
                // least 0.05. Without one, a first amount under 0.05 shows the no-amount text.
                if (second != null) {
                    if (firstAmount >= 0.05) {
                        "${first.first} ${first.second}" + Strings.decode("", "") +
                            "${second.first} ${second.second}" + Strings.decode("", "")
                    } else {
                        "${second.first} ${second.second}"
                    }
                } else if (firstAmount < 0.05) {
                    context.getString(R.string.ingredient_no_amount)
                } else {
                    "${first.first} ${first.second}"
                }
            } catch (e: Exception) {
                // Any failure while building the text falls back to the no-amount text.
                e.printStackTrace()
                context.getString(R.string.ingredient_no_amount)
            }
            val size = ingredients.size
            // Because of the header offset, position == ingredients.size is the last row; with 3
            // ingredients that is position 3, where the divider is hidden.
            if (position == size) {
                holder.dividerView.visibility = View.INVISIBLE
            } else {
                holder.dividerView.visibility = View.VISIBLE
            }

            val tagIds = ingredientModel.tagIds
            // The tag shows when any of the user's allergy ids appears in the ingredient's tagIds.
            // The loop stops at the first match.
            if (tagIds.isNotEmpty()) {
                val allergySet = UserProfileStore.getInstance(holder.amountText.context).getAllergySet()
                var matched = false
                for (allergenType in allergySet) {
                    if (tagIds.contains(allergenType.id)) {
                        matched = true
                        break
                    }
                }
                holder.tagText.visibility = if (matched) View.VISIBLE else View.GONE
            } else {
                holder.tagText.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): IngredientViewHolder {
        return if (viewType == 1) {
            IngredientViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_cloud_recipe_ingredient_amount_header, parent, false),
            )
        } else {
            IngredientViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_cloud_recipe_ingredient, parent, false),
            )
        }
    }

    class IngredientViewHolder(
        val view: View,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Each child view is found on its first access through its provider and then kept by the
         * Lazy.
         */
        val addIconLazy = lazy(AddIconProvider(this, 0))
        val removeIconLazy = lazy(RemoveIconProvider(this, 0))
        val amountTextLazy = lazy(AmountTextProvider(this, 0))
        val nameTextLazy = lazy(NameTextProvider(this, 0))
        val tagTextLazy = lazy(TagTextProvider(this, 0))
        val dividerViewLazy = lazy(DividerViewProvider(this, 0))

        /**
         * These getters cast the value from the Lazy to the view type the adapter uses.
         */
        val addIcon: ImageView
            get() = addIconLazy.value as ImageView

        val removeIcon: ImageView
            get() = removeIconLazy.value as ImageView

        val amountText: TextView
            get() = amountTextLazy.value as TextView

        val nameText: TextView
            get() = nameTextLazy.value as TextView

        val tagText: TextView
            get() = tagTextLazy.value as TextView

        val dividerView: View
            get() = dividerViewLazy.value as View
    }

}
