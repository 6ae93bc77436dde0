package app.net.tls;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;

/**
 * Rebuilds the peer chain from the leaf up to a trusted root and drops certificates that sign
 * nothing in the path.
 */
public final class TrustChainCleaner extends CertificateChainCleaner {
    public final TrustRootIndex trustRootFinder;

    public TrustChainCleaner(TrustRootIndex trustRootFinder) {
        this.trustRootFinder = trustRootFinder;
    }

    @Override
    public final List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        ArrayDeque arrayDeque = new ArrayDeque(chain);
        ArrayList arrayList = new ArrayList();
        // The first certificate is taken as the leaf and always kept. An empty chain throws from
        // removeFirst.
        arrayList.add(arrayDeque.removeFirst());
        boolean z = false;
        // Each pass adds at most one certificate, so a path that is not finished after 9 passes is
        // rejected as too long.
        for (int i = 0; i < 9; i++) {
            X509Certificate x509Certificate = (X509Certificate) arrayList.get(arrayList.size() - 1);
            X509Certificate findTrustedRoot = this.trustRootFinder.findByIssuerAndSignature(x509Certificate);
            if (findTrustedRoot != null) {
                // A leaf that is itself the trusted root is not listed twice.
                if (arrayList.size() > 1 || !x509Certificate.equals(findTrustedRoot)) {
                    arrayList.add(findTrustedRoot);
                }
                // Only a self-signed root ends the path. A trusted intermediate is kept and
                // marked, so that running out of signers later still returns the chain.
                if (signedBy(findTrustedRoot, findTrustedRoot)) {
                    return arrayList;
                }
                z = true;
            } else {
                // Takes the first remaining peer certificate that signed the current one and
                // removes it, so it cannot be used twice.
                Iterator it = arrayDeque.iterator();
                X509Certificate x509Certificate2 = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    X509Certificate x509Certificate3 = (X509Certificate) it.next();
                    if (signedBy(x509Certificate, x509Certificate3)) {
                        it.remove();
                        x509Certificate2 = x509Certificate3;
                        break;
                    }
                }
                if (x509Certificate2 == null) {
                    if (z) {
                        return arrayList;
                    }
                    throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + x509Certificate);
                }
                arrayList.add(x509Certificate2);
            }
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Cleaners using equal root finders compare equal.
        return (obj instanceof TrustChainCleaner) && ((TrustChainCleaner) obj).trustRootFinder.equals(this.trustRootFinder);
    }

    @Override
    public final int hashCode() {
        return this.trustRootFinder.hashCode();
    }

    public final boolean signedBy(X509Certificate x509Certificate, X509Certificate x509Certificate2) {
        // The issuer and subject DN check comes before the signature check. Any verification
        // failure counts as not signed.
        if (!x509Certificate.getIssuerDN().equals(x509Certificate2.getSubjectDN())) {
            return false;
        }
        try {
            x509Certificate.verify(x509Certificate2.getPublicKey());
            return true;
        } catch (GeneralSecurityException unused) {
            return false;
        }
    }
}
