/*
 * Maps each EPistenstatusSortierung ordinal to a switch case number from 1 to 3, filled once at
 * class load; ordinals of unlisted constants stay 0.
 */
package unnamed;

import ch.zenvovan.model.enums.EPistenstatusSortierung;

/**
 * Maps the sort order constants to switch indices.
 */
public abstract class PistenStatusOrdinalMap {
    public static final int[] $SwitchMap$ch$zenvovan$model$enums$EPistenstatusSortierung = new int[EPistenstatusSortierung.values().length];

    static {
        try {
            $SwitchMap$ch$zenvovan$model$enums$EPistenstatusSortierung[EPistenstatusSortierung.Offen.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ch$zenvovan$model$enums$EPistenstatusSortierung[EPistenstatusSortierung.InVorbereitung.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ch$zenvovan$model$enums$EPistenstatusSortierung[EPistenstatusSortierung.Geschlossen.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
