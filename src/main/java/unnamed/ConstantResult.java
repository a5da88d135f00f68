/*
 * A StateProvider that is never active and always returns the selection it was built with.
 */
package unnamed;

public final class ConstantResult implements StateProvider {
    public final SelectionState value;

    public ConstantResult(SelectionState value) {
        this.value = value;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final SelectionState getSelection() {
        return value;
    }
}
