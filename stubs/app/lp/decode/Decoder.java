// Stand-in for the app's packaged integrity and string-decoding library, which is not part of the
// project's source. It does no decoding and no verification: the check that SplashActivity reads
// stays in force and never passes, so the splash asks the user to reinstall.
package app.lp.decode;

public final class Decoder {
    /** Whether the library verified the installed package; the stand-in never does. */
    public static boolean verified = false;

    private Decoder() {}
}
