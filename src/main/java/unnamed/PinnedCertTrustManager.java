/*
 * Pins the server's public key for the TLS connections BreadcrumbSender makes. checkServerTrusted
 * accepts a chain only if two things hold: the auth type is RSA, and the hex form of the first
 * certificate's encoded public key equals one fixed string. Otherwise it throws.
 */
package unnamed;

import java.math.BigInteger;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.X509TrustManager;

public class PinnedCertTrustManager implements X509TrustManager {
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {

        // A null or empty chain throws IllegalArgumentException rather than CertificateException,
        // so callers see an unchecked error in these two cases.
        if (chain == null) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
        }

        if (!(chain.length > 0)) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
        }

        // authType must be RSA in any letter case; null or any other value is rejected.
        if (!(null != authType && authType.equalsIgnoreCase("RSA"))) {
            throw new CertificateException("checkServerTrusted: AuthType is not RSA");
        }

        // Compare the first certificate's public key with the pinned key
        RSAPublicKey pubkey = (RSAPublicKey) chain[0].getPublicKey();
        // The cast above throws ClassCastException if the leaf key is not RSA. BigInteger with
        // signum 1 reads the encoded key bytes as a positive number, and toString(16) gives
        // lowercase hex with leading zero digits dropped, so the constant below must be written
        // without them.
        String encoded = new BigInteger(1 /* positive */, pubkey.getEncoded()).toString(16);

        // To pin a different key, replace this whole string with that key's encoding written in
        // the same hex form.
        final String expected = "30820122" +
                "300D06092A864886F70D01010105000382010F00" +
                "3082010A02820101" +
                "00CB2AABF156ACDD27725CE3E7DCCE6AD3643B76" +
                "01A8BAC94A4E62538D2D79BCBBE94FD94D5DAF56" +
                "65F4FD6C9E6842C33853A03B539D0F04741DDB59" +
                "5AC8692538B610CB9993CB042D1AA6FCA62D1E02" +
                "8311AF5203D11425AF491DF512FD7A9B39D162BB" +
                "6AE99B95CE2D4D588D142685DBAB83F4652FE590" +
                "7EFB51D0BF0DD625C5D03C7B789766DCDFDF7B47" +
                "A634E556B5C35FE3FFB41EC3FF22F3F978E6612F" +
                "F8E9188376B96C6D13DAAC715C88399B77ACCD13" +
                "E08C04F3CDA6045619EED50569AB5AEA67A96155" +
                "00A25CE8A29BD6C0F5226705BA05B4886FDEEF0F" +
                "924D6BFC3D034466EEC6341C7DABFBCFAE687A7A" +
                "F67F5398377BFED95B63826DAA0319E4B" +
                "10203010001";
        // equalsIgnoreCase lets the uppercase constant match the lowercase output of toString(16).
        final boolean expectedMatches = expected.equalsIgnoreCase(encoded);

        // The assert fires only when assertions are enabled; the check below rejects a mismatch
        // either way.
        assert (expectedMatches);

        // The exception text carries both the expected and the received hex, so a wrong pin can be
        // diagnosed from logs.
        if (!expectedMatches) {
            throw new CertificateException("checkServerTrusted: Expected public key: " + expected
                    + ", got public key:" + encoded);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
