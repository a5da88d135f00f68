package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFieldDescription;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.j;

/**
 * Describes a field in a feature table. Use a FieldDescription to add a new
 * field to a table or to modify the metadata of an existing field in a table.
 */
public final class FieldDescription {

	/**
	 * All state lives in the core description; the getters and setters only read and write it, and
	 * no value is held in Java.
	 */
	private final CoreFieldDescription mCoreFieldDescription;

	/**
	 * Constructs a FieldDescription with the specified field name and field type.
	 *
	 * @param name
	 *          the name of the field
	 * @param fieldType
	 *          the type of the field (such as text, date, short, long, double,
	 *          etc.)
	 */
	public FieldDescription(String name, Field.Type fieldType) {
		// Arguments are validated in a static helper because a constructor must call this() first,
		// before any other statement.
		this(buildCoreDescription(name, fieldType));
	}

  private static CoreFieldDescription buildCoreDescription(String name, Field.Type fieldType) {
    // Checked before the core object is created, so no core description is built from a null name
    // or type.
    f.b(name, "name");
    f.b(fieldType, "fieldType");
    return new CoreFieldDescription(name, com.esri.arcgisruntime.internal.util.CoreEnumConverter.toCoreFieldType(fieldType));
  }

  private FieldDescription(CoreFieldDescription coreFieldDescription) {
		mCoreFieldDescription = coreFieldDescription;
	}

	/**
	 * Creates a FieldDescription object from a CoreFieldDescription object.
	 * 
	 * @param coreFieldDescription
	 *          a CoreFieldDescription
	 * @return a FieldDescription object
	 */
	public static FieldDescription createFromInternal(CoreFieldDescription coreFieldDescription) {
		// A null core description yields null instead of a wrapper around null.
		if (coreFieldDescription == null) {
			return null;
		}

		return new FieldDescription(coreFieldDescription);
	}

	/**
	 * Returns the alias of the field as it appears in tables and views.
	 * 
	 * <p>
	 * If this is not set, the field name should be used for display purposes.
	 * 
	 * @return the alias of the field
	 */
	public String getAlias() {
		return mCoreFieldDescription.getAlias();
	}

	/**
	 * Returns the name of the domain that normally applies to this field.
	 * 
	 * @return the name of the domain that normally applies to this field
	 */
	public String getDomainName() {
		return mCoreFieldDescription.getDomainName();
	}

	/**
	 * Returns whether edit operations are allowed on the field.
	 * 
	 * @return true if edit operations are allowed on the field, false otherwise
	 */
	public boolean getEditable() {
		return mCoreFieldDescription.isEditable();
	}

	/**
	 * Returns the field type.
	 * 
	 * @return the field type
	 */
	public Field.Type getFieldType() {
		// The core type is converted on each call; nothing is cached here, so the result always
		// follows the last setFieldType.
		return com.esri.arcgisruntime.internal.util.CoreEnumConverter.toPublicFieldType(mCoreFieldDescription.getFieldType());
	}

	/**
	 * Returns a CoreFieldDescription object from this object. This method is not
	 * part of the public ArcGIS Runtime API, and is subject to change without
	 * notice.
	 * 
	 * @return the CoreFieldDescription object
	 */
	public CoreFieldDescription getInternal() {
		return mCoreFieldDescription;
	}

	/**
	 * Returns the length of the field in characters.
	 * <p>
	 * Only relevant for text fields.
	 * 
	 * @return the length of the field in characters
	 */
	public int getLength() {
		return mCoreFieldDescription.getLength();
	}

	/**
	 * Returns the name of the field.
	 * 
	 * @return the name of the field
	 */
	public String getName() {
		return mCoreFieldDescription.getName();
	}

	/**
	 * Returns whether the field may have null values.
	 * 
	 * @return true if the field may have null values, false otherwise
	 */
	public boolean getNullable() {
		return mCoreFieldDescription.isNullable();
	}

	/**
	 * Sets the alias of the field.
	 * 
	 * @param value
	 *          the alias of the field
	 */
	public void setAlias(String value) {
		// The string setters check their argument first; the boolean and int setters pass it
		// straight through.
		f.b(value, "alias");

		mCoreFieldDescription.setAlias(value);
	}

	/**
	 * Sets the name of the coded value or range domain.
	 * 
	 * @param value
	 *          the name of the coded value or range domain
	 */
	public void setDomainName(String value) {
		f.b(value, "domainName");

		mCoreFieldDescription.setDomainName(value);
	}

	/**
	 * Sets whether edit operations are allowed on the field.
	 * 
	 * @param value
	 *          whether edit operations are allowed on the field
	 */
	public void setEditable(boolean value) {
		mCoreFieldDescription.setEditable(value);
	}

	/**
	 * Sets the field type.
	 * 
	 * @param value
	 *          the type of the field
	 */
	public void setFieldType(Field.Type value) {
		f.b(value, "fieldType");

		mCoreFieldDescription.setFieldType(com.esri.arcgisruntime.internal.util.CoreEnumConverter.toCoreFieldType(value));
	}

	/**
	 * Sets the length of the field in characters.
	 * 
	 * @param value
	 *          the length of the field in characters
	 */
	public void setLength(int value) {
		// Passed through unchanged, with no range check here.
		mCoreFieldDescription.setLength(value);
	}

	/**
	 * Sets the name of the field.
	 * 
	 * @param value
	 *          the name of the field
	 */
	public void setName(String value) {
		f.b(value, "name");

		mCoreFieldDescription.setName(value);
	}

	/**
	 * Sets whether the field may have null values.
	 * 
	 * @param value
	 *          whether the field may have null values
	 */
	public void setNullable(boolean value) {
		mCoreFieldDescription.setNullable(value);
	}
}
