/*
 * Three document sort orders; values() returns them in the order declared.
 */
package ch.zenvovan.model.enums;

public enum EDokumentSortierung {
    Alphabetisch,
    NachAnlagenstruktur,
    NachDokumentTyp
}
