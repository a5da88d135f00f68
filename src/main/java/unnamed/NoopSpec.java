/*
 * A BaseSpec subclass that declares no members of its own.
 */
package unnamed;

public final class NoopSpec extends BaseSpec {}
