/*
 * A BaseDialog that only stores a WeekEditDetailsActivity.DialogListener given at construction and
 * adds no behaviour of its own.
 */
package app.dialog

import android.content.Context
import app.base.BaseDialog
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsActivity

class WeekEditDialog(
    context: Context,
    val listener: WeekEditDetailsActivity.DialogListener
) : BaseDialog(context)
