package app.crashlog

// Holds a log buffer; appended content is currently discarded
object LogBuffer {
   val buffer = StringBuilder()

    /**
     * The content is dropped, so calls here leave no trace.
     */
    fun append(content: String){
    }
}
