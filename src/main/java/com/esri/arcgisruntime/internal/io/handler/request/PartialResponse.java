package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.util.StringUtils;

import java.util.Locale;

import org.apache.hc.core5.http.Header;

/**
 * Holds info about a partial (range) response, parsed from the response headers.
 */
public final class PartialResponse {
  /**
   * Parses Content-Range and Content-Length into the next start byte and total size; -1 means
   * unknown or end.
   */
  private static final int HTTP_CODE_SUCCESS = 200;
  private final ResponseData mHeadersAndBytesResponse;
  private long mNextStartByte = -1L;
  private int mContentLength = -1;
  private long mTotalBytes = -1L;

  public PartialResponse(ResponseData headersAndBytes) {
    mHeadersAndBytesResponse = headersAndBytes;

    parseHeaders();
  }

  private Header findHeader(String name) {
    Header header = null;
    if (mHeadersAndBytesResponse.getHeaders() != null) {
      for (Header h : mHeadersAndBytesResponse.getHeaders()) {
        if (name.toLowerCase(Locale.ENGLISH).equals(h.getName().toLowerCase(Locale.ENGLISH))) {
          header = h;
          break;
        }
      }
    }

    return header;
  }

  private boolean isBinary() {
    boolean isBinary = false;

    Header contentType = findHeader("Content-Type");
    if (contentType != null && StringUtils.isNotEmpty(contentType.getValue())) {
      // Any content type without "text" is treated as binary; a missing or empty type is not.
      isBinary = !contentType.getValue().toLowerCase(Locale.ENGLISH).contains("text");
    }

    return isBinary;
  }

  private void parseHeaders() {
    Header header;

    header = findHeader("Content-Range");
    if (header != null && StringUtils.isNotEmpty(header.getValue())) {
      // Expects "bytes 0-99/1000"; any other shape leaves the fields at -1.
      String[] fields = header.getValue().trim().split(" ");
      if (fields != null && fields.length == 2) {
        fields = fields[1].trim().split("/");
        if (fields != null && fields.length == 2) {
          try {
            // Parsed before the start byte because the end-of-stream check compares against this
            // total.
            mTotalBytes = Long.parseLong(fields[1]); //getTotalBytes value should have been set prior to getNextStartByte
          } catch (NumberFormatException e) {
            //swallow everything,leave mTotalBytes and mNextStartByte unchanged
          }

          fields = fields[0].split("-");
          if (fields != null && fields.length == 2) {
            try {
              // For "0-99/1000" the next start is 100; for "900-999/1000" it becomes -1, the end.
              // If the total is "*", a parsed start stays as is.
              mNextStartByte = Long.parseLong(fields[1]) + 1;
              if (mTotalBytes >= 0 && mNextStartByte >= mTotalBytes) {
                mNextStartByte = -1; //marking as end of stream
              }
            } catch (NumberFormatException e) {
              //swallow everything,leave mTotalBytes and mNextStartByte unchanged
            }
          }

        }
      }
    }

    header = findHeader("Content-Length");
    if (header != null) {
      try {
        mContentLength = Integer.parseInt(header.getValue());
      } catch (NumberFormatException e) {
        //swallow everything,leave mContentLength unchanged
      }
    }

    // A 200 with non-text content is the whole file, so its Content-Length is used as the total
    // when no range total was given.
    if (mHeadersAndBytesResponse.getStatusCode() == HTTP_CODE_SUCCESS && isBinary()) {
      if (mTotalBytes < 0) {
        mTotalBytes = mContentLength;
      }
    }
  }

  public int getContentLength() {
    return mContentLength;
  }

  public long getNextStartByte() {
    return mNextStartByte;
  }

  public long getTotalBytes() {
    return mTotalBytes;
  }

  /**
   * @return true, if server response indicates that there is more data to pull
   */
  public boolean hasMore() {
    // More data only when a next start is known and the response itself is valid.
    return mNextStartByte > 0 && isResponseValid();
  }

  /**
   * Server response could be invalid if server does not support partial loading or return error
   *
   * @return true if response is valid
   */
  public boolean isResponseValid() {
    // A 206 needs a known Content-Length; a 200 needs a positive total, which only a binary body
    // or a Content-Range total can provide.
    return mHeadersAndBytesResponse.getStatusCode() == 206 && mContentLength >= 0 // RANGE SUCESS
        || mHeadersAndBytesResponse.getStatusCode() == HTTP_CODE_SUCCESS && mTotalBytes > 0; // full file sucess
  }

  public byte[] getData() {
    return mHeadersAndBytesResponse.getContent();
  }
}
