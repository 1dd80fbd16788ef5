/*
 * Shows the add-on's about screen, whose single button depends on whether the package named by
 * PACKAGE_NAME is installed. If it is, the button just closes the screen. If not, the button opens
 * a download page in whatever app handles web links, sends a one-off GET to BITLY_URL on a
 * background thread, and closes the screen. The options menu opens Settings.
 */
package mobi.rentanix.nearme;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import mobi.rentanix.util.HttpClient;
import mobi.rentanix.util.MenuHelper;

import org.apache.http.client.methods.HttpGet;

/**
 * 显示插件的介绍信息,并可以跳转到浏览器下载页和完成按钮
 */
public class About extends Activity {
	protected static final String DOLPHIN_BROWSER_DOWNLOAD_PAGE = "http://cn.browser.example";
	private Button doneButton;
	public static final String PACKAGE_NAME = "com.dolphin.browser.cn";
	private static final String BITLY_URL = "http://bit.ly/c3Nnyi";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which runs a few lines later;
		// requesting one afterwards makes the platform throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Runs before any menu is built, so the options menu inflated later picks up these styles.
		MenuHelper.setMenuTheme(this, R.style.IconMenu, R.style.ExpandedMenu);

		setContentView(R.layout.about);
		doneButton = findViewById(R.id.doneButton);
     
		// The label and action are chosen once, in onCreate; installing the package while this
		// screen is open does not change the button until the activity is recreated.
		if (isTunnyBrowserInstalled()) {
			doneButton.setText(R.string.done);
			doneButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					About.this.finish();
				}
			});
		} else {
			doneButton.setText(R.string.download);
			doneButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					downloadFromMarket(DOLPHIN_BROWSER_DOWNLOAD_PAGE);//进入浏览器下载页
					// The request runs off the main thread, which must not block on network I/O.
					// The response is ignored, failures are only printed, and the activity
					// finishes without waiting for it.
					new Thread(){
						public void run() {
							HttpClient client = HttpClient.newInstance();
							HttpGet get = new HttpGet(BITLY_URL);
							try {
								client.execute(get);
							} catch (Exception e) {
								e.printStackTrace();
							}
							
						};
					}.start();
					About.this.finish();
				}
			});
			
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.aboutmenu, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_settings:
			Intent intentToSetting = new Intent(this, Settings.class);
			startActivity(intentToSetting);
			break;
		default:
			break;
		}
		// Settings is started first, and then the item is still passed to the base class, whose
		// result is returned.
		return super.onOptionsItemSelected(item);
	}

	private boolean isTunnyBrowserInstalled() {
		PackageManager pm = getPackageManager();
		try {
			// Flag 0 asks for no extra details, since only existence matters; an absent package
			// throws NameNotFoundException, which maps to false.
			pm.getPackageInfo(PACKAGE_NAME, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private void downloadFromMarket(String url) {
		try {
			Intent it = new Intent(Intent.ACTION_VIEW);
			it.setData(Uri.parse(url));
			// When no app handles ACTION_VIEW for this URI, startActivity throws
			// ActivityNotFoundException, and the catch below turns it into a toast instead of a
			// crash.
			startActivity(it);
		} catch (Exception e) {
			Toast.makeText(this, "Market application donot installed", Toast.LENGTH_LONG).show();
		}
	}
}
