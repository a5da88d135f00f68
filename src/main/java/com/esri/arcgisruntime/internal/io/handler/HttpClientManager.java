package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.auth.AuthScope;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.auth.Credentials;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.auth.CredentialsProvider;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.auth.NTCredentials;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.auth.UsernamePasswordCredentials;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.classic.HttpClient;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.config.RequestConfig;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.cache.CacheConfig;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.classic.CloseableHttpClient;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.io.PoolingHttpClientConnectionManager;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.routing.DefaultProxyRoutePlanner;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.routing.DefaultRoutePlanner;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.routing.SystemDefaultRoutePlanner;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.protocol.HttpClientContext;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.socket.PlainConnectionSocketFactory;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.ssl.SSLConnectionSocketFactory;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.ssl.SSLConnectionSocketFactoryBuilder;
import com.esri.arcgisruntime.internal.io._Credential;
import com.esri.arcgisruntime.internal.io.handler.request.ServiceAuthHelper;
import com.esri.arcgisruntime.internal.security._ClientCredential;
import com.esri.arcgisruntime.internal.util.ArgumentValidator;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.ArcGISKeyStoreException;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import unnamed.Args;
import unnamed.ArgumentChecks;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.core5.http.HttpHost;
import unnamed.SocketFactoryRegistry;
import unnamed.StringUtils2;
import unnamed.TextUtil;
import org.apache.hc.core5.util.TimeValue;
import org.apache.hc.core5.http.ssl.TLS;
import unnamed._LocationServicesException;

/**
 * Holds the shared HTTP client used to exchange HTTP messages with servers.
 * <p>
 * This class also contains configuration methods: the client key store and trusted CAs, login credentials per host,
 * proxies and the user agent. Each configuration change rebuilds the client and affects all subsequent calls to
 * {@link #execute(HttpRequestBuilder)}.
 */
public class HttpClientManager {

    /**
     * Set only once a proxy with credentials has been configured; until then the client is built
     * with no proxy credentials.
     */
    private static CredentialsProvider sProxyCredProvider;
    private static CloseableHttpClient sClient;
    private static PoolingHttpClientConnectionManager sConnectionManager;
    private static SocketFactoryRegistry sSslSocketConnectionRegistry;
    /**
     * Credential providers keyed by lower-cased host name. Writers that create entries take the
     * lock on this map, so it also acts as the lock for the context cache.
     */
    private static final ConcurrentHashMap<String, com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.auth.c> sHttpCredCache =
            new ConcurrentHashMap<>(
                    4, 0.75f, 4);
    /**
     * HTTP contexts keyed by lower-cased host name. Entries are replaced on every lookup, so
     * callers must not rely on keeping the same instance.
     */
    private static final ConcurrentHashMap<String, HttpClientContext> sContextCache =
            new ConcurrentHashMap<>(
                    4, 0.75f, 4);
    /**
     * Created lazily by rebuildClient or storePrivateKeyEntry as an empty PKCS12 store when null,
     * so deleteKeyStoreEntry expects a build to have run first.
     */
    private static KeyStore sClientStore = null;
    private static String sClientPass = null;
    private static KeyStore sTrustStore = null;
    private static SSLConnectionSocketFactory sSslConnectionSocketFactory;
    private static String sAdditionalUserAgentInfo;

