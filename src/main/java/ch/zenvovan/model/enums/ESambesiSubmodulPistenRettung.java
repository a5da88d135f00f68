/*
 * Four submodules; Unfaelle is deprecated, so Java warns wherever it is used, yet it stays first
 * at ordinal 0, and removing it would shift the other ordinals.
 */
package ch.zenvovan.model.enums;

public enum ESambesiSubmodulPistenRettung {
    @Deprecated
    Unfaelle,
    Pistenkontrolle,
    Instandhaltung,
    SbsUnfallDb;
}
