/*
 * Robolectric tests that start About fresh each time and set the package manager or the
 * application's activity check to choose which branch its one button takes. Each then reads back
 * the started intent, the toast and whether About is finishing. A last test drives HttpClient
 * against a local JDK HTTP server.
 */
package mobi.rentanix.nearme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.Menu;
import android.widget.Button;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import mobi.rentanix.util.HttpClient;

import org.apache.http.client.methods.HttpGet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/** About, its menu and its HttpClient. The Download click's GET to bit.ly is sent to this machine by src/test/resources/hosts. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	/**
	 * setup carries About through creation to a resumed, visible state, so the layout and the
	 * button's label exist before a test reads them.
	 */
	private static About start() {
		return Robolectric.buildActivity(About.class).setup().get();
	}

	@Test
	public void doneClosesWhenTheBrowserIsInstalled() {
		PackageInfo browser = new PackageInfo();
		browser.packageName = About.PACKAGE_NAME;
		// Registering a package under About.PACKAGE_NAME is what makes the button read Done;
		// without it the same button reads Download.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(browser);
		About about = start();
		Button done = about.findViewById(R.id.doneButton);
		assertEquals("Done", done.getText().toString());
		done.performClick();
		assertTrue(about.isFinishing());
		assertNull(shadowOf(about).getNextStartedActivity());
	}

	@Test
	public void downloadOpensTheDownloadPageOrToastsWhenNothingCanOpenIt() {
		About about = start();
		// Download is the same doneButton view; only its text and its click action change with the
		// package check.
		Button download = about.findViewById(R.id.doneButton);
		assertEquals("Download", download.getText().toString());
		download.performClick();
		Intent page = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(About.DOLPHIN_BROWSER_DOWNLOAD_PAGE, page.getDataString());
		assertTrue(about.isFinishing());

		// With activity checking on, startActivity throws when no installed activity can handle
		// the intent, so the second click takes About's toast path instead of opening the page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		about = start();
		about.findViewById(R.id.doneButton).performClick();
		assertEquals("Market application donot installed", ShadowToast.getTextOfLatestToast());
		assertTrue(about.isFinishing());
	}

	@Test
	public void menuSettingsItemStartsSettings() {
		About about = start();
		Menu menu = new RoboMenu(about);
		about.onCreateOptionsMenu(menu);
		about.onOptionsItemSelected(menu.findItem(R.id.menu_settings));
		assertEquals(Settings.class.getName(),
				shadowOf(about).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void httpClientSendsTheGetAndReturnsTheResponse() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below. The handler answers
		// 204 with no body for GET and 405 for anything else, so a 204 proves a GET was sent.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders("GET".equals(exchange.getRequestMethod()) ? 204 : 405, -1);
			exchange.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
			assertEquals(204, HttpClient.newInstance().execute(new HttpGet(url)).getStatusLine().getStatusCode());
		} finally {
			server.stop(0);
		}
	}
}
