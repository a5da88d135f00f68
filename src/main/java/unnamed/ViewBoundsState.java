/*
 * Tests a child range against a parent range with a mask of allowed relations. flags holds four
 * 3-bit groups: bits 0-2 compare childStart with parentStart, 4-6 childStart with parentEnd, 8-10
 * childEnd with parentStart, 12-14 childEnd with parentEnd; in each, 1 means greater, 2 equal, 4
 * less.
 */
package unnamed;

public final class ViewBoundsState {
   public int flags;
   public int parentStart;
   public int parentEnd;
   public int childStart;
   public int childEnd;

   /**
    * A group with no bits set is skipped; every other group must contain the observed relation.
    * For example flags 8194 (2 plus 8192) passes only when childStart equals parentStart and
    * childEnd equals parentEnd.
    */
   public final boolean boundsMatch() {
      int boundFlags = this.flags;
      if((boundFlags & 7) != 0) {
         byte relation;
         if(this.childStart > this.parentStart) {
            relation = 1;
         } else if(this.childStart == this.parentStart) {
            relation = 2;
         } else {
            relation = 4;
         }

         if((relation & boundFlags) == 0) {
            return false;
         }
      }

      if((boundFlags & 112) != 0) {
         byte relation;
         if(this.childStart > this.parentEnd) {
            relation = 1;
         } else if(this.childStart == this.parentEnd) {
            relation = 2;
         } else {
            relation = 4;
         }

         if((relation << 4 & boundFlags) == 0) {
            return false;
         }
      }

      if((boundFlags & 1792) != 0) {
         byte relation;
         if(this.childEnd > this.parentStart) {
            relation = 1;
         } else if(this.childEnd == this.parentStart) {
            relation = 2;
         } else {
            relation = 4;
         }

         if((relation << 8 & boundFlags) == 0) {
            return false;
         }
      }

      if((boundFlags & 28672) != 0) {
         byte relation;
         if(this.childEnd > this.parentEnd) {
            relation = 1;
         } else if(this.childEnd == this.parentEnd) {
            relation = 2;
         } else {
            relation = 4;
         }

         if((relation << 12 & boundFlags) == 0) {
            return false;
         }
      }

      return true;
   }
}
