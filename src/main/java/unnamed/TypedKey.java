/*
 * Immutable key made of a non-zero int type and a name. It is equal to another key only when both
 * type and name match, and it computes its hash once, in the constructor.
 */
package unnamed;

public final class TypedKey {

  public final int type;
  public final String name;

  public final int hash;

  public TypedKey( int type, String name ) {
    // Type 0 is rejected: after reportNull, throw null raises a NullPointerException. A null name
    // fails as well, at name.hashCode() below.
    if ( type == 0 ) {
      Logger2.reportNull( "Null type" );
      throw null;
    }
    this.type = type;
    this.name = name;
    this.hash = ( MessageFormatter.typeHash( this.type ) ^ 1000003 ) * 1000003
        ^ this.name.hashCode();
  }

  public boolean equals( Object object ) {
    if ( object == this ) {
      return true;
    }
    if ( object instanceof TypedKey ) {
      TypedKey k = (TypedKey) object;
      if ( this.type == 0 ) {
        throw null;
      }
      return ( this.type == k.type ) && this.name.equals( k.name );
    }
    return false;
  }

  public int hashCode() {
    return this.hash;
  }

  /**
   * Returns only the name, so keys that differ only in type print the same.
   */
  public String toString() {
    return ( this.name );
  }
}
