/*
 * Client factory for Google Sign-In: createClient casts the options object to GoogleSignInOptions
 * and both listeners to RecyclerHost, then builds a SignInGmsClient. Other argument types fail
 * with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInClientFactory extends BitmapLoader {

  @Override
  public final ApiClient createClient(Context context, Looper looper, ClientSettings2 clientsettings, Object obj, ConnectionListener connectionListener, ConnectionFailureListener failureListener)
  {
    GoogleSignInOptions options = (GoogleSignInOptions)obj;
    return new SignInGmsClient(context, looper, clientsettings, options, (RecyclerHost)connectionListener, (RecyclerHost)failureListener);
  }
}