    /**
     * Rebuilds the HttpClient instance using the current state of the manager.
     *
     * @throws IOException if the HttpClient cannot be built.
     */
    public static void rebuildClient() throws IOException {
        // A null store after resetSecurity is replaced by an empty one, so the SSL context always
        // gets key managers, even when no key is present.
        if (sClientStore == null) {
            sClientStore = createKeyStore();
        }
        // setup basic ssl context
        final SSLContext sslcontext = SslContextFactory.createSslContext(
                sClientStore,
                sClientPass,
                sTrustStore);

        // TLS 1.2 is pinned here; servers that only offer other versions will fail the handshake.
        sSslConnectionSocketFactory = SSLConnectionSocketFactoryBuilder.b()
                .a(sslcontext)
                .a(TLS.V_1_2)
                .a(new com.esri.arcgisruntime.internal.apachehttp.client5.http.ssl.a())
                .a();

        // Create a registry of custom socket factories for supported protocol schemes.
        final HashMap registryItems = new HashMap<>();
        final PlainConnectionSocketFactory plainFactory = PlainConnectionSocketFactory.a;
        // These checks run on literal scheme names and cannot fail; they only mirror the registry
        // builder's argument rules.
        if (Args.isBlank("http")) {
            throw Args.blankError("ID");
        }
        Objects.requireNonNull(plainFactory, "Item");
        registryItems.put(TextUtil.normalizeKey("http"), plainFactory);
        if (Args.isBlank("https")) {
            throw Args.blankError("ID");
        }
        Objects.requireNonNull(sSslConnectionSocketFactory, "Item");
        registryItems.put(TextUtil.normalizeKey("https"), sSslConnectionSocketFactory);
        sSslSocketConnectionRegistry = new SocketFactoryRegistry(registryItems);

        sConnectionManager = new PoolingHttpClientConnectionManager(sSslSocketConnectionRegistry);
        // Pooled connections are validated after one second of inactivity before reuse.
        sConnectionManager.a(TimeValue.of(1L, TimeUnit.SECONDS));
        // Total and per-route limits are equal, so a single host may use the whole pool of 50.
        sConnectionManager.setMaxTotal(50);
        sConnectionManager.setDefaultMaxPerRoute(50);

        // configure cache
        final CacheConfig cacheConfig = CacheConfig
                .b()
                .a(false)
                .a(150 * 1024L) // 150kb
                .a(600)
                .a();

        // create shared client
        sClient = com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.cache.q
                .a()
                .a(cacheConfig)
                .b()
                .a(sConnectionManager)
                .a(RequestConfigs.getDefault())
                .a(ArcGISRuntimeEnvironment.getUserAgent() + (StringUtils.isNotEmpty(sAdditionalUserAgentInfo) ?
                        ("  " + sAdditionalUserAgentInfo) :
                        ""))
                .a(sRoutePlanner)
                .a(sProxyCredProvider)
                .a(new CharsetBinaryHandler()).a();
    }

    /**
     * Rebuilds the HttpClient instance, reporting an {@link IOException} instead of throwing it.
     */
    public static void rebuildClientSafely() {
        // For callers that cannot propagate IOException; on failure the previous client stays in
        // use.
        try {
            rebuildClient();
        } catch (IOException e) {
            _LocationServicesException.report(e);
        }
    }

    /**
     * Replaces the client side key store with a new, empty one and rebuilds the client.
     *
     * @throws IOException if {@link #rebuildClient()} fails. See {@link #rebuildClient()} description for more
     *                     details.
     * @see #rebuildClient()
     */
    public static void resetKeyStore() throws IOException {
        // Drops every imported private key, not only the ones added by importKeyStore.
        sClientStore = createKeyStore();
        rebuildClient();
    }

    /**
     * Sets information to add to the user agent sent to servers in the HTTP header. When not empty, it is appended to
     * the runtime's user agent, separated by two spaces.
     *
     * @param info information to add to the user agent, e.g. product and version
     * @throws IOException if {@link #rebuildClient()} fails. See {@link #rebuildClient()} description for more
     *                     details.
     */
    public static void setUserAgentInfo(String info) throws IOException {
        sAdditionalUserAgentInfo = info;
        rebuildClient();
    }

    /**
     * Clears the credential and HTTP context caches.
     *
     * @throws IOException if {@link #rebuildClient()} fails. See {@link #rebuildClient()} description for more
     *                     details.
     * @see #rebuildClient()
     */
    public static void clearCaches() throws IOException {
        // Host credentials are lost, but the proxy credentials provider is still held and is
        // rebuilt into the client.
        sHttpCredCache.clear();
        sContextCache.clear();
        rebuildClient();
    }

