/*
 * Three modes, Add, Edit and ReadOnly, with ordinals 0 to 2 in that order.
 */
package ch.zenvovan.model.enums;

public enum  EDisplayMode {Add, Edit, ReadOnly}
