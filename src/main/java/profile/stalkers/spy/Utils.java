/*
 * Static helpers for activities: a network check, a one-button message dialog and URL encoding.
 */
package profile.stalkers.spy;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Utils {

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected.
        return info != null && info.isConnected();
    }

    /** Shows the message in a dialog with an OK button. */
    public static void SetDiolog(Context context, String message) {
        // A null listener means OK just closes the dialog.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }

    /** The text made safe for a URL, in UTF-8. */
    public static String ConvertToUtf(String text) {
        try {
            // Form-style encoding turns a space into "+"; every Java runtime must support UTF-8,
            // so the catch is not reached in practice.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
