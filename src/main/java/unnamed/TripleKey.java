/*
 * Value key made of three parts. equals compares the query, the filter and the name in turn, and
 * hashCode returns a hash computed once in the constructor from the same three, so equal keys hash
 * alike.
 */
package unnamed;

import java.util.Arrays;

public final class TripleKey {
   public final GisLayerQuery primary;
   public final Defaults2 filter;
   public final String name;
   public final int hash;

   public TripleKey(GisLayerQuery primary, Defaults2 filter, String name) {
      super();
      this.primary = primary;
      this.filter = filter;
      this.name = name;
      Object[] values = new Object[]{primary, filter, name};
      // Arrays.hashCode combines the elements' own hash codes and accepts null elements, counting
      // each null as 0.
      int hashValue = Arrays.hashCode(values);
      this.hash = hashValue;
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = false;
      if(o == null) {
         return result;
      }

      if(o == this) {
         result = true;
         return result;
      }

      // The class is final, so this check accepts only TripleKey instances.
      if(!(o instanceof TripleKey)) {
         result = false;
         return result;
      }

      GisLayerQuery ownPrimary = this.primary;
      GisLayerQuery otherPrimary = ((TripleKey)o).primary;
      // The comparison stops at the first part that differs.
      result = Interpolator2.equal(ownPrimary, otherPrimary);
      if(result) {
         Defaults2 ownFilter = this.filter;
         Defaults2 otherFilter = ((TripleKey)o).filter;
         result = Interpolator2.equal(ownFilter, otherFilter);
         if(result) {
            String ownName = this.name;
            String otherName = ((TripleKey)o).name;
            result = Interpolator2.equal(ownName, otherName);
            if(result) {
               result = true;
               return result;
            }
         }
      }

      result = false;
      return result;
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }
}
