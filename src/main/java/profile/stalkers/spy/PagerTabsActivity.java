package profile.stalkers.spy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Two tabs: Stalkers (TAGS.mViewers) and Admire (TAGS.mViewersNew).
 */
public class PagerTabsActivity extends FragmentActivity {
    /** How many rows each tab shows; load more raises SHOWADMIRE. */
    public static int SHOWADMIRE = 10;
    public static int SHOWSTALKERS = 10;
    FragmentAdmire mFragmentAdmire = new FragmentAdmire();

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

    public void showdialogAdmire() {
    }
}
