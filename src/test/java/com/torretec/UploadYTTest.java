/*
 * Uploads a temp file to a stub server in another JVM, expecting OK and a byte-identical saved
 * copy, then expects an empty URL to yield exception text.
 */
package com.torretec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadYTTest {

    @Test
    public void uploadsTheFileAndCallsBack() throws Exception {
        Path video = Files.createTempFile("video", ".mp4");
        Path saved = Path.of(video + ".saved");
        // The zero byte and 0xFF make the comparison cover non-text bytes.
        byte[] bytes = {0, (byte) 255, 10};
        Files.write(video, bytes);
        Process stub = new ProcessBuilder("java", "stubs/UploadServer.java", "secret", saved.toString()).start();
        // Blocks until the stub prints its URL, which happens only after its server starts.
        String url = new Scanner(stub.getInputStream()).nextLine();
        Object reply = UploadYTExample.upload(url, "secret", video.toString());
        stub.destroy();
        assertEquals("OK", reply);
        assertArrayEquals(bytes, Files.readAllBytes(saved));
        // The reply here is the exception's string form, not OK.
        assertEquals("java.net.MalformedURLException: no protocol: ", UploadYTExample.upload("", "", ""));
    }
}
