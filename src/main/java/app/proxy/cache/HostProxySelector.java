/*
 * Routes connections to one host and port straight through with no proxy, and passes every other
 * URI, plus all connection-failure reports, to the selector it wraps. The install method wraps the
 * current JVM-wide default selector and then sets itself as the new default.
 */
package app.proxy.cache;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

/**
 * Connects directly, without any proxy, to the given host and port; other addresses use the delegate selector.
 */
public class HostProxySelector extends java.net.ProxySelector {

    /**
     * A single-element list returned for the matching address; Arrays.asList gives a fixed-size
     * list that is shared by every call.
     */
    public static final List<Proxy> noProxy = Arrays.asList(Proxy.NO_PROXY);

    public final java.net.ProxySelector delegate;
    public final String host;
    public final int port;

    public HostProxySelector(java.net.ProxySelector delegate, String host, int port) {
        this.delegate = ProxyUtils.checkNotNull(delegate);
        this.host = ProxyUtils.checkNotNull(host);
        this.port = port;
    }

    public static void install(String host, int port) {
        java.net.ProxySelector defaultProxySelector = java.net.ProxySelector.getDefault();
        java.net.ProxySelector hostProxySelector = new app.proxy.cache.HostProxySelector(defaultProxySelector, host, port);
        java.net.ProxySelector.setDefault(hostProxySelector);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {
        delegate.connectFailed(uri, socketAddress, e);
    }

    @Override
    public List<Proxy> select(URI uri) {
        // Host and port must both match. A URI with no explicit port has getPort() equal to -1, so
        // it matches only when port is -1.
        boolean thisHost = host.equals(uri.getHost()) && port == uri.getPort();
        return thisHost ? noProxy : delegate.select(uri);
    }
}
