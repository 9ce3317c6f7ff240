// Stand-in for Google's ads (see README): a type only, no ads are shown.
package com.google.android.gms.ads;

/**
 * Empty here; Google's AdRequest is built through AdRequest.Builder.
 */
public class AdRequest {
}
