/*
 * Holds the process-wide favourite-food and preset-food DAOs and the operations that read and
 * rewrite favourite foods. getFavoriteDao builds the favourites Room database once and caches its
 * DAO, and every database step below goes through it. When a food's reference data changes,
 * syncFavoriteLogs finds the favourites stored for that food and language, rewrites each one's
 * diary entry with restoreFoodLog, and saves the new payload. checkFoodLogMatches compares a
 * stored entry with the current food data field by field. mergeFavoriteFoods merges favourites
 * from a JSON object into the database and writes the whole stored list back out as JSON.
 */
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
import app.encoding.Base64Helper
import app.feedback2.KeyFormatter
import app.texture.KeyBuilder
import locale.LocaleHelper
import app.analytics.Logger
import app.model.CacheEntry
import app.model.DiaryEntry
import app.model.Item as FoodInfo
import app.model.FoodAiModel as Item
import app.ui2.roundTo
import app.text.Strings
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

/**
 * As a Kotlin object, the cached DAOs are shared by every caller in the process; they are public
 * vars, so if one is set to null the matching getter builds it again on its next call.
 */
object FoodRepository {
    var favoriteFoodDao: ChallengeFilterDao? = null
    var presetFoodDao: PresetDao? = null

    /**
     * Only the entry's first item is used, and an entry with no items yields an empty string. The
     * multiplier comes from the entry's nutrient value under a fixed key.
     */
    fun formatLoggedServing(context: Context, foodLogModel: DiaryEntry): String {
        val foodModel: Item = foodLogModel.items?.firstOrNull() ?: return ""
        return formatServingText(
            context,
            foodLogModel.getNutrientValue(Strings.decode("", "")),
            foodModel.totalAmount,
            foodModel.foodUnit
        ) ?: ""
    }

    /** The logged entry that a favourite food keeps (its serving), or null when it has none. */
    fun loadLoggedServing(context: Context, food: CacheEntry): DiaryEntry? = food.getDetails()

    // First letter of the normalized input in upper case, or a fallback key when it doesn't match the key pattern.
    fun toSearchKey(input: String): String {
        // Blank input, meaning empty or whitespace only, returns the fallback key before any regex
        // work.
        if (input.isBlank()) {
            return Strings.decode("", "")
        }
        try {
            // NFD splits a precomposed character such as "é" into its base letter and a separate
            // combining mark, so the pattern below sees them as two characters.
            val normalized = Normalizer.normalize(
                input,
                Normalizer.Form.NFD
            )
            val stripped = Pattern.compile(
                Strings.decode("", "")
            ).matcher(
                normalized
            ).replaceAll("")
            // Only the first character left after trimming is kept. Locale.ROOT keeps the
            // upper-casing independent of the device language.
            val upperCase = stripped.trim().take(1).uppercase(Locale.ROOT)
            val pattern = Pattern.compile(
                Strings.decode("", "")
            )
            // matches() requires the whole one-character string to fit the pattern, not just a
            // prefix of it.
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
            // A failure while normalising or compiling the patterns is printed and turned into the
            // fallback key, never thrown to the caller.
            e.printStackTrace()
            return Strings.decode(
                "",
                ""
            )
        }
    }

    /**
     * The database is created lazily with double-checked locking on the FoodFavoriteDatabase
     * companion. Two first calls that race both re-read the instance inside the lock, so only one
     * of them builds it.
     */
    fun getFavoriteDao(context: Context): ChallengeFilterDao {
        if (favoriteFoodDao == null) {
            var database = FoodFavoriteDatabase.instance
            if (database == null) {
                synchronized(FoodFavoriteDatabase) {
                    database = FoodFavoriteDatabase.instance
                    if (database == null) {
                        // The application context is used so that the database keeps no reference
                        // to a short-lived context such as an Activity.
                        val applicationContext = context.applicationContext
                        val builder = Room.databaseBuilder(
                            applicationContext,
                            FoodFavoriteDatabase::class.java,
                            "food_favorite_db"
                        )
                        // On a schema version change, Room drops and recreates the tables instead
                        // of migrating them, so stored favourites are lost on such an upgrade.
                        builder.fallbackToDestructiveMigration()
                        database = builder.build()
                        // The new database is stored in the shared instance, so later callers
                        // reuse it rather than building another.
                        FoodFavoriteDatabase.instance = database
                    }
                }
            }
            // database is non-null at this point, because it was either found or built inside the
            // lock.
            favoriteFoodDao = database!!.favoriteDao()
        }
        return favoriteFoodDao!!
    }

