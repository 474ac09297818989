package app.repository

import android.content.Context
import android.content.SharedPreferences
import android.util.JsonReader
import androidx.room.Room
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.db.FoodFavoriteDatabase
import priritix.zero.fastingtracker.weightloss.data.db.PresetFoodDatabase
import app.data.dao.ChallengeFilterDao
import app.data.dao.PresetDao
import encoding.Base64Helper
import app.feedback2.KeyFormatter
import app.texture.KeyBuilder
import app.food.coroutines.ImageHelper
import app.analytics.Logger
import app.model.CacheEntry
import app.model.DiaryEntry
import model.FoodInfo
import app.model.Item
import numbers.roundDouble
import strings.Strings
import app.ads2.TextBuilder
import java.io.IOException
import java.io.StringReader
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object FoodRepository {
    var favoriteFoodDao: ChallengeFilterDao? = null
    var presetFoodDao: PresetDao? = null

    fun formatLoggedServing(context: Context, foodLogModel: DiaryEntry): String {
        val foodModel: Item = foodLogModel.items?.firstOrNull() ?: return ""
        return formatServingText(
            context,
            foodLogModel.getNutrientValue(Strings.decode("", "")),
            foodModel.getTotalAmount(),
            foodModel.getFoodUnit()
        ) ?: ""
    }

    // First letter of the normalized input in upper case, or a fallback key when it doesn't match the key pattern.
    fun toSearchKey(input: String): String {
        if (input.isBlank()) {
            return Strings.decode("", "")
        }
        try {
            val normalized = Normalizer.normalize(
                input,
                Normalizer.Form.NFD
            )
            val stripped = Pattern.compile(
                Strings.decode("", "")
            ).matcher(
                normalized
            ).replaceAll("")
            val upperCase = stripped.trim().take(1).uppercase(Locale.ROOT)
            val pattern = Pattern.compile(
                Strings.decode("", "")
            )
            return if (pattern.matcher(
                    upperCase
                ).matches()
            ) {
                upperCase
            } else {
                Strings.decode(
                    "",
                    ""
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Strings.decode(
                "",
                ""
            )
        }
    }

    fun getFavoriteDao(context: Context): ChallengeFilterDao {
        if (favoriteFoodDao == null) {
            var database = FoodFavoriteDatabase.instance
            if (database == null) {
                synchronized(FoodFavoriteDatabase) {
                    database = FoodFavoriteDatabase.instance
                    if (database == null) {
                        val applicationContext = context.applicationContext
                        val builder = Room.databaseBuilder(
                            applicationContext,
                            FoodFavoriteDatabase::class.java,
                            "food_favorite_db"
                        )
                        builder.c()
                        database = builder.build()
                        FoodFavoriteDatabase.instance = database
                    }
                }
            }
            favoriteFoodDao = database!!.favoriteDao()
        }
        return favoriteFoodDao!!
    }

    fun formatServingText(
        context: Context,
        multiplier: Double,
        gramsTotal: Double,
        unit: String
    ): String {
        val strX = context.getString(R.string.clear_food_item_actual_grams_format, multiplier.roundToInt().toString())
        val strX2 =
            if (gramsTotal <= 0.0) ""
            else {
                val gramsDouble = roundDouble(2, gramsTotal)
                Strings.decode("", "") + (if (gramsDouble % 1.0 == 0.0) gramsDouble.toInt().toString() else gramsDouble.toString()) + " " + unit
            }
        return KeyFormatter.combine(strX, strX2)
    }

    fun getPresetFoodDao(context: Context): PresetDao? {
        if (presetFoodDao == null) {
            presetFoodDao = PresetFoodDatabase.getInstance(context).presetDao()
        }
        return presetFoodDao
    }

    suspend fun syncFavoriteLogs(context: Context, foodModel: FoodInfo): Unit {
        for (challengeFilterModel in getFavoriteDao(context).getFiltersByName(
            foodModel.getId(),
            ImageHelper.getLanguageCode(context)
        )) {
            val foodLogModel2 = challengeFilterModel.getDetails()
            if (foodLogModel2 == null) {
                continue
            } else if (restoreFoodLog(context, foodLogModel2, foodModel)) {
                challengeFilterModel.setUrl(foodLogModel2.getNote())
                challengeFilterModel.createdAt = System.currentTimeMillis()
                challengeFilterModel.setPayload(foodLogModel2.toJsonString(context))
                getFavoriteDao(context).saveFilter(challengeFilterModel)
            }
        }
    }

    suspend fun restoreFoodLog(
        context: Context,
        foodLogModel: DiaryEntry,
        foodModel2: FoodInfo
    ): Boolean {
        val foodModel: Item = foodLogModel.loadItems(context).firstOrNull() ?: return false
        val totalAmount = foodModel.getTotalAmount()
        val foodUnit = foodModel.getFoodUnit()
        var quantity = 0.0
        foodModel.getFoodUnitList().forEach { item ->
            if (item.getUnitName() == foodUnit) {
                quantity = item.getQuantity()
            }
        }
        val gramsRatio =
            if (totalAmount > 0.0 && quantity > 0.0) (quantity / totalAmount) else 1.0

        foodModel.setFoodName(foodModel2.getKey())
        foodModel.getFoodUnitList().clear()
        foodModel.getFoodUnitList().addAll(foodModel2.getEntries())

        var foundMatchingUnit = false
        foodModel2.getEntries().forEach { entry ->
            if (foodModel.getFoodUnit() == entry.getUnitName()) {
                foundMatchingUnit = true
                foodModel.setTotalAmount((entry.getQuantity() * gramsRatio))
            }
        }
        if (!foundMatchingUnit) {
            val firstItem = foodModel2.getEntries().firstOrNull()
            val unitName = firstItem?.getUnitName() ?: foodModel.getFoodUnit()
            foodModel.setFoodUnit(unitName)
            val firstItemForAmount = foodModel2.getEntries().firstOrNull()
            foodModel.setTotalAmount(
                if (firstItemForAmount != null){
                    (firstItemForAmount.getQuantity() * gramsRatio)
                }else{
                    foodModel.getTotalAmount()
                }
            )
        }
        foodLogModel.setText(foodModel2.getKey())
        foodLogModel.setNote(foodModel2.getLabel())
        foodLogModel.applyItems(
            context,

            arrayListOf(foodModel)
        )
        foodLogModel.putValue(DiaryEntry.SYNC_FLAG_KEY, 1.toString())
        foodLogModel.persist()
        return true
    }

    class FoodDbPrefs(var prefs: SharedPreferences? = null) {
        class FoodDbPrefsFactory {
            fun getInstance(context:Context): FoodDbPrefs =
                FoodDbPrefs.instance ?: synchronized(this){
                    FoodDbPrefs.instance ?: FoodDbPrefs(
                        context.applicationContext.getSharedPreferences(
                            "fasting_food_db_prefs", 0
                        )
                    ).also {
                        FoodDbPrefs.instance = it
                    }
                }
        }
        companion object {
            val factory = FoodDbPrefsFactory()
            @Volatile var instance: FoodDbPrefs? = null
        }
    }


    suspend fun checkFoodLogMatches(context: Context, foodLogModel: DiaryEntry, foodModel2: FoodInfo): Boolean {
        val foodModel: Item = foodLogModel.loadItems(context).firstOrNull() ?: return true
        if (foodModel2.getKey() != foodModel.getKey()) {
            val builder = StringBuilder()
            TextBuilder.append("", "", foodModel2.getId(), builder)
            Logger.log(builder.append(Strings.decode("", "")).toString())
            return false
        }
        if (foodModel2.getEntries().size != foodModel.getFoodUnitList().size) {
            val builder = StringBuilder()
            TextBuilder.append("", "", foodModel2.getId(), builder)
            Logger.log(builder.append(Strings.decode("", "")).toString())
            return false
        }
        for (item in foodModel.getFoodUnitList()) {
            val entryMatching = foodModel2.getEntries().find {
                it.getUnitName() == item.getUnitName()
            } ?: run {
                val builder = StringBuilder()
                TextBuilder.append("", "", foodModel2.getId(), builder)
                Logger.log(builder.append(Strings.decode("", "")).toString())
                return false
            }
            val matches =
                if (
                    item.getUnitName() == entryMatching.getUnitName() &&
                    item.getQuantity() == entryMatching.getQuantity() &&
                    item.getEnergy() == entryMatching.getEnergy() &&
                    item.getProtein() == entryMatching.getProtein() &&
                    item.getCarbohydrate() == entryMatching.getCarbohydrate() &&
                    item.getFat() == entryMatching.getFat() &&
                    item.getServingSize() == entryMatching.getServingSize() &&
                    item.getServingGrams() == entryMatching.getServingGrams()
                    ) {
                    val nutrientsJsonLocal = JSONArray()
                    for (similarnutrient in item.getNutrients()) {
                        nutrientsJsonLocal.put(
                            similarnutrient.toJson()
                        )
                    }
                    val key1 = nutrientsJsonLocal.toString()
                    val nutrientsJsonRemote = JSONArray()
                    for (similarnutrient in entryMatching.getNutrients()) {
                        nutrientsJsonRemote.put(
                            similarnutrient.toJson()
                        )
                    }
                    val key2 = nutrientsJsonRemote.toString()
                    key1 == key2
                } else {
                    false
                }
            if (!matches) {
                val builder = StringBuilder()
                TextBuilder.append("", "", foodModel2.getId(), builder)
                Logger.log(builder.append(Strings.decode("", "")).toString())
                return false
            }
        }
        return true
    }

    // Entries from the input win over stored ones only when they are newer; unknown ones are added.
    @Throws(IOException::class, JSONException::class)
    fun mergeFavoriteFoods(context: Context, input: JSONObject, output: JSONObject) {
        val localMap = HashMap<String, CacheEntry>()

        val jsonArrayLocal = input.optJSONArray(
            Strings.decode(
                "",
                ""
            )
        )
        var arrayList = ArrayList<CacheEntry>()
        if (jsonArrayLocal != null) {
            try {
                val length: Int =
                    jsonArrayLocal.length()

                for (i in 0 until length) {
                    val item =
                        jsonArrayLocal.optJSONObject(i)
                    if (item != null) {
                        val factory =
                            CacheEntry.fromJson(
                                item
                            )
                        if (factory != null) {
                            arrayList.add(
                                factory
                            )
                        }
                    }
                }
            } catch (e2:Exception) {
                e2.printStackTrace()
            }
        }

        for (entry in arrayList) {

            val title = entry.getTitle()

            localMap[KeyBuilder.build(
                "",
                "",
                entry.getName(),
                Base64Helper.encode(
                    title
                )
            )] = entry
        }
        val map2 = HashMap<String, CacheEntry>()

        for (dbEntry in getFavoriteDao(context).getAllFilters()) {
            val title =dbEntry.getTitle()
            val joinedKey = KeyBuilder.build(
                "",
                "",
                dbEntry.getName(),
                Base64Helper.encode(
                    title
                )
            )
            map2[joinedKey] = dbEntry
        }

        val combined = ArrayList<CacheEntry>()

        for (entrymap in localMap.entries) {
            val dbValue = map2[entrymap.key]

            if (dbValue != null) {
                if (dbValue.createdAt < entrymap.value.createdAt) {
                    val mapentry = entrymap.value
                    dbValue.url = mapentry.url
                    dbValue.pageCount = mapentry.pageCount
                    dbValue.createdAt = mapentry.createdAt
                    dbValue.payload = mapentry.payload
                    combined.add(dbValue)
                }
            } else {
                combined.add(entrymap.value)
            }
        }
        for (challengeFilterModel2 in combined) {
            if (challengeFilterModel2.getUrl().length == 0) {
                val jsonReader =
                    JsonReader(StringReader(challengeFilterModel2.getPayload()))
                jsonReader.beginObject()

                var foodFavStr1 = ""
                while (true) {
                    if (!jsonReader.hasNext()) {
                        jsonReader.endObject()
                        foodFavStr1 = ""
                        break
                    }
                    if (jsonReader.nextName() == Strings.decode("", "")) {
                        foodFavStr1 = jsonReader.nextString()
                        break
                    }
                    jsonReader.skipValue()
                }
                challengeFilterModel2.setUrl(foodFavStr1)
            }
        }

        getFavoriteDao(context).insertFilters(combined)

        val jsonArray2 = JSONArray()
        for (challengeFilterModel3 in getFavoriteDao(context).getAllFilters()) {
            val jsonItem = JSONObject()
            jsonItem.put(
                Strings.decode(
                    "",
                    ""
                ), challengeFilterModel3.timestamp
            )
            jsonItem.put(
                Strings.decode(
                    "",
                    ""
                ), challengeFilterModel3.title
            )
            jsonItem.put(
                Strings.decode(
                    "",
                    ""
                ), challengeFilterModel3.pageCount
            )
            jsonItem.put(
                Strings.decode(
                    "",
                    ""
                ), challengeFilterModel3.name
            )
            jsonItem.put(
                Strings.decode(
                    "",
                    ""
                ), challengeFilterModel3.createdAt
            )
            jsonItem.put(
                Strings.decode(
                    "",
                    ""
                ), challengeFilterModel3.payload
            )
            jsonArray2.put(jsonItem)
        }
        output.put(
            Strings.decode("", ""),
            jsonArray2
        )
    }

    init {
        Strings.decode("", "")
        Strings.decode("", "")
        Strings.decode("", "")
        Strings.decode("", "")
        Strings.decode("", "")
        Strings.decode("", "")
        Strings.decode("", "")
    }
}
