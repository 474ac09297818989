package app.functions

/** Maps one value to another (`app/deeplink/bridge/DynamicLinkHelper` maps a timed value to its time). */
interface ValueMapper {
    fun apply(t: Any?): Any
}
