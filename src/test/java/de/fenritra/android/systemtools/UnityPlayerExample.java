/*
 * Sets up a simulated device with the game's package, storage stats and a browser, then calls
 * every AppInfo, StorageInfo and Urlcheck method with the player Activity and prints each result.
 * It asserts nothing, so it fails only if a call throws. The printed values follow from the setup
 * below.
 */
package de.fenritra.android.systemtools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Plays the Unity player's part: hands its Activity to each static method, as the game's C# does,
 * and prints what comes back. Not a test; run it with: mvn -q test -Dtest=UnityPlayerExample
 */
@RunWith( RobolectricTestRunner.class )
public class UnityPlayerExample
{
	@Test
	public void run() throws Exception
	{
		Activity player = Robolectric.buildActivity( Activity.class ).setup().get();

		// What a device would hold: the installed game, its storage and a browser.
		PackageManager packageManager = player.getPackageManager();
		PackageInfo game = packageManager.getPackageInfo( player.getPackageName(), 0 );
		game.versionName = "1.2.0";
		game.firstInstallTime = 1765000000000L;
		ShadowPackageManager devicePackages = shadowOf( packageManager );
		// Installing the edited entry again makes later package lookups return this version name
		// and install time.
		devicePackages.installPackage( game );
		ShadowStatFs.registerStats( Environment.getExternalStorageDirectory(), 7500000, 2600000, 2500000 );
		// By the formula StorageInfoTest checks, this data partition prints 3906 MB total, 585
		// free (150000 blocks) and 3906 − 468 = 3438 used (120000 available blocks).
		ShadowStatFs.registerStats( Environment.getDataDirectory(), 1000000, 150000, 120000 );
		ComponentName browser = new ComponentName( "com.example.browser", "com.example.browser.ViewActivity" );
		IntentFilter viewsHttps = new IntentFilter( Intent.ACTION_VIEW );
		viewsHttps.addCategory( Intent.CATEGORY_DEFAULT );
		viewsHttps.addDataScheme( "https" );
		// The activity is added before its filter, since the shadow attaches filters only to
		// activities it already knows; the default category matches the one implicit VIEW intents
		// carry.
		devicePackages.addActivityIfNotPresent( browser );
		devicePackages.addIntentFilterForActivity( browser, viewsHttps );

		System.out.println( "AppInfo.getPackageName: " + AppInfo.getPackageName( player ) );
		System.out.println( "AppInfo.getVersionName: " + AppInfo.getVersionName( player ) );
		System.out.println( "AppInfo.getFirstInstalledTime: " + AppInfo.getFirstInstalledTime( player ) );
		String[] advertisingId = new String[ 1 ];
		// The call runs off the main thread, where a main-thread call would only give null;
		// without Play Services it still prints null.
		Thread worker = new Thread( () -> advertisingId[ 0 ] = AppInfo.getAdvertisingIdentifier( player ) );
		worker.start();
		worker.join();
		System.out.println( "AppInfo.getAdvertisingIdentifier: " + advertisingId[ 0 ] );
		System.out.println( "StorageInfo.getTotalStorageExternal: " + StorageInfo.getTotalStorageExternal() );
		System.out.println( "StorageInfo.getFreeStorageExternal: " + StorageInfo.getFreeStorageExternal() );
		System.out.println( "StorageInfo.getUsedStorageExternal: " + StorageInfo.getUsedStorageExternal( "" ) );
		System.out.println( "StorageInfo.getTotalStorageInternal: " + StorageInfo.getTotalStorageInternal() );
		System.out.println( "StorageInfo.getFreeStorageInternal: " + StorageInfo.getFreeStorageInternal() );
		System.out.println( "StorageInfo.getUsedStorageInternal: " + StorageInfo.getUsedStorageInternal( "" ) );
		// This prints 1, as the game's entry has no external-storage flag; the https URL prints
		// true through the browser's filter, and the other scheme prints false.
		System.out.println( "StorageInfo.getInstallLocation: " + StorageInfo.getInstallLocation( player ) );
		System.out.println( "Urlcheck.canOpenUrl https://example.com/: " + Urlcheck.canOpenUrl( player, "https://example.com/" ) );
		System.out.println( "Urlcheck.canOpenUrl nothing-handles-this://x: " + Urlcheck.canOpenUrl( player, "nothing-handles-this://x" ) );
	}
}
