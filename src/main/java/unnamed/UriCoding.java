/*
 * Holds lookup data for URI percent-encoding: uppercase hex digits, and a per-character flag for
 * characters left unencoded.
 */
package unnamed;

public final class UriCoding {
   public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
   public static final boolean[] UNRESERVED_CHARS;

   static {
      char[] chars = "-._~!$'()*&@:abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
      int index = 0;
      int maxChar = -1;
      char[] source = chars;
      int length = chars.length;

      int i;
      for(i = 0; i < length; ++i) {
         // The largest code among the listed characters is '~' at 126, so the table has 127
         // entries.
         maxChar = Math.max(source[i], maxChar);
      }

      // lookup table indexed by character code
      boolean[] table = new boolean[maxChar + 1];

      // Every listed character is flagged true; every other index stays false. A code of 127 or
      // more lies outside the table, so a direct lookup would throw.
      for(int count = chars.length; index < count; ++index) {
         table[chars[index]] = true;
      }

      UNRESERVED_CHARS = table;
   }
}
