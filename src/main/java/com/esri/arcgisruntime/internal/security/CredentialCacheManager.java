/*
 * Keeps one process-wide cache that maps server contexts (scheme, host and port) to credentials,
 * each with a validity state, and mirrors every cache change into an optional
 * CredentialPersistence. Entries usually start as UNDETERMINED and are settled through
 * setCredentialValidity. An INVALID credential is dropped from the cache and hidden from lookups.
 * Every change goes through the ServerContextCache, which calls onCredentialCacheChanged; that
 * method notifies registered listeners and forwards the action to persistence. Removal also clears
 * the HTTP host cache, cached auth types and, for certificates, the key store entry, while
 * revocation runs on a background executor.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutors;
import com.esri.arcgisruntime.internal.concurrent.CancellableTask;
import com.esri.arcgisruntime.internal.io.handler.HttpClientManager;
import com.esri.arcgisruntime.internal.io.handler.request.ServerContextCache;
import com.esri.arcgisruntime.internal.io.handler.request.ServiceAuthHelper;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.CredentialCacheEntry;
import com.esri.arcgisruntime.security.CredentialPersistence;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.TokenCredential;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ArgumentValidation;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import unnamed.SwitchErrors;

/**
 * Only one instance is used, created lazily by getInstance; the constructor is private.
 */
public final class CredentialCacheManager {

  private static final String JSON_SERVER_CONTEXT = "serverContext";
  private static final String JSON_CREDENTIAL = "credential";

  /**
   * Keyed by server context string. Its change listener, registered in the constructor, is the
   * route by which listeners and persistence learn of puts, removes and clears.
   */
  private final ServerContextCache<CacheEntry> mCredentialCache = new ServerContextCache(4, 0.75f, 4);
  private static CredentialCacheManager sInstance;
  /**
   * Static and shared by all callers; null means changes are not mirrored anywhere.
   */
  private static CredentialPersistence sCredentialPersistence;

  /**
   * Copy-on-write, so notifyCacheChanged can iterate while other threads add or remove listeners
   * without a ConcurrentModificationException.
   */
  private final List<CacheListenerWrapper> mCredentialCacheChangedListenerRunners = new CopyOnWriteArrayList<>();

  private CredentialCacheManager() {
    // Registered before any put, so no cache change goes unreported.
    mCredentialCache.setChangeListener(this::onCredentialCacheChanged);
  }

  /**
   * The credential is fixed for the entry's life, and a new credential means a new entry. Validity
   * and the validating flag are volatile so threads reading them see the latest values without
   * locking.
   */
  public final class CacheEntry {

    private final Credential mCredential;
    private volatile CredentialCacheManager.ValidityState mValidity;
    private volatile boolean mIsValidating;

    public CacheEntry(Credential credential, CredentialCacheManager.ValidityState state, boolean isValidating) {
      mCredential = credential;
      mValidity = state;
      mIsValidating = isValidating;
    }

    /**
     * Synchronized because notifyAll requires holding this entry's monitor; validity and the end
     * of validation are published together.
     */
    public synchronized void setValidity(CredentialCacheManager.ValidityState state) {
      mValidity = state;
      mIsValidating = false;
      notifyAll(); // wake up requests waiting on this validation
    }

    public CredentialCacheManager.ValidityState getValidity() {
      return mValidity;
    }

    public boolean isValidating() {
      return mIsValidating;
    }

    public Credential getCredential() {
      return mCredential;
    }

    /**
     * Changes only the flag: waiting threads are woken only by setValidity.
     */
    public void setValidating(boolean isValidating) {
      mIsValidating = isValidating;
    }
  }

  /**
   * Returns the raw entry whatever its validity, unlike getCredential, which hides INVALID ones.
   */
  public CredentialCacheManager.CacheEntry getCacheEntry(String serverContext) {
    return mCredentialCache.get(serverContext);
  }

