/*
 * Compresses the activity's chosen image with FoodNetworkApi; imageUri must be non-null, or the !!
 * throws.
 */
package app.galnevel

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelManualEntryNewActivity
import app.food.coroutines.FoodNetworkApi
import java.io.File

suspend fun GalneVelManualEntryNewActivity.compressImageFile(): File? {
    return FoodNetworkApi.compressImage(this, imageUri!!)
}
