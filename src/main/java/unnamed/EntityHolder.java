/*
 * Response with a status code, an optional reason and a settable entity; closing it closes
 * whatever entity is stored at that moment.
 */
package unnamed;

import java.io.IOException;

public final class EntityHolder extends BasicResponse implements ClassicResponse {
    public ResponseEntity entity;

    @Override
    public final void close() throws IOException {
        // Closes only the current entity, so one replaced through setEntity earlier is not closed
        // here.
        CloseUtils.closeEntity(this.entity);
    }

    @Override
    public final ResponseEntity getEntity() {
        return this.entity;
    }

    @Override
    public final void setEntity(ResponseEntity entity) {
        this.entity = entity;
    }

    public EntityHolder(int code) {
        super(code);
    }

    public EntityHolder(int code, String reason) {
        super(code, reason);
    }
}
