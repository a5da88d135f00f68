/*
 * An EventLogger that writes nothing itself. Each call becomes a LogEntry holding a level number,
 * the logger's source and an argument array, and the entry is added to queue. Every level reports
 * enabled. Format and message strings are never stored. A Throwable or exception passed in is
 * dropped rather than queued. Levels are 1 error, 2 warn, 3 info, 4 debug and 5 trace. queue must
 * be set before any logging call, because enqueue adds to it directly.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.Queue;

public final class QueueingLogger implements EventLogger, Serializable {
   public String tag;
   public LogSource source;
   public Queue queue;

   @Override
   public final boolean isDebugEnabled() {
      return true;
   }

   @Override
   public final boolean isErrorEnabled() {
      return true;
   }

   @Override
   public final boolean isInfoEnabled() {
      return true;
   }

   @Override
   public final boolean isTraceEnabled() {
      return true;
   }

   @Override
   public final boolean isWarnEnabled() {
      return true;
   }

   @Override
   public final void debug(String message) {
      // Message-only calls queue an entry whose args is null.
      this.enqueue(4, null);
   }

   @Override
   public final void debug(Object arg, String format) {
      this.enqueue(4, new Object[]{arg});
   }

   @Override
   public final void debug(Object arg1, Object arg2, String format) {
      this.enqueueFormatted(4, format, arg1, arg2);
   }

   @Override
   public final void debug(String format, Object... args) {
      // a trailing Throwable is not queued as an argument
      Object last;
      Throwable throwable;
      // Example: args {"a", ex} queues {"a"}, and args {ex} queues an empty array.
      if (args.length != 0 && (last = args[args.length - 1]) instanceof Throwable) {
         throwable = (Throwable) last;
      } else {
         throwable = null;
      }

      if (throwable != null) {
         if (args.length != 0) {
            int length = args.length - 1;
            Object[] trimmed = new Object[length];
            if (length > 0) {
               System.arraycopy(args, 0, trimmed, 0, length);
            }
            this.enqueue(4, trimmed);
            return;
         }
         Checks.fail("non-sensical empty or null argument array");
         return;
      }
      this.enqueue(4, args);
   }

   @Override
   public final void debug(IOException exception, String message) {
      this.enqueue(4, null);
   }

   @Override
   public final void error(Object arg, String format) {
      this.enqueue(1, new Object[]{arg});
   }

   @Override
   public final void error(Object arg1, Object arg2, String format) {
      this.enqueueFormatted(1, format, arg1, arg2);
   }

   @Override
   public final void error(String message, Exception exception) {
      this.enqueue(1, null);
   }

   @Override
   public final String getName() {
      return this.tag;
   }

   @Override
   public final void info(Object arg, String format) {
      this.enqueue(3, new Object[]{arg});
   }

   @Override
   public final void info(Object arg1, Object arg2, String format) {
      this.enqueueFormatted(3, format, arg1, arg2);
   }

   @Override
   public final void trace(Object arg, String format) {
      this.enqueue(5, new Object[]{arg});
   }

   @Override
   public final void trace(Object arg1, Object arg2, String format) {
      this.enqueueFormatted(5, format, arg1, arg2);
   }

   @Override
   public final void warn(String message) {
      this.enqueue(2, null);
   }

   @Override
   public final void warn(Object arg, String format) {
      this.enqueue(2, new Object[]{arg});
   }

   @Override
   public final void warn(Object arg1, Object arg2, String format) {
      this.enqueueFormatted(2, format, arg1, arg2);
   }

   @Override
   public final void warn(String message, Exception exception) {
      this.enqueue(2, null);
   }

   public final void enqueueFormatted(int level, String format, Object arg1, Object arg2) {
      // Example: warn(x, ex, format) queues {x}; warn(x, y, format) queues {x, y}.
      if (arg2 instanceof Throwable) {
         this.enqueue(level, new Object[]{arg1});
      } else {
         this.enqueue(level, new Object[]{arg1, arg2});
      }
   }

   public final void enqueue(int level, Object[] args) {
      LogEntry entry = new LogEntry();
      System.currentTimeMillis();
      entry.level = level;
      entry.source = this.source;
      Thread.currentThread().getName();
      entry.args = args;
      // If the queue is capacity-bounded and full, Queue.add throws IllegalStateException.
      this.queue.add(entry);
   }
}
