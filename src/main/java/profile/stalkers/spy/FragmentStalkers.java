/*
 * Lists TAGS.mViewers in the Stalkers tab once its activity exists; that activity must be a
 * PagerTabsActivity, or the cast throws ClassCastException.
 */
package profile.stalkers.spy;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

/** The Stalkers tab: TAGS.mViewers through UserStalkersAdapter. */
public class FragmentStalkers extends ListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(new UserStalkersAdapter((PagerTabsActivity) getActivity(), TAGS.mViewers));
    }
}
