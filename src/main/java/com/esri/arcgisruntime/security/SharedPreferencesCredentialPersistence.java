package com.esri.arcgisruntime.security;

import android.content.Context;
import android.content.SharedPreferences;

import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.KeyStoreCipher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ConversionErrors;

/**
 * An implementation of the {@link CredentialPersistence} interface that uses Android SharedPreferences to persist
 * credentials to disk.
 * <p>
 * Credential entries in the cache are associated with the server context.
 * <p>
 * Use an implementation of {@link CredentialPersistence} to persist the credentials to disk.
 * <p>
 * Note: This implementation does not require android manifest permissions to persist on the internal file storage.
 *
 * @see CredentialCache
 * @see CredentialCacheEntry
 */
public final class SharedPreferencesCredentialPersistence implements CredentialPersistence {

  private static final String SHARED_PREFERENCES_FILE_NAME = "com.esri.arcgisruntime.security." +
          "SharedPreferencesCredentialPersistence";
  /**
   * This preference key is used by KeyStoreCipher in the same preferences file, so getCredentials
   * must skip it when it reads back the stored credentials.
   */
  private static final String SHARED_PREFERENCES_ALIAS_SYMMETRIC_MASTER_KEY =
          "Shared_Preferences_Symmetric_Master_Key_Alias";
  private static final String ANDROID_KEY_STORE_ALIAS_ASYMMETRIC_KEY =
          "com.esri.arcgisruntime.security.SharedPreferencesCredentialPersistence_Asymmetric_Key";

  private final KeyStoreCipher mKeyStoreWrapper;
  private final SharedPreferences mSharedPreferences;

  /**
   * Constructs an instance of SharedPreferencesCredentialPersistence.
   *
   * @param context the android context of the application; cannot be {@code null}
   */
  public SharedPreferencesCredentialPersistence(Context context) {
    ArgumentChecks.checkNotNull(context, "context");
    // The application context is used for the preferences file so this long-lived instance does
    // not hold on to a shorter-lived context.
    Context applicationContext = context.getApplicationContext();
    mSharedPreferences = applicationContext.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
    try {
      mKeyStoreWrapper = new KeyStoreCipher(context, SHARED_PREFERENCES_ALIAS_SYMMETRIC_MASTER_KEY,
              ANDROID_KEY_STORE_ALIAS_ASYMMETRIC_KEY, mSharedPreferences);
    } catch (Exception e) {
      // If ConversionErrors.handle returns, the throw still ends the constructor, so the final
      // fields are never left unassigned.
      ConversionErrors.handle(e);
      throw null;
    }
  }

  @Override public void add(CredentialCacheEntry credentialCacheEntry) {
    try {
      String credentialJson = credentialCacheEntry.getCredential().toJson();
      String encryptedCredential = mKeyStoreWrapper.encrypt(credentialJson);
      // Each server context is its own preference key, so adding a second entry for the same
      // context replaces the first. The apply call writes asynchronously.
      mSharedPreferences.edit().putString(credentialCacheEntry.getServerContext(), encryptedCredential).apply();
    } catch (Exception e) {
      // Failures are passed on to ConversionErrors.handle, and in that case nothing is stored.
      ConversionErrors.handle(e);
    }
  }

  @Override public void clear() {
    mSharedPreferences.edit().clear().apply();
  }

  @Override public Iterable<CredentialCacheEntry> getCredentials() {
    List<CredentialCacheEntry> credentialCacheEntries = new ArrayList<>();
    Map<String, ?> allEntries = mSharedPreferences.getAll();
    for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
      // Every other non-null value is taken to be an encrypted credential JSON string keyed by
      // server context.
      if (entry.getValue() != null
              && !entry.getKey().equals(SHARED_PREFERENCES_ALIAS_SYMMETRIC_MASTER_KEY)) {
        try {
          String decryptedEntryValue = mKeyStoreWrapper.decrypt((String) entry.getValue());
          Credential cred = Credential.fromJson(decryptedEntryValue);
          credentialCacheEntries.add(new CredentialCacheEntry(entry.getKey(), cred));
        } catch (Exception e) {
          ConversionErrors.handle(e);
          // One entry that cannot be decrypted or parsed makes the whole call return null instead
          // of a partial list.
          return null;
        }
      }
    }
    return credentialCacheEntries;
  }

  @Override public void remove(String serverHost) {
    mSharedPreferences.edit().remove(serverHost).apply();
  }

  @Override public void update(CredentialCacheEntry credentialCacheEntry) {
    // Writing a key replaces its old value, so update does exactly the same as add.
    add(credentialCacheEntry);
  }
}
