/*
 * Builds the SSLSocketFactory and X509TrustManager pair that an HTTPS client needs, from optional
 * X.509 certificate streams and an optional BKS client key store. createSslConfig calls
 * createTrustManagers and createKeyManagers, which return null instead of throwing when input is
 * missing or unreadable. With custom certificates, their trust manager is wrapped in
 * ChainTrustManager, which tries the system trust store first and then the custom one; without
 * them, the system trust manager is used alone. The same trust manager is both given to the
 * SSLContext and returned in SslConfig.
 */
package ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Create and handle SSL
 */
public class SslUtils {
    /**
     * Holds a socket factory together with the trust manager it was initialized with, so a caller
     * can hand over both as a pair.
     */
    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Return first X509TrustManager from trust manager array
     */
    public static X509TrustManager getTrustManager(TrustManager[] mTrustManagers) {
        // Returns the first X509TrustManager in array order, or null when the array holds none.
        for (TrustManager tm : mTrustManagers) {
            if (tm instanceof X509TrustManager) {
                return ((X509TrustManager) tm);
            }
        }
        return null;
    }

    /**
     * Same first-match search; createSslConfig uses it on the custom trust managers.
     */
    public static X509TrustManager findX509TrustManager(TrustManager[] tms) {
        for (TrustManager tm : tms) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }

        return null;
    }

    /**
     * Return new config contain the socket factory response custom certificates and keystore
     * and an extra trust manager
     *
     * @param sslCertInputStreams Certificate input streams
     * @param keyCertInputStream  A key certificate input stream
     * @param keyCertPassword     Password to get key
     **/
    public static SslConfig createSslConfig(InputStream[] sslCertInputStreams,
                                            InputStream keyCertInputStream,
                                            String keyCertPassword) {
        SslConfig sslConfig = new SslConfig();
        try {
            // Either result may be null: tm when no certificate streams were given or parsing
            // failed, km when the key store or password is missing or unreadable; SSLContext.init
            // falls back to provider defaults for a null km.
            TrustManager[] tm = createTrustManagers(sslCertInputStreams);
            KeyManager[] km = createKeyManagers(keyCertInputStream, keyCertPassword);

            SSLContext sslContext = SSLContext.getInstance("TLS");

            X509TrustManager x509TrustManager;
            if (tm != null) {
                // Custom certificates are checked after the system store, not instead of it.
                x509TrustManager = new ChainTrustManager(findX509TrustManager(tm));
            } else {
                // without custom certificates, fall back to the system trust store
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory
                        .getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                x509TrustManager = getTrustManager(trustManagerFactory.getTrustManagers());
            }

            // Only the chosen trust manager is installed, so the returned trustManager is the one
            // the socket factory checks with; a null SecureRandom uses the default source.
            sslContext.init(km, new TrustManager[]{x509TrustManager}, null);
            sslConfig.socketFactory = sslContext.getSocketFactory();
            sslConfig.trustManager = x509TrustManager;
            return sslConfig;
        } catch (NoSuchAlgorithmException e) {
            // Checked failures are rethrown as AssertionError, so callers need no checked
            // handling; KeyStoreException can come from ChainTrustManager's setup.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Create array of {@link KeyManager} using an input stream and its key password
     *
     * @param keyCertInputStream  Certificate input stream
     * @param keyCertPassword     Password to get key
     * @return array of {@link KeyManager} if input is valid, otherwise null
     */
    public static KeyManager[] createKeyManagers(InputStream keyCertInputStream, String keyCertPassword) {
        // Both a stream and a password are needed; without either, no client key managers are
        // created.
        if (keyCertInputStream == null || keyCertPassword == null) return null;

        KeyManagerFactory keyManagerFactory;

        // Create KeyStore containing client certificate
        try {
            // The store is read as BKS, and the same password unlocks both the store and its keys.
            KeyStore keyStore = KeyStore.getInstance("BKS");
            keyStore.load(keyCertInputStream, keyCertPassword.toCharArray());
            keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, keyCertPassword.toCharArray());
            return keyManagerFactory.getKeyManagers();

        } catch (KeyStoreException e) {
            // Each failure is logged and ends in null, so createSslConfig goes on without client
            // keys.
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Create array of {@link TrustManager} using input streams of X.509 certificates
     *
     * @param seeCertInputStreams Certificate input streams
     *
     * @return array of {@link TrustManager} if input is valid, otherwise null
     */
    public static TrustManager[] createTrustManagers(InputStream... seeCertInputStreams) {
        // A null or empty argument returns null, which createSslConfig treats as having no custom
        // certificates.
        if (seeCertInputStreams == null || seeCertInputStreams.length <= 0) return null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

            // creating a KeyStore containing our trusted CAs
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) starts an empty in-memory store before entries are added.
            keyStore.load(null);

            int index = 0;
            for (InputStream is : seeCertInputStreams) {
                // Each certificate is stored under its position as alias, so aliases are 0, 1, 2
                // in argument order; each stream is closed right after it is parsed.
                keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(is));
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException ignored) {
                }
            }

            // creating a TrustManager that trusts the CAs in our KeyStore.
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // Builds trust managers that accept chains anchored in the certificates just added.
            tmf.init(keyStore);

            return tmf.getTrustManagers();
        } catch (NoSuchAlgorithmException e) {
            // Each failure is logged and ends in null, so the caller uses the system trust store
            // alone.
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static class TrustAllManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Accepts a server chain when either the system trust store or the custom certificates accept
     * it.
     */
    public static class ChainTrustManager implements X509TrustManager {
        public X509TrustManager systemTrustManager;
        public X509TrustManager customTrustManager;

        /**
         * Creates its own system trust manager from a default-algorithm factory initialized with a
         * null KeyStore, which loads the platform's default trusted certificates.
         */
        public ChainTrustManager(X509TrustManager tm) throws KeyStoreException, NoSuchAlgorithmException {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory
                    .getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);

            systemTrustManager = getTrustManager(trustManagerFactory.getTrustManagers());

            customTrustManager = tm;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            try {
                // The system check runs first; only if it rejects the chain is the custom manager
                // asked, and its CertificateException then reaches the handshake.
                systemTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                customTrustManager.checkServerTrusted(chain, authType);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
