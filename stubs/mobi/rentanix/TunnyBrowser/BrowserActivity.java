// Stand-in for the browser's screen: the browser is a host program that is not rebuilt here.
package mobi.rentanix.TunnyBrowser;

import android.app.Activity;

/**
 * Keeps what an add-on asked of it, so that a run can show it.
 */
public class BrowserActivity extends Activity {
	public String loadedUrl;
	public boolean loadedInNewTab;
	public boolean middlePageShown;

	public static void loadUrl(BrowserActivity activity, String url, boolean newTab) {
		activity.loadedUrl = url;
		activity.loadedInNewTab = newTab;
	}

	public void showMiddlePageView(boolean show) {
		middlePageShown = show;
	}
}
