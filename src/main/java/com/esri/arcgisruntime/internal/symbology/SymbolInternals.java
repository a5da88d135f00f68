/*
 * Holds a native symbol and exposes its JSON, its unknown and unsupported JSON maps, and tasks
 * that render or rescale it. Arguments are checked in Java before each native call, so bad sizes
 * or scales throw before any task is made. The two JSON maps are built on first request and then
 * cached as read-only views.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreSymbol;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.ArgumentValidator;
import com.esri.arcgisruntime.internal.util.CoreDictionaryMap;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

import java.util.Collections;
import java.util.Map;

import unnamed.ArgumentChecks;
import unnamed.MessageFormatter;

public final class SymbolInternals
{
	private final CoreSymbol mCoreSymbol;

	/**
	 * Null until getUnknownJson first runs; after that the same read-only map is returned every
	 * time.
	 */
	private Map<String, Object> mUnknownJson;

	private Map<String, Object> mUnsupportedJson;

	public SymbolInternals(CoreSymbol mCoreSymbol)
	{
		this.mCoreSymbol = mCoreSymbol;
	}

	/**
	 * Creates a {@link CoreTask} for creating an image of the symbol for the given geometry.
	 */
	public CoreTask createGeometryImageTask(int width, int height, float screenScale,
			int coreImageFormat, Geometry geometry)
	{
		// Checks run in order, so a width of 0 throws before a null geometry is noticed; width and
		// height must be at least 1 and screenScale positive.
		validateAtLeastOne(width, "width");
		validateAtLeastOne(height, "height");
		ArgumentValidator.checkPositive(screenScale, "screenScale");
		ArgumentValidator.checkNotNull(geometry, "geometry");
		return mCoreSymbol.createGeometryImageTask(width, height, screenScale,
				CoreEnumConverter.convert(coreImageFormat), geometry.getInternal());
	}

	public Map<String, Object> getUnknownJson()
	{
		if (mUnknownJson == null)
		{
			// CoreDictionaryMap adapts the native dictionary, and the unmodifiable wrapper makes
			// callers' put or remove calls throw.
			mUnknownJson = Collections.unmodifiableMap(new CoreDictionaryMap<>(mCoreSymbol.getUnknownJson()));
		}

		return mUnknownJson;
	}

	public Map<String, Object> getUnsupportedJson()
	{
		if (mUnsupportedJson == null)
		{
			mUnsupportedJson = Collections.unmodifiableMap(new CoreDictionaryMap<>(mCoreSymbol.getUnsupportedJson()));
		}

		return mUnsupportedJson;
	}

	/**
	 * Returns the JSON representation of this symbol.
	 * @return
	 */
	public String getJson()
	{
		return mCoreSymbol.toJson();
	}

	/**
	 * Static, so it needs no instance; it returns the raw native symbol without wrapping it.
	 */
	public static CoreSymbol createCoreSymbol(String jsonObject)
	{
		return CoreSymbol.fromJson(jsonObject);
	}

	public CoreTask createScaledTask(int changeType, float scaleFactor)
	{
		ArgumentValidator.checkPositive(scaleFactor, "screenScale");
		// The integer change type is mapped to the native enum by CoreEnumConverter before the
		// call.
		return mCoreSymbol.createScaledTask(CoreEnumConverter.convert(changeType), scaleFactor);
	}

	/**
	 * Creates a {@link CoreTask} for creating an image of the symbol with the given size.
	 */
	public CoreTask createImageTask(int width, int height, float screenScale, int coreImageFormat)
	{
		validateAtLeastOne(width, "width");
		validateAtLeastOne(height, "height");
		ArgumentValidator.checkPositive(screenScale, "screenScale");
		return mCoreSymbol.createImageTask(width, height, screenScale, CoreEnumConverter.convert(coreImageFormat));
	}

	/**
	 * Reports a failure if the value is less than 1
	 * @param value
	 * @param name
	 */
	private static void validateAtLeastOne(int value, String name)
	{
		// Zero and negative values throw; 1 is the smallest accepted value.
		if (value < 1)
		{
			String message = MessageFormatter.concat("Parameter ", name, " can't be less than 1.");
			ArgumentChecks.throwIllegalArgument(message);
		}

	}

	public CoreSymbol getCoreSymbol()
	{
		return mCoreSymbol;
	}

}
