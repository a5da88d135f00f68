/*
 * Packages an HTTP request with the UrlConnectionHttpClient that sends it so the exchange can run
 * as a Callable; call() passes both to the client's static method a and returns its result.
 */
package unnamed;

import com.microsoft.identity.common.java.net.HttpRequest;
import com.microsoft.identity.common.java.net.UrlConnectionHttpClient;

import java.util.concurrent.Callable;

public final class HttpRequestCallable implements Callable {

    public final HttpRequest request;
    public final UrlConnectionHttpClient httpClient;

    public HttpRequestCallable(UrlConnectionHttpClient client, HttpRequest httpRequest) {
        httpClient = client;
        request = httpRequest;
    }

    @Override
    public Object call() {
        return UrlConnectionHttpClient.a(httpClient, request);
    }

}
