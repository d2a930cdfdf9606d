/*
 * Builds the NrcApi Retrofit service over an SSL connection that presents a client certificate.
 * createService first asks createSslClient for an OkHttpClient, which decodes the Base64 text from
 * CenterUtils.buildKey into a PKCS12 keystore, derives key managers and an SSL context from it,
 * and sets fixed timeouts; the client is then joined with the base URL resource and a Gson
 * converter.
 */
package locator;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import okhttp3.OkHttpClient;

import app.centers.AppConfig;
import app.centers.CenterUtils;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import pk.gov.elsatix.rahbar.android.R;

public class NrcClientFactory {
    /**
     * Values are milliseconds, so each timeout is 30 seconds.
     */
    private static int connectTimeoutMs = 30000;
    private static int readTimeoutMs = 30000;
    private static int writeTimeoutMs = 30000;
    /**
     * Replaced on every createService call, so it always holds the latest instance.
     */
    private static Retrofit retrofit;

    private static InputStream toInputStream(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    public static NrcApi createService(Context context) {
        // If building the client failed, createSslClient throws and no service is built.
        OkHttpClient client = createSslClient(context);
        // NrcApi's relative paths resolve against this base URL; Retrofit rejects one whose path
        // lacks a trailing slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(context.getResources().getString(R.string.service_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        if (AppConfig.debugLogging) {
            Log.d("NRC_LOCATOR_LOG_TAG", "Base URL: " + retrofit.baseUrl());
        }
        return retrofit.create(NrcApi.class);
    }

    // Builds an HTTP client that authenticates with the bundled PKCS12 client certificate.
    private static OkHttpClient createSslClient(Context context) {
        OkHttpClient client = null;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input; that unchecked
            // exception is not among those caught below, so it escapes unwrapped.
            byte[] keyStoreBytes = Base64.decode(CenterUtils.buildKey(context), Base64.DEFAULT);
            InputStream inputStream = toInputStream(keyStoreBytes);
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(inputStream, "".toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
            keyManagerFactory.init(keyStore, "".toCharArray());
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null trust managers leave server verification to the default trust managers of the
            // installed providers.
            sslContext.init(keyManagerFactory.getKeyManagers(), null, new SecureRandom());
            client = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeoutMs, TimeUnit.MILLISECONDS)
                    .sslSocketFactory(sslContext.getSocketFactory())
                    .build();
        } catch (CertificateException
                | IOException
                | KeyStoreException
                | NoSuchAlgorithmException
                | UnrecoverableKeyException
                | KeyManagementException e) {
            if (AppConfig.debugLogging) {
                e.printStackTrace();
            }
            // Every listed checked exception ends up as an IllegalStateException, so reaching the
            // return means client was assigned.
            throw new IllegalStateException(e);
        }
        return client;
    }
}
