package com.esri.arcgisruntime.internal.io.handler;

import java.util.Locale;

import unnamed.EntityContainer;
import unnamed.EntityEnclosingMessage;
import unnamed.ExecutionContext;
import org.apache.hc.core5.http.protocol.HttpContext;
import org.apache.hc.core5.http.HttpEntity;
import unnamed.HttpEntityWrapper;
import org.apache.hc.core5.http.HttpException;
import unnamed.HttpInterceptor;
import unnamed.HttpMessage;
import org.apache.hc.core5.http.NameValuePair;

/**
 * Removes charset=binary from the Content-Type header and from the content type of the wrapped entity.
 */
public final class CharsetBinaryHandler implements HttpInterceptor {

  private static final String INVALID_CHARSET = "charset=binary";

  @Override
  public void process(HttpMessage request, HttpContext context, ExecutionContext execContext) throws HttpException {

    NameValuePair contentType = request.getHeader("Content-Type");
    if (contentType == null)
      return;

    String contentTypeStr = contentType.getValue();
    if (contentTypeStr != null) {

      contentTypeStr = contentTypeStr.toLowerCase(Locale.ENGLISH);
      if (contentTypeStr.contains(INVALID_CHARSET)) {
        contentTypeStr = contentTypeStr.replace(INVALID_CHARSET, "");
        request.setHeader("Content-Type", contentTypeStr);
        EntityContainer entityRequest = (EntityEnclosingMessage) request;
        HttpEntity entity = entityRequest.getEntity();
        entityRequest.setEntity(new ContentTypeEntity(entity, contentTypeStr));
      }
    }
  }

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
