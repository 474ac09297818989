/*
 * A Function0 whose result depends on the kind given to its constructor. Kind 0 yields a new
 * AdManager.InterstitialManager, and every other kind yields a 37-element array of decoded
 * strings. Each invoke builds a new object, so two calls never return the same manager or array.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;

import strings.Strings;

public final class SupplierFactory implements Function0<Object> {

    public SupplierFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every value other than 0, negatives included, falls to the default branch. The return
        // type is Object, so callers must cast according to the kind they created.
        switch (kind) {
            case 0:
                return new AdManager.InterstitialManager();

            default:
                // A fresh array is filled on each call, and slots 0 through 36 are all assigned in
                // order, so the array returned holds no unassigned slot.
                String[] keys = new String[37];
                keys[0] = Strings.decode("", "");
                keys[1] = Strings.decode("", "");
                keys[2] = Strings.decode("", "");
                keys[3] = Strings.decode("", "");
                keys[4] = Strings.decode("", "");
                keys[5] = Strings.decode("", "");
                keys[6] = Strings.decode("", "");
                keys[7] = Strings.decode("", "");
                keys[8] = Strings.decode("", "");
                keys[9] = Strings.decode("", "");
                keys[10] = Strings.decode("", "");
                keys[11] = Strings.decode("", "");
                keys[12] = Strings.decode("", "");
                keys[13] = Strings.decode("", "");
                keys[14] = Strings.decode("", "");
                keys[15] = Strings.decode("", "");
                keys[16] = Strings.decode("", "");
                keys[17] = Strings.decode("", "");
                keys[18] = Strings.decode("", "");
                keys[19] = Strings.decode("", "");
                keys[20] = Strings.decode("", "");
                keys[21] = Strings.decode("", "");
                keys[22] = Strings.decode("", "");
                keys[23] = Strings.decode("", "");
                keys[24] = Strings.decode("", "");
                keys[25] = Strings.decode("", "");
                keys[26] = Strings.decode("", "");
                keys[27] = Strings.decode("", "");
                keys[28] = Strings.decode("", "");
                keys[29] = Strings.decode("", "");
                keys[30] = Strings.decode("", "");
                keys[31] = Strings.decode("", "");
                keys[32] = Strings.decode("", "");
                keys[33] = Strings.decode("", "");
                keys[34] = Strings.decode("", "");
                keys[35] = Strings.decode("", "");
                keys[36] = Strings.decode("", "");
                return keys;
        }

    }

    /**
     * Set once in the constructor and read by every invoke call.
     */
    public final int kind;
}
