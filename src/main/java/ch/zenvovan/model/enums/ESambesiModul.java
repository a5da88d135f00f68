/*
 * Seventeen module constants with Undefiniert at ordinal 0; inserting a constant anywhere but the
 * end shifts the ordinals of every constant after it.
 */
package ch.zenvovan.model.enums;

public enum ESambesiModul {
    Undefiniert,
    ModulProzessbeschreibungen,
    ModulInstandhaltung,
    ModulVerwaltung,
    ModulBetriebsbuch,
    ModulGis,
    ModulCockpit,
    ModulDokumente,
    ModulErsatzteile,
    ModulEreignisliste,
    ModulPistenRettungsdienst,
    ModulRisikomanagement,
    ModulVertragsmanagement,
    ModulKostenverwaltung,
    ModulKontakte,
    ModulReports,
    ModulPendenzen
}
