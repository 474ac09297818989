/*
 * Holds one list row: its item type, optional plan type and text.
 */
package app.fasting.view

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

data class ItemData(val type: ItemType, val planType: FastingPlanType? = null, val text: String = "")
