/*
 * Uses reflection to overwrite the platform menu builder's static table of theme resources per
 * menu type, replacing the icon and expanded entries.
 */
package mobi.rentanix.util;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * 通过java反射机制来设置icon模式和扩展模式menu的主题
 */
public class MenuHelper{
	public static final int TYPE_ICON = 0;

	public static final int TYPE_EXPANDED = 1;

	public static final int TYPE_DIALOG = 2;

	private static Field sThemeResForTypeField;

	static {
		try {
			// When this lookup fails, the field stays null; setMenuTheme then hits a
			// NullPointerException inside its try block, prints it, and changes nothing.
			sThemeResForTypeField = Class.forName("com.android.internal.view.menu.MenuBuilder")
					.getDeclaredField("THEME_RES_FOR_TYPE");
			sThemeResForTypeField.setAccessible(true);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setMenuTheme(Context themedContext, int typeIcon, int typeExpanded) {
		try {
			int[] table = (int[]) sThemeResForTypeField.get(null);
			// The table is static in the platform class, so these writes affect every menu built
			// afterwards in the process, not only the caller's.
			table[TYPE_ICON] = typeIcon;
			table[TYPE_EXPANDED] = typeExpanded;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
