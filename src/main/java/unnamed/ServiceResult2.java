/*
 * Groups a result source, an integer index and a handler in final fields set by the constructor.
 */
package unnamed;

public final class ServiceResult2 {
  public final ResultSource source;
  public final int index;
  public final ResultHandler handler;

  public ServiceResult2(ResultSource source, int i, ResultHandler handler) {
    this.source = source;
    this.index = i;
    this.handler = handler;
  }
}
