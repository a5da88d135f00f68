/*
 * Four status sort choices with Alle first; ordinals follow declaration order from 0.
 */
package ch.zenvovan.model.enums;

public enum EPistenstatusSortierung {
    Alle,
    Offen,
    Geschlossen,
    InVorbereitung
}
