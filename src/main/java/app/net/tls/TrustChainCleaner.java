/*
 * Rebuilds a peer's certificate chain into an ordered path from the leaf toward a trusted root.
 * clean starts at the first certificate and, at each step, asks the trust root index for a trusted
 * issuer of the latest certificate. Failing that, it takes a remaining presented certificate that
 * signedBy confirms by issuer name and signature. Equality and hashing depend only on the trust
 * root index.
 */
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

public final class TrustChainCleaner extends CertificateChainCleaner {
    public final TrustRootIndex trustRootFinder;

    public TrustChainCleaner(TrustRootIndex trustRootFinder) {
        this.trustRootFinder = trustRootFinder;
    }

    @Override
    public final List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        // Working copy of the presented chain; matched certificates are removed, so each is used
        // at most once.
        ArrayDeque queue = new ArrayDeque(chain);
        ArrayList result = new ArrayList();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;
        // The path gets at most nine steps; a chain still unresolved after that is rejected as too
        // long.
        for (int i = 0; i < 9; i++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = this.trustRootFinder.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // For a leaf that is itself the trusted certificate, it is not added a second
                // time.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                // A self-signed trusted certificate ends the path; a trusted one that is not
                // self-signed lets the walk continue toward its root.
                if (signedBy(trustedCert, trustedCert)) {
                    return result;
                }
                foundTrustedCertificate = true;
            } else {
                Iterator it = queue.iterator();
                X509Certificate signingCert = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    X509Certificate candidate = (X509Certificate) it.next();
                    if (signedBy(toVerify, candidate)) {
                        it.remove();
                        signingCert = candidate;
                        break;
                    }
                }
                if (signingCert == null) {
                    // Once any trusted certificate is in the path, running out of presented
                    // signers returns the path as built; before that point it is an error.
                    if (foundTrustedCertificate) {
                        return result;
                    }
                    throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                }
                result.add(signingCert);
            }
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return (other instanceof TrustChainCleaner) && ((TrustChainCleaner) other).trustRootFinder.equals(this.trustRootFinder);
    }

    @Override
    public final int hashCode() {
        return this.trustRootFinder.hashCode();
    }

    public final boolean signedBy(X509Certificate toVerify, X509Certificate signingCert) {
        // The issuer name is checked first, so the signature is verified only against a
        // certificate whose subject names that issuer.
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException unused) {
            return false;
        }
    }
}
