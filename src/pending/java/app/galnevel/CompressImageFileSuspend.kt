package app.galnevel

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelManualEntryNewActivity
import food.FoodImageHelper
import java.io.File

suspend fun GalneVelManualEntryNewActivity.compressImageFile(): File? {
    return FoodImageHelper.compressImage(this, imageUri!!)
}
