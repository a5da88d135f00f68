/*
 * Keeps the helper and the Login screen it was created for together.
 */
package ch.zenvovan.azure;

import ch.zenvovan.view.Login;


public final class MsalHelper$4 {
  public final MsalHelper repository;

  public final Login login;

  public MsalHelper$4(MsalHelper repository, Login login) {
    this.repository = repository;
    this.login = login;
  }
}
