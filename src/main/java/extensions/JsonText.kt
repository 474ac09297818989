package extensions

import org.json.JSONObject

/** The JSON object that [text] holds (the food server's answers, as the search callbacks read them). */
fun parseJsonObject(text: String): JSONObject = if (text.isBlank()) JSONObject() else JSONObject(text)
