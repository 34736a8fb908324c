/*
 * Indexes a set of CA certificates by subject name so that a certificate's issuer can be found.
 * Candidates are narrowed first by matching issuer name to subject name. Then each candidate's
 * public key is tried against the certificate's signature. Two indexes are equal when they hold
 * the same grouped certificates.
 */
package security.chain;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class CaCertificateIndex implements CertificateChainSource {
    /**
     * Keys are subject principals and values are sets of certificates. Both keep insertion order,
     * and a certificate given twice is kept once.
     */
    public final LinkedHashMap certsByIssuer;

    public CaCertificateIndex(X509Certificate... caCerts) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            // Certificates that share a subject, such as a reissued CA, end up grouped under one
            // key.
            Object obj = linkedHashMap.get(subjectX500Principal);
            if (obj == null) {
                obj = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, obj);
            }
            ((Set) obj).add(caCert);
        }
        this.certsByIssuer = linkedHashMap;
    }

    // Returns the first CA certificate whose public key verifies the given certificate's signature.
    @Override // security.chain.CertificateChainSource
    public final X509Certificate findIssuer(X509Certificate certificate) {
        Object obj;
        X500Principal issuerX500Principal = certificate.getIssuerX500Principal();
        // A certificate's issuer name is looked up against the subjects of the CAs.
        Set set = (Set) this.certsByIssuer.get(issuerX500Principal);
        if (set == null) {
            return null;
        }
        Iterator it = set.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // verify throws when the key does not match the signature, so a failing candidate is
            // skipped and the next one in insertion order is tried. If none verifies, the result
            // is null.
            try {
                certificate.verify(((X509Certificate) obj).getPublicKey());
                break;
            } catch (Exception unused) {
            }
        }
        return (X509Certificate) obj;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison is by map contents, so two indexes built from the same certificates compare
        // equal.
        return (obj instanceof CaCertificateIndex) && Intrinsics.areEqual(((CaCertificateIndex) obj).certsByIssuer, this.certsByIssuer);
    }

    public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
