/*
 * Forwards only successful results, each wrapped in a DispatchTask built with this dispatcher and
 * the result, to the executor, so the work runs on the executor's threads. Unsuccessful results
 * are dropped without reaching the callback.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements ResultListener {
  public final Executor executor;
  public final ResultHandler callback;
  public final Object lock = new Object();
  
  public ExecutorDispatcher(
      Executor executor, 
      ResultHandler callback ) {
    this.executor = executor;
    this.callback = callback;
  }

  @Override
  public final void dispatch( ResultData result ) {
    if( result.isSuccessful() ) {
      // passes through the lock before handing the result on
      synchronized( lock ) {}
      DispatchTask task = new DispatchTask(2, this, result);
      executor.execute( task );
    }
  }
}
