/*
 * Drives SubjectMistakeBookScanner against a local back end that serves JSON files from a
 * temporary folder and records each request as text. Before each test the back end starts and its
 * URL goes into the RPC base URL system property. After each test the property is cleared before
 * the back end stops. The one test walks a first page, a next page and a refresh, checking the
 * scanner's cursor and the body of each request it sends.
 */
package com.welsato.parent.module.mistakebook.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.bytedance.rpc.RpcServiceFactory;
import com.welsato.h.model_homework.proto.Model_Homework;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Pair;
import standin.LocalBackend;

/** The mistake book's pages of one subject, from the back end (the stand-in server). */
@RunWith(RobolectricTestRunner.class)
public class SubjectMistakeBookScannerTest {
    private static final String PATH = "h_cloud/client/wrong_item/scan";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        // The back end serves files from the folder root, the same root that answer writes into.
        backend = LocalBackend.start(folder.getRoot().toPath(), 0);
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl());
    }

    @After
    public void stopBackend() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY);
        backend.stop();
    }

    private void answer(String json) throws Exception {
        // The served file is the request path plus .json, so each call overwrites the previous
        // answer for this path before the next scan.
        Path file = folder.getRoot().toPath().resolve(PATH + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    /** The scanner's requests (the start sends its own requests to the back end as well). */
    private List<String> scans() {
        // Matching the path with a space on each side keeps only request lines for exactly this
        // path, in the order sent. Indexes 0, 1 and 2 below are therefore the first, second and
        // third scans, even though startup sends other requests.
        return backend.requests().stream().filter(r -> r.contains(" /" + PATH + " ")).collect(Collectors.toList());
    }

    @Test
    public void pagesGoOnFromTheServersCursorAndARefreshStartsAgain() throws Exception {
        answer("{\"hasMore\":true,\"newCursor\":12,\"items\":[{\"creatorId\":5},{\"creatorId\":6}]}");
        SubjectMistakeBookScanner scanner = new SubjectMistakeBookScanner();
        // Subject 2 must come back in the request body as "subject":2.
        scanner.setParameters(2);

        Pair<Boolean, List<Model_Homework.WrongItem>> first = scanner.scanWrongItem(true).blockingFirst();

        assertTrue(first.getFirst());
        assertEquals(2, first.getSecond().size());
        assertEquals(6, first.getSecond().get(1).creatorId);
        // The cursor is the server's newCursor, 12, and not the two items received.
        assertEquals(12, scanner.getCursor());
        String sent = scans().get(0);
        assertTrue(sent, sent.startsWith("POST /" + PATH + " "));
        assertTrue(sent, sent.contains("\"subject\":2"));
        // The first scan starts from cursor 0 and asks for 12 items.
        assertTrue(sent, sent.contains("\"cursor\":0") && sent.contains("\"limit\":12"));

        answer("{\"hasMore\":false,\"newCursor\":20,\"items\":[]}");
        // hasMore false makes the pair's first value false. scanWrongItem(false) continues from
        // the stored cursor 12 instead of restarting.
        assertFalse(scanner.scanWrongItem(false).blockingFirst().getFirst());
        assertTrue(scans().get(1), scans().get(1).contains("\"cursor\":12"));

        // scanWrongItem(true) sends cursor 0 again, although the server last returned a newCursor
        // of 20.
        scanner.scanWrongItem(true).blockingFirst();
        assertTrue(scans().get(2), scans().get(2).contains("\"cursor\":0"));
    }
}
