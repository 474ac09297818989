/*
 * Process-wide cache that runs each key's loader at most once per name and then keeps returning
 * the stored value.
 */
package registry

import resource.ResourceKey

/** Keeps each [ResourceKey]'s value after its first load. */
class ResourceRegistry private constructor() {
    private val values = HashMap<String, Any?>()

    @Synchronized
    fun resolve(key: ResourceKey): Any? {
        // The containsKey check keeps a loader that returned null from being run again.
        if (!values.containsKey(key.name)) {
            values[key.name] = key.load()
        }
        return values[key.name]
    }

    companion object {
        private val instance = ResourceRegistry()

        fun getInstance(): ResourceRegistry = instance
    }
}
