package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.security.CredentialCacheManager;
import com.esri.arcgisruntime.internal.util.ArgumentValidator;
import com.esri.arcgisruntime.security.Credential;

import java.util.AbstractMap;
import java.util.EventObject;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ArgumentChecks;

public final class ServerContextCache<V> {

  /**
   * CacheChangeEvent models the information about an update to a cache.
   *
   * @param <V> The type of the cached values.
   */
  public static final class CacheChangeEvent<V> extends EventObject {
    public enum CacheAction {
      ADD, REMOVE, CLEAR, REPLACE, UPDATE
    }

    private final Map.Entry<String, V> mEntry;
    private final ServerContextCache mSource;
    private final CacheAction mAction;

    /**
     * Constructs a new CacheChangeEvent.
     *
     * @param source The object containing the cache that changed.
     * @param action The kind of change.
     * @param entry  The entry in the cache that changed.
     */
    public CacheChangeEvent(ServerContextCache source, CacheAction action, Map.Entry<String, V> entry) {
      super(source);
      mSource = source;
      mAction = action;
      mEntry = entry;
    }

    public CacheAction getAction() {
      return mAction;
    }

    public Map.Entry<String, V> getEntry() {
      // Null for CLEAR events, and for UPDATE events whose credential matched no stored value.
      return mEntry;
    }

    @Override
    public ServerContextCache getSource() {
      return mSource;
    }
  }

  /**
   * ChangeListener defines an interface for responding to cache changes.
   */
  public interface ChangeListener {
    void onChanged(CacheChangeEvent event);
  }

  /**
   * Keys are always results of normalizeServerContext, so every public method normalizes before
   * touching the map.
   */
  private final ConcurrentHashMap<String, V> mCache;
  /**
   * Only one listener is held: setChangeListener replaces the previous one, and null turns events
   * off.
   */
  private ChangeListener mHashMapChangedListener;

  // When a cached credential changes, notify the hashmap changed listener with the updated entry if any.
  private final Credential.CredentialChangedListener mCredentialChangedListener = credentialChangedEvent -> {
    // The same listener instance is added to and removed from every credential, so
    // unregisterCredentialListener can detach it by reference.
    notifyCredentialUpdate(credentialChangedEvent);
  };

  public ServerContextCache(int initialCapacity, float loadFactor, int concurrencyLevel) {
    mCache = new ConcurrentHashMap<>(initialCapacity, loadFactor, concurrencyLevel);
  }

  /**
   * "Normalizes" a server context into a key suitable for use in a map. The following transformations are performed:
   * 1. If the server context begins with "www." (ignoring case), the leading "www." is removed.
   * 2. If the server context contains only a host, the host is returned in lowercase.
   * 3. If the server context contains a host and a path, the host is converted to lowercase and the path is kept.
   * Any other form is reported as a malformed server context.
   *
   * @param serverContext The server context to normalize.
   * @return The normalized form of the string.
   */
  private String normalizeServerContext(String serverContext) {
    ArgumentValidator.checkArgument(serverContext, "serverContext");

    String normalizedContext = serverContext;
    if (normalizedContext.toLowerCase(Locale.ENGLISH).startsWith("www.")) {
      normalizedContext = normalizedContext.substring(4);
    }

    // The context is expected to be either host or host/path
    final String[] split = normalizedContext.split("/");
    // String.split drops trailing empty parts, so "host" and "host/" both give one part, while "/"
    // alone gives zero parts and lands here.
    if (split == null || split.length == 0) {
      ArgumentChecks.fail("Malformed server context");
      return null;
    } else if (split.length == 1) {
      // Example: "Example.COM" becomes "example.com".
      return split[0].toLowerCase(Locale.ENGLISH);
    } else if (split.length == 2) {
      // Only the host is lowercased, so "Example.COM/Arcgis" becomes "example.com/Arcgis".
      return split[0].toLowerCase(Locale.ENGLISH) + "/" + split[1];
    }

    // Three or more parts, such as "host/a/b", are reported as malformed.
    ArgumentChecks.fail("Malformed server context");

    return null;
  }

  public V get(String serverContext) {
    String key = normalizeServerContext(serverContext);

    V value = mCache.get(key);
    if (value == null && (key.startsWith("arcgis.com"))) {
      // For arcgis.com fall back to a value stored for maps.arcgis.com.
      for (Map.Entry<String, V> e : mCache.entrySet()) {
        if (e.getKey().toLowerCase(Locale.ENGLISH).contains("maps.arcgis.com")) {
          value = e.getValue();
          break;
        }
      }
    }

    return value;
  }

