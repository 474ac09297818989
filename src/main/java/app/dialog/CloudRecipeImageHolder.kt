/*
 * Dialog built on BaseDialog that keeps the ImageSource it was created with and exposes a
 * zero-valued companion constant.
 */
package app.dialog

import android.content.Context
import app.base.BaseDialog
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeImageActivity

class CloudRecipeImageHolder(context: Context, val imageSource: CloudRecipeImageActivity.ImageSource)
    : BaseDialog(context) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
