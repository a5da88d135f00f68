/*
 * Executes HTTP requests through HttpClientManager and returns the response as text, bytes, a
 * stream or a ResponseData. Each fetch method calls execute, then checkResponse, then reads the
 * body. checkResponse throws for redirects, selected error codes and errors found in small text or
 * JSON bodies. readText and readBytes both swap the response entity for a buffered copy after
 * reading, so a body already read during checking can be read again by the fetch method.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.HttpClientManager;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.HttpResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.apache.hc.core5.http.io.entity.ByteArrayEntity;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.HttpEntityContainer;
import org.apache.hc.core5.http.EntityDetails;
import org.apache.hc.core5.http.ParseException;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.io.entity.StringEntity;

public class ResponseReader {
  private static final String PAGE_NOT_FOUND_MESSAGE = "Page not found.";

  private static void checkResponse(CloseableHttpResponse httpResponse) throws IOException {
    final EntityDetails messageEntity = httpResponse.getEntity();

    try {
      // The catch below finds no entity either, so this exception is rethrown without consuming
      // anything.
      if (null == messageEntity) {
        throw new IOException("No message entity in HTTP response");
      }

      final int statusCode = httpResponse.getCode();
      if (statusCode == 301 || statusCode == 302) {
        String location = null;
        // Header lookup by name is case-insensitive in HttpCore. The first non-empty Location
        // value is used, and location stays null if no header has one.
        for (NameValuePair header : httpResponse.getHeaders("location")) {
          if (StringUtils.isNotEmpty(header.getValue())) {
            location = header.getValue();
            break;
          }
        }

        throw new HttpResponseException(statusCode, location);
      }

      // Only small bodies are read here, so large content is not buffered into memory when the caller
      // intends to consume it from a stream.
      if (messageEntity.getContentLength() < 1500) {
        // An unknown length is reported as -1, so bodies without a Content-Length also pass the
        // size test and reach these checks.
        if (statusCode == 404) {
          throw new HttpResponseException(statusCode, PAGE_NOT_FOUND_MESSAGE);
        } else if (statusCode == 400) {
          // For 400, 499 and 498 the body is kept in the exception as UTF-8 bytes, or as null when
          // it is empty.
          byte[] content = null;
          final String msg = readText(httpResponse);
          if (StringUtils.isNotEmpty(msg)) {
            content = msg.getBytes("UTF-8");
          }

          throw new HttpResponseException(400, "Bad Request.", content);
        } else if (statusCode == 499) {
          byte[] content = null;
          final String msg = readText(httpResponse);
          if (StringUtils.isNotEmpty(msg)) {
            content = msg.getBytes("UTF-8");
          }

          throw new HttpResponseException(499,
                  "Token Required.",
                  content);
        } else if (statusCode == 498) {
          byte[] content = null;
          final String msg = readText(httpResponse);
          if (StringUtils.isNotEmpty(msg)) {
            content = msg.getBytes("UTF-8");
          }

          throw new HttpResponseException(498,
                  "Invalid Token.",
                  content);
        }

        // Reached for any status not handled above, including 200. A type such as
        // "application/json; charset=UTF-8" matches the json test, and "text/html" takes the html
        // branch.
        String type = messageEntity.getContentType();
        if (null != type && (type.contains("text") || type.contains("json"))) {
          String msg = readText(httpResponse);
          // An empty text or JSON body is reported as page-not-found whatever the real status was,
          // for example a 200 with an empty JSON body.
          if (StringUtils.isEmpty(msg)) {
            throw new HttpResponseException(404, PAGE_NOT_FOUND_MESSAGE);
          }

          if (type.contains("html")) {
            ServiceAuthHelper.validateResponseBody(statusCode, msg);
          } else {
            ServiceAuthHelper.throwEmbeddedException(msg);

          }
        }
      }
    } catch (IOException ex) {
      // Release the connection by consuming the entity before rethrowing.
      final HttpEntity entity = httpResponse.getEntity();
      if (null != entity) {
        try {
          EntityUtils.consume(entity);
        } catch (IOException closeEx) {
          // Ignore close errors. The significant thing here is the original exception
        }
      }

      throw ex;
    }
  }

  /**
   * Requires a CloseableHttpResponse with a non-null entity, since the cast and getContentType
   * would otherwise fail. The decoded text is stored back as a text/plain entity with the same
   * charset, or with none when there is no Content-Type or no charset parameter, so a later
   * readBytes treats it as text.
   */
  public static String readText(ClassicHttpResponse inHttpResponse) throws IOException {
    final HttpEntityContainer httpResponse = (CloseableHttpResponse) inHttpResponse;
    final HttpEntity entity = httpResponse.getEntity();
    final String contentType = entity.getContentType();
    final String msg;
    try {
      msg = EntityUtils.toString(entity);
      final ContentType contentTypeInfo = StringUtils.isNotEmpty(contentType) ? ContentType.parse(contentType) : null;
      final Charset charset = contentTypeInfo != null ? contentTypeInfo.getCharset() : null;

      // The entity's content can only be read once; replace it with a buffered copy so it can be read again
      final StringEntity bufferedHttpEntity = new StringEntity(msg, ContentType.create(ContentType.TEXT_PLAIN.getMimeType(), charset),
              null, false);
      httpResponse.setEntity(bufferedHttpEntity);
    } catch (ParseException ex) {
      throw new IOException(ex);
    }

    return msg;
  }

  /**
   * checkResponse may already have buffered a small text body, in which case readText reads that
   * copy and not the network stream.
   */
  public String fetchText(HttpRequestBuilder config) throws IOException {
    final CloseableHttpResponse httpResponse = HttpClientManager.execute(config);
    checkResponse(httpResponse);

    return readText(httpResponse);
  }

  public ResponseData fetchResponse(HttpRequestBuilder config) throws IOException {
    final CloseableHttpResponse httpResponse = HttpClientManager.execute(config);
    checkResponse(httpResponse);

    // Headers and status come from the response, while readBytes consumes the body and buffers it.
    return new ResponseData(httpResponse.getHeaders(), readBytes(httpResponse), httpResponse.getCode());
  }

  public InputStream fetchStream(HttpRequestBuilder config, ResponseCallback callback) throws IOException {
    final CloseableHttpResponse httpResponse = HttpClientManager.execute(config);
    checkResponse(httpResponse);

    if (callback != null) {
      // Allow a callback to react to response info before the content stream is consumed
      callback.onResponse(httpResponse);
    }

    // Returns the live entity content, unless checkResponse already replaced the entity with a
    // buffered copy. The stream is not closed here.
    return httpResponse.getEntity().getContent();
  }

  public byte[] fetchBytes(HttpRequestBuilder config) throws IOException {
    final CloseableHttpResponse httpResponse = HttpClientManager.execute(config);
    checkResponse(httpResponse);

    return readBytes(httpResponse);
  }

  private static byte[] readBytes(ClassicHttpResponse inHttpResponse) throws IOException {
    final HttpEntityContainer httpResponse = (CloseableHttpResponse) inHttpResponse;
    final HttpEntity entity = httpResponse.getEntity();
    final String contentType = entity.getContentType();
    final byte[] content;
    try {
      // The text/ test ignores case, so a body typed "Text/HTML" is decoded with its declared
      // charset and returned as UTF-8. This can change the byte count: an ISO-8859-1 "é" of one
      // byte becomes two bytes.
      if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("text/")) {
        // Text content is returned as UTF-8 bytes
        final String bytesString = EntityUtils.toString(entity);
        content = bytesString.getBytes(StandardCharsets.UTF_8);
      } else {
        content = EntityUtils.toByteArray(entity);
      }

      // Create a new entity from the content bytes so the content can be read again
      final ByteArrayEntity newEntity = new ByteArrayEntity(
              content, ContentType.parse(contentType));

      httpResponse.setEntity(newEntity);
    } catch (ParseException ex) {
      throw new IOException(ex);
    }

    return content;
  }
}
