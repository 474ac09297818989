package I8;

/**
 * Stand-in for Firebase Crashlytics' rollout variant of a report (obfuscated name; Firebase is not served by any
 * registry): a rollout id and the variant id picked in it.
 */
public final class X_2 {
    public final String a;
    public final String b;

    public X_2(String rolloutId, String variantId) {
        this.a = rolloutId;
        this.b = variantId;
    }
}
