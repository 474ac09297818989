/*
 * Serializable row model for the food list, with value equality over all seven fields. toString
 * joins the fields in declaration order, with no separators from title through category.
 */
package app.galnevel

import app.food.coroutines.FoodCategory
import app.text.Strings
import java.io.Serializable

class NutrientItem(val title:String,
                   val subtitle:String,
                   val value:String,
                   val kind:Int,
                   val viewType:Int,
                   val category:FoodCategory?,
                   var state:Int) : Serializable {  //0 显示 1：隐藏

    override fun toString(): String {
        return "${Strings.decode("", "")}${title}${subtitle}${value}${kind}${viewType}${category}${Strings.decode("", "")}$state"
    }


    /**
     * Two items are equal only when every field matches, including the mutable state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NutrientItem) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (value != other.value) return false
        if (kind != other.kind) return false
        if (viewType != other.viewType) return false
        if (category != other.category) return false
        if (state != other.state) return false
        return true
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, and a null category counts
     * as 0. Because state is a var, changing it after the item is stored in a hash-based set or
     * used as a map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + kind
        result = 31 * result + viewType
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + state
        return result
    }


}
