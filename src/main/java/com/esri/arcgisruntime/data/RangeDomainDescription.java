package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreRangeDomainDescription;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.i;
import com.esri.arcgisruntime.internal.util.j;

/**
 * Describes a range domain in a feature table.
 *
 * @see FieldDescription
 * @see DomainDescription
 */
public final class RangeDomainDescription extends DomainDescription {

  /**
   * Min and max are also kept as Java objects because they are converted to core values when
   * stored.
   */
  private final CoreRangeDomainDescription mCoreRangeDomainDescription;

  private Object mMaxValue;
  private Object mMinValue;

  /**
   * Creates a RangeDomainDescription with a name, field type, and inclusive minValue and maxValue.
   *
   * @param name name of the domain. This is the name used in the geodatabase.
   * @param fieldType type of the fields that this domain can be applied to
   * @param minValue minimum valid value in the range, the value is inclusive
   * @param maxValue maximum valid value in the range, the value is inclusive
   */
  public RangeDomainDescription(String name, Field.Type fieldType, Object minValue, Object maxValue) {
    this(buildCoreDescription(name, fieldType, minValue, maxValue));
    // The original objects are kept so the getters return them without converting back from the
    // core.
    mMinValue = minValue;
    mMaxValue = maxValue;
  }

  private static CoreRangeDomainDescription buildCoreDescription(String name, Field.Type fieldType, Object minValue, Object maxValue) {
    f.b(name, "name");
    f.b(fieldType, "fieldType");
    // Both bounds must be non-null before they are converted for the core description.
    f.b(minValue, "minValue");
    f.b(maxValue, "maxValue");
    return new CoreRangeDomainDescription(name, com.esri.arcgisruntime.internal.util.CoreEnumConverter.toCoreFieldType(fieldType), i.a(minValue), i.a(maxValue));
  }

  private RangeDomainDescription(CoreRangeDomainDescription coreRangeDomainDescription) {
    super(coreRangeDomainDescription);
    mCoreRangeDomainDescription = coreRangeDomainDescription;
  }

	/**
	 * Creates a RangeDomainDescription object from a CoreRangeDomainDescription object.
	 * 
	 * @param coreRangeDomainDescription
	 *          a CoreRangeDomainDescription
	 * @return a RangeDomainDescription object
	 */
	public static RangeDomainDescription createFromInternal(CoreRangeDomainDescription coreRangeDomainDescription) {
		// Null core input gives a null description.
		if (coreRangeDomainDescription == null) {
			return null;
		}
		return new RangeDomainDescription(coreRangeDomainDescription);
	}

	/**
	 * Returns the maximum valid value in the range, inclusive.
	 */
  public Object getMaxValue() {
    if (mMaxValue == null) {
      // Filled from the core only if no Java value was stored. A wrapper made by
      // createFromInternal starts with none, so it converts on the first call and caches the
      // result.
      mMaxValue = i.a(mCoreRangeDomainDescription.getMaxValue());
    }
    return mMaxValue;
  }

	/**
	 * Returns the minimum valid value in the range, inclusive.
	 */
  public Object getMinValue() {
    if (mMinValue == null) {
      // Same lazy fill as getMaxValue; the constructor taking values skips this conversion.
      mMinValue = i.a(mCoreRangeDomainDescription.getMinValue());
    }
    return mMinValue;
  }

	/**
	 * Sets the maximum valid value in the range, inclusive.
	 */
	public void setMaxValue(Object maxValue) {
    f.b(maxValue, "maxValue");
    // The cache and the core are both updated so getMaxValue returns the new value without a
    // conversion.
    mMaxValue = maxValue;
    mCoreRangeDomainDescription.setMaxValue(i.a(maxValue));
  }

	/**
	 * Sets the minimum valid value in the range, inclusive.
	 */
	public void setMinValue(Object minValue) {
    f.b(minValue, "minValue");
    // Kept in step with the core value, as in setMaxValue.
    mMinValue = minValue;
    mCoreRangeDomainDescription.setMinValue(i.a(minValue));
  }

	/**
	 * Returns the CoreRangeDomainDescription object. This method is not part of the
	 * public ArcGIS API, and is subject to change without notice.
	 * 
	 * @return a CoreRangeDomainDescription object
	 */
	@Override
	public CoreRangeDomainDescription getInternal() {
		return mCoreRangeDomainDescription;
	}
}
