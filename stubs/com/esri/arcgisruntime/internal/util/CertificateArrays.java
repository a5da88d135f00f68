// Stand-in for the GIS SDK's internal.util.CertificateArrays: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.util;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CertificateArrays {
    public static X509Certificate[] concat(X509Certificate[][] x509Certificate) {
        return null;
    }

    public static List<String> toList(Iterator iterator) {
        return new ArrayList<>();
    }
}
