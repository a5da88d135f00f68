// Stand-in for the GIS SDK's security.AuthenticationType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.security;

public enum AuthenticationType {
    CERTIFICATE, HTTP, NONE, TOKEN, UNKNOWN;
}
