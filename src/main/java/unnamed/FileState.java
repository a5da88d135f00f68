/*
 * Mutable record of whether a file exists and its last-modified time.
 */
package unnamed;

public final class FileState
{
    public boolean exists;
    public long lastModified;

    public FileState()
    {
    }
}
