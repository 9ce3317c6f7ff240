/*
 * Robolectric tests of the Admire tab's list, R.id.player_list5, built with
 * PagerTabsTest.startTabs, which first resets the viewers and the row counts. They cover load
 * more, tapping an admirer, and the rate and share rows that the tests reach after one load more
 * has made 20 rows. The h2000dp qualifier gives a screen tall enough for every tested row to have
 * a child view.
 */
package profile.stalkers.spy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.stalkers.spy.PagerTabsTest.row;
import static profile.stalkers.spy.PagerTabsTest.startTabs;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import com.sromku.simple.fb.SimpleFacebook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Load more, open, rate and share on the Admire tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AdmireTapsTest {

    /**
     * Reads whichever dialog was shown last, so call it right after the step under test.
     */
    static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void loadMoreStepsByTenThenClampsAndNeedsAConnection() {
        PagerTabsActivity activity = startTabs(35);
        ListView admirers = activity.findViewById(R.id.player_list5);
        // Three clicks take SHOWADMIRE to 20, 30 and 40, but the list never holds more than the 35
        // admirers, so the last click shows 35.
        int[] shown = {20, 30, 35};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.text_load_more).performClick();
            assertEquals(20 + 10 * i, PagerTabsActivity.SHOWADMIRE);
            assertEquals(shown[i], admirers.getCount());
        }
        // With the count already past the list, a fourth click pulls SHOWADMIRE back to 35 and
        // reports that there are no more users.
        activity.findViewById(R.id.text_load_more).performClick();
        assertEquals(35, PagerTabsActivity.SHOWADMIRE);
        assertEquals("No more users available", message());

        // Without an active network the click only shows the connectivity message.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.text_load_more).performClick();
        assertEquals("No connectivity kindly check your internet connection and restart app", message());
        assertEquals(35, PagerTabsActivity.SHOWADMIRE);
    }

    @Test
    public void tapOnAShownAdmirerOpensTheirPage() {
        PagerTabsActivity activity = startTabs(30);
        ListView admirers = activity.findViewById(R.id.player_list5);
        // Row 3 holds id3, so the page opened is the Facebook URL ending in that id.
        admirers.performItemClick(admirers.getChildAt(3), 3, 3);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.facebook.com/id3", view.getDataString());
    }

    @Test
    public void rateRowOpensTheStoreAndTwoSecondsLaterSetsTheFlag() throws InterruptedException {
        PagerTabsActivity activity = startTabs(30);
        // One load more gives 20 rows, which puts the rate row at position 10.
        activity.findViewById(R.id.text_load_more).performClick();
        ListView admirers = activity.findViewById(R.id.player_list5);
        assertEquals("Rate 5 star", row(admirers, 10));
        admirers.performItemClick(admirers.getChildAt(10), 10, 10);
        assertEquals("market://details?id=profile.stalkers.spy", shadowOf(activity).getNextStartedActivity().getDataString());

        // The wait passes the two seconds; idling the main looper then runs the pending work, so
        // the flag is read after it.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new SharePreference(activity).isRateus());
        assertEquals("Buy to unlock", row(admirers, 10));
    }

    @Test
    public void shareRowPublishesThePostAndSetsTheFlag() {
        PagerTabsActivity activity = startTabs(30);
        activity.findViewById(R.id.text_load_more).performClick();
        ListView admirers = activity.findViewById(R.id.player_list5);
        assertEquals("Share Application", row(admirers, 15));
        // SimpleFacebook here keeps every published Feed in posts, so counting before the tap
        // shows exactly one new post.
        int posts = SimpleFacebook.getInstance().posts.size();
        admirers.performItemClick(admirers.getChildAt(15), 15, 15);
        assertEquals(posts + 1, SimpleFacebook.getInstance().posts.size());
        assertTrue(new SharePreference(activity).isShareFacebook());
        assertEquals("Buy to unlock", row(admirers, 15));
    }
}
