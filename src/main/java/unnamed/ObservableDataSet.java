/*
 * Abstract subclass of DataSetObservable that adds no members of its own.
 */
package unnamed;

import android.database.DataSetObservable;

public abstract class ObservableDataSet extends DataSetObservable
{
}
