/*
 * A File that also carries a public length cache, starting at -1.
 */
package unnamed;

import java.io.File;

public final class CachedLengthFile extends File
{
    public long cachedLength;

    public CachedLengthFile(File file, String s)
    {
        super(file, s);
        this.cachedLength = -1L;
    }
}
