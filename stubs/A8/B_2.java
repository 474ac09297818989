package A8;

/**
 * Stand-in for Firebase's component container (obfuscated name; Firebase is not served by any
 * registry). The app only passes it on.
 */
public interface B_2 {
}
