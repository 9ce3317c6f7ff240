/*
 * Robolectric tests of both tabs at start, of the rows locked after the 24-hour trial and of
 * buying a pack; AdmireTapsTest reuses startTabs and row. State lives in statics and preferences,
 * so startTabs rebuilds TAGS and the row counts before every activity, and endTrial backdates
 * firstOpened.
 */
package profile.stalkers.spy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The two tabs, buying a pack and the 24-hour trial. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PagerTabsTest {

    /** Opens the tabs on count viewers, as MainActivity leaves them. */
    static PagerTabsActivity startTabs(int count) {
        // Unlike in MainActivity, both lists get the same ids id0, id1 and so on in the same
        // order; only the names differ.
        TAGS.mViewers.clear();
        TAGS.mViewersNew.clear();
        for (int i = 0; i < count; i++) {
            TAGS.mViewers.add(new Viewers(i, "id" + i, "Stalker " + i, null));
            TAGS.mViewersNew.add(new Viewers(i, "id" + i, "Admirer " + i, null));
        }
        TAGS.userList = true;
        // These statics keep whatever a previous test's load more left.
        PagerTabsActivity.SHOWADMIRE = 10;
        PagerTabsActivity.SHOWSTALKERS = 10;
        // setup takes the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(PagerTabsActivity.class).setup().get();
    }

    /** The name that row position of the list shows on screen. */
    static String row(ListView list, int position) {
        // Idling first runs pending redraws, so the text read is current.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts from the first visible row, hence the subtraction; a row with no child
        // view gives a NullPointerException.
        TextView name = list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.user_txtname);
        return name.getText().toString();
    }

    static void endTrial() {
        // 25 hours back is past DAY, so isTime24 turns true; building SharePreference first
        // creates the stamp that is then overwritten.
        new SharePreference(RuntimeEnvironment.getApplication()).mPreferences.edit()
                .putLong("firstOpened", System.currentTimeMillis() - 25 * 60 * 60 * 1000L).commit();
    }

    @Test
    public void stalkersTabShowsTheFirstTenStalkers() {
        // android.R.id.list is the ListFragment's list, the Stalkers tab.
        ListView stalkers = startTabs(30).findViewById(android.R.id.list);
        assertEquals(10, stalkers.getCount());
        assertEquals("Stalker 0", row(stalkers, 0));
        assertEquals("Stalker 9", row(stalkers, 9));
    }

    @Test
    public void admireTabShowsTheFirstTenAdmirers() {
        ListView admirers = startTabs(30).findViewById(R.id.player_list5);
        assertEquals(10, admirers.getCount());
        assertEquals("Admirer 0", row(admirers, 0));
        assertEquals("Admirer 9", row(admirers, 9));
    }

    @Test
    public void afterTheTrialTheFirstTenRowsOfBothTabsAreLocked() {
        endTrial();
        PagerTabsActivity activity = startTabs(30);
        ListView stalkers = activity.findViewById(android.R.id.list);
        ListView admirers = activity.findViewById(R.id.player_list5);
        assertEquals("Buy to unlock", row(stalkers, 0));
        assertEquals("Buy to unlock", row(stalkers, 9));
        assertEquals("Buy to unlock", row(admirers, 0));
        assertEquals("Buy to unlock", row(admirers, 9));
    }

    @Test
    public void lockedRowOffersThePacksAndOnlyAPaidPackUnlocksIt() {
        endTrial();
        PagerTabsActivity activity = startTabs(30);
        ListView admirers = activity.findViewById(R.id.player_list5);
        // After the trial, a tap on a locked row opens the pack dialog, whose first item is the 10
        // pack.
        admirers.performItemClick(admirers.getChildAt(0), 0, 0);
        AlertDialog packs = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("10 admirers", shadowOf(packs).getItems()[0].toString());
        // StoreBilling has not been told this pack is paid, so purchase returns false.
        shadowOf(packs).clickOnItem(0);
        assertEquals("The purchase was not completed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(new SharePreference(activity).isAdmire10());
        assertEquals("Buy to unlock", row(admirers, 0));

        // setPaid marks "admire10" as paid on this activity's StoreBilling, so the second try
        // stores the flag and the row shows the name again.
        activity.mStoreBilling.setPaid("admire10");
        admirers.performItemClick(admirers.getChildAt(0), 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(new SharePreference(activity).isAdmire10());
        assertEquals("Admirer 0", row(admirers, 0));
    }
}
