/*
 * Drives the main update screen. On creation it checks off the UI thread whether the firmware is
 * official, and it closes the activity after a dialog if it is not. One click handler moves
 * through three states, kept in mUpdateAvailable and mDownloading: check for an update, download
 * it, or cancel the download. Checks and downloads run in AsyncTasks that write these fields and
 * views from onPreExecute and onPostExecute on the UI thread. A finished download leads to a
 * confirmation dialog that reboots into recovery through su.
 */
package net.welvitro.miupdater.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

import miui.R;

import net.welvitro.miupdater.logic.SysInfo;
import net.welvitro.miupdater.services.UpdateReceiver;
import net.welvitro.miupdater.services.UpdateService;

public class MainActivity extends Activity implements View.OnClickListener {
	
	private static final String TAG = "MiUpdater/MainActivity";

	/**
	 * Together with mDownloading this picks what onClick does. It is set only by a check's result
	 * and is never cleared when a download ends.
	 */
	private boolean mUpdateAvailable = false;
	private boolean mDownloading = false;
	
	private TextView mCurrentVersionTv, mNewVersionTv, mDateText, mUpdateText;
	private ImageView mUpdateBtn;
	private ProgressBar mProgressBar;
	
	/**
	 * Kept so the click handler can cancel the running download. It is null until the first
	 * download starts.
	 */
	private AsyncTask<Void, Integer, Boolean> mDownloadAsyncTask;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// Use the MIUI V5 theme when it is available
    	try {
			setTheme(R.style.V5_Theme_Light_NoTitle);
		} catch(Exception e) {
			
		}
        super.onCreate(savedInstanceState);
        setContentView(net.welvitro.miupdater.R.layout.main);
        
        mCurrentVersionTv = (TextView)findViewById(net.welvitro.miupdater.R.id.current_version_tv);
        mNewVersionTv = (TextView)findViewById(net.welvitro.miupdater.R.id.new_version_tv);
        mUpdateBtn = (ImageView)findViewById(net.welvitro.miupdater.R.id.button_check_updates);
        mUpdateText = (TextView)findViewById(net.welvitro.miupdater.R.id.text_check_updates);
        mDateText = (TextView)findViewById(net.welvitro.miupdater.R.id.date_tv);
        mProgressBar = (ProgressBar) findViewById(net.welvitro.miupdater.R.id.progress_bar);
        mProgressBar.setVisibility(View.GONE);
        
