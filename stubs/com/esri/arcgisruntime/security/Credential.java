// Stand-in for the GIS SDK's security.Credential: the base of credentials, with a user name, a token and change listeners.
package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.AccessToken;
import com.google.gson.Gson;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * copy returns this same object rather than a new copy as the SDK does, so a change made through
 * either reference shows in both.
 */
public class Credential {
    protected String mUsername;
    private AccessToken mToken;
    private final transient List<CredentialChangedListener> mListeners = new CopyOnWriteArrayList<>();

    public Credential() {
    }

    public void addCredentialChangedListener(CredentialChangedListener listener) {
        mListeners.add(listener);
    }

    public void removeCredentialChangedListener(CredentialChangedListener listener) {
        mListeners.remove(listener);
    }

    public void notifyCredentialChanged() {
        CredentialChangedEvent event = new CredentialChangedEvent(this);
        for (CredentialChangedListener listener : mListeners) {
            listener.credentialChanged(event);
        }
    }

    public Credential copy() {
        return this;
    }

    public static Credential fromJson(String json) {
        return new Gson().fromJson(json, Credential.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public AccessToken getToken() {
        return mToken;
    }

    public void setToken(AccessToken token) {
        mToken = token;
    }

    public String getUsername() {
        return mUsername;
    }

    public static class CredentialChangedEvent {
        private final Credential mSource;

        public CredentialChangedEvent(Credential source) {
            mSource = source;
        }

        public Credential getSource() {
            return mSource;
        }
    }

    public interface CredentialChangedListener {
        void credentialChanged(CredentialChangedEvent event);
    }
}
