/*
 * Backs a list of profile viewers and decides, row by row, whether each viewer's name and photo
 * are shown or replaced by an unlock prompt. getCount caps the visible rows at
 * PagerTabsActivity.SHOWADMIRE. getView picks a rule set from that same constant and from the
 * row's viewid, then checks flags read from SharePreference (time24, admire10/25/50/100/200,
 * rateus, shareFacebook). A final isAdmire200 pass can overwrite whatever the earlier branches
 * bound. Each row is numbered from its position.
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
 * This is an adapter class which is binding the view.
 **/
public class UserAdmireAdapter extends BaseAdapter{

	PagerTabsActivity activity;	
	LayoutInflater inflater;
	/**
	 * Replaced by the list passed to the constructor. The adapter holds that reference and does
	 * not copy it, so rows read whatever the caller's list holds at bind time.
	 */
	ArrayList<Viewers> myList = new ArrayList<Viewers>(); 
	int i;
	
	String fragmentName;
	String name="";
	ImageView imgIcon;
	Context context;
	SharePreference mSharePreference; 
	/**
	 * Builds its own SharePreference and inflater from the pager activity. Every unlock decision
	 * in getView is read fresh from mSharePreference on each bind, so a flag change shows up once
	 * the list redraws.
	 */
	public UserAdmireAdapter(PagerTabsActivity pagerActivity,
			ArrayList<Viewers> viewers) {
		mSharePreference=new SharePreference(pagerActivity);
		this.myList = viewers;
		this.activity = pagerActivity;
		System.out.println("size ad "+myList.size());
		inflater =LayoutInflater.from(activity);
	}
	@Override
	public int getCount() {
		// Shows at most SHOWADMIRE rows. With SHOWADMIRE 20, a list of 35 gives 20 rows and a list
		// of 12 gives 12.
		return PagerTabsActivity.SHOWADMIRE <=myList.size() ?PagerTabsActivity.SHOWADMIRE: myList.size();
	}
	@Override
	public Viewers getItem(int position) {
		// Indexes the backing list directly. Positions at or past getCount are never requested by
		// the list, but a caller passing one still gets the raw list element.
		return myList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		MyViewHolder mViewHolder;

		// View-holder pattern: the four child views are looked up once per inflated row and cached
		// in the tag. Recycled rows reuse them instead of calling findViewById again.
		if (convertView == null) {
			mViewHolder = new MyViewHolder();
			convertView = inflater.inflate(R.layout.list_item, null);
			mViewHolder.mTextViewTimes=(TextView)convertView.findViewById(R.id.user_times);
			mViewHolder.mTextViewItemNumber = (TextView) convertView.findViewById(R.id.txtnumber);
			mViewHolder.mTextViewItemName = (TextView) convertView.findViewById(R.id.user_txtname);
			mViewHolder.mImageView = (ImageView) convertView.findViewById(R.id.imageview_player);

			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (MyViewHolder) convertView.getTag();
		}

		// Each SHOWADMIRE tier has its own rule set. For any value other than 10, 20 or 30 and
		// above, none of these branches sets the name or image; only the isAdmire200 pass below
		// and the row number do.
		if(PagerTabsActivity.SHOWADMIRE==10){
			// In the 10 tier, every row is unlocked when isTime24 is false. When it is true, all
			// rows need isAdmire10.
			if(mSharePreference.isTime24()){
				if(mSharePreference.isAdmire10()){
					Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
					mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
				}
				else{
					mViewHolder.mTextViewItemName.setText("Buy to unlock");
					// In place of the viewer's image URL, a bare scheme string is requested, with
					// lock_icon as placeholder.
					Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
				}
			}
			else{
				Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
				mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
			}
		}
		else if(PagerTabsActivity.SHOWADMIRE==20){
			// In the 20 tier the locking depends on viewid. Up to 9 uses the time24/admire10 rule.
			// 10 to 14 is the rate block, 15 to 19 the share block, and anything else is shown as
			// is.
			if(myList.get(position).getViewid()<=9){
				if(mSharePreference.isTime24()){
					if(mSharePreference.isAdmire10()){
						Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
						mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
					}
					else{
						mViewHolder.mTextViewItemName.setText("Buy to unlock");
						Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
					}
				}
				else{
					Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
					mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
				}			
			}
			//RATE US
			else if (myList.get(position).getViewid()>=10 && myList.get(position).getViewid()<15){
				// Rate block: if the user has not rated and lacks admire25, the row asks for a
				// 5-star rating. Owning admire25 reveals it. Once isRateus is true, the row
				// switches to "Buy to unlock".
				if(!mSharePreference.isRateus()){
					if(!mSharePreference.isAdmire25()){
						mViewHolder.mTextViewItemName.setText("Rate 5 star");
						Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
					}else{
						Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
						mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
					}
				}
				else{
					mViewHolder.mTextViewItemName.setText("Buy to unlock");
					Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
				}
			}
			//SHARE APP
			else if (myList.get(position).getViewid()>=15 && myList.get(position).getViewid()<20){
				// Share block: if the user has not shared and lacks admire25, the row asks to
				// share the app. Owning admire25 reveals it. Once shared, the image is loaded but
				// the name reads "Buy to unlock".
				if(!mSharePreference.isShareFacebook()){
					if(!mSharePreference.isAdmire25()){
						mViewHolder.mTextViewItemName.setText("Share Application");
						Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);	
					}
					else{
						Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
						mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
					}
				}
				else{
					Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
					mViewHolder.mTextViewItemName.setText("Buy to unlock");
				}
			}
			else{
				Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
				mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
			}	
		}
		else if(PagerTabsActivity.SHOWADMIRE>=30){
			// The 30-and-above tier repeats the 20-tier rules for viewid below 20 and adds
			// purchase gates above that. Example: viewid 12 with isRateus and isAdmire25 both
			// false shows "Rate 5 star".
			if(myList.get(position).getViewid()<=9){
				if(mSharePreference.isTime24()){
					if(mSharePreference.isAdmire10()){
						Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
						mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
					}
					else{
						mViewHolder.mTextViewItemName.setText("Buy to unlock");
						Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
					}
				}
				else{
					Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
					mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
				}			
			}
			//RATE US
			else if (myList.get(position).getViewid()>=10 && myList.get(position).getViewid()<15){
				if(!mSharePreference.isRateus()){
					if(!mSharePreference.isAdmire25()){
						mViewHolder.mTextViewItemName.setText("Rate 5 star");
						Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
					}else{
						Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
						mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
					}
				}
				else{
					mViewHolder.mTextViewItemName.setText("Buy to unlock");
					Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
				}
			}
			//SHARE APP
			else if (myList.get(position).getViewid()>=15 && myList.get(position).getViewid()<20){
				if(!mSharePreference.isShareFacebook()){
					if(!mSharePreference.isAdmire25()){
						mViewHolder.mTextViewItemName.setText("Share Application");
						Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);	
					}
					else{
						Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
						mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
					}
				}
				else{
					Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
					mViewHolder.mTextViewItemName.setText("Buy to unlock");
				}
			}
			//NEED TO LOCK 25
			else if (myList.get(position).getViewid()>=20 && myList.get(position).getViewid()<25){
				// Viewids 20 to 24 are revealed only by admire25.
				if(!mSharePreference.isAdmire25()){
					mViewHolder.mTextViewItemName.setText("Buy to unlock");
					Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);	
				}
				else{
					Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
					mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
				}
			}
			else if (myList.get(position).getViewid()>=25){
				
				Log.e(">25",">25");
					
				// Viewids 25 to 49 need admire50.
				if(myList.get(position).getViewid()<=49){
					Log.e("49", "49");
					if(mSharePreference.isAdmire50()){
						Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
						mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
					}
					else{
						mViewHolder.mTextViewItemName.setText("Buy to unlock");
						Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);	
					}
				}
				else if(myList.get(position).getViewid()>=50 && myList.get(position).getViewid()<100){
					Log.e("50 to 100", "50 to 100");
					if(mSharePreference.isAdmire100()){
						Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
						mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
					}
					else{
						mViewHolder.mTextViewItemName.setText("Buy to unlock");
						Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);	
					}
				}
				else{
					// Viewids of 100 and above need admire200. Without it the row is locked.
					if(mSharePreference.isAdmire200()){
						Log.e("100 to 200", "10 to 200");
						//RATE US
						if (myList.get(position).getViewid()>=10 && myList.get(position).getViewid()<15){
							if(!mSharePreference.isRateus()){
								mViewHolder.mTextViewItemName.setText("Rate 5 star");
								Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
								mViewHolder.mTextViewTimes.setText("");
							}else{
								Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
								mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
							}
						}
						//SHARE APP
						else if (myList.get(position).getViewid()>=15 && myList.get(position).getViewid()<20){
							if(!mSharePreference.isShareFacebook()){

								mViewHolder.mTextViewItemName.setText("Share Application");
								Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
								mViewHolder.mTextViewTimes.setText("");
							}
							else{
								Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
								mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
							}
						}
						else{
							Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
							mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
						}
					}
					else{	
						Log.e("else to 200", "else to 200");
						mViewHolder.mTextViewItemName.setText("Buy to unlock");
						Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);	
					}
				}
			}
		}
		// Runs after every tier branch. When admire200 is owned, it rebinds the row and overrides
		// the earlier result. Viewids 10 to 14 and 15 to 19 still follow the rate and share
		// prompts; all other rows get the real name and image.
		if(mSharePreference.isAdmire200()){
			Log.e("100 to 200", "10 to 200");
			//RATE US
			if (myList.get(position).getViewid()>=10 && myList.get(position).getViewid()<15){
				if(!mSharePreference.isRateus()){
					mViewHolder.mTextViewItemName.setText("Rate 5 star");
					Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
					// The times text is cleared only on these prompt rows; other paths leave it as
					// the recycled view had it.
					mViewHolder.mTextViewTimes.setText("");
				}else{
					Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
					mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
				}
			}
			//SHARE APP
			else if (myList.get(position).getViewid()>=15 && myList.get(position).getViewid()<20){
				if(!mSharePreference.isShareFacebook()){

					mViewHolder.mTextViewItemName.setText("Share Application");
					Glide.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
					mViewHolder.mTextViewTimes.setText("");
				}
				else{
					Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
					mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
				}
			}
			else{
				Glide.with(activity).load(myList.get(position).getImage()).placeholder(R.drawable.lock_icon).into(mViewHolder.mImageView);
				mViewHolder.mTextViewItemName.setText(myList.get(position).getName());	
			}	
		}
		
		
		// Row numbers are 1-based: position 0 shows "1".
		mViewHolder.mTextViewItemNumber.setText(String.valueOf(position + 1));

		return convertView;
	}

	private class MyViewHolder {
		/**
		 * Only the three text views and the image view are filled in at inflation; mLinearLayout
		 * is never assigned here.
		 */
		TextView mTextViewItemNumber,mTextViewItemName,mTextViewTimes;
		ImageView mImageView;
		LinearLayout mLinearLayout;
	}

}