    /**
     * Clears the client key store, its password and the trusted CA key store.
     *
     * @throws IOException if {@link #rebuildClient()} fails. See {@link #rebuildClient()} description for more
     *                     details.
     * @see #rebuildClient()
     */
    public static void resetSecurity() throws IOException {
        // The client store becomes an empty store at the next rebuild; a null trust store is
        // passed on to SelfSignedTrustManager as is.
        sClientStore = null;
        sClientPass = null;
        sTrustStore = null;
        rebuildClient();
    }

    /**
     * Follows the JVM default ProxySelector captured at class load, until configureProxy replaces
     * it.
     */
    private static DefaultRoutePlanner sRoutePlanner = new SystemDefaultRoutePlanner(
            ProxySelector.getDefault());

    // whether the proxy requires credentials
    private static boolean sIsProxySecured = false;

    // host of the proxy whose credentials were configured
    private static String sProxyHost;

    /**
     * Configures the specified proxy. If no proxy host is given, the default proxy selector is used. When
     * credentials are given, they are stored for the proxy.
     *
     * @param proxyHost      hostname or ip address of the proxy
     * @param proxyPort      port of the proxy
     * @param proxyScheme    the scheme, "http" if none is given
     * @param proxyCredVault username and password for the proxy, or null
     * @throws IOException if {@link #rebuildClient()} fails. See {@link #rebuildClient()} description for more details.
     */
    public static void configureProxy(String proxyHost,
            int proxyPort,
            String proxyScheme,
            final UserCredential proxyCredVault) throws IOException {

        // A null or empty scheme falls back to "http" for both the route and the credential key.
        if (StringUtils.isEmpty(proxyScheme)) {
            proxyScheme = "http";
        }

        // reset default route planner when proxy does not exist
        if (StringUtils.isEmpty(proxyHost)) {
            sRoutePlanner = new SystemDefaultRoutePlanner(ProxySelector.getDefault());
        } else {
            sRoutePlanner = new DefaultProxyRoutePlanner(
                    new HttpHost(proxyScheme, null, proxyHost, proxyPort));
        }
        // configure proxy credential if possible
        if (proxyCredVault != null) {
            // Once set, this flag is never cleared here; later storeUserCredential calls for
            // the proxy host also replace the proxy credentials.
            sIsProxySecured = true;
            sProxyHost = proxyHost;
            setCredential(String.format("%s://%s:%d", proxyScheme, proxyHost, proxyPort),
                    proxyCredVault);
        }

        // The route planner and proxy credentials only take effect in the client built here.
        rebuildClient();
    }