  /**
   * The event carries no details, so one instance is shared by all listeners; nothing is built
   * when no listener is registered.
   */
  private void notifyCacheChanged() {
    if (!mCredentialCacheChangedListenerRunners.isEmpty()) {
      AuthenticationManager.CredentialCache.CredentialCacheChangedEvent event = new AuthenticationManager.CredentialCache.CredentialCacheChangedEvent();
      for (CacheListenerWrapper wrapper: mCredentialCacheChangedListenerRunners) {
        wrapper.getListener().credentialCacheChanged(event);
      }
    }
  }

  /**
   * Notifies listeners and mirrors the cache change into the credential persistence, if one is set.
   */
  private void onCredentialCacheChanged(ServerContextCache.CacheChangeEvent event) {
    notifyCacheChanged();
    // The static field is read once into a local, so a concurrent replaceCredentialPersistence
    // setting it to null cannot change it between the null check and the calls below.
    CredentialPersistence persistence = sCredentialPersistence;
    if (persistence != null) {
      Map.Entry entry = event.getEntry();
      switch (event.getAction()) {
        case ADD:
          persistence.add(new CredentialCacheEntry((String) entry.getKey(), ((CacheEntry) entry.getValue()).getCredential()));
          break;
        case REPLACE:
        // Both actions store the entry's current credential under the same key.
        case UPDATE:
          persistence.update(new CredentialCacheEntry((String) entry.getKey(), ((CacheEntry) entry.getValue()).getCredential()));
          break;
        case CLEAR:
          persistence.clear();
          break;
        // A removal needs only the key.
        case REMOVE:
          persistence.remove((String) entry.getKey());
          break;
        default:
          SwitchErrors.unexpected(event.getAction(), "Value not found in Actions: ");
          break;
      }
    }
  }

  /**
   * Writes a JSON array of objects holding serverContext and credential, where the credential is
   * its own JSON text stored as a string value. INVALID entries are skipped and UNDETERMINED ones
   * kept, so one VALID entry for "ctx" gives [{"serverContext":"ctx","credential":"<credential
   * json>"}]. Returns null if writing fails.
   */
  public String toJson2() {
    StringWriter w = new StringWriter();
    JsonWriter jw = JsonUtil.newJsonWriter(w);
    try {
      jw.beginArray();
      for (Map.Entry<String, CredentialCacheManager.CacheEntry> entry : mCredentialCache.getEntries()) {
        if (entry.getValue().getValidity() == CredentialCacheManager.ValidityState.INVALID) {
          continue;
        }
        jw.beginObject()
            .name(JSON_SERVER_CONTEXT)
            .value(entry.getKey())
            .name(JSON_CREDENTIAL)
            .value(entry.getValue().getCredential().toJson())
            .endObject();
      }
      jw.endArray();
      // The finally block still closes the writer before this value is returned.
      return w.toString();
    } catch (IOException ignore) {
    } finally {
      try {
        jw.close();
      } catch (IOException ignore) {
      }
    }
    return null;
  }

  /**
   * Clears the cache before parsing, so a failure partway leaves only the entries read so far. The
   * clear and each put fire change events, so a set persistence sees a clear followed by adds.
   */
  public void restoreFromJson(String json) {
    if (!StringUtils.isNullOrEmpty(json)) {
      mCredentialCache.clear();
      final JsonReader jr = new JsonReader(new StringReader(json));
      try {
        jr.beginArray();
        while (jr.hasNext()) {
          jr.beginObject();
          String serverContext = null;
          Credential credential = null;
          while (jr.hasNext()) {
            final String key = jr.nextName();
            if (JSON_SERVER_CONTEXT.equals(key)) {
              serverContext = jr.nextString();
            } else if (JSON_CREDENTIAL.equals(key)) {
              // The value is a string holding nested JSON, matching the layout toJson2 writes.
              credential = Credential.fromJson(jr.nextString());
            } else {
              jr.skipValue();
            }
          }
          jr.endObject();
          // Objects missing either field are skipped silently; unknown keys were skipped above.
          if ((serverContext != null) && (credential != null)) {
            // Restored entries are UNDETERMINED and not validating, so invalidateCredential will
            // not act on them until addCredential replaces them.
            mCredentialCache.put(serverContext, new CredentialCacheManager.CacheEntry(credential, CredentialCacheManager.ValidityState.UNDETERMINED, false));
          }
        }
      } catch (IOException e) {
        // Parse and read errors surface to the caller as an IllegalArgumentException.
        throw new IllegalArgumentException(e.getMessage(), e);
      } finally {
        try {
          jr.close();
        } catch (IOException ignore) {
        }
      }
    } else {
      ArgumentValidation.fail("CredentialCache json cannot be null or empty string.");
    }
  }

