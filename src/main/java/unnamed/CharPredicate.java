/*
 * One-method test on a single char that returns whether it matches.
 */
package unnamed;

public interface CharPredicate {
    boolean matches(char c);
}
