/*
 * Login types, with Undefiniert first at ordinal 0 and Azure last at 3.
 */
package ch.zenvovan.model.enums;

public enum EMobileLoginType {Undefiniert, Classic, ClassicAndAzure, Azure}
