package g1;

/** Stand-in for a library listener type (obfuscated name, outside code); the app only casts to it. */
public interface b_2 {
}