    /**
     * Builds two parts and joins them with KeyFormatter.combine. The first is the multiplier
     * rounded to the nearest whole number and placed in the actual-grams string resource. The
     * second is the amount followed by its unit. For example, a multiplier of 1.6 becomes "2", and
     * gramsTotal 150.0 with unit "g" becomes "150 g" after the prefix.
     */
    fun formatServingText(
        context: Context,
        multiplier: Double,
        gramsTotal: Double,
        unit: String
    ): String {
        val strX = context.getString(R.string.clear_food_item_actual_grams_format, multiplier.roundToInt().toString())
        // A zero or negative amount gives an empty second part, so no amount or unit is added.
        val strX2 =
            if (gramsTotal <= 0.0) ""
            else {
                val gramsDouble = gramsTotal.roundTo(2)
                // Whole values print without ".0", so 150.0 becomes "150", while 12.5 keeps its
                // decimal form.
                Strings.decode("", "") + (if (gramsDouble % 1.0 == 0.0) gramsDouble.toInt().toString() else gramsDouble.toString()) + " " + unit
            }
        return KeyFormatter.combine(strX, strX2)
    }

    /**
     * The DAO comes from PresetFoodDatabase.getInstance and is cached on the first call. Unlike
     * getFavoriteDao, this method takes no lock of its own.
     */
    fun getPresetFoodDao(context: Context): PresetDao? {
        if (presetFoodDao == null) {
            presetFoodDao = PresetFoodDatabase.getInstance(context).presetDao()
        }
        return presetFoodDao
    }

    /**
     * For each favourite stored under this food's id and the current app language, the diary entry
     * is rewritten from the new food data and saved. Favourites without details are skipped, and
     * those for which restoreFoodLog returns false are left unchanged.
     */
    suspend fun syncFavoriteLogs(context: Context, foodModel: FoodInfo): Unit {
        for (challengeFilterModel in getFavoriteDao(context).getFiltersByName(
            foodModel.id,
            LocaleHelper.LocalisationUtils.getLanguage(context)
        ) as ArrayList<CacheEntry>) {
            val foodLogModel2 = challengeFilterModel.getDetails()
            if (foodLogModel2 == null) {
                continue
            } else if (restoreFoodLog(context, foodLogModel2, foodModel)) {
                // url mirrors the entry's note, which restoreFoodLog has just set from the food's
                // label. createdAt is set to now, so in mergeFavoriteFoods this copy beats any
                // input copy with an older createdAt.
                challengeFilterModel.url = foodLogModel2.note
                challengeFilterModel.createdAt = System.currentTimeMillis()
                // The payload is serialised again after the rewrite, so the stored JSON matches
                // the updated entry.
                challengeFilterModel.payload = foodLogModel2.toJsonString(context)
                getFavoriteDao(context).saveFilter(challengeFilterModel)
            }
        }
    }

