/*
 * Tests LoadTask's streamed download, decode and read-out of a package, against a local backend
 * serving files under the temporary folder. pkg builds a package in the layout the decoder reads,
 * serve publishes it at a url, config names it by md5 and urls, and Events records each listener
 * callback as one line and releases its latch on success or error. load launches a task with one
 * config, starts decoding its root and waits; the tests then read files out of the task and check
 * the cache. The second test covers a bad magic moving on to the next url, an unsupported version,
 * a wrong md5 and an unknown root.
 */
package com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig;
import com.bytedance.bdp.appbase.errorcode.ErrorCode;
import com.bytedance.bdp.appbase.meta.impl.pkg.LaunchCacheDAO;
import com.bytedance.bdp.appbase.meta.impl.pkg.RequestType;
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType;
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.LocalBackend;

/**
 * An app's package, named by the meta's package config, is downloaded from its url and decoded
 * as it comes; its files are read out of the load task, and a later launch of the version decodes
 * the package that was saved to disk.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadTaskTest {
    /**
     * Two small file bodies, 20 and 16 bytes in UTF-8, packed into the test packages.
     */
    private static final byte[] SERVICE = "App({onLaunch() {}})".getBytes(StandardCharsets.UTF_8);
    private static final byte[] INDEX = "Page({data: {}})".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.start(folder.getRoot().toPath(), 0);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** A package: "TPKG", version, key seed, the files' table (path, offset, size), their bytes. */
    public static byte[] pkg(String magic, int version, String[] names, byte[][] files) throws Exception {
        ByteArrayOutputStream table = new ByteArrayOutputStream();
        // Magic, version, key seed and file count, four bytes each.
        int headerSize = 4 + 4 + 4 + 4;
        for (String name : names) {
            // Each table entry is a 4-byte name length, the name, then a 4-byte offset and a
            // 4-byte size.
            headerSize += 12 + name.getBytes(StandardCharsets.UTF_8).length;
        }
        int offset = headerSize;
        for (int i = 0; i < names.length; i++) {
            byte[] name = names[i].getBytes(StandardCharsets.UTF_8);
            table.write(ints(name.length));
            table.write(name);
            // offset then advances by the file's size, so the files follow the table back to back
            // in names order.
            table.write(ints(offset, files[i].length));
            offset += files[i].length;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(magic.getBytes(StandardCharsets.US_ASCII));
        // The key seed slot is written as 0.
        out.write(ints(version, 0, names.length));
        out.write(table.toByteArray());
        for (byte[] file : files) {
            out.write(file);
        }
        return out.toByteArray();
    }

    private static byte[] ints(int... values) {
        // Little-endian, so the value 3 is written as the bytes 03 00 00 00.
        ByteBuffer buffer = ByteBuffer.allocate(4 * values.length).order(ByteOrder.LITTLE_ENDIAN);
        for (int value : values) {
            buffer.putInt(value);
        }
        return buffer.array();
    }

    public static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * Writes bytes to pkg/name.json and returns the url the backend answers from that file.
     */
    private String serve(String name, byte[] bytes) throws Exception {
        File file = new File(folder.getRoot(), "pkg/" + name + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return backend.baseUrl() + "/pkg/" + name;
    }

    private static PackageConfig config(String md5, String... urls) {
        // A config for the __APP__ root of tt61 version 1.0.3, code 3, whose urls are tried in the
        // order given, as the retry test shows.
        return new PackageConfig("__APP__", "tt61", "1.0.3", 3, md5, Arrays.asList(urls), false, false);
    }

    /** What the listener heard, one line an event, once the load succeeded or failed. */
    public static final class Events implements StreamLoadListener {
        /**
         * Synchronized because the callbacks may run on a thread other than the test's.
         */
        public final List<String> events = Collections.synchronizedList(new ArrayList<>());
        /**
         * Released once by success or error; a retry does not release it, so load keeps waiting
         * through retries.
         */
        public final CountDownLatch done = new CountDownLatch(1);
        /**
         * Kept so the test can read the file names the header listed.
         */
        TTAPkgInfo header;

        @Override
        public void onSubPkgLoadStart(PackageConfig packageConfig, boolean isLocalPkg, File pkgFile, String url) {
            // A local start is logged without its url, which lets the test tell a disk load from a
            // download.
            events.add(isLocalPkg ? "start local" : "start " + url);
        }

        @Override
        public void onSubPkgLoadHeader(PackageConfig packageConfig, TTAPkgInfo headerInfo) {
            header = headerInfo;
            events.add("header");
        }

        @Override
        public void onSubPkgLoadProgress(PackageConfig packageConfig, int progress, long totalByte, long currentByte) {
        }

        @Override
        public void onSubPkgLoadRetry(PackageConfig packageConfig, ErrorCode errorCode, String errorStr, String failedUrl, String nextUrl) {
            // Logs the failing error and the url tried next, so the order of attempts shows in the
            // log.
            events.add("retry " + errorCode.getCode() + " " + nextUrl);
        }

        @Override
        public void onSubPkgLoadSuccess(PackageConfig packageConfig, File pkgFile, boolean isLocalPkg, String url, long useTime) {
            events.add("success");
            done.countDown();
        }

        @Override
        public void onStreamLoadError(PackageConfig packageConfig, boolean isLocalPkg, String url, ErrorCode errCode, String errMsg) {
            events.add("error " + errCode.getCode());
            done.countDown();
        }
    }

    /**
     * Launches tt61 with the one config, then starts decoding that config's root; with no success
     * or error within 10 seconds the test fails.
     */
    private LoadTask load(PackageConfig config, Events events) throws Exception {
        LoadTask task = new LoadTask(context, RequestType.normal);
        task.launch("tt61", Collections.singletonList(config));
        task.startDecode(config.root, TriggerType.start_page, events);
        assertTrue(events.done.await(10, TimeUnit.SECONDS));
        return task;
    }

    private File cached(String md5) {
        return LaunchCacheDAO.INSTANCE.getCacheAppIdDir(context, "tt61")
                .getCacheVersionDir(3, RequestType.normal).fileForPkg(md5);
    }

    @Test
    public void thePackageIsDownloadedDecodedAndReadOutThenTakenFromDisk() throws Exception {
        byte[] bytes = pkg("TPKG", 3, new String[]{"app-service.js", "pages/index.js"}, new byte[][]{SERVICE, INDEX});
        // The md5 is of the whole package, which is what the task checks after download.
        String md5 = md5(bytes);
        String url = serve("main", bytes);

        Events events = new Events();
        LoadTask task = load(config(md5, url), events);
        // A download logs its url at start, then the header, then success.
        assertEquals(Arrays.asList("start " + url, "header", "success"), events.events);
        assertEquals(Arrays.asList("app-service.js", "pages/index.js"), events.header.getFileNames());
        // A leading ./ or / is accepted when reading a file, and so is a bare path in the second
        // load.
        assertArrayEquals(SERVICE, task.requestBytes("./app-service.js"));
        assertArrayEquals(INDEX, task.requestBytes("/pages/index.js"));
        // Listing pages gives the names one level below it, without the directory prefix.
        assertEquals(new HashSet<>(Collections.singletonList("index.js")), task.listTTAPkg("pages"));
        assertTrue(task.isPkgLoaded("__APP__"));
        // The whole package, byte for byte, was saved under its md5 in version 3's cache
        // directory.
        assertArrayEquals(bytes, Files.readAllBytes(cached(md5).toPath()));

        Events again = new Events();
        // Same config again: this time the package is decoded from the saved file.
        LoadTask second = load(config(md5, url), again);
        assertEquals(Arrays.asList("start local", "header", "success"), again.events);
        assertArrayEquals(INDEX, second.requestBytes("pages/index.js"));
        // Only the first load reached the backend.
        assertEquals(1, backend.requests().size());
    }

    @Test
    public void aBadPackageMovesOnToTheNextUrlAndFailsWithItsError() throws Exception {
        // good is never served in the first part; only its md5 is expected there.
        byte[] good = pkg("TPKG", 3, new String[]{"app-service.js"}, new byte[][]{SERVICE});
        // bad carries the magic ZPKG and old carries package version 1, each with an otherwise
        // valid layout.
        String bad = serve("bad", pkg("ZPKG", 3, new String[]{"app-service.js"}, new byte[][]{SERVICE}));
        String old = serve("old", pkg("TPKG", 1, new String[]{"app-service.js"}, new byte[][]{SERVICE}));

        Events events = new Events();
        load(config(md5(good), bad, old), events);
        // The bad magic makes the task retry with the next url; the old version then ends the load
        // with an error, as no further url is given.
        assertEquals(Arrays.asList("start " + bad, "retry " + ErrorCode.DOWNLOAD.MAGIC_STRING_ERROR.getCode() + " " + old,
                "start " + old, "error " + ErrorCode.DOWNLOAD.UNSUPPORT_TTAPKG_VERSION.getCode()), events.events);

        Events wrongMd5 = new Events();
        // Serves the good package but expects the md5 of SERVICE's bytes, so the check after
        // download fails.
        load(config(md5(SERVICE), serve("main", good)), wrongMd5);
        // Only the last event is checked, the terminal error.
        assertEquals("error " + ErrorCode.DOWNLOAD.PKG_MD5_ERROR.getCode(), wrongMd5.events.get(wrongMd5.events.size() - 1));
        // Nothing is cached under the md5 that was expected.
        assertFalse(cached(md5(SERVICE)).exists());

        Events noRoot = new Events();
        LoadTask task = new LoadTask(context, RequestType.normal);
        task.launch("tt61", Collections.singletonList(config(md5(good), bad)));
        // No config has the root sub, and the events are read at once without waiting, so the
        // error has to be reported by the time startDecode returns.
        task.startDecode("sub", TriggerType.start_page, noRoot);
        assertEquals(Collections.singletonList("error " + ErrorCode.DOWNLOAD.LOADTASK_ROOT_NOT_FOUND.getCode()), noRoot.events);
    }
}
