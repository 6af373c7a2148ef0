/*
 * Wraps the platform's default SSL socket factory so that each SSL socket it hands out is limited
 * to TLSv1.2. Every createSocket overload forwards to the delegate and passes the result through
 * enableTls12, while cipher-suite queries go straight to the delegate. Connections made through it
 * therefore succeed only with servers that accept TLSv1.2.
 */
package com.ixsafen.api.client;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wrapper class to get ssl socket factory instance and force the TLSv1.2 version.
 */
public final class Tls12SocketFactory extends SSLSocketFactory {
    public SSLSocketFactory delegate;

    public Tls12SocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        final SSLContext sslContext = SSLContext.getInstance("TLS");
        // Passing nulls to init selects the default key managers, trust managers and random
        // source, so certificate checking stays the platform's usual one.
        sslContext.init(null, null, null);
        delegate = sslContext.getSocketFactory();
    }

    public final Socket enableTls12(Socket socket) {
        // Only SSL sockets are restricted; a plain socket or null is returned unchanged.
        // setEnabledProtocols replaces the whole list, so every protocol version other than
        // TLSv1.2 is turned off.
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * This overload layers TLS over an already connected socket, and autoClose decides whether
     * closing the TLS socket also closes s.
     */
    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTls12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        // Cipher suites are left as the delegate reports them; only the protocol version is
        // narrowed.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
