/*
 * Models a food as a tree of items, each with a name, amount, unit, depth, rank and child items.
 * toJson and copy recurse through the children, and Parser builds an item from JSON, passing the
 * children field to the nutrient factory at depth + 1. The companion's name groups are read by
 * FoodNameComparator to order items.
 */
package app.model

import app.format.CalendarUtils
import app.text.Strings
import org.json.JSONArray
import org.json.JSONObject

class FoodItem(
    val name: String,
    val amount: Double,
    var unit: String,
    val depth: Int,
    val rank: Int,
    val children: MutableList<FoodItem>
) : java.io.Serializable {

    /**
     * This is a deep copy: each child is copied recursively, so changing the copy's unit or its
     * child list leaves the source untouched.
     */
    fun copy(): FoodItem {
        val list = mutableListOf<FoodItem>()
        for (child in children) {
            list.add(child.copy())
        }
        return FoodItem(name, amount, unit, depth, rank, list)
    }

    /**
     * Writes name, amount, unit and rank, plus a children array built by calling toJson on each
     * child. Depth is not written, so Parser takes it from its caller's argument instead.
     */
    fun toJson(): JSONObject {
        val obj = JSONObject()
        obj.put(Strings.decode("", ""), name)
        obj.put(Strings.decode("", ""), amount)
        obj.put(Strings.decode("", ""), unit)
        obj.put(Strings.decode("", ""), rank)
        val childrenKey = Strings.decode("", "")
        val list = children
        val array = JSONArray()
        for (child in list) {
            array.put(child.toJson())
        }
        obj.put(childrenKey, array)
        return obj
    }

    object Parser {
        /**
         * Returns null instead of throwing when anything in the body fails. Missing keys fall back
         * to the opt defaults, 0.0 for amount and 0 for rank.
         */
        fun parse(jsonObject: JSONObject, depth: Int): FoodItem? {
            return try {
                var name = jsonObject.optString(Strings.decode("", ""))
                // Either of two name values is swapped for a fixed replacement before the item is
                // built.
                if (name == Strings.decode("", "") || name == Strings.decode("", "")) {
                    name = Strings.decode("", "")
                }
                val amount = jsonObject.optDouble(Strings.decode("", ""), 0.0)
                val unit = jsonObject.optString(Strings.decode("", ""))
                val rank = jsonObject.optInt(Strings.decode("", ""), 0)
                val childrenJson = jsonObject.optString(Strings.decode("", ""))
                // Children are parsed one level deeper, so a top-level call with depth 0 gives
                // children depth 1.
                val list = Nutrient.NutrientFactory.parseNutrients(depth + 1, childrenJson)
                FoodItem(name, amount, unit, depth, rank, list)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FoodItem) return false
        val item = other
        if (name != item.name) return false
        if (amount.compareTo(item.amount) != 0) return false
        if (unit != item.unit) return false
        if (depth != item.depth) return false
        if (rank != item.rank) return false
        // List equality calls each child's equals in turn, so whole subtrees must match in order.
        if (children != item.children) return false
        return true
    }

    /**
     * Folds the fields that equals compares, in the same order, with factor 31, and adds the
     * children list's hash last.
     */
    override fun hashCode(): Int {
        val nameHash = name.hashCode()
        val withAmount = com.google.android.gms.internal.fitness.a_2.a(nameHash * 31, 31, amount)
        val withUnit = app.format.Combine.hashString(withAmount, 31, unit)
        val withDepth = app.format.Combine.hashInt(depth, withUnit, 31)
        val withRank = app.format.Combine.hashInt(rank, withDepth, 31)
        return children.hashCode() + withRank
    }

    override fun toString(): String {
        val sb = java.lang.StringBuilder()
        sb.append(Strings.decode("", ""))
        com.google.android.gms.internal.fitness.a_2.c(name, "", "", sb)
        CalendarUtils.appendDouble(sb, amount, "", "")
        com.google.android.gms.internal.fitness.a_2.c(unit, "", "", sb)
        app.format.IntAppender.append(depth, "", "", sb)
        app.format.IntAppender.append(rank, "", "", sb)
        return sb.append(children).append(Strings.decode("", "")).toString()
    }

    companion object {
        /**
         * This block runs once when the companion is first initialised, before the group arrays
         * below are built.
         */
        init {
            // Results are not used.
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
        }

        /**
         * These are case-insensitive name groups. FoodNameComparator ranks a name by the first
         * group that contains it, and group0Names ranks highest.
         */
        val group0Names = arrayOf(
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", "")
        )
        val group1Names = arrayOf(
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", "")
        )
        val group2Names = arrayOf(
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", "")
        )
        val group3Names = arrayOf(
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", "")
        )
        val group4Names = arrayOf(Strings.decode("", ""))
        val group5Names = arrayOf(Strings.decode("", ""))
        val group6Names = arrayOf(Strings.decode("", ""))
    }
}