  /**
   * Returns the internal Credential object found for the server context, or null if none.  If the credential is known to
   * be invalid it will not be returned.
   *
   * @param serverContext scheme, host, and port
   */
  public Credential getCredential(String serverContext) {
    final CredentialCacheManager.CacheEntry entry = getCacheEntry(serverContext);
    if ((entry != null) && (entry.getValidity() != CredentialCacheManager.ValidityState.INVALID)) {
      return entry.getCredential();
    }
    return null;
  }

  /**
   * Returns the cached token only when the cached credential is a TokenCredential and the given
   * credential is null, which acts as a wildcard, or equal to it. Validity is not consulted.
   */
  public AccessToken getToken2(String serverContext, Credential credential) {
    final CredentialCacheManager.CacheEntry entry = getCacheEntry(serverContext);
    if (entry != null) {
      final Credential cachedCredential = entry.getCredential();
      if ((cachedCredential instanceof TokenCredential) &&
          ((credential == null) || credential.equals(cachedCredential))) {
        return ((TokenCredential)cachedCredential).getToken();
      }
    }
    return null;
  }

  /**
   * Sets the validity of the server context's credential in the cache.
   */
  public void setCredentialValidity(String serverContext, Credential credential, CredentialCacheManager.ValidityState validity) {
    // Case one: the same credential is cached and its validity changes. INVALID removes it from
    // the cache; any other state updates the entry in place, which fires no cache event. For
    // example, cached (A, UNDETERMINED) reported as (A, VALID) becomes VALID with no persistence
    // update.
    final CredentialCacheManager.CacheEntry entry = getCacheEntry(serverContext);
    if ((entry != null) && (entry.getCredential() != null) && entry.getCredential().equals(credential)) {
      if (entry.getValidity() != validity) {
        if (validity == CredentialCacheManager.ValidityState.INVALID) {
          removeCredential(serverContext, credential);
        }
        // Runs after the removal, so threads woken here already find the entry gone from the
        // cache.
        entry.setValidity(validity);
      }
    } else if ((entry != null) && (entry.getCredential() != null) && !entry.getCredential().equals(credential)) {
      if (validity == CredentialCacheManager.ValidityState.VALID) {
        mCredentialCache.put(serverContext, new CredentialCacheManager.CacheEntry(credential, CredentialCacheManager.ValidityState.VALID, false));
      }
    } else if (entry == null) {
      if ((validity == CredentialCacheManager.ValidityState.VALID) && (credential != null)) {
        mCredentialCache.put(serverContext, new CredentialCacheManager.CacheEntry(credential, CredentialCacheManager.ValidityState.VALID, false));
      }
    }
  }

  /**
   * Adds the specific credential for the server context to the cache.
   *
   * @param serverContext scheme, host, and port
   */
  public void addCredential(String serverContext, Credential credential) {
    // Always replaces any existing entry. The entry is marked validating so that a failed request
    // can mark it invalid through invalidateCredential.
    mCredentialCache.put(serverContext, new CredentialCacheManager.CacheEntry(credential, CredentialCacheManager.ValidityState.UNDETERMINED, true));
  }

  /**
   * Removes the specific credential from the cache if it exists.
   *
   * @param serverContext scheme, host, and port
   */
  public void removeCredential(String serverContext, Credential credential) {
    final CredentialCacheManager.CacheEntry entry = mCredentialCache.get(serverContext);
    // A missing entry or a different cached credential makes this a no-op, so a stale caller
    // cannot remove a newer credential.
    if ((entry != null) && (entry.getCredential() != null) && entry.getCredential().equals(credential)) {
      mCredentialCache.remove(serverContext);
      HttpClientManager.clearHostCache(serverContext);
      if (credential instanceof CertificateCredential) {
        // An IOException from the key store is ignored, so the cache removal above still stands.
        try {
          final CertificateCredential certCred = (CertificateCredential)credential;
          HttpClientManager.deleteKeyStoreEntry(certCred.getAlias());
          certCred.getInternal().setInKeyStore(false);
        } catch (IOException e) {
        }
      }
    }
  }

