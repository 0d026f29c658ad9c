/*
 * Builds a React context over Robolectric's application, gets UploadYT through its package, calls
 * sendMsg and returns the first argument its callback received.
 */
package com.torretec;

import com.facebook.react.bridge.ReactApplicationContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Does React Native's part.
@RunWith(RobolectricTestRunner.class)
public class UploadYTExample {

    static Object upload(String url, String token, String file) {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // One-slot array lets the lambda store the reply; it stays null if the callback has not
        // run by the time sendMsg returns.
        Object[] reply = new Object[1];
        ((UploadYT) new UploadYTPackage().createNativeModules(context).get(0)).sendMsg(url, token, file, args -> reply[0] = args[0]);
        return reply[0];
    }

    @Test
    public void run() {
        // Reads url, token and file from JVM system properties.
        System.out.println("UploadYT: " + upload(System.getProperty("url"), System.getProperty("token"), System.getProperty("file")));
    }
}
