package com.example.pigcoresupportlibrary.http.cert;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * A host passes only when it is non-null and the platform's default verifier accepts it for the
 * session's certificate.
 */
public class PlatformHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Delegate to the platform verifier so the certificate must match the host
        return hostname != null
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
