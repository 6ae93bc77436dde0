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
    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    /**
     * SAN type 7 is iPAddress and type 2 is dNSName in X.509 general names. IP entries come first
     * in the result.
     */
    public static List<String> getAllSubjectAltNames(X509Certificate x509Certificate) {
        List<String> subjectAltNames = getSubjectAltNames(x509Certificate, 7);
        List<String> subjectAltNames2 = getSubjectAltNames(x509Certificate, 2);
        ArrayList arrayList = new ArrayList(subjectAltNames2.size() + subjectAltNames.size());
        arrayList.addAll(subjectAltNames);
        arrayList.addAll(subjectAltNames2);
        return arrayList;
    }

    /**
     * Returns an empty list when there is no SAN extension or it cannot be parsed. Malformed
     * entries and null values are skipped.
     */
    public static List<String> getSubjectAltNames(X509Certificate x509Certificate, int i) {
        ArrayList arrayList = new ArrayList();
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List<?> list : subjectAlternativeNames) {
                if (list != null && list.size() >= 2) {
                    Integer num = (Integer) list.get(0);
                    if (num != null && num.intValue() == i) {
                        String str = (String) list.get(1);
                        if (str != null) {
                            arrayList.add(str);
                        }
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException unused) {
            return Collections.emptyList();
        }
    }

    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        try {
            // Only the leaf certificate is checked. Any SSLException, including an unverified
            // peer, means no match.
            return verifyHostname(str, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            return false;
        }
    }

    public final boolean verifyHostname(String str, X509Certificate x509Certificate) {
        boolean z = true;
        // An IP literal is compared only against iPAddress SANs, as a case-insensitive string with
        // no DNS fallback.
        if (Util.verifyAsIpAddress(str)) {
            List<String> subjectAltNames = getSubjectAltNames(x509Certificate, 7);
            int size = subjectAltNames.size();
            for (int i = 0; i < size; i++) {
                if (str.equalsIgnoreCase(subjectAltNames.get(i))) {
                    return true;
                }
            }
            return false;
        }
        String lowerCase = str.toLowerCase(Locale.US);
        List<String> subjectAltNames2 = getSubjectAltNames(x509Certificate, 2);
        Iterator<String> it = subjectAltNames2.iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            String next = it.next();
            // An empty host, or one starting with "." or ending in "..", never matches.
            if (lowerCase == null || lowerCase.length() == 0 || lowerCase.startsWith(".") || lowerCase.endsWith("..")) {
                z = false;
            } else if (next != null && next.length() != 0 && !next.startsWith(".") && !next.endsWith("..")) {
                // Both names get a trailing dot, so "a.com" and "a.com." compare equal.
                if (!lowerCase.endsWith(".")) {
                    lowerCase = lowerCase.concat(".");
                }
                if (!next.endsWith(".")) {
                    next = next.concat(".");
                }
                String lowerCase2 = next.toLowerCase(Locale.US);
                if (!lowerCase2.contains("*")) {
                    z = lowerCase.equals(lowerCase2);
                } else {
                    z = false;
                    if (lowerCase2.startsWith("*.") && lowerCase2.indexOf(42, 1) == -1 && lowerCase.length() >= lowerCase2.length() && !"*.".equals(lowerCase2)) {
                        String substring = lowerCase2.substring(1);
                        if (lowerCase.endsWith(substring)) {
                            int length = lowerCase.length() - substring.length();
                            // the wildcard may only stand for a single label
                            z = length <= 0 || lowerCase.lastIndexOf(46, length - 1) == -1;
                        }
                    }
                }
            } else {
                z = false;
            }
            // The first matching DNS SAN accepts the host.
            if (z) {
                return true;
            }
        }
    }
}