    /**
     * Replaces the first item's name and unit list with the food's current ones, keeping the
     * amount in proportion to the old serving. gramsRatio is the old total divided by the old
     * quantity of the selected unit, and the new total is the new quantity of that unit times the
     * ratio. Example: unit "cup" with old quantity 240 and total 480 gives a ratio of 2, so a new
     * "cup" quantity of 250 gives 500. Returns false only when the entry has no items.
     */
    suspend fun restoreFoodLog(
        context: Context,
        foodLogModel: DiaryEntry,
        foodModel2: FoodInfo
    ): Boolean {
        val foodModel: Item = foodLogModel.saveEntryChildren(context).firstOrNull() ?: return false
        val totalAmount = foodModel.totalAmount
        val foodUnit = foodModel.foodUnit
        // If the selected unit is absent from the old list, quantity stays 0 and the ratio falls
        // back to 1, so the new total equals the new unit's quantity.
        var quantity = 0.0
        // When several units share the selected name, the last one wins.
        foodModel.foodUnitList.forEach { item ->
            if (item.unitName == foodUnit) {
                quantity = item.quantity
            }
        }
        val gramsRatio =
            if (totalAmount > 0.0 && quantity > 0.0) (totalAmount / quantity) else 1.0

        foodModel.foodName = foodModel2.itemKey
        // Clearing the list is harmless to the loop below, because that loop reads
        // foodModel2.entries.
        foodModel.foodUnitList.clear()
        foodModel.foodUnitList.addAll(foodModel2.entries)

        var foundMatchingUnit = false
        foodModel2.entries.forEach { entry ->
            if (foodModel.foodUnit == entry.unitName) {
                foundMatchingUnit = true
                foodModel.totalAmount = (entry.quantity * gramsRatio)
            }
        }
        // If the old unit no longer exists, the item switches to the first new unit. If the new
        // list is empty, both unit and total stay as they were.
        if (!foundMatchingUnit) {
            val firstItem = foodModel2.entries.firstOrNull()
            val unitName = firstItem?.unitName ?: foodModel.foodUnit
            foodModel.foodUnit = unitName
            val firstItemForAmount = foodModel2.entries.firstOrNull()
            foodModel.totalAmount = (
                if (firstItemForAmount != null){
                    (firstItemForAmount.quantity * gramsRatio)
                }else{
                    foodModel.totalAmount
                }
            )
        }
        foodLogModel.name = foodModel2.itemKey
        foodLogModel.note = foodModel2.label
        foodLogModel.applyItems(
            context,

            arrayListOf(foodModel)
        )
        // The entry is flagged with KEY_FLAG "1" before saving. Because of the safe call, the save
        // is skipped when challengeDao is null.
        foodLogModel.setProperty(DiaryEntry.KEY_FLAG, 1.toString())
        AppDatabase2.getInstance(context).challengeDao?.saveState(foodLogModel)
        return true
    }