  /**
   * Removes the credential cached for one server context, if it is the one given.
   */
  public void evictCredential(String serverContext, Credential credential) {
    // A null credential evicts whatever is cached for the context. The cached credential is passed
    // on so that removeCredential's equality check passes.
    CredentialCacheManager.CacheEntry entry = getCacheEntry(serverContext);
    if (entry != null && (credential == null || credential.equals(entry.getCredential()))) {
      ServiceAuthHelper.clearCachedAuthType(serverContext);
      removeCredential(serverContext, entry.getCredential());
    }
  }

  /**
   * Removes the credential from every server context it is cached for.
   */
  private void evictCredential(Credential credential) {
    ArgumentChecks.checkNotNull(credential, "credential");
    // Removes the credential from every context that holds an equal one, not just the first.
    for (Map.Entry<String, CredentialCacheManager.CacheEntry> entry : mCredentialCache.getEntries()) {
      if (credential.equals(entry.getValue().getCredential())) {
        ServiceAuthHelper.clearCachedAuthType(entry.getKey());
        removeCredential(entry.getKey(), credential);
      }
    }
  }

  /**
   * Marks the credential as invalid for the specific server context if it is being validated.
   *
   * @param serverContext scheme, host, and port
   */
  public void invalidateCredential(String serverContext, Credential credential) {
    // Acts only while the entry is validating. setCredentialValidity additionally requires the
    // given credential to equal the cached one.
    final CredentialCacheManager.CacheEntry entry = getCacheEntry(serverContext);
    if ((entry != null) && entry.isValidating()) {
      setCredentialValidity(serverContext, credential, CredentialCacheManager.ValidityState.INVALID);
    }
  }

  /**
   * Removes the credential from the cache and, for an OAuth token credential, revokes its token, on a background
   * thread.
   *
   * @param credential the credential to remove
   */
  public ListenableFuture<Void> revokeCredential(final Credential credential) {
    // A null credential is rejected on the calling thread before any task is created.
    ArgumentChecks.checkNotNull(credential, "credential");

    // do removal and revocation on a background thread
    CancellableTask<Void> task = new CancellableTask<>(new Callable<Void>() {
      // Eviction precedes revocation, so when revokeToken throws, the future fails but the
      // credential is already gone from the cache.
      @Override
      public Void call() throws IOException {
        // first remove it from the cache
        evictCredential(credential);

        // now revoke it -- the removal is done even in case of an IOException from this call
        if (credential instanceof OAuthTokenCredential) {
          ((OAuthTokenCredential)credential).revokeToken();
        }

        return null;
      }
    });
    // The task is both the work submitted to the executor and the future returned to the caller.
    BackgroundExecutors.getExecutor().execute(task);
    return task;
  }

  /**
   * Clears all credentials currently in the cache.
   */
  public void clearAllCredentials() {
    // Fires CLEAR, which empties the persistence unless it is null. The auth type caches for
    // token, HTTP and certificate are then cleared as well.
    mCredentialCache.clear();
    ServiceAuthHelper.clearCachedAuthTypes(AuthenticationType.TOKEN);
    clearHttpCredentials();
    clearCertificateCredentials();
  }

  private static void clearHttpCredentials() {
    // The IOException is ignored so the cached HTTP auth types are still cleared.
    try {
      HttpClientManager.clearCaches();
    } catch (IOException ignore) {
    }
    ServiceAuthHelper.clearCachedAuthTypes(AuthenticationType.HTTP);
  }

  private static void clearCertificateCredentials() {
    // The IOException is ignored so the cached certificate auth types are still cleared.
    try {
      HttpClientManager.resetKeyStore();
    } catch (IOException ignore) {
    }
    ServiceAuthHelper.clearCachedAuthTypes(AuthenticationType.CERTIFICATE);
  }

