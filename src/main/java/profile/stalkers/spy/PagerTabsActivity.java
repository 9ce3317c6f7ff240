/*
 * Shows the two viewer lists in a ViewPager and sells Admire packs. Page 0 is a new
 * FragmentStalkers each time the adapter asks, and page 1 is always the one mFragmentAdmire, which
 * showdialogAdmire redraws after a paid pack. The static row counts outlive any one activity,
 * which is why the tests reset them before each start.
 */
package profile.stalkers.spy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import store.billing.StoreBilling;

/**
 * Two tabs: Stalkers (TAGS.mViewers) and Admire (TAGS.mViewersNew).
 */
public class PagerTabsActivity extends FragmentActivity {
    /** How many rows each tab shows; load more raises SHOWADMIRE. */
    public static int SHOWADMIRE = 10;
    public static int SHOWSTALKERS = 10;
    /**
     * A pack's index here is the dialog item index; its product id and preference key are "admire"
     * plus the size, for example "admire25".
     */
    static final int[] ADMIRE_PACKS = {10, 25, 50, 100, 200};
    /**
     * One kept instance, so the dialog can reach its adapter after a purchase.
     */
    FragmentAdmire mFragmentAdmire = new FragmentAdmire();
    StoreBilling mStoreBilling = new StoreBilling();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_tabs);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new FragmentStalkers() : mFragmentAdmire;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Stalkers" : "Admire";
            }
        });
    }

    /** Offers the admire packs; a paid pack sets its flag and the Admire list redraws. */
    public void showdialogAdmire() {
        // Labels follow ADMIRE_PACKS order, so the clicked index picks the same pack in both
        // arrays.
        String[] packs = new String[ADMIRE_PACKS.length];
        for (int i = 0; i < packs.length; i++) {
            packs[i] = ADMIRE_PACKS[i] + " admirers";
        }
        new AlertDialog.Builder(this).setTitle("Buy to unlock").setItems(packs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With which = 0 this buys "admire10". Only a true result stores the flag and
                // redraws; false leaves the row locked and shows a dialog.
                if (mStoreBilling.purchase("admire" + ADMIRE_PACKS[which])) {
                    new SharePreference(PagerTabsActivity.this).setAdmire(ADMIRE_PACKS[which]);
                    // FragmentAdmire must already have set mItemAdapterView, or this throws
                    // NullPointerException.
                    mFragmentAdmire.mItemAdapterView.notifyDataSetChanged();
                } else {
                    Utils.SetDiolog(PagerTabsActivity.this, "The purchase was not completed");
                }
            }
        }).show();
    }
}
