/*
 * Names two parse modes, LAX and STRICT, without extra state.
 */
package unnamed;

public enum ParseStrictness {
  LAX,
  STRICT;
  private ParseStrictness() {}
}
