package app.ui2

import org.json.JSONArray

/** This text as a JSON array; an empty array when the text is empty. */
fun String.parseJsonArray(): JSONArray = if (isEmpty()) JSONArray() else JSONArray(this)