  /**
   * Removes an entry from the map. The key is specified in the same format as {@link #put}. The current value
   * associated with this key is returned. For details about the normalization of the key, see
   * {@link #normalizeServerContext}.
   *
   * @param serverContext The server context of the mapping
   * @return The value associated with the key that was removed from the map, this value will be removed from the cache
   */
  public V remove(String serverContext) {
    String key = normalizeServerContext(serverContext);

    V originalEntry = mCache.remove(key);
    // A missing key yields null. No listener is detached and no event is sent.
    if (originalEntry != null) {
      unregisterCredentialListener(originalEntry);
      notifyListener(CacheChangeEvent.CacheAction.REMOVE, new AbstractMap.SimpleEntry<>(key, originalEntry));
    }

    return originalEntry;
  }

  private void notifyCredentialUpdate(Credential.CredentialChangedEvent event) {
    Credential credential = event.getSource();
    AbstractMap.SimpleEntry<String, V> entry = null;
    for (Map.Entry<String, V> s : mCache.entrySet()) {
      // Every stored value is cast to CacheEntry, so this scan relies on the cache holding only
      // cache entries.
      CredentialCacheManager.CacheEntry cacheEntry = (CredentialCacheManager.CacheEntry) s.getValue();
      if (cacheEntry.getCredential() != null && cacheEntry.getCredential().equals(credential)) {
        entry = new AbstractMap.SimpleEntry<>(s.getKey(), s.getValue());
        break;
      }
    }

    // An UPDATE is sent even when no entry matched; the event's entry is then null.
    notifyListener(CacheChangeEvent.CacheAction.UPDATE, entry);
  }

  /**
   * Associates the specified value with the specified keyValue in this map. If the map previously contained a mapping
   * for the keyValue, the old value is replaced. The change is reported in a hashmap changed event. For details about
   * the normalization of the key, see {@link #normalizeServerContext}.
   *
   * @param serverContext The key with which the specified value is to be associated
   * @param newEntry      the value to be associated with the specified key
   * @return the previous value associated with key, or null if none existed
   */
  public V put(String serverContext, V newEntry) {
    String key = normalizeServerContext(serverContext);

    final V oldEntry = mCache.put(key, newEntry);
    final Map.Entry<String, V> entry = new AbstractMap.SimpleEntry<>(key, newEntry);

    // The new value's credential is subscribed before the old value's credential is released. A
    // REPLACE event carries the new value, not the old one.
    registerCredentialListener(newEntry);

    if (oldEntry == null) {
      notifyListener(CacheChangeEvent.CacheAction.ADD, entry);
      return oldEntry;
    }

    unregisterCredentialListener(oldEntry);
    notifyListener(CacheChangeEvent.CacheAction.REPLACE, entry);
    return oldEntry;
  }

  /**
   * Call helper method to avoid exposing onCredentialChanged().
   *
   * @param cache the credential cache object
   * @param event the credential changed event
   */
  public static void dispatchCredentialChanged(ServerContextCache cache, Credential.CredentialChangedEvent event) {
    // Static entry point that reaches the private handler. It emits the same UPDATE event as a
    // change seen by the credential listener.
    cache.onCredentialChanged(event);
  }

  private void notifyListener(CacheChangeEvent.CacheAction action, Map.Entry<String, V> entry) {
    // Read into a local once, so the null check and the call use the same listener even if
    // setChangeListener runs concurrently.
    ChangeListener changeListener = mHashMapChangedListener;
    if (changeListener != null) {
      changeListener.onChanged(new CacheChangeEvent<>(this, action, entry));
    }
  }

  /**
   * Removes all mappings from this map. After calling this method, the cache will be empty.
   */
  public void clear() {
    // Listeners are detached before the map is emptied, because the stored values are unreachable
    // afterwards. One CLEAR event is sent with a null entry, not one REMOVE per entry.
    for (Map.Entry<String, V> entry: mCache.entrySet()) {
      unregisterCredentialListener(entry.getValue());
    }

    mCache.clear();
    notifyListener(CacheChangeEvent.CacheAction.CLEAR, null);
  }

  public void setChangeListener(ChangeListener changeListener) {
    mHashMapChangedListener = changeListener;
  }

  private void registerCredentialListener(V entry) {
    // Values that are not cache entries, and entries without a credential, are not subscribed.
    if (entry instanceof CredentialCacheManager.CacheEntry) {
      Credential credential = ((CredentialCacheManager.CacheEntry) entry).getCredential();
      if (credential != null) {
        credential.addCredentialChangedListener(mCredentialChangedListener);
      }
    }
  }

  public Set<Map.Entry<String, V>> getEntries() {
    // Live view of the concurrent map. Removing through it skips listener detachment and events.
    return mCache.entrySet();
  }

  /**
   * Notifies the change listener about the changed credential.
   *
   * @param event credential changed event
   */
  private void onCredentialChanged(Credential.CredentialChangedEvent event) {
    notifyCredentialUpdate(event);
  }

  private void unregisterCredentialListener(V entry) {
    if (entry instanceof CredentialCacheManager.CacheEntry) {
      Credential credential = ((CredentialCacheManager.CacheEntry) entry).getCredential();
      if (credential != null) {
        credential.removeCredentialChangedListener(mCredentialChangedListener);
      }
    }
  }
}
