package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskFuture;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CoreSymbol;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreArrayList;
import com.esri.arcgisruntime.internal.util.CoreDictionaryMap;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.internal.util.JniValueConverter;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.SymbolStyle;

import java.util.List;
import java.util.Map;

/**
 * Dictionary {@link SymbolStyle} that creates {@link Symbol}s from feature attributes. It can be created from
 * {@link PortalItem} content or from a name.
 */
public final class DictionarySymbolStyleImpl extends SymbolStyle {

  /**
   * Never reassigned after construction. Every getter reads through this core object.
   */
  private CoreDictionarySymbolStyle mCoreDictionarySymbolStyle;

  private Map<String, String> mConfigurationProperties;

  private List<String> mSymbologyFieldNames;
  private List<String> mTextFieldNames;
  private List<DictionarySymbolStyleConfiguration> mConfigurationSettings;

  public DictionarySymbolStyleImpl(String dictionaryName, String specificationType) {

    this(new CoreDictionarySymbolStyle( dictionaryName, specificationType));
  }
  public DictionarySymbolStyleImpl(PortalItem portalItem) {
    // toCoreStyle rejects a null portalItem before the core object is built, because the argument
    // to this() has to be evaluated first.
    this(toCoreStyle(portalItem));
    setPortalItem(portalItem);
  }

  /**
   * Creates a style from the given portal item id and sets its portal item.
   *
   * @param portalItemId The itemId of a portal item.
   * @return a new SymbolStyle for the portal item.
   */
  public static DictionarySymbolStyleImpl fromPortalItemId(String portalItemId){
    // create new dictionary from portal item id
    CoreDictionarySymbolStyle coreDictionarySymbolStyle =  CoreDictionarySymbolStyle.createFromPortalItemId(portalItemId);
    // The portal item is taken from the core style, so the wrapper reflects the item the core
    // resolved from the id.
    DictionarySymbolStyleImpl dictionarySymbolStyle = new DictionarySymbolStyleImpl(coreDictionarySymbolStyle);
    CorePortalItem corePortalItem= coreDictionarySymbolStyle.getPortalItem();
    // create portal item from core object
    PortalItem portalItem =PortalItem.createFromInternal(corePortalItem);
    // set symbol style portal item to the new portal item
    dictionarySymbolStyle.setPortalItem(portalItem);
    return dictionarySymbolStyle;
  }

  /**
   * Internal JNI convenience method to wrap a {@link PortalItem} in a {@link CoreDictionarySymbolStyle}.
   *
   * @param portalItem to wrap
   * @return core dictionary style
   */
  private static CoreDictionarySymbolStyle toCoreStyle(PortalItem portalItem) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");

