package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.config.RequestConfig;
import com.esri.arcgisruntime.internal.io.handler.request.ServiceAuthHelper;
import com.esri.arcgisruntime.io.RequestConfiguration;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.hc.core5.http.io.entity.ByteArrayEntity;
import unnamed.ExceptionThrower;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.net.URLEncodedUtils;

/**
 * A wrapper around an HTTP request and its configuration, executed by {@link HttpClientManager}.
 *
 * This object is typically created with the method {@link #newGetRequest(String)} or
 * {@link #newPostRequest(String)}. Configurations are applied after the request is constructed.
 */
public final class HttpRequestBuilder {

    // configures request by chaining this object, e.g. timeout
    private RequestConfig mRequestConfig;

    private com.esri.arcgisruntime.internal.apachehttp.client5.http.classic.methods.c mRequest;

    private Iterable<NameValuePair> mParams;

    private String mUrl;

    /**
     * Creates a POST request
     *
     * @param url The resource identifier
     * @return An instance of {@link HttpRequestBuilder} that provides a POST request for the given {@code url}
     */
    public static HttpRequestBuilder newPostRequest(String url) {
        // Insecure ArcGIS URLs are upgraded to https before the request is built, so toString
        // reports the upgraded URL.
        url = ServiceAuthHelper.isInsecureArcGisOnlineUrl(url) ? ServiceAuthHelper.toHttpsUrl(url) : url;
        final HttpRequestBuilder b = new HttpRequestBuilder();
        b.mUrl = url;
        final com.esri.arcgisruntime.internal.apachehttp.client5.http.classic.methods.b post = new com.esri.arcgisruntime.internal.apachehttp.client5.http.classic.methods.b(
                ServiceAuthHelper.encodeUrl(
                        url));
        b.mRequest = post;
        return b;
    }

    /**
     * Creates a POST request with the given entity
     *
     * @param url        The resource identifier
     * @param entityPost The entity to send.
     * @return An instance of {@link HttpRequestBuilder} that provides a POST request for the given {@code url}
     */
    public static HttpRequestBuilder newEntityRequest(String url, final HttpEntity entityPost) {
        url = ServiceAuthHelper.isInsecureArcGisOnlineUrl(url) ? ServiceAuthHelper.toHttpsUrl(url) : url;
        final HttpRequestBuilder b = new HttpRequestBuilder();
        b.mUrl = url;
        final com.esri.arcgisruntime.internal.apachehttp.client5.http.classic.methods.b post = new com.esri.arcgisruntime.internal.apachehttp.client5.http.classic.methods.b(
                ServiceAuthHelper.encodeUrl(
                        url));
        post.setEntity(entityPost);
        b.mRequest = post;
        return b;
    }

    /**
     * Creates a GET request
     *
     * @param url The resource identifier
     * @return An instance of {@link HttpRequestBuilder} that provides a GET request for the given {@code url}
     */
    public static HttpRequestBuilder newGetRequest(String url) {
        url = ServiceAuthHelper.isInsecureArcGisOnlineUrl(url) ? ServiceAuthHelper.toHttpsUrl(url) : url;
        final HttpRequestBuilder b = new HttpRequestBuilder();
        b.mUrl = url;
        final com.esri.arcgisruntime.internal.apachehttp.client5.http.classic.methods.a get = new com.esri.arcgisruntime.internal.apachehttp.client5.http.classic.methods.a(
                ServiceAuthHelper.encodeUrl(url));
        b.mRequest = get;
        return b;
    }

