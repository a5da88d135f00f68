/*
 * Pairs a string key with a display name; both are set only by the constructor and are then only
 * read.
 */
package ch.zenvovan.model.helper;

public class PreferenceListItem {

    private String key;
    private String name;

    public PreferenceListItem(String key, String name)
    {
        this.key = key;
        this.name = name;
    }

    public final String getKey()
    {
        return this.key;
    }

    public final String getName()
    {
        return this.name;
    }
}
