package priritix.zero.fastingtracker.weightloss.views

import android.content.Context
import app.model.DiaryEntry
import app.model.FoodAiModel
import kotlin.math.roundToInt

// A diary entry as the share card reads it (ShareCardViewHolder): the card's names for the entry's fields.

/** What kind of entry it is (11 barcode, 14 photo, else typed in). */
fun DiaryEntry.getDiaryType(): Int = type

/** The entry's picture: its image path, as the photo branches read it. */
val DiaryEntry.barcodeImageUrl: String
    get() = name

/** The scanned barcode, shown when the entry has no picture. */
val DiaryEntry.barcodeText: String
    get() = readString(DiaryEntry.KEY_BARCODE)

fun DiaryEntry.getDisplayText(context: Context): String = getTitle(context)

/** How the amount was entered (2: by a scale) and its sub-mode. */
val DiaryEntry.inputMode: Int
    get() = mode
val DiaryEntry.inputSubMode: Int
    get() = extraMode

val DiaryEntry.quantity: Float
    get() = amount

suspend fun DiaryEntry.loadFoodItems(context: Context): ArrayList<FoodAiModel> = saveEntryChildren(context)

val DiaryEntry.calorieValue: Double
    get() = calories
val DiaryEntry.carbsValue: Double
    get() = carbs
val DiaryEntry.fatValue: Double
    get() = fat

fun DiaryEntry.getCalories(): Int = (calories * scale).roundToInt()
fun DiaryEntry.getCarbs(): Int = (carbs * scale).roundToInt()
fun DiaryEntry.getFat(): Int = (fat * scale).roundToInt()

fun DiaryEntry.getCalorieText(): String = getDisplayCalories()
fun DiaryEntry.getCarbsText(): String = getDisplayCarbs()
fun DiaryEntry.getFatText(): String = getDisplayFat()

fun DiaryEntry.getRatio(): Double = getUnitRatio()

/** The key under which an entry keeps the food's own name. */
val DiaryEntry.EntryFactory.FOOD_NAME_KEY: String
    get() = DiaryEntry.KEY_NAME
