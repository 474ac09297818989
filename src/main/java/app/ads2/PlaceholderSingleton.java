/*
 * Holds a volatile static instance field and a shared accessor object with no members; no creation
 * code is defined here.
 */
package app.ads2;

public final class PlaceholderSingleton extends SingletonBase {
    public static volatile PlaceholderSingleton instance;

    public static final class PlaceholderAccessor {
    }

    public static final PlaceholderAccessor accessor = new PlaceholderAccessor();
}
