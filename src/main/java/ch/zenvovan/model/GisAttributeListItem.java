/*
 * Mutable name and value string pair with no JSON mapping; both start as "" and the setters store
 * whatever they receive, null included.
 */
package ch.zenvovan.model;

public class GisAttributeListItem {
    private String name = "";
    private String value = "";

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getValue() {
        return value;
    }
    public final void setValue(String value) {
        this.value = value;
    }
}
