// Stand-in for Simple Facebook (com.sromku.simple.fb), the Facebook sign-in service, which can't be had
// here (see README). No network: the signed-in account (id, name, email, hometown, location, gender;
// friends each with id, name and picture) is read from stubs/facebook-account.json, or from the file
// that the system property simplefb.account names.
package com.sromku.simple.fb;

import android.app.Activity;
import android.content.Intent;

import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnFriendsListener;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnProfileListener;
import com.sromku.simple.fb.listeners.OnPublishListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SimpleFacebook {
    static SimpleFacebookConfiguration configuration;
    static SimpleFacebook instance = new SimpleFacebook();
    /** What publish posted, oldest first. */
    public final List<Feed> posts = new ArrayList<Feed>();

    public static void setConfiguration(SimpleFacebookConfiguration simpleFacebookConfiguration) {
        configuration = simpleFacebookConfiguration;
    }

    public static SimpleFacebook getInstance(Activity activity) {
        // Ignores the activity and returns one shared instance; the library also attaches the
        // given activity.
        return instance;
    }

    public static SimpleFacebook getInstance() {
        return instance;
    }

    /** Signs in: a new token, with the configured permissions all accepted. */
    public void login(OnLoginListener onLoginListener) {
        // Unlike the library, which opens Facebook's login, this answers at once with a random
        // token, every configured permission accepted and none declined.
        onLoginListener.onLogin(UUID.randomUUID().toString(), configuration.permissions, new ArrayList<Permission>());
    }

    /** Answers the signed-in user's profile with the requested fields only. */
    public void getProfile(Profile.Properties properties, OnProfileListener onProfileListener) {
        JSONObject account = account(), fields = new JSONObject();
        try {
            for (String field : properties.fields) {
                fields.put(field, account.opt(field));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        onProfileListener.onComplete(new Profile(fields));
    }

    /** Answers the account's friends in the file's order. */
    public void getFriends(OnFriendsListener onFriendsListener) {
        JSONArray friends = account().optJSONArray("friends");
        List<Profile> profiles = new ArrayList<Profile>();
        for (int i = 0; friends != null && i < friends.length(); i++) {
            profiles.add(new Profile(friends.optJSONObject(i)));
        }
        onFriendsListener.onComplete(profiles);
    }

    /** Keeps the post and answers its new id. */
    public void publish(Feed feed, boolean withDialog, OnPublishListener onPublishListener) {
        posts.add(feed);
        onPublishListener.onComplete(account().optString("id") + "_" + posts.size());
    }

    /**
     * Empty here; the library passes results on to Facebook's login callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static JSONObject account() {
        String path = System.getProperty("simplefb.account", "stubs/facebook-account.json");
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new RuntimeException("cannot read the Facebook account " + path, e);
        }
    }
}
