/*
 * Shows a list of viewer entries from TAGS.mViewersNew and controls how much of it a user may
 * open. A "load more" text raises the host activity's SHOWADMIRE counter in steps of ten, bounded
 * by the size of TAGS.mViewers. Each row click is checked against preference flags for its
 * position band. Unlocked rows open the chosen Facebook profile through getOpenFacebookIntent.
 * Locked rows call the host's showdialogAdmire, send the user to the Play Store listing, or
 * publish a Facebook feed post; after the store visit or a completed post, the matching flag is
 * saved and a fresh adapter is set on the list.
 */
package profile.stalkers.spy;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.listeners.OnPublishListener;

import java.util.Timer;
import java.util.TimerTask;

public class FragmentAdmire extends Fragment {
    View v;
    public ListView mListView;
    public UserAdmireAdapter mItemAdapterView;
    TextView mTextView;
    SharePreference mSharePreference;
    SimpleFacebook mSimpleFacebook;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent. The root is kept in v so that child views can be looked up
        // below and the view can be returned at the end.
        v = inflater.inflate(R.layout.layout5, null);
        mSharePreference = new SharePreference(getActivity());
        mSimpleFacebook = SimpleFacebook.getInstance();
        // The cast requires the host to be a PagerTabsActivity. Its SHOWADMIRE counter and
        // showdialogAdmire are shared with the click handlers below.
        mPagerTabsActivity = (PagerTabsActivity) getActivity();
        mListView = (ListView) v.findViewById(R.id.player_list5);
        // The adapter is built over TAGS.mViewersNew, while the load-more handler sizes its steps
        // against TAGS.mViewers.
        mItemAdapterView = new UserAdmireAdapter(mPagerTabsActivity,TAGS.mViewersNew);
        mListView.setAdapter(mItemAdapterView);
        mTextView = (TextView) v.findViewById(R.id.text_load_more);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Without a connection only a dialog is shown, and SHOWADMIRE is left unchanged.
                if (!Utils.isInternetConnected(getActivity())) {
                    Utils.SetDiolog(getActivity(),
                            "No connectivity kindly check your internet connection and restart app");
                } else {
                    Log.e("size ", "size in frament " + TAGS.mViewers.size());
                    // When TAGS.userList is false, every click only shows the no-more-users
                    // dialog.
                    if (TAGS.userList) {
                        // A list of exactly 200 gets ten more rows per click up to 200. From 190
                        // the counter becomes 200; the next click fails this test and falls to the
                        // 100 to 200 branch, where equality shows the dialog.
                        if (TAGS.mViewers.size() == 200 && mPagerTabsActivity.SHOWADMIRE < 200) {
                            mPagerTabsActivity.SHOWADMIRE += 10;
                            mItemAdapterView.notifyDataSetChanged();
                        } else if (TAGS.mViewers.size() >= 100 && TAGS.mViewers.size() <= 200) {
                            // The counter may step past the size and is then pulled back. With 45
                            // entries and SHOWADMIRE at 40, a click gives 50; the next click sets
                            // it to 45 and shows the dialog.
                            if (mPagerTabsActivity.SHOWADMIRE <= TAGS.mViewers.size()) {
                                // Once the counter equals the size, further clicks only show the
                                // dialog.
                                if (mPagerTabsActivity.SHOWADMIRE != TAGS.mViewers.size()) {
                                    mPagerTabsActivity.SHOWADMIRE += 10;
                                    mItemAdapterView.notifyDataSetChanged();
                                } else {
                                    Utils.SetDiolog(getActivity(), "No more users available");
                                }
                            } else {
                                // Clamps an overshoot back to the list size before the list is
                                // redrawn.
                                mPagerTabsActivity.SHOWADMIRE = TAGS.mViewers.size();
                                mItemAdapterView.notifyDataSetChanged();
                                Utils.SetDiolog(getActivity(), "No more users available");

                            }

                        } else if (TAGS.mViewers.size() >= 50 && TAGS.mViewers.size() <= 100) {
                            if (mPagerTabsActivity.SHOWADMIRE <= TAGS.mViewers.size()) {
                                if (mPagerTabsActivity.SHOWADMIRE != TAGS.mViewers.size()) {
                                    mPagerTabsActivity.SHOWADMIRE += 10;
                                    mItemAdapterView.notifyDataSetChanged();
                                } else {
                                    Utils.SetDiolog(getActivity(), "No more users available");
                                }
                            } else {
                                mPagerTabsActivity.SHOWADMIRE = TAGS.mViewers.size();
                                mItemAdapterView.notifyDataSetChanged();
                                Utils.SetDiolog(getActivity(), "No more users available");

                            }

                        } else if (TAGS.mViewers.size() >= 30 && TAGS.mViewers.size() <= 50) {
                            if (mPagerTabsActivity.SHOWADMIRE <= TAGS.mViewers.size()) {
                                if (mPagerTabsActivity.SHOWADMIRE != TAGS.mViewers.size()) {
                                    mPagerTabsActivity.SHOWADMIRE += 10;
                                    mItemAdapterView.notifyDataSetChanged();
                                } else {
                                    Utils.SetDiolog(getActivity(), "No more users available");
                                }
                            } else {
                                mPagerTabsActivity.SHOWADMIRE = TAGS.mViewers.size();
                                mItemAdapterView.notifyDataSetChanged();
                                Utils.SetDiolog(getActivity(), "No more users available");

                            }

                        } else if (TAGS.mViewers.size() <= 30) {
                            if (mPagerTabsActivity.SHOWADMIRE <= TAGS.mViewers.size()) {
                                if (mPagerTabsActivity.SHOWADMIRE != TAGS.mViewers.size()) {
                                    mPagerTabsActivity.SHOWADMIRE += 10;
                                    mItemAdapterView.notifyDataSetChanged();
                                } else {
                                    Utils.SetDiolog(getActivity(), "No more users available");
                                }
                            } else {
                                mPagerTabsActivity.SHOWADMIRE = TAGS.mViewers.size();
                                mItemAdapterView.notifyDataSetChanged();
                                Utils.SetDiolog(getActivity(), "No more users available");

                            }

                        } else {
                            // Reached only when the size is above 200.
                            Utils.SetDiolog(getActivity(), "No more users available");
                        }
                    } else {
                        Utils.SetDiolog(getActivity(), "No more users available");
                    }
                }
            }
        });

        // Each branch takes the row from TAGS.mViewersNew by its position, so that list must still
        // hold the index when the click arrives.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long rowId) {
                    // Each range of positions is unlocked by its own preference flag
                    if (position <= 9) {
                        // After the 24-hour trial rows 0 to 9 need isAdmire10; during it they
                        // open, as the list shows them.
                        if (mSharePreference.isTime24()) {
                            if (mSharePreference.isAdmire10()) {
                                Intent facebookIntent = getOpenFacebookIntent(
                                        getActivity(), TAGS.mViewersNew
                                                .get(position).getId());
                                startActivity(facebookIntent);
                            } else {
                                mPagerTabsActivity.showdialogAdmire();
                            }
                        } else {
                                Intent facebookIntent = getOpenFacebookIntent(
                                        getActivity(), TAGS.mViewersNew
                                                .get(position).getId());
                                startActivity(facebookIntent);
                        }

                    } else if (position >= 10 && position <= 14) {
                        Log.e("id", "id " + position);
                        if (mSharePreference.isRateus()) {
                            if (mSharePreference.isAdmire25()) {
                                Intent facebookIntent = getOpenFacebookIntent(
                                        getActivity(), TAGS.mViewersNew
                                                .get(position).getId());
                                startActivity(facebookIntent);
                            } else {
                                mPagerTabsActivity.showdialogAdmire();
                            }
                        } else {

                            // The market URI needs a store app to handle it. When none can,
                            // ActivityNotFoundException is caught and the web listing is opened.
                            String appPackageName = getActivity()
                                    .getPackageName();
                            try {
                                startActivity(new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id="
                                                + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id="
                                                + appPackageName)));
                            }
                            // Two seconds after the store is opened, the rate-us flag is set
                            // whatever the user did there. The timer task runs on a background
                            // thread, so the flag and adapter work are posted to the UI thread.
                            Timer mTimer = new Timer();
                            mTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    getActivity().runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    mSharePreference
                                                            .setRateus(true);
                                                    // A new adapter is set instead of notifying the old
                                                    // one, so the list is rebuilt after the flag
                                                    // changes.
                                                    mItemAdapterView = new UserAdmireAdapter(
                                                            mPagerTabsActivity,TAGS.mViewersNew);
                                                    mListView.setAdapter(mItemAdapterView);

                                                }
                                            });
                                }

                            }, 2000);
                        }

                    } else if (position >= 15 && position <= 19) {
                        Log.e("id", "id " + position);
                        if (mSharePreference.isShareFacebook()) {
                            if (mSharePreference.isAdmire25()) {
                                Intent facebookIntent = getOpenFacebookIntent(
                                        getActivity(), TAGS.mViewersNew
                                                .get(position).getId());
                                startActivity(facebookIntent);
                            } else {
                                mPagerTabsActivity.showdialogAdmire();
                            }
                        } else {
                            String appPackageName = getActivity()
                                    .getPackageName();
                            // The post links to this app's store page, built from the package name
                            // as in the rate-us branch.
                            Feed feed = new Feed.Builder()
                                    .setMessage(
                                            "Let's check Who Viewed Me On Facebook")
                                    .setName(
                                            "Let's check Who Viewed Me On Facebook")
                                    .setCaption(
                                            "Let's check Who Viewed Me On Facebook")
                                    .setDescription(
                                            "Let's check Who Viewed Me On Facebook")
                                    .setPicture(
                                            "https://lh3.googleusercontent.com/Ye8C-FgZoonQgh2wf4usin29Nx7-OTQEAcgLHQzQZS58qTHVul87ixSWOXEivkgyG1I=w300-rw")
                                    .setLink(
                                            "https://play.google.com/store/apps/details?id="
                                                    + appPackageName).build();
                            // The share flag is not set here. onPublishListener sets it only when
                            // publishing completes.
                            mSimpleFacebook.publish(feed, true,
                                    onPublishListener);
                        }

                    } else if (position >= 20 && position <= 24) {
                        Log.e("id", "id " + position);
                        if (mSharePreference.isAdmire25()) {
                            Intent facebookIntent = getOpenFacebookIntent(
                                    getActivity(), TAGS.mViewersNew
                                            .get(position).getId());
                            startActivity(facebookIntent);

                        } else {
                            mPagerTabsActivity.showdialogAdmire();
                        }
                    } else if (position >= 25 && position <= 49) {
                        Log.e("id", "id " + position);
                        if (mSharePreference.isAdmire50()) {
                            Intent facebookIntent = getOpenFacebookIntent(
                                    getActivity(), TAGS.mViewersNew
                                            .get(position).getId());
                            startActivity(facebookIntent);
                        } else {
                            mPagerTabsActivity.showdialogAdmire();
                        }

                    }else if (position >= 50 && position <= 99) {
                        Log.e("id", "id " + position);
                        if (mSharePreference.isAdmire100()) {
                            Intent facebookIntent = getOpenFacebookIntent(
                                    getActivity(), TAGS.mViewersNew
                                            .get(position).getId());
                            startActivity(facebookIntent);
                        } else {
                            mPagerTabsActivity.showdialogAdmire();
                        }

                    }else if (position >= 100) {
                        Log.e("id", "id " + position);
                        if (mSharePreference.isAdmire200()) {
                            Intent facebookIntent = getOpenFacebookIntent(
                                    getActivity(), TAGS.mViewersNew
                                            .get(position).getId());
                            startActivity(facebookIntent);
                        } else {
                            mPagerTabsActivity.showdialogAdmire();
                        }

                    }
            }
        });

        return v;
    }

    /**
     * Set in onCreateView from getActivity(), and read by both click listeners and by
     * onPublishListener.
     */
    PagerTabsActivity mPagerTabsActivity;
    /**
     * Created with the fragment, but it uses mSharePreference and mListView, which exist only
     * after onCreateView. Publish is reached only from a row click, so both are set by then.
     */
    OnPublishListener onPublishListener = new OnPublishListener() {
        @Override
        public void onComplete(String postId) {
            Log.e("facebok", "facebook call");
            mSharePreference.setShareFacebook(true);
            mItemAdapterView = new UserAdmireAdapter(mPagerTabsActivity,TAGS.mViewersNew);
            mListView.setAdapter(mItemAdapterView);
        }
    };


    /**
     * Used for each unlocked row. It always returns an intent, either for the Facebook app or for
     * the web profile, and the caller starts it at once.
     */
    public static Intent getOpenFacebookIntent(Context mContext, String id) {
        Intent mIntent;
        Log.e("in intent", "id " + id);

        try {
            // getPackageInfo throws when the Facebook app is not installed. Any exception sends
            // the user to the chosen profile's web page instead.
            mContext.getPackageManager().getPackageInfo("com.facebook.katana",
                    0);
            mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/"
                    + id));

        } catch (Exception e) {
            mIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/" + id));

        }

        return mIntent;

    }

}
