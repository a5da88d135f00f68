/*
 * Writes a PortalItem's descriptive fields into a request parameter list, as ItemUpdateRequest
 * uses it. Five text fields, the extent, the tags and the type keywords are appended in a fixed
 * order. With includeUnspecifiedProperties set, every text field plus tags and typeKeywords
 * appear, unset ones as empty strings. Without it, only the set text fields and the non-empty
 * lists appear.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;
import java.util.Locale;

import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.http.NameValuePair;

public class PortalItemFields {

    private static final String ACCESS_INFORMATION = "accessInformation";
    private static final String DESCRIPTION = "description";
    private static final String SNIPPET = "snippet";
    private static final String TITLE = "title";
    private static final String LICENSE_INFO = "licenseInfo";
    private static final String TAGS = "tags";
    private static final String TYPE_KEYWORDS = "typeKeywords";
    private static final String EXTENT = "extent";

    /**
     * Appends to requestParams in place and returns nothing; an extent is added only when it is
     * set, whatever the flag.
     */
    public static void addItemFields(List<NameValuePair> requestParams, PortalItem portalItem, boolean includeUnspecifiedProperties) {
        // Add any portal item text (additional) properties.
        if (portalItem.getAccessInformation() != null) {
            requestParams.add(new BasicNameValuePair(ACCESS_INFORMATION, portalItem.getAccessInformation()));
        } else if (includeUnspecifiedProperties) {
            requestParams.add(new BasicNameValuePair(ACCESS_INFORMATION, ""));
        }

        if (portalItem.getDescription() != null) {
            requestParams.add(new BasicNameValuePair(DESCRIPTION, portalItem.getDescription()));
        } else if (includeUnspecifiedProperties) {
            requestParams.add(new BasicNameValuePair(DESCRIPTION, ""));
        }

        if (portalItem.getSnippet() != null) {
            requestParams.add(new BasicNameValuePair(SNIPPET, portalItem.getSnippet()));
        } else if (includeUnspecifiedProperties) {
            requestParams.add(new BasicNameValuePair(SNIPPET, ""));
        }

        if (portalItem.getTitle() != null) {
            requestParams.add(new BasicNameValuePair(TITLE, portalItem.getTitle()));
        } else if (includeUnspecifiedProperties) {
            requestParams.add(new BasicNameValuePair(TITLE, ""));
        }

        // The item's terms of use are sent under the licenseInfo name.
        if (portalItem.getTermsOfUse() != null) {
            requestParams.add(new BasicNameValuePair(LICENSE_INFO, portalItem.getTermsOfUse()));
        } else if (includeUnspecifiedProperties) {
            requestParams.add(new BasicNameValuePair(LICENSE_INFO, ""));
        }

        // Add item extent if set.
        Envelope extent = portalItem.getExtent();

        if (extent != null) {

            // This is a reference comparison, so an extent in WGS84 whose spatial reference is not
            // the object SpatialReferences.getWgs84() returns is still projected.
            if (extent.getSpatialReference() != SpatialReferences.getWgs84()) {
                // Enforce WGS84.
                extent = (Envelope) GeometryEngine.project(extent, SpatialReferences.getWgs84());
            }

            // Locale.ROOT keeps "." as the decimal point, and %f gives six decimals. For example,
            // xmin -118.5, ymin 34, xmax -117 and ymax 35 give "-118.500000, 34.000000,
            // -117.000000, 35.000000".
            String value = String.format(Locale.ROOT, "%f, %f, %f, %f", extent.getXMin(), extent.getYMin(), extent.getXMax(), extent.getYMax());
            requestParams.add(new BasicNameValuePair(EXTENT, value));
        }

        // Append tags ensuring position remains the same.
        List<String> tagList = portalItem.getTags();
        StringBuilder stringBuilder = new StringBuilder();
        // Tags are joined in list order with ", ", so ["roads", "city"] gives "roads, city" and an
        // empty list gives "".
        for (int i = 0; i < tagList.size(); i++) {
            if (i > 0) {
                stringBuilder.append(", ");
            }
            String tag = tagList.get(i);
            stringBuilder.append(tag);
        }
        // Only send if there are items or if unspecified properties are included.
        if (includeUnspecifiedProperties || tagList.size() > 0) {
            requestParams.add(new BasicNameValuePair(TAGS, stringBuilder.toString()));
        }

        // Append type keyword (ensuring position remains the same - see TAGS above)
        List<String> typeKeywordList = portalItem.getTypeKeywords();
        StringBuilder typeKeywordBuilder = new StringBuilder();
        // Uses the same joining and sending rule as tags, under the typeKeywords name.
        for (int i = 0; i < typeKeywordList.size(); i++) {
            if (i > 0) {
                typeKeywordBuilder.append(", ");
            }
            String typeKeyword = typeKeywordList.get(i);
            typeKeywordBuilder.append(typeKeyword);
        }
        // Only send if there are items or if unspecified properties are included.
        if (includeUnspecifiedProperties || typeKeywordList.size() > 0) {
            requestParams.add(new BasicNameValuePair(TYPE_KEYWORDS, typeKeywordBuilder.toString()));
        }
    }
}
