package app.core

/** A picture request that hands its result to a file callback or to an in-memory callback (one of the two). */
interface CaptureRequest {
    fun fileCallback(): Any?
    fun memoryCallback(): Any?
}
