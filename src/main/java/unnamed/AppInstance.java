/*
 * Lazily creates one process-wide AppInstance that holds an EventDispatcher. It uses
 * double-checked locking on a volatile field, so every thread sees a fully built instance.
 */
package unnamed;

public final class AppInstance extends ParcelReader {
   public static volatile AppInstance instance;
   public final EventDispatcher eventBus = new EventDispatcher();

   public static AppInstance getInstance() {
      if (instance != null) {
         return instance;
      }
      synchronized (AppInstance.class) {
         if (instance == null) {
            instance = new AppInstance();
         }
      }
      return instance;
   }
}
