/*
 * Checks, under Robolectric, that the package manager reads the app's manifest correctly. The
 * application entry's label, icon, banner and theme must match the generated resource ids. The
 * C2D_MESSAGE permission must be signature-protected and listed among the permissions the app
 * requests.
 */
package com.telmelix.tebotepianotile;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppManifestTest {

	@Test
	public void packageManagerReadsTheAppAndItsPermission() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		PackageManager pm = app.getPackageManager();
		ApplicationInfo info = pm.getApplicationInfo("com.telmelix.tebotepianotile", 0);
		// labelRes holds the raw id, while loadLabel resolves it to text, so both the reference
		// and its value are checked.
		assertEquals(R.string.app_name, info.labelRes);
		assertEquals(app.getString(R.string.app_name), info.loadLabel(pm).toString());
		assertEquals(R.drawable.app_icon, info.icon);
		assertEquals(R.drawable.app_banner, info.banner);
		assertEquals(R.style.UnityThemeSelector, info.theme);

		PermissionInfo permission = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		// getProtection keeps only the base protection level and drops any flag bits.
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
		String[] requested = pm.getPackageInfo(app.getPackageName(),
				PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
	}
}
