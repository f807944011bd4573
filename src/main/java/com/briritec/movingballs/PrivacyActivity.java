/*
 * Shows a privacy-policy consent screen once, then opens GameActivity. A "privacycheck" flag in
 * the package-named shared preferences decides the path. If it is unset, the consent layout is
 * shown and the START button saves the flag before moving on. If it is already set, the layout
 * stays hidden and SplashWait pauses in the background before switching to the game.
 */
package com.briritec.movingballs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PrivacyActivity extends Activity  
{
	ImageView ivimage;
	
	WebView web;
	TextView privacytext;
	Button getstart;
	RelativeLayout privacyLayout;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy);
		privacytext=(TextView) findViewById(R.id.myprivacytext);
		
		SharedPreferences preferences = getSharedPreferences(getPackageName(),
				Context.MODE_PRIVATE);
		getstart=(Button) findViewById(R.id.getstart);
		privacyLayout = (RelativeLayout) findViewById(R.id.privacyLayout);
		// Hidden by default so that returning users never see the consent panel flash during the
		// wait.
		privacyLayout.setVisibility(View.GONE);
		privacytext.setClickable(true);
		// LinkMovementMethod is what makes the anchor in the HTML text open when tapped; without
		// it the link would render but do nothing.
		privacytext.setMovementMethod(LinkMovementMethod.getInstance());
		 String text = "By clicking \"START\" I agree to the <a href='"+getResources().getString(R.string.privacy_policy)+"'> Privacy Policy.</a>";
		 privacytext.setText(Html.fromHtml(text));
		
		// Policy already accepted: wait briefly, then go straight to the game
		if (preferences.getBoolean("privacycheck", false)) {
			
			SplashWait wait = new SplashWait();
			// From Honeycomb onward AsyncTask.execute runs tasks one at a time, so the thread pool
			// is chosen to keep the wait from queuing behind other tasks.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			    wait.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}else{
			    wait.execute();
			}
			
			

		}else{
			privacyLayout.setVisibility(View.VISIBLE);
		}
		
		getstart.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				SharedPreferences preferences = PrivacyActivity.this
						.getSharedPreferences(
								PrivacyActivity.this.getPackageName(),
								Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("privacycheck", true);
				// commit writes synchronously, so the flag is stored before this activity
				// finishes.
				editor.commit();
				
				
				startActivity(new Intent(PrivacyActivity.this, GameActivity.class));
				finish();
				
			}
		});
	}
	
	

	/**
	 * Writes to this activity's own getPreferences file, which is not the package-named file that
	 * onCreate reads "privacycheck" from.
	 */
	public void putBooleanInPreferences(boolean value, String key) {

		SharedPreferences settings = getPreferences(MODE_PRIVATE);

		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Sleeps 5000 ms off the UI thread, then finishes this activity and starts the game.
	 */
	class SplashWait extends AsyncTask<Void, Void, String> {

		String response;
		
		@Override
		protected String doInBackground(Void... params) {

			try {
				Thread.sleep(5000);

			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// If the user left during the wait, the activity is already finishing and the game is
			// not launched.
			if (isFinishing())
				return;
			finish();
			startActivity(new Intent(PrivacyActivity.this, GameActivity.class));

		}

	}
}
