/*
 * Sort orders for tasks; declaration order fixes each constant's ordinal and its compareTo order.
 */
package ch.zenvovan.model.enums;

public enum EAufgabenSortierung {
    NachReihenfolge,
    NachOrt,
    NachAnlagenstruktur,
    NachJobProzess,
    NachFaelligkeit
}
