/*
 * Interface exposing hosts, including one looked up by hop index, a local address, an int, three
 * boolean queries and two nested two-value enums.
 */
package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import java.net.InetAddress;

import org.apache.hc.core5.http.HttpHost;

public interface g {

    public enum b { PLAIN, TUNNELLED }

    public enum a { PLAIN, LAYERED }

    HttpHost b();

    InetAddress getLocalAddress();

    int c();

    HttpHost a(int hop);

    HttpHost f();

    boolean a();

    boolean d();

    boolean e();

}
