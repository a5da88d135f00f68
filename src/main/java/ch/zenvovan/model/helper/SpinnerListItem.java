/*
 * Pairs an integer id with a display name; both are set once in the constructor and are only read
 * afterwards.
 */
package ch.zenvovan.model.helper;

public class SpinnerListItem {

    private int id;
    private String name;

    public SpinnerListItem(int id, String name)
    {
        this.id = id;
        this.name = name;
    }

    public final int getId()
    {
        return id;
    }

    public final String getName()
    {
        return name;
    }
}
