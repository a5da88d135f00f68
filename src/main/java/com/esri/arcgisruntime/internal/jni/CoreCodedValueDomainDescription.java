/*
 * Wraps a native coded value domain description. It is built from a name, a field type and an
 * array of values, and its values can be read back as a CoreVector.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreCodedValueDomainDescription extends CoreDomainDescription {

  public CoreCodedValueDomainDescription(String name, FieldType fieldType, CoreArray values) {

    // Use the values object.
    long valuesHandle = 0;
    // A null values array is sent as handle 0, while a null fieldType throws NullPointerException
    // on getValue.
    if (values != null) {
      valuesHandle = values.getHandle();
    }
    handle = nativeCreateWithNameTypeAndValues(name, fieldType.getValue(), valuesHandle);
  }

  public CoreVector getValues() {

    long coreVectorHandle = nativeGetValues(getHandle());
    return CoreVector.fromHandle(coreVectorHandle);
  }

  // Empty constructor.
  private CoreCodedValueDomainDescription() {

  }

  // Static native methods
  private static native long nativeGetValues(long handle);

  private static native long nativeCreateWithNameTypeAndValues(String name, int type, long values);

}
