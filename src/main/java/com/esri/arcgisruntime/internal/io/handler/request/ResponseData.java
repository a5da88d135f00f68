/*
 * Holds the headers, body and status code of one HTTP reply and finds the ETag lazily. The first
 * getEtag call scans the headers case-insensitively and caches the first match, or an empty string
 * when none exists, so later calls return the cached value without scanning.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.Header;

public final class ResponseData {

  private final Header[] mHeaders;
  private final byte[] mContentData;
  private final int mHttpStatusCode;
  private String mETag;

  public ResponseData(Header[] headers, byte[] contentData, int httpStatusCode) {
    mHeaders = headers;
    mContentData = contentData;
    mHttpStatusCode = httpStatusCode;
  }

  public byte[] getContent() {
    return mContentData;
  }

  public String getEtag() {
    if (mETag == null) {
      mETag = "";
      if (mHeaders != null) {
        // Header extends NameValuePair, so each header can be read by name and value here.
        for (NameValuePair n : mHeaders) {
          if (n.getName().equalsIgnoreCase("ETag")) {
            mETag = n.getValue();
            break;
          }
        }
      }
    }
    return mETag;
  }

  public Header[] getHeaders() {
    return mHeaders;
  }

  public int getStatusCode() {
    return mHttpStatusCode;
  }

}
