package A8;

/**
 * Stand-in for Firebase's component factory (obfuscated name; Firebase is not served by any
 * registry): makes a component from a container.
 */
public interface e_2<T> {
    T d(B_2 container);
}
