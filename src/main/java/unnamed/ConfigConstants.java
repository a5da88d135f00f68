/*
 * Four shared StickinessConfig instances, one for each pairing of a null or DEFAULT source with
 * the non-sticky or sticky flag.
 */
package unnamed;

public abstract class ConfigConstants {

    public static final StickinessConfig nullNonSticky = new StickinessConfig((ConfigSource) null, false);
    public static final StickinessConfig nullSticky = new StickinessConfig((ConfigSource) null, true);
    public static final StickinessConfig nonSticky = new StickinessConfig(ConfigSource.DEFAULT, false);
    public static final StickinessConfig sticky = new StickinessConfig(ConfigSource.DEFAULT, true);
}