    // create a core dictionary style object from portal item
    return new CoreDictionarySymbolStyle(portalItem.getInternal());
  }


  /**
   * Gets a dictionary of configurations which have been applied to the style.
   *
   * @return a dictionary of configuration properties applied to the style.
   */
  public Map<String, String> getConfigurationProperties(){
    // Created lazily and then cached, so repeated calls return the same map view of the core
    // properties.
    if(mConfigurationProperties == null){
      mConfigurationProperties = new CoreDictionaryMap<>(mCoreDictionarySymbolStyle.getConfigurationProperties());
    }
    return mConfigurationProperties;
  }


  /**
   * Gets a list of symbol configuration settings for the dictionary symbol style.
   *
   * @return a list of the configurations applied to the symbol.
   */
  public List<DictionarySymbolStyleConfiguration> getConfigurations(){
    // An empty cached list is fetched again on every call, unlike the other cached lists, so
    // configurations that become available later are still picked up.
    if(mConfigurationSettings == null || mConfigurationSettings.isEmpty()){
      mConfigurationSettings = CoreArrayList.fromCoreArray(mCoreDictionarySymbolStyle.getConfigurations());
    }
    return mConfigurationSettings;
  }


  /**
   * Gets the name of the dictionary.
   *
   * @return name of the dictionary.
   */
  public String getDictionaryName(){
    return mCoreDictionarySymbolStyle.getDictionaryName();
  }


  /**
   * Gets the specification type of the dictionary.
   *
   * @return name of the specification type.
   */
  public String getSpecificationType(){
    return mCoreDictionarySymbolStyle.getSpecificationType();
  }

  /**
   * Creates symbol asynchronously for attribute values represented as a Map with String keys and Object values.
   *
   * @param attributes with key-value pairs describing the symbol characteristics of the feature represented
   *                   as a dictionary of attributes. Each key-value pair represents an attribute name and value.
   * @return async task result containing a Symbol created from the attributes
   */
  public ListenableFuture<Symbol> getSymbolAsync(Map<String, Object> attributes) {
    ArgumentChecks.checkNotNull(attributes, "attributes");

    // run task asynchronously
    CoreTask task = mCoreDictionarySymbolStyle
        .getSymbolAsync(JniValueConverter.toCoreDictionary(attributes, String.class, Object.class));

    // The core task result is converted into a Symbol when the future completes.
    return new CoreTaskFuture<Symbol>(task) {
      @Override
      public Symbol convertResult(CoreElement outputs) {
        CoreSymbol coreSymbol = outputs.getSymbol();
        return CoreEnumConverter.toSymbol(coreSymbol);
      }
    };
  }


  /**
   * Gets the names for fields which are used by the symbol.
   *
   * @return an list with the names of each fields the symbol is dependent on.
   */
  public List<String> getSymbologyFieldNames(){
    // Cached after the first call, so later changes in the core's field names are not seen through
    // this list.
    if(mSymbologyFieldNames == null){
      mSymbologyFieldNames = CoreArrayList.fromCoreArray(mCoreDictionarySymbolStyle.getSymbologyFieldNames());
    }
    return mSymbologyFieldNames;
  }


  /**
   * Gets the names for fields which are used for text placement by the symbol.
   *
   * @return an list of names of each text field the symbol uses.
   */
  public List<String> getTextFieldNames(){
    if(mTextFieldNames == null){
      mTextFieldNames = CoreArrayList.fromCoreArray(mCoreDictionarySymbolStyle.getTextFieldNames());
    }
    return mTextFieldNames;
  }

  /**
   * Internal JNI usage.
   *
   * @return the corresponding CoreObject.
   */
  @Override
  public CoreDictionarySymbolStyle getInternal() {
    return mCoreDictionarySymbolStyle;
  }

  /**
   * Every public constructor and factory ends here, so the core reference is always the one handed
   * to the superclass.
   */
  private DictionarySymbolStyleImpl(CoreDictionarySymbolStyle coreSymbol) {
    super(coreSymbol);
    this.mCoreDictionarySymbolStyle = coreSymbol;
  }

  /**
   * Internal JNI Usage.
   * Static factory method.
   *
   * @param coreDictionary to create DictionarySymbolStyle from
   * @return new DictionarySymbolStyleImpl instance
   */
  public static DictionarySymbolStyleImpl fromDictionaryName(String coreDictionary) {
    CoreDictionarySymbolStyle coreDictionarySymbolStyle = CoreDictionarySymbolStyle.createFromDictionaryName(coreDictionary);
    return new DictionarySymbolStyleImpl(coreDictionarySymbolStyle);
  }

  /**
   * Internal usage.
   *
   * @param coreDictionarySymbolStyle to create DictionarySymbolStyle from
   * @return new dictionary style.
   */
  public static DictionarySymbolStyleImpl fromInternal(CoreDictionarySymbolStyle coreDictionarySymbolStyle) {
    // A null core object maps to null, not to an empty wrapper.
    return coreDictionarySymbolStyle != null ? new DictionarySymbolStyleImpl(coreDictionarySymbolStyle) : null;
  }
}
