// Stand-in for the browser's add-on base class: the browser is a host program that is not rebuilt here.
package mobi.rentanix.TunnyBrowser.extensions;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;

import mobi.rentanix.TunnyBrowser.BrowserActivity;

/**
 * An add-on wraps the browser's context; the browser asks it these three things.
 */
public abstract class AbstractExtension extends ContextWrapper {

	public AbstractExtension(Context base) {
		super(base);
	}

	public abstract boolean wantToShowInAddonBar(Context context);

	public abstract Drawable getAddonBarIcon(Context context);

	public abstract int onAddonClick(BrowserActivity browserActivity);
}
