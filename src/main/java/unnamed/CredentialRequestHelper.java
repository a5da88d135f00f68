/*
 * Static one-line wrappers around Android credential request APIs. Two return the
 * CreateCredentialRequest builder after turning off the system-provider requirement or turning on
 * always sending app info, so calls can be chained; one adds an option to a GetCredentialRequest
 * builder; two read the calling app's origin and discard it.
 */
package unnamed;

import android.credentials.CreateCredentialRequest;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.service.credentials.CallingAppInfo;

public abstract class CredentialRequestHelper {

        public static CreateCredentialRequest.Builder setSystemProviderNotRequired(CreateCredentialRequest.Builder builder){

            return builder.setIsSystemProviderRequired(false);

        }

        public static void addCredentialOption(GetCredentialRequest.Builder builder, CredentialOption credentialOption){
            builder.addCredentialOption(credentialOption);
        }

        public static void readCallingOrigin(CallingAppInfo callingAppInfo){
            callingAppInfo.getOrigin();
        }

        public static void readCallingOriginInfo(CallingAppInfo callingAppInfo){
            callingAppInfo.getOrigin();

        }

        public static CreateCredentialRequest.Builder setAlwaysSendAppInfo(CreateCredentialRequest.Builder builder){
            return builder.setAlwaysSendAppInfoToProvider(true);
        }
}
