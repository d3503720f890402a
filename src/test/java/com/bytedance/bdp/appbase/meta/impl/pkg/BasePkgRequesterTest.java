/*
 * Tests BasePkgRequester's download of a mini-app package into the launch cache, against a local
 * backend that answers /pkg/main from pkg/main.json. meta builds a MetaInfo whose expected md5 is
 * AES-encrypted under KEY and IV, request runs one download and waits for the listener's outcome,
 * and cached locates the file the cache keeps for a version and md5. The first test downloads
 * version 3, then shows that version 4 with the same md5 is filled without a second server
 * request; the second shows that a wrong md5 or a missing file fails with its error code and
 * caches nothing.
 */
package com.bytedance.bdp.appbase.meta.impl.pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo;
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig;
import com.bytedance.bdp.appbase.errorcode.ErrorCode;
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import standin.LocalBackend;

/**
 * An app's package is requested from the meta's url into the launch cache, checked by its md5,
 * and taken from the cache when a later version names the same package.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePkgRequesterTest {
    /**
     * KEY and IV are each 16 ASCII bytes, the sizes AES-128 and CBC need; MetaInfo is given the
     * same pair, which it needs to read the encrypted md5.
     */
    private static final String KEY = "0123456789abcdef";
    private static final String IV = "fedcba9876543210";
    private static final byte[] PACKAGE = "the app's package".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();
    private final SchemaInfo schema = SchemaInfo.parse("sslocal://microapp?app_id=tt61");

    @Before
    public void startBackend() throws Exception {
        // The backend answers /pkg/main, the url meta puts in path, from this file.
        File pkg = new File(folder.getRoot(), "pkg/main.json");
        pkg.getParentFile().mkdirs();
        Files.write(pkg.toPath(), PACKAGE);
        backend = LocalBackend.start(folder.getRoot().toPath(), 0);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Builds a meta for tt61 whose version is 1.0 followed by versionCode, whose single url is the
     * backend's /pkg/main, and whose md5 field is the given hex string encrypted with
     * AES/CBC/PKCS5Padding and Base64-encoded without line breaks.
     */
    private MetaInfo meta(long versionCode, String md5) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        JSONObject data = new JSONObject()
                .put("appid", "tt61").put("version", "1.0." + versionCode).put("version_code", versionCode)
                .put("path", new JSONArray().put(backend.baseUrl() + "/pkg/main"))
                .put("md5", Base64.encodeToString(cipher.doFinal(md5.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));
        return new MetaInfo(data, KEY, IV, 0);
    }

    /**
     * Lower-case hex of the MD5 digest, two digits a byte, so its 16 bytes give 32 characters.
     */
    private static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            // %02x keeps leading zeros, so byte 0x0a becomes 0a, and it prints a negative byte as
            // its unsigned value, so -1 becomes ff.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The listener's outcome: "success", "fail <code>" or "stop". */
    private String request(MetaInfo metaInfo) throws Exception {
        // Runs one request and blocks up to 10 seconds for the first terminal callback; outcome is
        // a one-slot array because the anonymous listener can only capture effectively final
        // locals.
        CountDownLatch done = new CountDownLatch(1);
        String[] outcome = new String[1];
        new BasePkgRequester(context, TriggerType.normal).request(schema, metaInfo, new StreamDownloadInstallListener() {
            @Override
            public void onDownloadingProgress(int progress) {
            }

            @Override
            public void onHeaderInfoSuccess(PackageConfig packageConfig, TTAPkgInfo headerInfo) {
            }

            @Override
            public void onDownloadSuccess(int localPkgCount, int netPkgCount) {
                // Success, failure and stop each release the latch, so whichever comes first
                // decides the outcome.
                outcome[0] = "success";
                done.countDown();
            }

            @Override
            public void onFail(ErrorCode errCode, String errMsg) {
                // Records the numeric error code so that tests can compare it with the ErrorCode
                // constants.
                outcome[0] = "fail " + errCode.getCode();
                done.countDown();
            }

            @Override
            public void onStop() {
                outcome[0] = "stop";
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return outcome[0];
    }

    /**
     * The path where the launch cache keeps tt61's package for a version under the normal request
     * type, named by the package's md5.
     */
    private File cached(long versionCode, String md5) {
        return LaunchCacheDAO.INSTANCE.getCacheAppIdDir(context, "tt61")
                .getCacheVersionDir(versionCode, RequestType.normal).fileForPkg(md5);
    }

    @Test
    public void thePackageIsDownloadedIntoTheCacheAndReusedByTheNextVersion() throws Exception {
        String md5 = md5(PACKAGE);
        assertEquals("success", request(meta(3, md5)));
        assertArrayEquals(PACKAGE, Files.readAllBytes(cached(3, md5).toPath()));
        // One backend request so far: the download itself.
        assertEquals(1, backend.requests().size());

        // Version 4 names the same md5, so it is filled from version 3's cached copy; the request
        // count staying at 1 shows the server was not asked again.
        assertEquals("success", request(meta(4, md5)));
        assertArrayEquals(PACKAGE, Files.readAllBytes(cached(4, md5).toPath()));
        assertEquals(1, backend.requests().size());
    }

    @Test
    public void aPackageThatFailsItsMd5OrItsUrlIsNotCached() throws Exception {
        // The md5 of other bytes, so the downloaded package cannot match it.
        String wrong = md5("another package".getBytes(StandardCharsets.UTF_8));
        assertEquals("fail " + ErrorCode.DOWNLOAD.PKG_MD5_ERROR.getCode(), request(meta(3, wrong)));
        // A package that fails its md5 check leaves no file under that md5.
        assertFalse(cached(3, wrong).exists());

        // Deleting the served file makes the url fail; version 5 has not been requested before in
        // this test.
        new File(folder.getRoot(), "pkg/main.json").delete();
        assertEquals("fail " + ErrorCode.DOWNLOAD.UNKNOWN.getCode(), request(meta(5, md5(PACKAGE))));
        // A failed download leaves nothing cached for version 5 either.
        assertFalse(cached(5, md5(PACKAGE)).exists());
    }
}
