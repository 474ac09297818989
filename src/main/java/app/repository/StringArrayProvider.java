/*
 * Builds and returns a new String array of 94 entries, each produced by its own Strings.decode
 * call, in the order s through s93. FoodIdMappingKt passes an instance of this class in when
 * building its primaryIds value, and it maps ids by position, so an entry's place matters as much
 * as its text: inserting or removing one shifts every later index and pairs it with a different
 * secondary entry. Each call to invoke decodes all 94 strings again and allocates a new array;
 * nothing is cached here.
 */
package app.repository;

import app.text.Strings;

public final class StringArrayProvider implements kotlin.jvm.functions.Function0<Object> {

    @Override
    public final Object invoke(){
        String s = Strings.decode("", "");
        String s1 = Strings.decode("", "");
        String s2 = Strings.decode("", "");
        String s3 = Strings.decode("", "");
        String s4 = Strings.decode("", "");
        String s5 = Strings.decode("", "");
        String s6 = Strings.decode("", "");
        String s7 = Strings.decode("", "");
        String s8 = Strings.decode("", "");
        String s9 = Strings.decode("", "");
        String s10 = Strings.decode("", "");
        String s11 = Strings.decode("", "");
        String s12 = Strings.decode("", "");
        String s13 = Strings.decode("", "");
        String s14 = Strings.decode("", "");
        String s15 = Strings.decode("", "");
        String s16 = Strings.decode("", "");
        String s17 = Strings.decode("", "");
        String s18 = Strings.decode("", "");
        String s19 = Strings.decode("", "");
        String s20 = Strings.decode("", "");
        String s21 = Strings.decode("", "");
        String s22 = Strings.decode("", "");
        String s23 = Strings.decode("", "");
        String s24 = Strings.decode("", "");
        String s25 = Strings.decode("", "");
        String s26 = Strings.decode("", "");
        String s27 = Strings.decode("", "");
        String s28 = Strings.decode("", "");
        String s29 = Strings.decode("", "");
        String s30 = Strings.decode("", "");
        String s31 = Strings.decode("", "");
        String s32 = Strings.decode("", "");
        String s33 = Strings.decode("", "");
        String s34 = Strings.decode("", "");
        String s35 = Strings.decode("", "");
        String s36 = Strings.decode("", "");
        String s37 = Strings.decode("", "");
        String s38 = Strings.decode("", "");
        String s39 = Strings.decode("", "");
        String s40 = Strings.decode("", "");
        String s41 = Strings.decode("", "");
        String s42 = Strings.decode("", "");
        String s43 = Strings.decode("", "");
        String s44 = Strings.decode("", "");
        String s45 = Strings.decode("", "");
        String s46 = Strings.decode("", "");
        String s47 = Strings.decode("", "");
        String s48 = Strings.decode("", "");
        String s49 = Strings.decode("", "");
        String s50 = Strings.decode("", "");
        String s51 = Strings.decode("", "");
        String s52 = Strings.decode("", "");
        String s53 = Strings.decode("", "");
        String s54 = Strings.decode("", "");
        String s55 = Strings.decode("", "");
        String s56 = Strings.decode("", "");
        String s57 = Strings.decode("", "");
        String s58 = Strings.decode("", "");
        String s59 = Strings.decode("", "");
        String s60 = Strings.decode("", "");
        String s61 = Strings.decode("", "");
        String s62 = Strings.decode("", "");
        String s63 = Strings.decode("", "");
        String s64 = Strings.decode("", "");
        String s65 = Strings.decode("", "");
        String s66 = Strings.decode("", "");
        String s67 = Strings.decode("", "");
        String s68 = Strings.decode("", "");
        String s69 = Strings.decode("", "");
        String s70 = Strings.decode("", "");
        String s71 = Strings.decode("", "");
        String s72 = Strings.decode("", "");
        String s73 = Strings.decode("", "");
        String s74 = Strings.decode("", "");
        String s75 = Strings.decode("", "");
        String s76 = Strings.decode("", "");
        String s77 = Strings.decode("", "");
        String s78 = Strings.decode("", "");
        String s79 = Strings.decode("", "");
        String s80 = Strings.decode("", "");
        String s81 = Strings.decode("", "");
        String s82 = Strings.decode("", "");
        String s83 = Strings.decode("", "");
        String s84 = Strings.decode("", "");
        String s85 = Strings.decode("", "");
        String s86 = Strings.decode("", "");
        String s87 = Strings.decode("", "");
        String s88 = Strings.decode("", "");
        String s89 = Strings.decode("", "");
        String s90 = Strings.decode("", "");
        String s91 = Strings.decode("", "");
        String s92 = Strings.decode("", "");
        String s93 = Strings.decode("", "");


        // Array order follows the variable order exactly: s is at index 0 and s93 at index 93, and
        // the trailing comma adds no element.
        String array[] = new String[]{s, s1, s2, s3,
                s4, s5, s6, s7, s8, s9, s10,
                s11, s12, s13, s14, s15, s16, s17, s18, s19,
                s20, s21, s22, s23, s24, s25, s26, s27, s28, s29,
                s30, s31, s32, s33, s34, s35, s36, s37, s38, s39,
                s40, s41, s42, s43, s44, s45, s46, s47, s48,
                s49, s50, s51, s52, s53, s54, s55, s56, s57, s58, s59,
                s60, s61, s62, s63, s64, s65, s66, s67, s68, s69,
                s70, s71, s72, s73, s74, s75, s76, s77, s78,
                s79, s80, s81, s82, s83, s84, s85, s86, s87, s88, s89,
                s90, s91, s92, s93,
        };
        return array;
    }
}
