/*
 * Binds a list of Viewers records to list rows, showing each viewer's name and image or a locked
 * placeholder, depending on purchase and reward flags. getCount caps how many rows the list asks
 * for at PagerTabsActivity.SHOWSTALKERS, and getView picks one of three tier layouts from that
 * same static value. Within a tier, the record's getViewid() (not its list position) chooses which
 * SharePreference flag unlocks the row. The flags are read again on every getView call, so rows
 * show new flag values only once they are rebound. A final isStalkers200 block runs after the
 * tiers and can overwrite what they set.
 */
package profile.stalkers.spy;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * BaseAdapter whose rows reuse inflated views through MyViewHolder tags, so getView must reset
 * every field it wants to show on each call.
 */
public class UserStalkersAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor argument, so the adapter shares the caller's list rather than
     * holding its own copy.
     */
    ArrayList<Viewers> myList = new ArrayList<Viewers>();
    Context context;
    /**
     * Source of all lock and unlock decisions in getView; each check reads the current flag value
     * rather than one cached here.
     */
    SharePreference mSharePreference;
    PagerTabsActivity activity;
    LayoutInflater inflater;
    int i;

    /**
     * The activity serves three roles: the SharePreference source, the Glide lifecycle owner and
     * the inflater context. A null list fails at once on the size call below.
     */
    public UserStalkersAdapter(PagerTabsActivity activity, ArrayList<Viewers> list) {
        mSharePreference = new SharePreference(activity);
        myList = list;
        this.activity = activity;
        System.out.println("size ad " + myList.size());
        // The inflater is built once here and reused for every new row in getView.
        inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getCount() {
        // Caps the row count at the static SHOWSTALKERS. For example, with SHOWSTALKERS 20, a list
        // of 8 gives 8 rows and a list of 50 gives 20. Positions past the cap are never requested,
        // so getView only indexes below both limits.
        int count;
        if (PagerTabsActivity.SHOWSTALKERS <= myList.size()) {
            count = PagerTabsActivity.SHOWSTALKERS;
        } else {
            count = myList.size();
        }
        return count;
    }

    @Override
    public Viewers getItem(int position) {
        // Indexes the list directly; positions are assumed to lie within getCount().
        return myList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Standard holder pattern: new rows are inflated and their child views looked up once,
        // while recycled rows recover them from the tag.
        MyViewHolder mViewHolder = null;
        if (convertView == null) {
            mViewHolder = new MyViewHolder();
            // Inflated with a null parent, so the row's layout params come from the inflater
            // defaults rather than from the ListView.
            convertView = inflater.inflate(R.layout.list_item, null);
            mViewHolder.mTextViewTimes = (TextView) convertView.findViewById(R.id.user_times);
            mViewHolder.mTextViewItemNumber = (TextView) convertView.findViewById(R.id.txtnumber);
            mViewHolder.mTextViewItemName = (TextView) convertView.findViewById(R.id.user_txtname);
            mViewHolder.mImageView = (ImageView) convertView.findViewById(R.id.imageview_player);
            // The tag is what lets the else branch below skip the findViewById lookups on later
            // calls.
            convertView.setTag(mViewHolder);
        } else {
            // Recycled rows still hold the previous row's text and image until the branches below
            // overwrite them.
            mViewHolder = (MyViewHolder) convertView.getTag();
        }


        ///////////////////////////for 10 profile viewers///////////////////////
        if (PagerTabsActivity.SHOWSTALKERS == 10) {

            // In the 10-viewer tier the position is not checked: every row is locked only when
            // isTime24 is set and isStalkers10 is not. Otherwise it shows the viewer's image and
            // name.
            if (mSharePreference.isTime24()) {

                if (mSharePreference.isStalkers10()) {

                    Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                    mViewHolder.mTextViewItemName.setText(myList.get(position).getName());

                } else {
                    mViewHolder.mTextViewItemName.setText("Buy to unlock");
                    // Locked rows load a fixed string in place of the viewer's image, with
                    // lock_icon as placeholder, so the real photo is never requested. This also
                    // replaces any earlier Glide request on the recycled ImageView.
                    Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                }
            } else {
                Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                mViewHolder.mTextViewItemName.setText(myList.get(position).getName());

            }


        }

        ///////////////////////////for 10 profile viewers///////////////////////


        /////////////////////////////for 20 profile viewers///////////////////////////////////

        else if (PagerTabsActivity.SHOWSTALKERS == 20) {


            // for 1st 10 profile viewers

            if (myList.get(position).getViewid() <= 9) {
                // Viewids 0 to 9 follow the same isTime24 and isStalkers10 rule as the 10-viewer
                // tier. Any negative viewid also lands here because the test is only an upper
                // bound.
                if (mSharePreference.isTime24()) {

                    if (mSharePreference.isStalkers10()) {

                        Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                        mViewHolder.mTextViewItemName.setText(myList.get(position).getName());

                    } else {
                        mViewHolder.mTextViewItemName.setText("Buy to unlock");
                        Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                    }

                } else {
                    Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                    mViewHolder.mTextViewItemName.setText(myList.get(position).getName());

                }
            }

            else if (myList.get(position).getViewid() >= 10 && myList.get(position).getViewid() < 15) {

                // For viewids 10 to 14, a row shows the real viewer only when isRateus is false
                // and isStalkers25 is true. For example, with isRateus false and isStalkers25
                // false, viewid 12 shows "Rate 5 star". Once isRateus is true, the row reads "Buy
                // to unlock" whatever isStalkers25 holds.
                if (!mSharePreference.isRateus()) {
                    if (!mSharePreference.isStalkers25()) {
                        mViewHolder.mTextViewItemName.setText("Rate 5 star");
                        Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);

                    } else {
                        Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                        mViewHolder.mTextViewItemName.setText(myList.get(position).getName());

                    }
                } else {
                    mViewHolder.mTextViewItemName.setText("Buy to unlock");
                    Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);

                }

            }

            else if (myList.get(position).getViewid() >= 15 && myList.get(position).getViewid() < 20) {

                // For viewids 15 to 19, the isShareFacebook flag gates the row. When it is false,
                // isStalkers25 decides between the "Share Application" prompt and the real viewer.
                // When it is true, the viewer's image loads but the name text reads "Buy to
                // unlock".
                if (!mSharePreference.isShareFacebook()) {

                    if (!mSharePreference.isStalkers25()) {
                        mViewHolder.mTextViewItemName.setText("Share Application");
                        Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);

                    } else {
                        Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                        mViewHolder.mTextViewItemName.setText(myList.get(position).getName());

                    }

                } else {
                    Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                    mViewHolder.mTextViewItemName.setText("Buy to unlock");

                }
            }


            // remaining viewers are shown unlocked

            else {

                // Viewids of 20 and above are unlocked in the 20-viewer tier, with no flag checks.
                Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                mViewHolder.mTextViewItemName.setText(myList.get(position).getName());
            }

        }


        //////////////////////////////////for 20 profile viewers end//////////////////////////////////////


        ////////////////////////////for 30 or more profile viewers ////////////////////////////////////////////

        else if (PagerTabsActivity.SHOWSTALKERS >= 30) {

            // The 30-or-more tier repeats the 20-viewer rules for viewids below 20. It then adds
            // its own paid ranges, so any SHOWSTALKERS value of 30 or above takes this branch.
            if (myList.get(position).getViewid() <= 9) {
                if (mSharePreference.isTime24()) {

                    if (mSharePreference.isStalkers10()) {

                        Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                        mViewHolder.mTextViewItemName.setText(myList.get(position).getName());

                    } else {
                        mViewHolder.mTextViewItemName.setText("Buy to unlock");
                        Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                    }

                } else {
                    Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                    mViewHolder.mTextViewItemName.setText(myList.get(position).getName());

                }
            }

            else if (myList.get(position).getViewid() >= 10 && myList.get(position).getViewid() < 15) {

                if (!mSharePreference.isRateus()) {
                    if (!mSharePreference.isStalkers25()) {
                        mViewHolder.mTextViewItemName.setText("Rate 5 star");
                        Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);

                    } else {
                        Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                        mViewHolder.mTextViewItemName.setText(myList.get(position).getName());

                    }
                } else {
                    mViewHolder.mTextViewItemName.setText("Buy to unlock");
                    Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);

                }

            }

            else if (myList.get(position).getViewid() >= 15 && myList.get(position).getViewid() < 20) {

                if (!mSharePreference.isShareFacebook()) {

                    if (!mSharePreference.isStalkers25()) {
                        mViewHolder.mTextViewItemName.setText("Share Application");
                        Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);

                    } else {
                        Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                        mViewHolder.mTextViewItemName.setText(myList.get(position).getName());

                    }

                } else {
                    Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                    mViewHolder.mTextViewItemName.setText("Buy to unlock");

                }

            }

            else if (myList.get(position).getViewid() >= 20 && myList.get(position).getViewid() < 25) {

                // Viewids 20 to 24 depend only on isStalkers25.
                if (!mSharePreference.isStalkers25()) {
                    mViewHolder.mTextViewItemName.setText("Buy to unlock");
                    Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);

                } else {
                    Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                    mViewHolder.mTextViewItemName.setText(myList.get(position).getName());

                }

            }


            else if (myList.get(position).getViewid() >= 25) {
                Log.e(">25", ">25");

                // Viewids 25 to 49 unlock only with isStalkers50. For example, viewid 30 with
                // isStalkers50 false shows "Buy to unlock".
                if (myList.get(position).getViewid() <= 49) {
                    Log.e("49", "49");

                    if (mSharePreference.isStalkers50()) {

                        Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                        mViewHolder.mTextViewItemName.setText(myList.get(position).getName());

                    } else {
                        mViewHolder.mTextViewItemName.setText("Buy to unlock");
                        Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);

                    }

                }

                // 50 to 100

                else if (myList.get(position).getViewid() >= 50 && myList.get(position).getViewid() < 100) {
                    // Viewids 50 to 99 unlock only with isStalkers100, independent of the 25 and
                    // 50 flags.
                    Log.e("50 to 100", "50 to 100");

                    if (mSharePreference.isStalkers100()) {

                        Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                        mViewHolder.mTextViewItemName.setText(myList.get(position).getName());

                    } else {
                        mViewHolder.mTextViewItemName.setText("Buy to unlock");
                        Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);

                    }

                }

                else {
                    // Viewids of 100 and up unlock only with isStalkers200. When it is set, such a
                    // viewid fails both range tests below and reaches the final else, which shows
                    // the image and name.
                    if (mSharePreference.isStalkers200()) {
                        Log.e("100 to 200", "10 to 200");

                        if (myList.get(position).getViewid() >= 10 && myList.get(position).getViewid() < 15) {

                            if (!mSharePreference.isRateus()) {
                                mViewHolder.mTextViewItemName.setText("Rate 5 star");
                                Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                                mViewHolder.mTextViewTimes.setText("");
                            } else {
                                Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                                mViewHolder.mTextViewItemName.setText(myList.get(position).getName());
                            }

                        }

                        else if (myList.get(position).getViewid() >= 15 && myList.get(position).getViewid() < 20) {

                            if (!mSharePreference.isShareFacebook()) {
                                mViewHolder.mTextViewItemName.setText("Share Application");
                                Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                                mViewHolder.mTextViewTimes.setText("");

                            } else {
                                Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                                mViewHolder.mTextViewItemName.setText(myList.get(position).getName());
                            }

                        }

                        else {
                            Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                            mViewHolder.mTextViewItemName.setText(myList.get(position).getName());
                        }

                    } else {
                        // Without isStalkers200, every viewid of 100 or more shows the locked row.
                        Log.e("else to 200", "else to 200");
                        mViewHolder.mTextViewItemName.setText("Buy to unlock");
                        Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);

                    }
                }

            }


        }


        ////////////////////////////for 30 or more profile viewers end ////////////////////////////////////////////


        // the 200 package overrides whatever was set above
        if (mSharePreference.isStalkers200()) {
            // Runs after all tiers whenever isStalkers200 is set, whatever SHOWSTALKERS holds. It
            // overwrites the tier result, so a row locked above can end up unlocked. For example,
            // viewid 22 in the 30 tier with isStalkers25 false is first set to "Buy to unlock",
            // then replaced here by the viewer's name and image.
            Log.e("100 to 200", "10 to 200");

            // Even with isStalkers200, viewids 10 to 14 still need isRateus, and viewids 15 to 19
            // still need isShareFacebook. A missing flag shows the prompt and clears the times
            // text.
            if (myList.get(position).getViewid() >= 10 && myList.get(position).getViewid() < 15) {

                if (!mSharePreference.isRateus()) {
                    mViewHolder.mTextViewItemName.setText("Rate 5 star");
                    Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                    mViewHolder.mTextViewTimes.setText("");
                } else {
                    Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                    mViewHolder.mTextViewItemName.setText(myList.get(position).getName());
                }

            }

            else if (myList.get(position).getViewid() >= 15 && myList.get(position).getViewid() < 20) {

                if (!mSharePreference.isShareFacebook()) {
                    mViewHolder.mTextViewItemName.setText("Share Application");
                    Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                    mViewHolder.mTextViewTimes.setText("");

                } else {
                    Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                    mViewHolder.mTextViewItemName.setText(myList.get(position).getName());
                }

            }

            else {
                // Every other viewid is shown unlocked under isStalkers200.
                Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
                mViewHolder.mTextViewItemName.setText(myList.get(position).getName());
            }


        }


        // The shown rank is the one-based list position (position 0 shows "1"), not the viewid
        // used for the lock decisions above.
        mViewHolder.mTextViewItemNumber.setText(String.valueOf(position + 1));

        return convertView;

    }


    /**
     * Caches the row's child views so recycled rows skip repeated findViewById calls.
     */
    private class MyViewHolder {
        TextView mTextViewItemNumber;
        TextView mTextViewItemName;
        TextView mTextViewTimes;
        LinearLayout mLinearLayout;
        ImageView mImageView;

    }


}