    /**
     * Executes the given {@link HttpRequestBuilder} and returns a {@link ClientResponse} representing the result. The
     * HTTP context is looked up by the host of the request's URI.
     *
     * @param b that includes url, parameters and configuration
     * @return the client response
     * @throws IOException if the request could not be executed
     */
    public static CloseableHttpResponse execute(final HttpRequestBuilder b) throws IOException {
        try {
            // contexts are cached per host
            final URI uriFromReq = b.getRequest().getUri();
            // A URI without a host makes getHttpContext fail its null check.
            final HttpClientContext context = getHttpContext(uriFromReq.getHost());

            // apply the request's configuration
            final RequestConfig rc = b.getRequestConfig();
            if (rc != null) {
                // Applied to the per-request context copy, so it does not leak into other requests
                // to the same host.
                context.a(rc);
            }
            return (CloseableHttpResponse) getClient().a(b.getRequest(), context);
        } catch (final URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /**
     * Returns the shared client, building it first if needed.
     *
     * @return the client
     */
    private static HttpClient getClient() throws IOException {
        // The check is not synchronized; concurrent first calls can each build a client, and the
        // last one built wins.
        if (sClient == null) {
            rebuildClient();
        }
        return sClient;
    }

    private static HttpClientContext getHttpContext(final String hostname) {
        ArgumentValidator.checkNotNull(hostname, "hostname");
        // Host names are lower-cased with Locale.ENGLISH so lookups do not depend on the default
        // locale.
        HttpClientContext context = sContextCache.get(hostname.toLowerCase(Locale.ENGLISH));

        // mark that we need to copy
        boolean copy = true;

        // create a context with the host's credentials if it's not cached
        if (context == null) {

            // lock so that only one context is created per host
            synchronized (sHttpCredCache) {
                // in case it was just put in while we wait for the lock
                context = sContextCache.get(hostname.toLowerCase(Locale.ENGLISH));

                if (context == null) {
                    context = HttpClientContext.a();

                    final CredentialsProvider sharedCreds = getCredentials(hostname);
                    if (sharedCreds != null) {
                        context.a(sharedCreds);
                    }

                    // A freshly created context is returned as is; only cached ones are copied.
                    copy = false;
                }
            }
        }

        // a context that was already cached is handed out as a copy
        if (copy) {
            final HttpClientContext shared = HttpClientContext.a();

            // The copy carries over the credentials provider and the two context attributes read
            // here; other per-request state of the cached context is left behind.
            shared.a(context.d());
            shared.a(context.i());
            shared.a(context.h());

            context = shared;
        }

        // The copy replaces the cached entry, so each caller gets its own instance while later
        // calls copy the newest one.
        sContextCache.put(hostname.toLowerCase(Locale.ENGLISH),
                context);
        return context;
    }

    /**
     * Stores the given credential for the host and port of the given URL. Only a {@link UserCredential}, given
     * directly or wrapped, is stored.
     *
     * @return the result of {@link #storeUserCredential(String, int, UserCredential)}, or false if there is no user
     * credential
     */
    public static boolean setCredential(final String user, final Credential userPass) throws MalformedURLException {

        // A null credential is rejected; a wrapper around a non-user credential returns false
        // without storing anything.
        if (userPass != null) {
            UserCredential credential = null;
            if (userPass instanceof UserCredential) {
                credential = (UserCredential) userPass;
            } else if (userPass instanceof _Credential) {
                final Credential encoded = ((_Credential) userPass).getCredential();
                credential = encoded instanceof UserCredential ? (UserCredential) encoded : null;
            }
            // The URL is parsed twice; a URL without a port gives -1, which storeUserCredential
            // treats as unknown.
            return credential != null ?
                    storeUserCredential(new URL(user).getHost(), new URL(user).getPort(), credential) :
                    false;
        } else {
            ArgumentChecks.fail("Credentials cannot be null");
        }

        return false;
    }

    /**
     * Adds credentials for an HTTP server. The username and password are stored both for BASIC authentication on the
     * given host and port and for NTLM authentication on the given host.
     *
     * @param hostname    The server host
     * @param port        The server port, or a negative value if unknown
     * @param credentials A {@link UserCredential} containing either a username or a domain-qualified username and a
     *                    password
     * @return True once the credential is stored
     */
    public static boolean storeUserCredential(final String hostname,
            final int port,
            final UserCredential credentials) {
        ArgumentValidator.checkNotNull(credentials, "credential");

        // The BASIC scope uses the port as given, so -1 matches any port.
        final AuthScope userScope = new AuthScope(hostname, port);
        // the NTLM scope, like the BASIC one, matches any port when the port is unknown
        final int proxyPort = port < 0 ? -1 : port;

        final AuthScope proxyScope = new AuthScope(null,
                hostname,
                proxyPort,
                null,
                "NTLM");

        final HttpClientContext context = getHttpContext(hostname);

        final UsernamePasswordCredentials userCreds = new UsernamePasswordCredentials(credentials.getUsername(),
                credentials.getPassword().toCharArray());

        // The NTLM user name is converted to UPN form, and the host is used as the workstation
        // name.
        final NTCredentials ntlmCreds = new NTCredentials(ServiceAuthHelper.convertDomainUsername(credentials.getUsername()),
                credentials.getPassword().toCharArray(),
                hostname,
                null);

        com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.auth.c cache =
                sHttpCredCache.get(hostname.toLowerCase(Locale.ENGLISH));
        if (cache != null) {
            // nothing to do when the same credentials are already stored
            final Credentials oldUsrPass = cache.a(userScope, context);
            // Matching user name and password for the BASIC scope short-circuit the update, so the
            // NTLM entry and the context are left as they were.
            if (oldUsrPass != null && (oldUsrPass.a().equals(userCreds.a()) && oldUsrPass
                    .b().equals(userCreds.b()))) {
                return true;
            }
        } else {
            cache = new com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.auth.c();
        }

        // Clears all earlier scopes for this host before both entries are stored again.
        cache.a();
        cache.a(userScope, userCreds);
        cache.a(proxyScope, ntlmCreds);

        // also use these credentials for the proxy
        if (sIsProxySecured && hostname.equalsIgnoreCase(sProxyHost)) {
            sProxyCredProvider = cache;
        }

        sHttpCredCache.put(hostname.toLowerCase(Locale.ENGLISH),
                cache);
        // update server context credential
        context.a(cache);
        // Clears the context's cached state so the next request authenticates again with the new
        // credentials.
        if (context.h() != null) {
            context.h().clear();
        }

        return true;
    }

    /**
     * Gets the credentials stored for an HTTP server.
     *
     * @param hostname The server host.
     * @return A credentials provider, or <code>null</code> if there is no credential for this hostname.
     */
    public static CredentialsProvider getCredentials(final String hostname) {
        // A second read under the lock waits for any credential store in progress on another
        // thread.
        final com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.auth.c cache = sHttpCredCache.get(hostname.toLowerCase(Locale.ENGLISH));
        if (cache == null) {
            synchronized (sHttpCredCache) {
                return sHttpCredCache.get(hostname.toLowerCase(Locale.ENGLISH));
            }
        } else {
            return cache;
        }
    }

    /**
     * Configures the security settings: sets the specified KeyStore as the client-side private key store and sets the
     * given KeyStore as the trusted CAs store. This provides support for SSL Client certificates.
     *
     * @param clientStore The private key store used in outbound, client-side connections.
     * @param clientPass  The password for the client store's private keys, may be null.
     * @param trustStore  The list of trusted certificate authorities.
     * @throws IOException if {@link #rebuildClient()} fails. See {@link #rebuildClient()} description for more details.
     */
    public static void configureSsl(final KeyStore clientStore,
            final String clientPass,
            final KeyStore trustStore) throws IOException {

        // configure the client side key store
        sClientStore = clientStore;

        // The same password is used to unlock every private key in the client store.
        sClientPass = clientPass;

        // configure the trust list stores
        sTrustStore = trustStore;

        rebuildClient();

    }

    /**
     * Add a private key to the to the manager.
     *
     * @param clientCredential containing the alias, password, key, certificate, or type and path of a keystore.
     * @throws ArcGISKeyStoreException if the object could not be imported to the key store
     */
    public static void importKeyStore(final _ClientCredential clientCredential) throws ArcGISKeyStoreException {

        try {
            // Already imported or excluded credentials are skipped silently.
            if (!clientCredential.isImported()) {
                if (!clientCredential.isExcluded()) {

                    // use this if a keystore file path was given and no key
                    if (clientCredential.getPath() != null && clientCredential.getPrivateKey() == null) {
                        // A keystore file is always read as PKCS12, whatever its file type.
                        final KeyStore keyStore = KeyStore.getInstance("PKCS12");
                        // the keystore password.
                        char[] keystorePassword = null;

                        // read the given keystore from file
                        FileInputStream stream = null;
                        KeyStore.PasswordProtection passwordProtection;
                        try {
                            stream = new FileInputStream(clientCredential.getPath());
                            // A null password is passed to load, which skips the integrity check
                            // on PKCS12 stores.
                            keystorePassword = clientCredential.getPassword() != null ?
                                    clientCredential.getPassword().toCharArray() :
                                    null;
                            passwordProtection = new KeyStore.PasswordProtection(keystorePassword);
                            keyStore.load(stream, passwordProtection.getPassword());
                        } finally {
                            if (stream != null) {
                                stream.close();
                            }
                        }

                        final Enumeration<String> aliases = keyStore.aliases();
                        while (aliases.hasMoreElements()) {
                            final String alias = aliases.nextElement();
                            // Entries are read with the keystore password, so a key protected by
                            // another password throws and the whole import fails.
                            final KeyStore.Entry entry = keyStore.getEntry(alias, passwordProtection);
                            if (entry instanceof KeyStore.PrivateKeyEntry) {
                                final PrivateKey key = (PrivateKey) keyStore.getKey(alias, keystorePassword);
                                final Certificate[] certificateChain = keyStore.getCertificateChain(alias);

                                clientCredential.setAlias(alias);
                                clientCredential.setPrivateKey(key);
                                clientCredential.setCertificateChain(certificateChain);

                                // Store the new cert & key in the credential manager
                                storePrivateKeyEntry(alias,
                                        key,
                                        certificateChain);

                                clientCredential.setImported(true);

                                // Only the first private key entry is imported; a file without one
                                // leaves the credential marked as not imported.
                                return;
                            }
                        }
                    } else {
                        // Store the new cert & key in the credential manager
                        storePrivateKeyEntry(clientCredential.getAlias(),
                                clientCredential.getPrivateKey(),
                                clientCredential.getCertificateChain());

                        clientCredential.setImported(true);
                    }
                }
            }
        } catch (Exception e) {
            // Every failure, including file and key store errors, is wrapped in the key store
            // exception.
            throw new ArcGISKeyStoreException(e.getMessage(), e);
        }
    }

    /**
     * Stores an unprotected key and corresponding certificate in the key store using the supplied alias. Use this
     * method to set the key pair for mutual TLS authentication.
     *
     * @param alias     the new mapping's alias
     * @param key       the key to be associated with the alias
     * @param certChain the certificate chain for the corresponding public key
     * @throws IOException if rebuild fails. See {@link #rebuildClient()} description.
     */
    public static void storePrivateKeyEntry(final String alias,
            final Key key,
            final Certificate[] certChain) throws IOException {
        try {
            // The key is stored with a null password, matching the sClientPass used when the
            // client is built.
            if (sClientStore == null) {
                sClientStore = createKeyStore();
            }
            sClientStore.setKeyEntry(alias, key, null, certChain);
            rebuildClient();
        } catch (final Exception e) {
            if (e instanceof IOException) {
                throw (IOException) e;
            } else {
                throw new IOException(e.getMessage(), e);
            }
        }
    }

    private static KeyStore createKeyStore() throws IOException {
        try {
            final KeyStore keyStore = KeyStore.getInstance("PKCS12");
            // Loading from a null stream initializes an empty store, which is required before it
            // can be used.
            keyStore.load(null, null);
            return keyStore;
        } catch (GeneralSecurityException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Deletes an entry from the key store. Does nothing if the alias is null. The method does not save the key store.
     *
     * @param alias the alias corresponding to the entry
     * @throws IOException if the entry cannot be deleted
     */
    static public void deleteKeyStoreEntry(final String alias) throws IOException {

        // The client is not rebuilt here, so a key that was removed stays in the current SSL
        // context until the next rebuild.
        if (alias != null) {
            try {
                sClientStore.deleteEntry(alias);
            } catch (GeneralSecurityException e) {
                throw new IOException(e.getMessage(), e);
            }
        }

    }

    /**
     * Removes the cached credentials and contexts stored under the host of the given server context and under its
     * http and https forms.
     */
    public static void clearHostCache(final String host) {
        // The caches are filled under bare host names, while callers pass a server context
        // (host, port and path), so port and path are dropped; the scheme-prefixed forms are
        // removed as well.
        final String httpHost = StringUtils2.concat("http://", host);

        final String httpsHost = StringUtils2.concat("https://", host);

        final String hostName = host.replaceFirst("(:\\d+)?(/.*)?$", "").toLowerCase(Locale.ENGLISH);

        // remove credentials cache by given host
        sHttpCredCache.remove(httpHost.toLowerCase(Locale.ENGLISH));
        sHttpCredCache.remove(httpsHost.toLowerCase(Locale.ENGLISH));
        sHttpCredCache.remove(hostName);

        // remove context cache by given host
        sContextCache.remove(httpHost.toLowerCase(Locale.ENGLISH));
        sContextCache.remove(httpsHost.toLowerCase(Locale.ENGLISH));
        sContextCache.remove(hostName);
    }
}
