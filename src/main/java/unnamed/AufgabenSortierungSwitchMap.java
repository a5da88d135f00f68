/*
 * Fills a lookup array, indexed by each EAufgabenSortierung constant's ordinal, with case numbers
 * 1 to 3 for the three sort orders; any other ordinal keeps 0.
 */
package unnamed;

import ch.zenvovan.model.enums.EAufgabenSortierung;

/**
 * Maps the ordinals of {@link EAufgabenSortierung} to the case indices of a switch over it.
 */
public abstract class AufgabenSortierungSwitchMap {
    public static final int[] $SwitchMap$ch$zenvovan$model$enums$EAufgabenSortierung = new int[EAufgabenSortierung.values().length];

    static {
        // Each entry has its own try block, so a constant missing from the enum at runtime raises
        // NoSuchFieldError for that slot alone and the remaining slots are still filled.
        try {
            $SwitchMap$ch$zenvovan$model$enums$EAufgabenSortierung[EAufgabenSortierung.NachAnlagenstruktur.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ch$zenvovan$model$enums$EAufgabenSortierung[EAufgabenSortierung.NachOrt.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ch$zenvovan$model$enums$EAufgabenSortierung[EAufgabenSortierung.NachFaelligkeit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
