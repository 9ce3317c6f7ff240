/*
 * Login screen that signs the user in through Facebook with SimpleFacebook and saves the profile
 * to SharePreference. onCreate configures the SDK and wires the login button, and it goes straight
 * to MainActivity when a user id is already stored. A button tap checks connectivity and starts
 * login. onLoginListener stores the access token and requests the profile. onProfileListener saves
 * id, name and email, then opens MainActivity. onActivityResult has to forward to SimpleFacebook
 * for that chain to continue.
 */
package profile.stalkers.spy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.facebook.login.LoginBehavior;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.splunk.mint.Mint;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.SimpleFacebookConfiguration;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnProfileListener;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONObject;

public class UserLogInActivity extends Activity {
	SharePreference mSharePreference;
	SimpleFacebook mSimpleFacebook;
	ImageView mImageViewFacebook;
	/**
	 * Permissions requested at login: public profile and email only.
	 */
	Permission[] permissions = new Permission[]{Permission.PUBLIC_PROFILE,Permission.EMAIL
		};
	JSONObject json;
	AdRequest adRequest;
	AdView mAdView;
	/**
	 * Device description built in onCreate and read again in onProfileListener, so it must be set
	 * before any profile callback arrives.
	 */
	StringBuilder builder;
	String regid = "", device_id="",androidOS="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		Mint.initAndStartSession(this, "YOUR_MINT_API_KEY");
		device_id=Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		androidOS = Build.VERSION.RELEASE;
		builder = new StringBuilder();
		// Starts the description as "android " followed by the release string, for example
		// "android 6.0".
		builder.append("android ").append(Build.VERSION.RELEASE);

		// Append the name of the version code matching the running SDK level
		Field[] fields = Build.VERSION_CODES.class.getFields();
		// Scans the public constants of Build.VERSION_CODES and appends each one whose value
		// equals SDK_INT. With SDK_INT 23, that adds ",M".
		for (Field field : fields) {
			String fieldName = field.getName();
			int fieldValue = -1;
			try {
				// These are static fields, so the object argument is ignored. If the read throws,
				// fieldValue stays -1 and cannot match a real SDK level.
				fieldValue = field.getInt(new Object());
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			catch (NullPointerException e){
				e.printStackTrace();
			}

			if (fieldValue == Build.VERSION.SDK_INT) {
				builder.append(",").append(fieldName);
			}
		}


		String type = Utils.ConvertToUtf(builder.toString());
		Log.e("device type", "type "+type);


		mSharePreference=new SharePreference(UserLogInActivity.this);
		mImageViewFacebook=(ImageView)findViewById(R.id.login_button);

		try {
			// Reads the signing certificates of the named package and logs the Base64 of each
			// one's SHA digest. A missing package or digest algorithm is caught and ignored, so
			// login setup still goes ahead.
			PackageInfo info = getPackageManager().getPackageInfo("com.who_visited_profile.fbook", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String sign = Base64.encodeToString(md.digest(), Base64.DEFAULT);
				Log.e("MY KEY HASH:", sign);
			}
		} catch (PackageManager.NameNotFoundException e) {

		} catch (NoSuchAlgorithmException e) {

		}

		mImageViewFacebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With no connectivity a dialog is shown and login is not started. mSimpleFacebook
				// is assigned later in onCreate, but clicks can only arrive after onCreate
				// returns.
				if(!Utils.isInternetConnected(getApplicationContext())){
					Utils.SetDiolog(UserLogInActivity.this, "No connectivity kindly check your internet connection");
				}
				else{
					mSimpleFacebook.login(onLoginListener);
				}
			}
		});	

		SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration.Builder().
				setAppId(getResources().getString(R.string.facebook_app_id)).
				setNamespace(getResources().getString(R.string.fb_name_space)).
				setPermissions(permissions).
				setLoginBehavior(LoginBehavior.WEB_ONLY).build();

		SimpleFacebook.setConfiguration(configuration);
		mSimpleFacebook = SimpleFacebook.getInstance(UserLogInActivity.this);
		// A stored, non-empty user id, written by onProfileListener after a past login, skips this
		// screen: MainActivity is opened and this activity is finished.
		if(mSharePreference.getmStringUserId()!=null && !mSharePreference.getmStringUserId().equals("")){
			Intent intent=new Intent(UserLogInActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}


	@Override
	protected void onActivityResult(int requestCode,int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data); 
		// Hands the activity result to SimpleFacebook so it can complete the login it started. The
		// login and profile listeners below are then invoked from the library.
		mSimpleFacebook.onActivityResult(requestCode, resultCode, data);      
	}

	OnLoginListener onLoginListener = new OnLoginListener() {
		@Override
		public void onLogin(String accessToken, List<Permission> acceptedPermissions, List<Permission> declinedPermissions) {					
			// The token is saved before the profile is requested, so it is stored even if the
			// profile call later fails.
			mSharePreference.setmStringFacebookToken(accessToken);
			System.out.println("access token received");
			System.out.println("onLogin() is called.");
			// Asks for name, email, id, location, hometown and gender. Only id, name and email are
			// saved in onComplete.
			Profile.Properties properties = new Profile.Properties.Builder().add(Profile.Properties.NAME).add(Profile.Properties.EMAIL).add(Profile.Properties.ID)
					.add(Profile.Properties.LOCATION).add(Profile.Properties.HOMETOWN).add(Profile.Properties.GENDER).build();
			mSimpleFacebook.getProfile(properties, onProfileListener);
		}

		@Override
		public void onFail(String reason) {
			System.out.println("onFail() is called."+reason);
		}
		@Override
		public void onException(Throwable throwable) {
			System.out.println("onException() is called.");
		}
		@Override
		public void onCancel() {

		}

	};

	OnProfileListener onProfileListener=new OnProfileListener() {
		@Override
		public void onComplete(Profile response) {
			System.out.println("onProfileListener() is called.");
			// Each getter is wrapped on its own so one failing print does not skip the rest. The
			// saves below are not wrapped.
			try{
				System.out.println("FAcebook ID: "+response.getId());				
			}catch(Exception e){e.printStackTrace();}
			try{
				System.out.println("FAcebook Name: "+response.getName());
			}catch(Exception e){e.printStackTrace();}
			try{
				System.out.println("FAcebook Email: "+response.getEmail());
			}catch(Exception e){e.printStackTrace();}
			try{
				System.out.println("FAcebook HomeTown: "+response.getHometown());
			}catch(Exception e){e.printStackTrace();}
			try{
				System.out.println("FAcebook Location: "+response.getLocation());
			}catch(Exception e){e.printStackTrace();}
			String fbimageurl="http://graph.facebook.com/"+response.getId()+"/picture?type=large";
			System.out.println("FAcebook Picture Url: "+fbimageurl);
			// Saving the id is what makes onCreate bypass this screen on later launches.
			mSharePreference.setmStringUserId(response.getId());
			mSharePreference.setmStringUserName(response.getName());
			mSharePreference.setmStringUserEmail(response.getEmail());

			Intent intent =new Intent(UserLogInActivity.this, MainActivity.class);
			startActivity(intent);
			// Finishing removes the login screen from the back stack, so Back from MainActivity
			// does not return here.
			finish();

			Utils.ConvertToUtf(response.getName());
			Utils.ConvertToUtf(builder.toString());
		}
	};
}
