package app.ads2;

/** Common base of the lazily made single-instance holders of this package. */
public abstract class SingletonBase {
}
