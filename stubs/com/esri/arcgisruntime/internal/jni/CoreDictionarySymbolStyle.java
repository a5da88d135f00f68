// Stand-in for the GIS SDK's internal.jni.CoreDictionarySymbolStyle: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

/**
 * Both constructors ignore their arguments, and both factory methods return null instead of a
 * style for the given name.
 */
public class CoreDictionarySymbolStyle extends CoreSymbolStyle {
    public CoreDictionarySymbolStyle(Object value) {
    }

    public CoreDictionarySymbolStyle(String text, String text2) {
    }

    public static CoreDictionarySymbolStyle createFromDictionaryName(String text) {
        return null;
    }

    public static CoreDictionarySymbolStyle createFromPortalItemId(String text) {
        return null;
    }

    public CoreDictionary getConfigurationProperties() {
        return null;
    }

    public CoreArray getConfigurations() {
        return null;
    }

    public String getDictionaryName() {
        return null;
    }

    public CorePortalItem getPortalItem() {
        return null;
    }

    public String getSpecificationType() {
        return null;
    }

    public CoreTask getSymbolAsync(CoreDictionary coreDictionary) {
        return null;
    }

    public CoreArray getSymbologyFieldNames() {
        return null;
    }

    public CoreArray getTextFieldNames() {
        return null;
    }
}