    /**
     * Wraps the private "fasting_food_db_prefs" SharedPreferences file. The factory returns one
     * shared instance and creates it under a lock on the factory the first time.
     */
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
            /**
             * Volatile makes a non-null instance seen outside the lock in the factory also fully
             * constructed.
             */
            @Volatile var instance: FoodDbPrefs? = null
        }
    }


    /**
     * Returns true when the entry's first item still agrees with the food. That means the same
     * name, the same number of units, and for each unit a same-named entry with equal quantity,
     * energy, macronutrients, serving fields and nutrient lists. At the first difference it logs
     * the food id with a message and returns false. An entry with no items counts as matching.
     */
    suspend fun checkFoodLogMatches(context: Context, foodLogModel: DiaryEntry, foodModel2: FoodInfo): Boolean {
        val foodModel: Item = foodLogModel.saveEntryChildren(context).firstOrNull() ?: return true
        if (foodModel2.itemKey != foodModel.foodName) {
            val builder = StringBuilder()
            TextBuilder.append("", "", foodModel2.id, builder)
            Logger.log(builder.append(Strings.decode("", "")).toString())
            return false
        }
        if (foodModel2.entries.size != foodModel.foodUnitList.size) {
            val builder = StringBuilder()
            TextBuilder.append("", "", foodModel2.id, builder)
            Logger.log(builder.append(Strings.decode("", "")).toString())
            return false
        }
        for (item in foodModel.foodUnitList) {
            val entryMatching = foodModel2.entries.find {
                it.unitName == item.unitName
            } ?: run {
                val builder = StringBuilder()
                TextBuilder.append("", "", foodModel2.id, builder)
                Logger.log(builder.append(Strings.decode("", "")).toString())
                return false
            }
            val matches =
                if (
                    item.unitName == entryMatching.unitName &&
                    item.quantity == entryMatching.quantity &&
                    item.energy == entryMatching.energy &&
                    item.protein == entryMatching.protein &&
                    item.carbohydrate == entryMatching.carbohydrate &&
                    item.fat == entryMatching.fat &&
                    item.servingSize == entryMatching.servingSize &&
                    item.servingGrams == entryMatching.servingGrams
                    ) {
                    // Nutrient lists are compared as JSON text, so the same nutrients in a
                    // different order count as a mismatch.
                    val nutrientsJsonLocal = JSONArray()
                    for (similarnutrient in item.nutrientTypeist) {
                        nutrientsJsonLocal.put(
                            similarnutrient.toJson()
                        )
                    }
                    val key1 = nutrientsJsonLocal.toString()
                    val nutrientsJsonRemote = JSONArray()
                    for (similarnutrient in entryMatching.nutrientTypeist) {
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
                TextBuilder.append("", "", foodModel2.id, builder)
                Logger.log(builder.append(Strings.decode("", "")).toString())
                return false
            }
        }
        return true
    }

    // Entries from the input win over stored ones only when they are newer; unknown ones are added.
    @Throws(IOException::class, JSONException::class)
    fun mergeFavoriteFoods(context: Context, input: JSONObject, output: JSONObject) {
        // Input and stored favourites are both keyed by KeyBuilder over the name and the
        // Base64-encoded title. Two entries are the same favourite only when both parts match, and
        // a later duplicate key replaces an earlier one in the map.
        val localMap = HashMap<String, CacheEntry>()

        val jsonArrayLocal = input.optJSONArray(
            Strings.decode(
                "",
                ""
            )
        )
        var arrayList = ArrayList<CacheEntry>()
        // A missing array leaves the input list empty. If parsing fails part-way, the entries read
        // before the exception are kept.
        if (jsonArrayLocal != null) {
            try {
                val length: Int =
                    jsonArrayLocal.length()

                for (i in 0 until length) {
                    val item =
                        jsonArrayLocal.optJSONObject(i)
                    if (item != null) {
                        val factory =
                            CacheEntry.CacheEntryFactory.fromJson(
                                item
                            )
                        // Entries the factory cannot read come back as null and are dropped.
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

            val title = entry.title

            localMap[KeyBuilder.build(
                "",
                "",
                entry.name,
                Base64Helper.encode(
                    title
                )
            )] = entry
        }
        val map2 = HashMap<String, CacheEntry>()

        for (dbEntry in getFavoriteDao(context).getAllFilters() as ArrayList<CacheEntry>) {
            val title =dbEntry.title
            val joinedKey = KeyBuilder.build(
                "",
                "",
                dbEntry.name,
                Base64Helper.encode(
                    title
                )
            )
            map2[joinedKey] = dbEntry
        }

        val combined = ArrayList<CacheEntry>()

        // If the key is already stored with an older createdAt, that row takes the input's url,
        // pageCount, createdAt and payload. If the stored copy is the same age or newer, the input
        // copy is ignored. If the key is not stored, the input entry is added as it is. Example:
        // stored 100 and input 200 updates the row, while input 100 writes nothing.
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
            // An entry with an empty url takes it from one named field of its payload JSON. The
            // scan stops at the first field with that name, and url stays "" if no such field
            // exists.
            if (challengeFilterModel2.url.length == 0) {
                val jsonReader =
                    JsonReader(StringReader(challengeFilterModel2.payload))
                // The payload must be a JSON object, otherwise the reader throws out of this
                // method.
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
                challengeFilterModel2.url = foodFavStr1
            }
        }

        // Only entries that are new or newer are written here.
        getFavoriteDao(context).insertFilters(combined)

        // The output lists every favourite now in the database, not only the merged ones, and each
        // item gets the same six fields.
        val jsonArray2 = JSONArray()
        for (challengeFilterModel3 in getFavoriteDao(context).getAllFilters() as ArrayList<CacheEntry>) {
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