    /**
     * Applies the {@code configuration} to this request by building a request config from the given
     * {@code configuration} and the global default configuration in {@link RequestConfigs}, and by adding the
     * configured headers.
     *
     * @param configuration The custom configuration
     * @return The same instance of this object
     */
    public HttpRequestBuilder applyConfiguration(final RequestConfiguration configuration) {
        // With no configuration, the defaults apply and no headers are added.
        final RequestConfig defConfig = RequestConfigs.getDefault();

        if (configuration == null) {
            this.mRequestConfig = defConfig;
            return this;
        }

        // Only the connection timeout, in milliseconds, is taken from the configuration; every
        // other setting comes from the defaults.
        this.mRequestConfig = RequestConfig.a(
                defConfig)
                .a(configuration
                                .getConnectionTimeout(),
                        TimeUnit.MILLISECONDS)
                .a();

        final Map<String, String> headers = configuration.getHeaders();
        if (headers != null) {
            for (final Map.Entry<String, String> header : headers.entrySet()) {
                // Referer headers from the configuration are always dropped, whatever their case.
                if (header.getKey().equalsIgnoreCase("Referer")) {
                    continue;
                }
                // This name match is case sensitive; other spellings of the header are added as
                // plain headers.
                if (header.getKey().equals("User-Agent")) {

                    final Object value = header.getValue();

                    // the given value is appended to the runtime's user agent
                    mRequest.setHeader("User-Agent", ArcGISRuntimeEnvironment.getUserAgent() + (value == null ?
                            "" :
                            (" " + (String) value)));
                } else {
                    // Added, not set, so a repeated call appends the same headers again.
                    mRequest.addHeader(header.getKey(), header.getValue());
                }
            }
        }
        return this;
    }

    /**
     * @return The request configuration currently in use
     */
    public RequestConfig getRequestConfig() {
        return this.mRequestConfig;
    }

    @Override
    public String toString() {
        return this.mUrl;
    }

    /**
     * Gives the HttpClientManager access to the built request.
     *
     * @return The Request that has been built
     */
    public com.esri.arcgisruntime.internal.apachehttp.client5.http.classic.methods.c getRequest() {
        return mRequest;
    }

    /**
     * Adds any given header name and value pair
     *
     * @param key The desired header
     * @param value The value to assign the header
     * @return The same instance of this object
     */
    public HttpRequestBuilder addHeader(String key, String value) {
        mRequest.addHeader(key, value);
        return this;
    }

    /**
     * Sets the form parameters with the ISO-8859-1 charset.
     *
     * @param form The iterable collection of name value pairs to query the url server with
     * @return The same instance of this object
     */
    public HttpRequestBuilder setFormParams(Iterable<NameValuePair> form) {
        // Null makes setFormParamsWithCharset use ISO-8859-1.
        return setFormParamsWithCharset(form, null /*ISO-8859-1*/);
    }

    /**
     * Sets the form params for the provided {@code form} using the provided {@code charset}.
     *
     * Note: This only works for {@link HttpRequestBuilder#newPostRequest(String)} and
     * {@link HttpRequestBuilder#newEntityRequest(String, RequestBody)}
     *
     * @param form The iterable collection of name value pairs to query the url server with
     * @param charset The desired charset
     * @return The same instance of this object
     */
    public HttpRequestBuilder setFormParamsWithCharset(Iterable<NameValuePair> form, Charset charset) {

        if (charset == null) {
            charset = Charset.forName("ISO_8859_1");
        }
        // Only the POST request type can take a body; a GET request makes this call throw
        // IllegalStateException.
        if (mRequest instanceof com.esri.arcgisruntime.internal.apachehttp.client5.http.classic.methods.b) {
            this.mParams = form;

            // The form is copied into a list because the encoder takes a List, while the caller
            // passes an Iterable.
            final ArrayList<NameValuePair> params = new ArrayList<>();
            for (final NameValuePair p : form) {
                params.add(p);
            }

            final String value = encodeForm(params, charset.name());
            final ContentType type = ContentType.create("application/x-www-form-urlencoded", charset);

            byte[] contentBuffer;
            try {
                contentBuffer = value.getBytes(charset.name());
            } catch (final UnsupportedEncodingException error) {
                // Falls back to the platform default charset, which may not match the charset
                // declared in the content type.
                contentBuffer = value.getBytes();
            }
            final HttpEntity entity = createEntity(contentBuffer, type);
            ((com.esri.arcgisruntime.internal.apachehttp.client5.http.classic.methods.b) mRequest).setEntity(entity);
        } else {
            ExceptionThrower.throwIllegalState("GET method does not support enclosing entities.");
            return null;
        }

        return this;

    }

    private static HttpEntity createEntity(final byte[] contentBuffer, final ContentType type) {
        return new ByteArrayEntity(contentBuffer,
                type,
                null);
    }

    private static String encodeForm(final List<NameValuePair> parameters, final String charsetName) {
        final Charset charset = Charset.forName(charsetName);
        return URLEncodedUtils.format(parameters, charset);
    }

    public void abort() {
        mRequest.a();
    }
}
