/*
 * Asks the Facebook client for the signed-in account's friends and turns the answer into the two
 * lists both tabs read. Nothing happens until the listener's onComplete runs. It refills TAGS,
 * sets TAGS.userList and only then starts PagerTabsActivity.
 */
package profile.stalkers.spy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnFriendsListener;

import java.util.List;

/**
 * Loads the signed-in user's viewers from Facebook into TAGS, then opens the tabs.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onFriendsListener is an instance field, so it is already set here although it is
        // declared below.
        SimpleFacebook.getInstance(this).getFriends(onFriendsListener);
    }

    OnFriendsListener onFriendsListener = new OnFriendsListener() {
        @Override
        public void onComplete(List<Profile> friends) {
            TAGS.mViewers.clear();
            TAGS.mViewersNew.clear();
            // Stalkers keep Facebook's order, admirers are the same people in reverse; each
            // view id is the viewer's position in its own list.
            for (int i = 0; i < friends.size(); i++) {
                Profile stalker = friends.get(i);
                // With 30 friends, i = 0 pairs friend 0 as stalker with friend 29 as admirer.
                Profile admirer = friends.get(friends.size() - 1 - i);
                TAGS.mViewers.add(new Viewers(i, stalker.getId(), stalker.getName(), stalker.getPicture()));
                TAGS.mViewersNew.add(new Viewers(i, admirer.getId(), admirer.getName(), admirer.getPicture()));
            }
            TAGS.userList = true;
            startActivity(new Intent(MainActivity.this, PagerTabsActivity.class));
            // finish keeps this activity off the back stack behind the tabs.
            finish();
        }
    };
}
