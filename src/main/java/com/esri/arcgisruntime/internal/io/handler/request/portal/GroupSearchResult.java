/*
 * Holds one page of group search results: integer counters named total, start, num and next start,
 * the query string, and the list of groups found. Only the next start, the results and the total
 * are exposed.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalGroup;

import java.util.ArrayList;
import java.util.List;

public final class GroupSearchResult {

    private int mTotal;
    private int mStart;
    private int mNum;
    private int mNextStart;
    private String mQuery;

    /**
     * The getter returns this same list instance, not a copy, so changes made by callers show up
     * in this object.
     */
    private final List<PortalGroup> mResults = new ArrayList<>();

    public int getNextStart() {
        return mNextStart;
    }

    public List<PortalGroup> getResults() {
        return mResults;
    }

    public int getTotal() {
        return mTotal;
    }
}
