// Stand-in for the GIS SDK's internal.apachehttp.client5.http.auth.CredentialsProvider: the interface, with the methods its callers use.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.auth;

public interface CredentialsProvider {
}
