package resource

/** A value that is loaded once, on first use, by [load]. */
class ResourceKey(val name: String, val load: () -> Any?)
