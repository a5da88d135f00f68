package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.security.Credential;

/**
 * Encapsulates credentials and a URL used for federation of
 * authentication.
 */
public final class FederatedCredential extends Credential {

  private Credential mFederatingCredential;
  private final String mFederatingUrl;

  /**
   * Constructs a federated credential.
   * 
   * @param federatingUrl url of the intermediate federating service
   * @param federatingCredential credential used to authenticate with the
   *          federating service
   */
  public FederatedCredential(String federatingUrl, Credential federatingCredential) {
    ArgumentChecks.checkNotEmpty(federatingUrl, "federatingUrl");
    ArgumentChecks.checkNotNull(federatingCredential, "federatingCredential");
    mFederatingUrl = federatingUrl;
    mFederatingCredential = federatingCredential;
    // The username is taken once, here; setFederatingCredential does not update it.
    mUsername = federatingCredential.getUsername();
  }

  @Override
  public FederatedCredential copy() {
    // The nested credential is copied as well, so a later setFederatingCredential on either object
    // leaves the other unchanged.
    return new FederatedCredential(mFederatingUrl, mFederatingCredential.copy());
  }

  /**
   * Gets the credential used for authentication with the federating source.
   * 
   * @return a Credential for authenticating to the federating source.
   */
  public Credential getFederatingCredential() {
    return mFederatingCredential;
  }

  /**
   * Gets the Url of the federating source.
   * 
   * @return The Url of the federating source.
   */
  public String getFederatingUrl() {
    return mFederatingUrl;
  }

  @Override
  public String toJson() {
    // Only the federating credential is serialized; the federating URL is not part of the JSON.
    return mFederatingCredential.toJson();
  }

  /**
   * Sets the <code>Credential</code> used to authenticate federation.
   * 
   * @param credential the credential used to authenticate federation
   */
  public void setFederatingCredential(Credential credential) {
    ArgumentChecks.checkNotNull(credential, "federatingCredential");
    mFederatingCredential = credential;
  }
}
