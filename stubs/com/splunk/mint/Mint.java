// Stand-in for Splunk Mint's crash reporting (see README): it only records that a session started.
package com.splunk.mint;

import android.content.Context;

public class Mint {
    public static String sessionApiKey;

    public static void initAndStartSession(Context context, String apiKey) {
        // Splunk Mint's call starts crash reporting; this one just stores the key.
        sessionApiKey = apiKey;
    }
}
