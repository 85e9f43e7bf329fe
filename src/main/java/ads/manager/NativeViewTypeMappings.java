/*
 * Builds, once at class initialisation, a table that turns a NativeViewType ordinal into a small
 * case number. Each of the 41 listed constants gets a distinct value from 1 to 41 in listing
 * order, and any constant not listed keeps 0. Code that switches over NativeViewType can index
 * this array with ordinal() and branch on the integer. Each assignment sits in its own try block,
 * so a constant missing from the enum at run time leaves its slot at 0 and the rest of the table
 * is still filled.
 */
package ads.manager;

import com.ads.base.model.NativeViewType;

/**
 * Ordinal lookup table used by switches over NativeViewType.
 */
public abstract class NativeViewTypeMappings {
    /**
     * The array is shared, public and not copied, so a write to any element changes the case
     * number that every later lookup sees.
     */
    public static final int[] $SwitchMap$com$ads$base$model$NativeViewType;

    static {
        // The array is sized to the enum's own length, so every ordinal is a valid index. Java
        // zero-fills the array, and 0 means no case.
        int[] mapping = new int[NativeViewType.values().length];
        try {
            // For example, if Native2 had ordinal 4, slot 4 would hold 1 and a lookup with
            // Native2.ordinal() would pick case 1.
            mapping[NativeViewType.Native2.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Only NoSuchFieldError is caught; any other error raised while reading a constant still
        // aborts class initialisation.
        try {
            mapping[NativeViewType.Native2_BG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native1_Btn.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native1_2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native1_BG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native1_1.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native3.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native3_1.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native3_2.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow listing order rather than ordinal order, so Native4 gets 10
            // whatever its position in the enum.
            mapping[NativeViewType.Native4.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native4_1.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native4_2.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native5.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native5_1.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native7.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native7_1.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native7_2.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native6.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native8.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native9.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native9_1.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native10.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native11.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native12.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native13.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native14.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native15.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native16.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            // Every case number from 1 to 41 is used exactly once, so each listed constant maps to
            // a distinct case.
            mapping[NativeViewType.Native16_BPM.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native17.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native18.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native19.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.NativeInters.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.NativeOpen.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native2_Step.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native20.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native21.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native22.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native23.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeViewType.Native30.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            // Native31 is the last entry and takes the highest case number, 41.
            mapping[NativeViewType.Native31.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        // The table is assigned only after every slot is filled, so no reader can see a partly
        // built table through this field.
        $SwitchMap$com$ads$base$model$NativeViewType = mapping;
    }
}
