/*
 * Reads a JSON object into a builder, handling the keys parameterKey, parameterValue,
 * templateVersion and a nested rolloutVariant object, and skipping every other key. The same class
 * also returns a scheduled executor taken from ExecutorsRegistrar, ignores the events passed to
 * invoke, and turns window insets into view padding. The parsing method consumes a whole object
 * from beginObject to endObject, so the reader must be positioned at the start of an object. The
 * methods share no state with each other.
 */
package app.feedback2

import android.util.JsonReader
import android.util.Log
import android.view.View
import com.google.firebase.concurrent.ExecutorsRegistrar
import java.util.concurrent.ScheduledExecutorService

class FeedbackJsonParser :
    A8.e_2<Any>,
    J8.c_2.a_2<Any>,
    b1.m_2.a_2<g1.b_2>,
    androidx.core.view.OnApplyWindowInsetsListener {

    companion object {
        @JvmStatic
        fun getFromEnd(list: ArrayList<*>, offset: Int): Any? {
            return list[list.size - offset]
        }
    }

        override fun a(jsonReader: JsonReader): Any {
            val builder = I8.W_2.a_2()
            jsonReader.beginObject()
            var key: String? = null
            while (jsonReader.hasNext()) {
                key = jsonReader.nextName()
                // If a key appears twice, the later value wins, because each branch assigns the
                // builder field again.
                when (key) {
                    "parameterKey" -> {
                        val parameterKey = jsonReader.nextString()
                        if (parameterKey != null) {
                            builder.b = parameterKey
                        } else {
                            throw NullPointerException("Null parameterKey")
                        }
                    }
                    "parameterValue" -> {
                        val parameterValue = jsonReader.nextString()
                        if (parameterValue != null) {
                            builder.c = parameterValue
                        } else {
                            throw NullPointerException("Null parameterValue")
                        }
                    }
                    "templateVersion" -> {
                        builder.d = jsonReader.nextLong()
                        // Sets the low bit of e to record that templateVersion was read, alongside
                        // storing the value in d.
                        builder.e = builder.e or 1
                    }
                    "rolloutVariant" -> {
                        jsonReader.beginObject()
                        var rolloutId: String? = null
                        var variantId: String? = null
                        // Fields inside rolloutVariant may come in any order, and unknown ones are
                        // skipped so the reader stays aligned with the JSON.
                        while (jsonReader.hasNext()) {
                            when (jsonReader.nextName()) {
                                "rolloutId" -> {
                                    rolloutId = jsonReader.nextString()
                                    if (rolloutId == null) {
                                        throw NullPointerException("Null rolloutId")
                                    }
                                }
                                "variantId" -> {
                                    variantId = jsonReader.nextString()
                                    if (variantId == null) {
                                        throw NullPointerException("Null variantId")
                                    }
                                }
                                else -> {
                                    jsonReader.skipValue()
                                }
                            }
                        }
                        jsonReader.endObject()
                        // Both ids are required. If both are absent, the message gets " rolloutId"
                        // and then " variantId", with one space before each name.
                        if (rolloutId == null || variantId == null) {
                            val builder2 = StringBuilder()
                            if (rolloutId == null) {
                                builder2.append(" rolloutId")
                            }
                            if (variantId == null) {
                                builder2.append(" variantId")
                            }
                            throw IllegalStateException(G8.q_2.f("Missing required properties:", builder2))
                        } else {
                            val rolloutVariant = I8.X_2(rolloutId, variantId)
                            builder.a = rolloutVariant
                        }
                    }
                    else -> {
                        jsonReader.skipValue()
                    }
                }
            }
            jsonReader.endObject()
            return builder.a()
    }

    override fun d(container: A8.B_2): Any {
        // Throws ClassCastException if the registrar's value is not a ScheduledExecutorService.
        val scheduledExecutorService = ExecutorsRegistrar.c.get() as ScheduledExecutorService
        return scheduledExecutorService
    }

    override fun invoke(listener: g1.b_2) {
        // No-op event
    }

    override fun onApplyWindowInsets(view: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        // The insets for the requested type mask become the view's padding, so its content sits
        // inside them. The same insets object is returned, so it is passed on unconsumed.
        val insetValues = insets.getInsets(143)
        val left = insetValues.left
        val top = insetValues.top
        val right = insetValues.right
        val bottom = insetValues.bottom
        view.setPadding(left, top, right, bottom)
        Log.e("dev", "FeedbackActivity insets bottom = $bottom top = $top")
        return insets
    }
}
