package O3;

/**
 * Stand-in for an outside library class under the scrambled name O3.i (not identified; no registry serves it).
 * Only app/listeners/ConstantProvider creates one, in a kind that no caller asks for; it holds nothing.
 */
public final class i {
}
