/*
 * Robolectric tests of signing in and loading the lists. UserLogInActivity runs offline, online
 * and with a saved user id. MainActivity runs against SimpleFacebook, whose account file supplies
 * the expected ids, names and 30 friends, so editing that file changes these tests.
 */
package profile.stalkers.spy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sign in, come back signed in, load the viewers. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Class name of the activity started next; with none started this throws NullPointerException.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginTapNeedsAConnectionThenSavesTheUserAndOpensMain() {
        UserLogInActivity activity = Robolectric.buildActivity(UserLogInActivity.class).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // The default network is kept so it can be restored after the offline tap.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        // Offline, the tap only shows the message: nothing starts and the activity stays.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.login_button).performClick();
        assertEquals("No connectivity kindly check your internet connection",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.findViewById(R.id.login_button).performClick();
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
        SharedPreferences saved = activity.getSharedPreferences("profile_stalkers_spy", Context.MODE_PRIVATE);
        // These values come from the account file; the token is a random UUID from
        // SimpleFacebook's login, so only its presence is checked.
        assertEquals("100000000000001", saved.getString("userId", null));
        assertEquals("Sam Example", saved.getString("userName", null));
        assertEquals("sam@example.com", saved.getString("userEmail", null));
        assertFalse(saved.getString("facebookToken", "").isEmpty());
    }

    @Test
    public void savedUserIdSkipsTheLoginScreen() {
        // A saved id alone sends UserLogInActivity straight to MainActivity.
        new SharePreference(RuntimeEnvironment.getApplication()).setmStringUserId("100000000000001");
        UserLogInActivity activity = Robolectric.buildActivity(UserLogInActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainLoadsStalkersAndAdmirersFromTheAccountThenOpensTabs() {
        // Cleared first, so the assert below proves MainActivity set it.
        TAGS.userList = false;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // SimpleFacebook answers getFriends at once, so the lists are full when setup returns.
        assertEquals(30, TAGS.mViewers.size());
        assertEquals(30, TAGS.mViewersNew.size());
        assertEquals("Ada Moss", TAGS.mViewers.get(0).getName());
        // The file's last friend opens the reversed admirer list.
        assertEquals("Dot Lane", TAGS.mViewersNew.get(0).getName());
        for (int i = 0; i < 30; i++) {
            assertEquals(i, TAGS.mViewers.get(i).getViewid());
            assertEquals(i, TAGS.mViewersNew.get(i).getViewid());
            // For i = 0 this compares admirer 0 with stalker 29, which is the reversal.
            assertEquals(TAGS.mViewers.get(29 - i).getId(), TAGS.mViewersNew.get(i).getId());
        }
        assertTrue(TAGS.userList);
        assertEquals(PagerTabsActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }
}
