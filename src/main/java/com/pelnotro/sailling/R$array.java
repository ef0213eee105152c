/*
 * Integer identifiers for ten string-array resources, declared as Title/Value pairs for five list
 * settings. Each value must equal the identifier of the packaged array it names.
 */
package com.pelnotro.sailling;

public final class R$array {
    public static final int FoTitle_list_preference=0x7f050000;
    public static final int FoValue_list_preference=0x7f050001;
    public static final int sizeTitle_list_preference=0x7f050002;
    public static final int sizeValue_list_preference=0x7f050003;
    public static final int speedTitle_list_preference=0x7f050004;
    public static final int speedValue_list_preference=0x7f050005;
    public static final int quantityTitle_list_preference=0x7f050006;
    public static final int quantityValue_list_preference=0x7f050007;
    public static final int modeTitle_list_preference=0x7f050008;
    public static final int modeValue_list_preference=0x7f050009;
}
