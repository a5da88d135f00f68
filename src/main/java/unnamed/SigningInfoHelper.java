/*
 * Static pass-throughs to the signing and long-version-code APIs of SigningInfo, PackageInfo and
 * PackageManager. These platform methods exist only from API level 28, so calls need a version
 * check on older devices.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

public abstract class SigningInfoHelper {
   public static Signature[] getApkSigners(SigningInfo signInfo) {
      return signInfo.getApkContentsSigners();
   }

   public static long getVersionCodeLong(PackageInfo info) {
      return info.getLongVersionCode();
   }

   public static Signature[] getSigningHistory(SigningInfo signInfo) {
      return signInfo.getSigningCertificateHistory();
   }

   public static boolean hasMultipleSigners(SigningInfo signInfo) {
      return signInfo.hasMultipleSigners();
   }

   /**
    * type is one of PackageManager's CERT_INPUT constants, which tell it whether certificate holds
    * the raw certificate bytes or their SHA-256 digest.
    */
   public static boolean hasSigningCertificate(PackageManager packageManager, String packageName, byte[] certificate, int type) {
      return packageManager.hasSigningCertificate(packageName, certificate, type);
   }
}
