package app.food.coroutines

import java.io.File
import kotlin.jvm.internal.Ref

class GetImageConfigCoroutine(private val found: Ref.BooleanRef, private val file: File) {
    operator fun invoke() {
        // A file of 100 bytes or less is treated as missing.
        found.element = file.exists() && file.length() > 100
    }
}
