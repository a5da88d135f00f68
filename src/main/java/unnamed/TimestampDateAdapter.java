/*
 * Gson date adapter whose b turns a Date into a java.sql.Timestamp with the same millisecond
 * value.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public final class TimestampDateAdapter extends com.google.gson.internal.bind.a {
   @Override
   public final Date b(Date date) {
      return new Timestamp(date.getTime());
   }

   public TimestampDateAdapter(Class dateType) {
      super(dateType);
   }
}
