package app.galnevel

import app.food.coroutines.FoodNetworkApi
import java.io.File
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity

/**
 * Uploads the barcode food's photo to the food photo storage; the upload's place comes back, with an
 * empty bucket when it failed. Gap of the first commit, written from its caller (SaveDataCoroutine).
 */
class BarcodeUploadImageCoroutine(
    val activity: BarcodeFoodDetailsActivity,
    val file: File
) {
    suspend fun run(): FoodNetworkApi.UploadMeta =
        FoodNetworkApi.uploadFile(activity, file) as FoodNetworkApi.UploadMeta
}
