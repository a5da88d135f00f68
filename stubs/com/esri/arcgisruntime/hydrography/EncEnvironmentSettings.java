// Stand-in for the GIS SDK's hydrography.EncEnvironmentSettings: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.hydrography;

public class EncEnvironmentSettings {
    public static class DisplaySettings {
        public static class MarinerSettings {
            public enum AreaSymbolizationType {
                PLAIN, SYMBOLIZED;
            }

            public enum ColorScheme {
                DAY, DUSK, NIGHT;
            }

            public enum DisplayDepthUnits {
                FATHOMS, FEET, METERS;
            }

            public enum PointSymbolizationType {
                PAPER_CHART, SIMPLIFIED;
            }
        }
    }
}
