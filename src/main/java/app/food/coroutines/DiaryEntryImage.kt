package app.food.coroutines

import app.model.DiaryEntry

// The food photo of a diary entry as the photo loader reads it. The entry keeps its photo under its
// name (as the share card reads it too): a file name of the app's files, or a storage address.

val DiaryEntry.imagePath: String
    get() = name

/** 0: the photo is a file of the app's files; 1: it is a storage address (it holds the path delimiter). */
val DiaryEntry.imageType: Int
    get() = if (FoodNetworkApi.delimiter.isNotEmpty() && name.contains(FoodNetworkApi.delimiter)) 1 else 0
