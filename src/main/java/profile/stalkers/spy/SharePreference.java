/*
 * Keeps the app's saved values in one private preferences file, "profile_stalkers_spy", with one
 * getter or setter per key. Every write uses commit, which stores before returning, so a
 * SharePreference built right afterwards on any Context reads the new value; the tests rely on
 * this. The first instance ever built stamps "firstOpened", the start of the 24-hour trial that
 * isTime24 measures.
 */
package profile.stalkers.spy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved state: the signed-in user, the unlock flags and the time the app was first opened.
 */
public class SharePreference {
    /**
     * 86,400,000 ms, one day.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;
    SharedPreferences mPreferences;

    public SharePreference(Context context) {
        mPreferences = context.getSharedPreferences("profile_stalkers_spy", Context.MODE_PRIVATE);
        // The trial starts the first time the preferences are used.
        if (!mPreferences.contains("firstOpened")) {
            // The stamp is written only when missing, so later instances never restart the trial.
            mPreferences.edit().putLong("firstOpened", System.currentTimeMillis()).commit();
        }
    }

    public String getmStringUserId() {
        // Gives "" rather than null when no id is saved.
        return mPreferences.getString("userId", "");
    }

    public void setmStringUserId(String value) {
        mPreferences.edit().putString("userId", value).commit();
    }

    public void setmStringUserName(String value) {
        mPreferences.edit().putString("userName", value).commit();
    }

    public void setmStringUserEmail(String value) {
        mPreferences.edit().putString("userEmail", value).commit();
    }

    public void setmStringFacebookToken(String value) {
        mPreferences.edit().putString("facebookToken", value).commit();
    }

    /** True once 24 hours have passed since the app was first opened. */
    public boolean isTime24() {
        // The 0 default never applies, since the constructor has already stored the key. Example:
        // opened 25 hours ago is 90,000,000 ms, at least DAY, so true; 23 hours ago gives false.
        return System.currentTimeMillis() - mPreferences.getLong("firstOpened", 0) >= DAY;
    }

    /** Sets the flag of a bought admire pack: 10, 25, 50, 100 or 200. */
    public void setAdmire(int pack) {
        // The key follows the number, so setAdmire(25) writes "admire25", which isAdmire25 reads;
        // a size outside the five writes a key no getter here reads.
        mPreferences.edit().putBoolean("admire" + pack, true).commit();
    }

    public boolean isAdmire10() {
        return mPreferences.getBoolean("admire10", false);
    }

    public boolean isAdmire25() {
        return mPreferences.getBoolean("admire25", false);
    }

    public boolean isAdmire50() {
        return mPreferences.getBoolean("admire50", false);
    }

    public boolean isAdmire100() {
        return mPreferences.getBoolean("admire100", false);
    }

    public boolean isAdmire200() {
        return mPreferences.getBoolean("admire200", false);
    }

    public boolean isStalkers10() {
        // No method in this class writes the stalkers keys, so here they read false unless other
        // code stores them.
        return mPreferences.getBoolean("stalkers10", false);
    }

    public boolean isStalkers25() {
        return mPreferences.getBoolean("stalkers25", false);
    }

    public boolean isStalkers50() {
        return mPreferences.getBoolean("stalkers50", false);
    }

    public boolean isStalkers100() {
        return mPreferences.getBoolean("stalkers100", false);
    }

    public boolean isStalkers200() {
        return mPreferences.getBoolean("stalkers200", false);
    }

    public boolean isRateus() {
        return mPreferences.getBoolean("rateus", false);
    }

    public void setRateus(boolean value) {
        mPreferences.edit().putBoolean("rateus", value).commit();
    }

    public boolean isShareFacebook() {
        return mPreferences.getBoolean("shareFacebook", false);
    }

    public void setShareFacebook(boolean value) {
        mPreferences.edit().putBoolean("shareFacebook", value).commit();
    }
}
