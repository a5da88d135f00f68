// Stand-in for the GIS SDK's mapping.popup.PopupAttachmentsDisplayType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.popup;

public enum PopupAttachmentsDisplayType {
    AUTO, LIST, PREVIEW;
}
