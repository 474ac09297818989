package app.food.coroutines

import app.model.DiaryEntry

// The food photo of a diary entry as the photo loader reads it: its storage name ([DiaryEntry.brand], the
// food's cloud image, which LoadImageCoroutine and the share card key the photo by) and where it is kept
// ([DiaryEntry.mode], which LoadImageCoroutine reads: 0 in file storage, else on the food server).

val DiaryEntry.imagePath: String
    get() = brand

/** 0: the photo is kept in file storage under its name; else it comes from the food server. */
val DiaryEntry.imageType: Int
    get() = mode
