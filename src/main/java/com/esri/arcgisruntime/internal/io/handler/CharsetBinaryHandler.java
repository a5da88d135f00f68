/*
 * Strips a "charset=binary" parameter from an outgoing request's Content-Type header, as an
 * HttpCore 5 request interceptor. When the parameter is present, process rewrites the header and
 * wraps the request entity so both report the same stripped value; other requests pass through
 * unchanged.
 */
package com.esri.arcgisruntime.internal.io.handler;

import java.util.Locale;

import org.apache.hc.core5.http.HttpEntityContainer;
import org.apache.hc.core5.http.ClassicHttpRequest;
import org.apache.hc.core5.http.EntityDetails;
import org.apache.hc.core5.http.protocol.HttpContext;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.io.entity.HttpEntityWrapper;
import org.apache.hc.core5.http.HttpException;
import org.apache.hc.core5.http.HttpRequestInterceptor;
import org.apache.hc.core5.http.HttpRequest;
import org.apache.hc.core5.http.NameValuePair;

/**
 * Removes charset=binary from the Content-Type header and from the content type of the wrapped entity.
 */
public final class CharsetBinaryHandler implements HttpRequestInterceptor {

  private static final String INVALID_CHARSET = "charset=binary";

  @Override
  public void process(HttpRequest request, EntityDetails details, HttpContext context) throws HttpException {

    NameValuePair contentType = request.getHeader("Content-Type");
    if (contentType == null)
      return;

    String contentTypeStr = contentType.getValue();
    if (contentTypeStr != null) {

      // Both the lowercased test and the (?i) replacement ignore case, so "Charset=BINARY" is
      // removed too; "application/octet-stream; charset=binary" becomes "application/octet-stream;
      // ".
      if (contentTypeStr.toLowerCase(Locale.ENGLISH).contains(INVALID_CHARSET)) {
        contentTypeStr = contentTypeStr.replaceAll("(?i)" + INVALID_CHARSET, "");
        request.setHeader("Content-Type", contentTypeStr);
        // The entity is rewrapped because, left alone, its own getContentType would still report
        // the original value.
        HttpEntityContainer entityRequest = (ClassicHttpRequest) request;
        HttpEntity entity = entityRequest.getEntity();
        entityRequest.setEntity(new ContentTypeEntity(entity, contentTypeStr));
      }
    }
  }

  /**
   * Delegates everything to the wrapped entity except getContentType, which returns the value
   * given at construction.
   */
  public static final class ContentTypeEntity extends HttpEntityWrapper {
    private final String mStrippedContentType;

    public ContentTypeEntity(HttpEntity wrappedEntity, String strippedContentType) {
      super(wrappedEntity);
      mStrippedContentType = strippedContentType;
    }

    @Override
    public String getContentType() {
      return mStrippedContentType;
    }
  }
}
