/*
 * Checks that a TLS peer certificate covers the host being reached. verify takes the first
 * certificate of the session's peer chain and passes it to verifyHostname. For an IP-address host,
 * verifyHostname compares against the certificate's iPAddress subject alternative names (tag 7).
 * For any other host it compares against the dNSName entries (tag 2), allowing one leading
 * wildcard label. getSubjectAltNames pulls one tag's entries out of the certificate and yields an
 * empty list when there are none or parsing fails.
 */
package app.net.tls;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

public final class CertHostnameVerifier implements HostnameVerifier {
    /**
     * The verifier keeps no state, so a single shared instance can serve every call.
     */
    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
        List<String> ipAddresses = getSubjectAltNames(certificate, 7);
        List<String> dnsNames = getSubjectAltNames(certificate, 2);
        // IP entries come first in the result, followed by DNS names.
        ArrayList result = new ArrayList(dnsNames.size() + ipAddresses.size());
        result.addAll(ipAddresses);
        result.addAll(dnsNames);
        return result;
    }

    public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        ArrayList result = new ArrayList();
        try {
            // Each entry is a list of the GeneralName tag as an Integer followed by its value.
            // Entries with fewer than two items, or with a null tag or value, are skipped.
            Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List<?> list : subjectAlternativeNames) {
                if (list != null && list.size() >= 2) {
                    Integer entryType = (Integer) list.get(0);
                    if (entryType != null && entryType.intValue() == type) {
                        String altName = (String) list.get(1);
                        if (altName != null) {
                            result.add(altName);
                        }
                    }
                }
            }
            return result;
        } catch (CertificateParsingException unused) {
            return Collections.emptyList();
        }
    }

    @Override
    public final boolean verify(String host, SSLSession session) {
        try {
            // Only the leaf certificate at index 0 is checked. An SSLException, such as an
            // unverified peer, counts as no match.
            return verifyHostname(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            return false;
        }
    }

    public final boolean verifyHostname(String host, X509Certificate certificate) {
        boolean matches = true;
        // IP hosts are compared literally, case-insensitively and without wildcards.
        if (Util.verifyAsIpAddress(host)) {
            List<String> ipAddresses = getSubjectAltNames(certificate, 7);
            int size = ipAddresses.size();
            for (int i = 0; i < size; i++) {
                if (host.equalsIgnoreCase(ipAddresses.get(i))) {
                    return true;
                }
            }
            return false;
        }
        // Locale.US keeps lowercasing independent of the device locale, for example the Turkish
        // dotless i.
        String hostname = host.toLowerCase(Locale.US);
        List<String> dnsNames = getSubjectAltNames(certificate, 2);
        Iterator<String> it = dnsNames.iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            String altName = it.next();
            // An empty host, or one starting with a dot or ending in two dots, matches no name;
            // the loop still walks every entry and then returns false.
            if (hostname == null || hostname.length() == 0 || hostname.startsWith(".") || hostname.endsWith("..")) {
                matches = false;
            } else if (altName != null && altName.length() != 0 && !altName.startsWith(".") && !altName.endsWith("..")) {
                // Both sides get a trailing dot so the absolute and relative forms compare equal:
                // "a.b" and "a.b." both become "a.b.".
                if (!hostname.endsWith(".")) {
                    hostname = hostname.concat(".");
                }
                if (!altName.endsWith(".")) {
                    altName = altName.concat(".");
                }
                // Only the pattern is lowercased here; the hostname was lowercased before the
                // loop.
                String pattern = altName.toLowerCase(Locale.US);
                if (!pattern.contains("*")) {
                    matches = hostname.equals(pattern);
                } else {
                    matches = false;
                    // A wildcard is accepted only as the whole first label, only once, and never
                    // as the bare "*." pattern. The host must be at least as long as the pattern.
                    if (pattern.startsWith("*.") && pattern.indexOf('*', 1) == -1 && hostname.length() >= pattern.length() && !"*.".equals(pattern)) {
                        String suffix = pattern.substring(1);
                        if (hostname.endsWith(suffix)) {
                            // Host "a.b.c." against "*.b.c." leaves suffix ".b.c." and prefix
                            // length 1; no dot lies before index 1, so it matches. Host "x.a.b.c."
                            // has prefix "x.a", which holds a dot, so it does not match.
                            int prefixLength = hostname.length() - suffix.length();
                            // the wildcard may only stand for a single label
                            matches = prefixLength <= 0 || hostname.lastIndexOf('.', prefixLength - 1) == -1;
                        }
                    }
                }
            } else {
                matches = false;
            }
            if (matches) {
                return true;
            }
        }
    }
}
