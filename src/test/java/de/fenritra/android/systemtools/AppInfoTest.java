/*
 * Checks AppInfo's static getters against Robolectric's package manager: each test builds a fresh
 * Activity, then edits or removes the app's own package entry through the shadow and reads values
 * back. A failing lookup must give null or 0, and advertising-ID failures must be logged under
 * AppInfo.TAG.
 */
package de.fenritra.android.systemtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith( RobolectricTestRunner.class )
public class AppInfoTest
{
	private Activity activity;

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity( Activity.class ).setup().get();
	}

	@Test
	public void readsPackageNameVersionNameAndFirstInstallTime() throws Exception
	{
		PackageManager packageManager = activity.getPackageManager();
		PackageInfo info = packageManager.getPackageInfo( activity.getPackageName(), 0 );
		info.versionName = "2.4.1";
		info.firstInstallTime = 1700000000000L;
		// The edited PackageInfo is installed again and replaces the entry, so later lookups
		// return the new version name and install time.
		shadowOf( packageManager ).installPackage( info );

		// Robolectric gives an app that has no manifest of its own this default package name.
		assertEquals( "org.robolectric.default", AppInfo.getPackageName( activity ) );
		assertEquals( "2.4.1", AppInfo.getVersionName( activity ) );
		assertEquals( 1700000000000L, AppInfo.getFirstInstalledTime( activity ) );
	}

	@Test
	public void givesNullAndZeroOnceThePackageLookupFails()
	{
		// With the entry gone, getPackageInfo throws NameNotFoundException, and the getters must
		// then give null and 0.
		shadowOf( activity.getPackageManager() ).removePackage( activity.getPackageName() );

		assertNull( AppInfo.getVersionName( activity ) );
		assertEquals( 0L, AppInfo.getFirstInstalledTime( activity ) );
	}

	@Test
	public void advertisingIdIsNullOnTheMainThreadAndWithoutPlayServices() throws Exception
	{
		assertNull( AppInfo.getAdvertisingIdentifier( activity ) );

		// A one-slot array lets the lambda write its result; the "unset" start value shows that
		// null really came from the call, and join makes that write visible before the assert.
		String[] fromWorker = { "unset" };
		Thread worker = new Thread( () -> fromWorker[ 0 ] = AppInfo.getAdvertisingIdentifier( activity ) );
		worker.start();
		worker.join();
		assertNull( fromWorker[ 0 ] );

		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag( AppInfo.TAG );
		// Log entries follow call order: the main-thread call logs an IllegalStateException, and
		// the worker's call logs the missing Play Services.
		assertTrue( logs.get( 0 ).msg.startsWith( IllegalStateException.class.getName() ) );
		assertEquals( GooglePlayServicesNotAvailableException.class.getName(), logs.get( 1 ).msg );
	}
}
