/*
 * Abstract contract that lists, builds and updates records by RecordKey, checks for and builds
 * entries by EntryKey, and reports whether it is enabled.
 */
package unnamed;

import java.util.List;

public abstract class RecordRepository {
    public RecordRepository() {}

    public RecordRepository(int i) {}

    public abstract boolean isEnabled();

    public abstract List listRecords(RecordKey key);

    public abstract RecordData buildRecord(RecordKey key);

    public abstract boolean updateRecord(RecordKey key, EntryData entry);

    public abstract boolean hasEntry(EntryKey key);

    public abstract EntryData buildEntry(EntryKey key);
}
