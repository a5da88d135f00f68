// Stand-in for the GIS SDK's arcade.ArcadeExpressionReturnType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.arcade;

public enum ArcadeExpressionReturnType {
    ANY, AUTOMATIC, BOOLEAN, DICTIONARY, NUMBER, STRING;
}
