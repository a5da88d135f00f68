/*
 * A concrete SyncRequest adding nothing; both constructors delegate to the superclass.
 */
package unnamed;

public final class DefaultSyncRequest extends SyncRequest {

    public DefaultSyncRequest() {
        super();
    }

    public DefaultSyncRequest(SyncRequest other) {
        super(other);
    }
}
