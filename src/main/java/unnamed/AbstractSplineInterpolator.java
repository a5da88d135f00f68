/*
 * Abstract subclass of SplineInterpolator that declares no members of its own.
 */
package unnamed;

public abstract class AbstractSplineInterpolator extends SplineInterpolator {}
