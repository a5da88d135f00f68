/*
 * An abstract base whose two untyped fields, coordinator and administrator, hold different things
 * depending on which constructor ran: a list of SlotEntry objects, a Context, a fragment registry
 * with one entry, or an ActionHost. Each helper casts those fields to the types it expects, so
 * calling a helper on an instance built by a different constructor fails the cast.
 * registerReceiver builds a filter through the subclass's createIntentFilter and keeps the
 * SyncBroadcastReceiver in administrator until unregisterReceiver removes it. wrapMenuItem lazily
 * keeps a cache of wrappers in coordinator.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class ActionBridge {
   public Object coordinator;
   public Object administrator;

   public ActionBridge(int count) {
      this.coordinator = new ArrayList<>();
      for (int i = 0; i < count; i++) {
         ((ArrayList) this.coordinator).add(new SlotEntry());
      }
   }

   public ActionBridge(Context context) {
      this.administrator = context;
   }

   public ActionBridge(androidx.fragment.app.f0 registry, FragmentEntry entry) {
      this.administrator = registry;
      this.coordinator = entry;
   }

   public ActionBridge(ActionHost host) {
      this.coordinator = host;
   }

   /** Position of value between start and start + length, clamped to 0..1. */
   public static float fraction(int value, int start, int length) {
      // Example: value 150, start 100, length 200 gives (150 - 100) / 200 = 0.25. A value below
      // start gives a negative ratio, which clamps to 0.
      return ParcelReader.clamp((float) (value - start) / length, 0.0F, 1.0F);
   }

   public abstract void begin();

   public abstract IntentFilter createIntentFilter();

   public abstract int getLayoutId();

   public abstract void finish();

   public abstract void pause();

   public abstract void handle(BridgeEvent event);

   public abstract void resume();

   public abstract void reset();

   public abstract void release();

   public void releaseFragmentEntry() {
      androidx.fragment.app.f0 registry = (androidx.fragment.app.f0)this.administrator;
      FragmentEntry entry = (FragmentEntry)this.coordinator;
      HashSet entries = registry.e;
      // registry.b() runs only when this removal empties the set. A repeated call finds nothing to
      // remove and does nothing.
      if (entries.remove(entry) && entries.isEmpty()) {
         registry.b();
      }
   }

   public void unregisterReceiver() {
      SyncBroadcastReceiver receiver = (SyncBroadcastReceiver)this.administrator;
      if (receiver != null) {
         // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
         // registered. Ignoring it lets this method be called more than once.
         try {
            ((ActionHost)this.coordinator).context.unregisterReceiver(receiver);
         } catch (IllegalArgumentException e) {
         }

         this.administrator = null;
      }
   }

   public void registerReceiver() {
      // Any earlier registration is dropped first, so only one receiver is ever registered and it
      // uses the newest filter.
      this.unregisterReceiver();
      IntentFilter filter = this.createIntentFilter();
      // When the filter has no actions, nothing is registered and administrator stays null.
      if (filter.countActions() == 0) {
         return;
      }
      if ((SyncBroadcastReceiver)this.administrator == null) {
         this.administrator = new SyncBroadcastReceiver(0, this);
      }
      ((ActionHost)this.coordinator).context.registerReceiver((SyncBroadcastReceiver)this.administrator, filter);
   }

   public MenuItem wrapMenuItem(MenuItem item) {
      if (item instanceof NativeMenuItem) {
         NativeMenuItem nativeItem = (NativeMenuItem)item;
         // The cache is created when the first NativeMenuItem arrives.
         if ((MenuItemCache)this.coordinator == null) {
            this.coordinator = new MenuItemCache(0);
         }

         // Because of the cache, the same native item maps to the same wrapper object on every
         // call. Items of any other type are returned unchanged.
         MenuItem wrapped = (MenuItem)((MenuItemCache)this.coordinator).get(nativeItem);
         if (wrapped == null) {
            wrapped = new MenuItemWrapper((Context)this.administrator, nativeItem);
            ((MenuItemCache)this.coordinator).put(nativeItem, wrapped);
         }

         return wrapped;
      }

      return item;
   }
}
