/*
 * Shows recipe templates followed by one footer row in a RecyclerView. setRecipes copies the given
 * list into the adapter-owned recipes and rebinds every row. Binding fills the title, info, image
 * and an optional level button, and attaches listeners that report row clicks through
 * clickListener. The footer sits just past the last recipe, so an empty list still shows one row.
 */
package app.listeners

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.encoding.Base64Helper
import app.ui2.ImageLoader
import app.model.Template
import app.texture.KeyBuilder
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache
import download.RecipeCache

class RecipeListAdapter(
    val clickListener: (Template, Int) -> Unit,
    val itemListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * AdapterItemClickListener reads this list at click time, so it should change only through
     * setRecipes, which also notifies the view.
     */
    val recipes: ArrayList<Template> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setRecipes(recipes: List<Template>) {
        this.recipes.clear()
        this.recipes.addAll(recipes)
        // A full rebind refreshes the positions captured in every row's click listener.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 gets the footer layout; any other type, in practice 0, gets a recipe row.
        return when(viewType) {
            1->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.module_texture_file_banner_bufferchunk, parent, false)
                FooterViewHolder(view)
            }
            else ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.component_texture_checker, parent, false)
                RecipeViewHolder(view)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val onClickListener = ButtonClickListener(this, 0)
                holder.itemView.setOnClickListener(onClickListener)
            }
            else -> {
                // The guard skips binding when a holder at a recipe position is not a
                // RecipeViewHolder.
                if (holder is RecipeViewHolder) {
                    val recipe = recipes[position]
                    holder.apply {
                            // With flagA on, the title combines the bucket and the wrapped name
                            // through KeyBuilder; otherwise it shows the bucket alone.
                            titleView.value.text = when (FastingFlagCache.instanceProvider.getInstance(titleView.value.context).flagA) {
                                true -> KeyBuilder.build(
                                    "",
                                    "",
                                    recipe.bucket,
                                    Base64Helper.wrap(recipe.name)
                                )
                                else -> recipe.bucket
                            }
                            val reportShowValue = itemView.context.getString(R.string.report_show, recipe.rank.toString())
                            val categoryValue = itemView.context.getString(
                                R.string.category,
                                recipe.category
                            )
                            val contentText = KeyBuilder.build(
                                    "",
                                    "",
                                    categoryValue,
                                    StringBuilder().append(reportShowValue)
                                )
                            // The info line joins the category and rank texts. The image path
                            // below needs recipe.name to parse as an Int, or toInt throws
                            // NumberFormatException during binding.
                            infoView.value.text = contentText
                            //加载图片
                            ImageLoader
                                .load(
                                imageView.value.context,
                                    RecipeCache.CacheUtils.getImagePath(
                                    imageView.value.context,
                                        RecipeCache.ConfigEntry(recipe.name.toInt(), recipe.level),
                                        recipe.group
                                    )
                                ).into(imageView.value)
                            // The level button appears only with flagA on. Its listener is reset
                            // on each bind, so a recycled holder acts on the current recipe.
                            if (FastingFlagCache.instanceProvider.getInstance(containerView.value.context).flagA) {
                                skipView().setVisibility(View.VISIBLE)
                                skipView().text = recipe.level.toString()
                                skipView().setOnClickListener(SkipClickListener(holder, recipe))
                            } else {
                                skipView().setVisibility(View.GONE)
                            }
                        }

                    holder.containerView.value.setOnClickListener(AdapterItemClickListener(this, position))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Adds one row for the footer; for example, 3 recipes give 4 items, with the footer at
        // position 3.
        return recipes.size+1
    }

    class FooterViewHolder(view: View): RecyclerView.ViewHolder(view) {

    }

    override fun getItemViewType(position: Int): Int {
        // The position equal to recipes.size is the footer; every earlier position uses the
        // default type 0.
        return if(position == recipes.size) {
            1
        }else {
            super.getItemViewType(position)
        }
    }

}
