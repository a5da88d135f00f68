/*
 * User role types; KeineRechte is declared first, so its ordinal is 0.
 */
package ch.zenvovan.model.enums;

public enum EBenutzerRollenTyp { KeineRechte, Administrator, Benutzer, TechnischerLeiter, SachbearbeiterTechnischerLeiter }
