/*
 * Saves a manually entered food record and then closes the page. When an image was chosen, it
 * shows a loading dialog the user cannot cancel, compresses the image on the IO dispatcher and
 * recognises the food on the Default dispatcher. An empty recognised name shows a toast and
 * returns without saving. After that it marks the record as source 3 with its fasting state,
 * stores it, updates the food streak, posts FoodDataChangedEvent and logs analytics. It optionally
 * saves the record as a recipe and ends by closing the page with code 6.
 */
package app.galnevel

import android.widget.Toast
import analytics.AdEventLogger
import analytics.AnalyticsLogger
import analytics.EventFlags
import app.analytics.FastingTracker
import analytics.FoodReportHelper
import analytics.UserPropertyLogger
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelManualEntryNewActivity
import codec.StringDecoder
import app.repository.AppPreferences2
import data.FastingStateManager
import data.FoodRepository
import app.repository.RecipeStore
import app.repository.StreakRepository
import dialogs.LoadingDialog
import events.FoodDataChangedEvent
import food.FoodImageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.StreakRecord
import org.greenrobot.eventbus.EventBus

/**
 * The dialog and Toast run on the caller's dispatcher; withContext moves only compression and
 * recognition off it.
 */
suspend fun GalneVelManualEntryNewActivity.saveFoodData() {
    val activity = this

    // 选择了图片时先处理图片
    if (imageUri != null) {
        // 显示Loading动画
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog().apply {
                setShowGif(false) // 不显示GIF动画
            }.also {
                it.canCancel = false
            }
        }
        loadingDialog?.showDialog(supportFragmentManager)

        // 在IO线程压缩图片
        val imageFile = withContext(Dispatchers.IO) {
            val imageFile = compressImageFile()
            imageFile
        }

        // A null file skips recognition, keeps the record's current image path and name, and
        // saving goes on.
        if (imageFile != null) {
            val foodData = withContext(Dispatchers.Default) {
                FoodImageHelper.recognizeFood(activity, imageFile)
            }
            // An empty name stops the whole save; the dialog is dismissed first so it does not
            // stay on screen.
            if (foodData.name.isEmpty()) {
                Toast.makeText(
                    activity,
                    getString(R.string.get_foodname_failed),
                    Toast.LENGTH_LONG
                ).show()
                loadingDialog?.dismissDialog()
                return
            }

            foodRecord.setImagePath(imageFile.absolutePath)
            foodRecord.setFoodName(foodData.name)
        }
        loadingDialog?.dismissDialog()
    }

    foodRecord.source = 3
    val isFinishFast = FastingStateManager.getInstance(activity).isInFasting(activity)
    // 1 when the user is currently fasting, otherwise 0.
    foodRecord.fastingState = if (isFinishFast) 1 else 0

    val foodRepository = FoodRepository.getInstance(activity)
    foodRepository.saveFood(activity, foodRecord)

    StreakRepository.update(activity, StreakRecord.Type.FOOD)
    // 事件总线通知更新
    EventBus.getDefault().post(FoodDataChangedEvent(foodRecord.date, ""))

    // User type 1 logs one end event; every other type logs the other.
    if (AppPreferences2.getInstance(activity).getUserType() == 1) {
        AnalyticsLogger.logEnd(activity, StringDecoder.decode("", ""))
    } else {
        AnalyticsLogger.logEnd(activity, StringDecoder.decode("", ""))
    }
    FastingTracker.getInstance(activity).logFoodAdded()
    AnalyticsLogger.logPageView(activity, StringDecoder.decode("", ""))
    AnalyticsLogger.logShow(activity, StringDecoder.decode("", ""), "", false)
    AnalyticsLogger.logValue(activity, StringDecoder.decode("", ""), foodRecord.id.toString())
    FastingTracker.getInstance(activity).logAction(StringDecoder.decode("", ""))
    EventFlags.set(activity, StringDecoder.decode("", ""), true)

    if (saveAsRecipe) {
        val recipeRepo = RecipeStore.getInstance(activity)
        // The recipe key is the record id as text, read after saveFood.
        recipeRepo.addRecord("" + foodRecord.id + "")
    }

    AdEventLogger.log(activity, StringDecoder.decode("", ""))
    FastingTracker.getInstance(activity).logFlag(StringDecoder.decode("", ""), false)
    FastingTracker.getInstance(activity).logAction(StringDecoder.decode("", ""))
    AnalyticsLogger.logFoodPage(activity)

    
    UserPropertyLogger.set(activity, StringDecoder.decode("", ""))

    FoodReportHelper.report(activity, saveAsRecipe, 3, sourceType, pageFrom)

    GalneVelManualEntryNewActivity.closePage(activity, 6)
}
