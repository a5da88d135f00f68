/*
 * An Invocable whose invoke does one of two things, picked by kind. Kind 0 calls c() on its target
 * and returns UnitValue.INSTANCE; any other kind packs a SemanticVersion into one BigInteger.
 */
package unnamed;

import java.math.BigInteger;

public final class LambdaAdapter extends FunctionImpl implements Invocable {
   public final int kind;
   public final Object target;

   public LambdaAdapter(int kind, Object target) {
      super(0);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            ((androidx.activity.a) this.target).c();
            return UnitValue.INSTANCE;
         default:
            // Example: version 1.2.3 gives 1·2^64 + 2·2^32 + 3. Comparing results orders versions
            // by major, then minor, then patch, as long as minor and patch each fit in 32 bits.
            SemanticVersion version = (SemanticVersion) this.target;
            // packs the three parts into one number, 32 bits each
            return BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor)).shiftLeft(32)
                  .or(BigInteger.valueOf(version.patch));
      }
   }
}
