/*
 * Checks that Urlcheck.canOpenUrl is true only when some activity has a VIEW filter for the URL's
 * scheme, both before and after a browser activity is registered with the shadow package manager.
 */
package de.fenritra.android.systemtools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith( RobolectricTestRunner.class )
public class UrlcheckTest
{
	@Test
	public void canOpenOnlyUrlsThatAnActivityViews()
	{
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
		// A fresh Robolectric package manager resolves no VIEW activity, so even an https link
		// cannot be opened.
		assertFalse( Urlcheck.canOpenUrl( activity, "https://example.com/shop" ) );

		ComponentName browser = new ComponentName( "com.example.browser", "com.example.browser.ViewActivity" );
		IntentFilter filter = new IntentFilter( Intent.ACTION_VIEW );
		filter.addCategory( Intent.CATEGORY_DEFAULT );
		filter.addDataScheme( "https" );
		ShadowPackageManager packageManager = shadowOf( activity.getPackageManager() );
		packageManager.addActivityIfNotPresent( browser );
		packageManager.addIntentFilterForActivity( browser, filter );

		assertTrue( Urlcheck.canOpenUrl( activity, "https://example.com/shop" ) );
		// The filter lists only https, so another scheme still finds no handler.
		assertFalse( Urlcheck.canOpenUrl( activity, "nothing-handles-this://example.com/" ) );
	}
}