  /**
   * Revokes all tokens currently in the cache.
   */
  public ListenableFuture<Map<Credential, Exception>> revokeAllCredentials() {
    // The future succeeds even when some revocations fail: failures are collected per credential,
    // and an empty map means no failure. A credential cached under several contexts is revoked
    // once per context, and the map keeps its last exception.
    CancellableTask<Map<Credential, Exception>> task = new CancellableTask<>(new Callable<Map<Credential, Exception>>() {
      @Override
      public Map<Credential, Exception> call() {
        final Map<Credential, Exception> result = new HashMap<>();
        for (Map.Entry<String, CacheEntry> cacheEntry : mCredentialCache.getEntries()) {
          final Credential credential = cacheEntry.getValue().getCredential();
          if (credential instanceof OAuthTokenCredential) {
            try {
              // revoke the token, and don't try to remove it from the cache
              // -- It is removed as part of clearAllCredentials below
              ((OAuthTokenCredential)credential).revokeToken();
            } catch (Exception e) {
              result.put(credential, e);
            }
          }
        }
        // Runs after the loop, so every entry is still present while tokens are revoked.
        clearAllCredentials();
        return result;
      }
    });

    // do removal and revocation on a background thread
    BackgroundExecutors.getExecutor().execute(task);
    return task;
  }

  /**
   * Created on first use.
   */
  public static CredentialCacheManager getInstance() {
    if (sInstance == null) {
      sInstance = new CredentialCacheManager();
    }
    return sInstance;
  }

  /**
   * Restores the given persistence's credentials into the cache without clearing existing entries,
   * then installs it. The persistence must be non-null.
   */
  public static void setCredentialPersistence(CredentialPersistence persistence) {
    restoreFromPersistence(persistence);
  }

  private static void restoreFromPersistence(CredentialPersistence persistence) {
    final Iterable<CredentialCacheEntry> credentials = persistence.getCredentials();
    if (credentials != null) {
      for (CredentialCacheEntry cred : credentials) {
        // Each restored credential goes through setCredentialValidity as VALID. It is added if the
        // context is empty, replaces a different cached credential, or marks an equal one VALID.
        getInstance().setCredentialValidity(cred.getServerContext(), cred.getCredential(), CredentialCacheManager.ValidityState.VALID);
      }
    }
    // Installed only after the loop, so the puts made during restore are not written back into the
    // persistence they came from.
    sCredentialPersistence = persistence;
  }

  public static CredentialPersistence getCredentialPersistence() {
    return sCredentialPersistence;
  }

  public void addCacheChangedListener(AuthenticationManager.CredentialCache.CredentialCacheChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "listener");
    // Duplicates are allowed: adding one listener twice creates two wrappers and two notifications
    // per change.
    mCredentialCacheChangedListenerRunners.add(new CredentialCacheNotifier(listener));
  }

  public boolean removeCacheChangedListener(AuthenticationManager.CredentialCache.CredentialCacheChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "listener");
    for (CacheListenerWrapper wrapper : mCredentialCacheChangedListenerRunners) {
      // Matches by identity and removes only the first wrapper, so each add needs its own remove.
      if (wrapper.getListener() == listener) {
        return mCredentialCacheChangedListenerRunners.remove(wrapper);
      }
    }
    return false;
  }

  public static void replaceCredentialPersistence(CredentialPersistence persistence) {
    // Cleared first so that the CLEAR fired by clearAllCredentials does not empty the outgoing
    // persistence.
    sCredentialPersistence = null; // to prevent clear on persistence
    CredentialCacheManager.getInstance().clearAllCredentials();
    // The restore runs in the background, so the cache may briefly appear empty. A null
    // persistence leaves the cache cleared with nothing mirrored.
    if (persistence != null) {
      // restore on a background thread
      BackgroundExecutors.getExecutor().execute(() -> setCredentialPersistence(persistence));
    }
  }


  /**
   * INVALID entries are hidden from getCredential and left out of toJson2, while UNDETERMINED
   * entries are returned and saved.
   */
  public enum ValidityState {
    INVALID, UNDETERMINED, VALID
  }

}
