package priritix.zero.fastingtracker.weightloss.data.db

import android.content.Context
import app.repository.PresetFoodDbManager
import java.io.File

/** Clears the preset foods of the user's language: the downloaded preset food database files go. */
object CalculateNutritional {
    suspend fun clearPresetFoods(context: Context): Boolean {
        val prefix = "preset_food_" + PresetFoodDbManager.getDbKey(context) + "_"
        val dir = File(context.filesDir, "presetFoodDb")
        val files = dir.listFiles() ?: return true
        return files.filter { it.name.startsWith(prefix) }.all { it.deleteRecursively() }
    }
}
