/*
 * Builds a table indexed by EDisplayMode ordinal: Add maps to 1, Edit maps to 2, and every other
 * constant stays 0.
 */
package unnamed;

import ch.zenvovan.model.enums.EDisplayMode;

// Maps EDisplayMode ordinals to switch case numbers.
public abstract class EDisplayModeSwitchMap
{
    public static final int CODES[];

    static 
    {
        CODES = new int[EDisplayMode.values().length];
        // A NoSuchFieldError from a missing constant is swallowed, which leaves that entry at 0.
        try
        {
            CODES[EDisplayMode.Add.ordinal()] = 1;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            CODES[EDisplayMode.Edit.ordinal()] = 2;
        }
        catch(NoSuchFieldError e) { }
    }
}