        // SysInfo.isOfficial runs in the background so that any slow work it does stays off the UI
        // thread.
        new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				return SysInfo.isOfficial();
			}

			@Override
			protected void onPostExecute(Boolean official) {
				// The isFinishing test avoids building a dialog on an activity that is already
				// closing. Confirming the dialog ends the activity.
				if (!official && !isFinishing()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
					builder.setMessage(net.welvitro.miupdater.R.string.device_is_not_official);
					builder.setPositiveButton(net.welvitro.miupdater.R.string.ok,new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
					builder.show();
				}
			}
        }.execute();
        
        // This runs on every creation, including recreation after a configuration change, so
        // UpdateReceiver.scheduleCheck may be called many times.
        UpdateReceiver.scheduleCheck(this);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
    	// This slides the button layout back into view each time the activity comes to the
    	// foreground. It is paired with the hide animation in onPause.
    	animateView(getShowAnimation());
    	String installed_version = getString(net.welvitro.miupdater.R.string.installed_version);
    	String version = SysInfo.getVersion();
    	mCurrentVersionTv.setText(Html.fromHtml("<b>" + installed_version + "</b> " + version));
		
    	String action = getIntent().getAction();
    	// This test reads the intent that started the activity. If the activity was started with
    	// UpdateService.ACTION_UPDATE, a check runs with ignoreVersion false on every resume until
    	// the intent changes.
    	if(action != null && action.equals(UpdateService.ACTION_UPDATE))
    		checkForUpdate(false);
    }
    
    @Override
    protected void onPause() {
    	animateView(getHideAnimation());
    	super.onPause();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(net.welvitro.miupdater.R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        case net.welvitro.miupdater.R.id.menu_preferences:
            Intent prefsIntent = new Intent(this, PreferencesActivity.class);
            startActivity(prefsIntent);
            return true;
        case net.welvitro.miupdater.R.id.menu_reboot:
            rebootToRecovery();
            return true;
        case net.welvitro.miupdater.R.id.menu_about:
            Intent aboutIntent = new Intent(this, AboutActivity.class);
            startActivity(aboutIntent);
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }
    
    /**
     * This asks for confirmation first. The Cancel button has a null listener, so it only
     * dismisses the dialog.
     */
    private void rebootToRecovery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage(net.welvitro.miupdater.R.string.reboot_for_update)
    		.setNegativeButton(net.welvitro.miupdater.R.string.cancel, null)
    		.setPositiveButton(net.welvitro.miupdater.R.string.ok,
    				new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			// Needs root
			String[] cmd = new String[] { "su", "-c", "reboot recovery" };
			try {
				// The process is started but not waited on, so a refused or failed su shows no
				// error. Only an IOException from exec, for example when su cannot be run, is
				// logged.
				Runtime.getRuntime().exec(cmd);
			} catch(IOException e) {
				Log.e(TAG, "Failed to reboot!");
			}
			}
    	});
    	builder.show();
    }
    
    private void animateView(Animation anim) {
    	LinearLayout frame_buttons = (LinearLayout) findViewById(net.welvitro.miupdater.R.id.v5_button_layout);
    	frame_buttons.startAnimation(anim);
    }
    
    private Animation getShowAnimation() {
    	// The layout starts 200 pixels below its place and moves up to it over 400 ms. Fill before
    	// and after keep it at the start offset until the animation begins and in place once it
    	// ends.
    	Animation animation = new TranslateAnimation(0, 0, 200, 0);
		animation.setDuration(400);
		animation.setInterpolator(new LinearInterpolator());
		animation.setFillEnabled(true);
		animation.setFillBefore(true);
		animation.setFillAfter(true);
		return animation;
    }
    
    private Animation getHideAnimation() {
    	// This is the reverse of the show animation: it moves down 200 pixels over 300 ms and
    	// stays there because fill after is set.
    	Animation animation = new TranslateAnimation(0, 0, 0, 200);
		animation.setDuration(300);
		animation.setInterpolator(new LinearInterpolator());
		animation.setFillEnabled(true);
		animation.setFillBefore(true);
		animation.setFillAfter(true);
		return animation;
    }

	@Override
	public void onClick(View v) {
		// While a download runs, clicks always cancel it. Once an update is known, a click
		// downloads it. Otherwise a click runs a check that passes ignoreVersion true.
		if (mUpdateAvailable && !mDownloading)
			downloadUpdate();
		else if (mDownloading) {
			mDownloading = false;
			// A cancelled AsyncTask does not get onPostExecute, so this branch has to reset the
			// progress bar, the label and the flag itself.
			mDownloadAsyncTask.cancel(true);
			mProgressBar.setVisibility(View.GONE);
			mUpdateText.setText(net.welvitro.miupdater.R.string.update);
		} else
			checkForUpdate(true);		
	}
	
	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network, so null is treated as
        // offline.
        return networkInfo != null && networkInfo.isConnected();
	}
	
	private void downloadUpdate() {
		mDownloadAsyncTask = new AsyncTask<Void, Integer, Boolean>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				mProgressBar.setVisibility(View.VISIBLE);
				mUpdateText.setText(net.welvitro.miupdater.R.string.cancel);
				// The flag is set on the UI thread before doInBackground starts, so a click made
				// during the download is taken as a cancel.
				mDownloading = true;
			}
			
			@Override
			protected Boolean doInBackground(Void... params) {
				String url = SysInfo.getLatestFwUrl();
				// The task ends false when there is no firmware URL, so no reboot dialog appears.
				if(url == null)
					return false;
				try {
                    URL fwUrl = new URL(url);
                    HttpURLConnection urlConnection = (HttpURLConnection) fwUrl
                            .openConnection();
                    urlConnection.setRequestMethod("GET");
                    urlConnection.connect();

					// File name from the last URL segment
					String[] splitted= url.split("/");
						
					// External storage
					File sdcard = Environment.getExternalStorageDirectory();
					// The file is named after the last path segment of the URL and written to the
					// root of external storage. For example, a URL ending in /update.zip saves as
					// update.zip, replacing any file with that name.
					File file = new File(sdcard, splitted[splitted.length - 1]);
					FileOutputStream fileOutput = new FileOutputStream(file);
						
					// Stream...
					InputStream inputStream = urlConnection.getInputStream();
						
					// Sizes...
					float totalSize = urlConnection.getContentLength();
					byte[] buffer = new byte[1024];
					int bufferLength = 0;
					float downloadedSize = 0;
	
					// Download...
					while ((bufferLength = inputStream.read(buffer)) > 0) {
						// Cancellation is checked once per 1024-byte chunk. The partial file is
						// deleted, and the null result is never seen because a cancelled task
						// skips onPostExecute.
						if(isCancelled()) {
							fileOutput.close();
							urlConnection.disconnect();
							file.delete();
							return null;
						}
						fileOutput.write(buffer, 0, bufferLength);
						downloadedSize += bufferLength;
						// For example, 500,000 bytes read of 2,000,000 gives 25. If the server
						// sends no length, getContentLength gives -1, so the value is -1 and
						// onProgressUpdate switches the bar to indeterminate.
						int percent = totalSize > 0 ? (int)(downloadedSize / totalSize * 100) : -1;
						publishProgress(percent);
					}
					fileOutput.close();
						
					return true;
				} catch(MalformedURLException m) {
					Log.e(TAG, "URL malformed: " + m.toString());
				} catch(IOException i) {
					Log.e(TAG, "Failed to download the file: " + i.toString());
				}
					
				// This is reached only after a malformed URL or an I/O failure, both of which are
				// logged. False means no reboot prompt.
				return false;
			}
			
			@Override
			protected void onProgressUpdate(Integer... values) {
				super.onProgressUpdate(values);
				mProgressBar.setIndeterminate(values[0] < 0);
				mProgressBar.setProgress(values[0]);
			}
			
			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				mUpdateText.setText(net.welvitro.miupdater.R.string.update);
				mDownloading = false;
				// A reboot is offered only after a complete download. False results just reset the
				// label and the flag.
				if(result)
					rebootToRecovery();
			}
		};
		
		mDownloadAsyncTask.execute();
	}
	
	/**
	 * The ignoreVersion argument is passed on to SysInfo.updateAvailable. Clicks pass true and the
	 * intent path in onResume passes false.
	 */
	private void checkForUpdate(final boolean ignoreVersion) {
		// Without a connected network only a toast is shown, and no task starts.
		if(!isNetworkAvailable())
			Toast.makeText(MainActivity.this, getString(net.welvitro.miupdater.R.string.no_network_connection), Toast.LENGTH_SHORT).show();
		else
			new AsyncTask<Void, Void, Boolean>() {
				
				// These fields are written in doInBackground and read in onPostExecute. AsyncTask
				// makes the background writes visible on the UI thread.
				private String mVersion, mDate;
				private int mSize = 0;
				
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					// The button is disabled during the check so a second click cannot start an
					// overlapping check. onPostExecute enables it again in both branches.
					mUpdateBtn.setEnabled(false);
					mNewVersionTv.setText(net.welvitro.miupdater.R.string.checking_for_update);
				}
					
				@Override
				protected Boolean doInBackground(Void... params) {
					if (SysInfo.updateAvailable(ignoreVersion)) {
						mVersion = SysInfo.getLatestVersion();
						mDate = SysInfo.getLatestFwDate(mVersion);
						mSize = SysInfo.getFirmwareSize(SysInfo.getLatestFwUrl());
						return true;
					} else {
						mVersion = SysInfo.getVersion();
						return false;
					}
				}
					
				@Override
				protected void onPostExecute(Boolean result) {
					super.onPostExecute(result);
					if (result) {
						mUpdateAvailable = true;
						String available_version = getString(net.welvitro.miupdater.R.string.available_version);
						mNewVersionTv.setText(Html.fromHtml("<b>" + available_version + "</b> " +
								String.format(getString(net.welvitro.miupdater.R.string.available_version_format), mVersion, mSize)));
							
						// The server date comes as yyyy-MM-dd and is shown as dd.MM.yyyy, so
						// 2013-05-24 becomes 24.05.2013.
						SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
						SimpleDateFormat sdf_server = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
						String update_date = getString(net.welvitro.miupdater.R.string.update_date);
						String date = mDate;
						try {
							// If parsing fails, the raw server string is shown unchanged. A null
							// mDate leaves the date line empty.
							date = sdf.format(sdf_server.parse(mDate));
						} catch (Exception e) {
						}
						mDateText.setText(mDate == null ? "" : Html.fromHtml("<b>" + update_date + "</b> " + date));
						mUpdateText.setText(net.welvitro.miupdater.R.string.update);
					} else {
						mUpdateAvailable = false;
						Toast.makeText(MainActivity.this, getString(net.welvitro.miupdater.R.string.no_need_to_update),
								Toast.LENGTH_SHORT).show();
						// Clearing the text removes the "checking" message that onPreExecute set.
						mNewVersionTv.setText("");
					}
					mUpdateBtn.setEnabled(true);
				}
			}.execute();
	}
}
