/*
 * Pairs a fixed ValueSource with a mutable enabled flag, initially false.
 */
package unnamed;

public final class SourceHolder implements ValueHolder {
	public final ValueSource source;

	public boolean enabled;

	public SourceHolder(ValueSource valueSource) {
		this.source = valueSource;
	}
}
