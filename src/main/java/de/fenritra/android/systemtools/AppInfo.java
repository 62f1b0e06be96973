/*
 * Static helpers that read facts about the running app through the Activity passed in: its package
 * name, its version name, its first install time and the device advertising ID from Google Play
 * services. The package-manager lookups resolve the package through getPackageName, so they always
 * describe the calling app. Each lookup catches its own failures, logs them under TAG, and returns
 * a fallback of null or 0 instead of throwing.
 */
package de.fenritra.android.systemtools;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AppInfo
{
	/**
	 * Log tag shared by every message this class writes.
	 */
	static String TAG = "ChimeraAppInfo";

	/**
	 * All members are static, so an instance carries no state.
	 */
	public AppInfo()
	{

	}

	public static String getPackageName( Activity mainActivity )
	{
		return mainActivity.getPackageName();
	}

	/**
	 * Yields null when the package manager cannot find the package; that failure is only logged at
	 * debug level.
	 */
	public static String getVersionName( Activity mainActivity )
	{
		String versionName = null;
		
		try
		{
			// Flags of 0 request no optional sections, since only the basic versionName field is
			// read.
			PackageInfo packageInfo = mainActivity.getPackageManager().getPackageInfo( getPackageName( mainActivity ), 0 );
			versionName = packageInfo.versionName;
		}
		catch( PackageManager.NameNotFoundException e )
		{
			Log.d( TAG, e.toString() );
		}
			
		return versionName;
	}

    // Returns 0 if the install time is unavailable
    public static long getFirstInstalledTime( Activity mainActivity )
	{
        Log.d( TAG, "getFirstInstalledTime" );

        long firstInstalledTime = 0;

        // PackageInfo.firstInstallTime exists only from API level 9 (GINGERBREAD), so older
        // devices skip the lookup and keep the value at 0.
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD )
        {
            Log.w( TAG, "getFirstInstalledTime does only work with API levels >= 9!" );
        }
        else
        {
            try
            {
                // The value is milliseconds since the epoch.
                firstInstalledTime = mainActivity.getPackageManager().getPackageInfo( getPackageName( mainActivity ), 0 ).firstInstallTime;
            }
            catch( PackageManager.NameNotFoundException e )
            {
                // On lookup failure the result stays 0, the same as on devices below API level 9.
                Log.e( TAG, e.toString() );
                e.printStackTrace();
            }

            Log.d( TAG, "getFirstInstalledTime " + firstInstalledTime );
        }

        return firstInstalledTime;
    }

    /**
     * Returns the Play services advertising ID, or null when any of the four caught exceptions
     * occurs or no info object comes back.
     */
    public static String getAdvertisingIdentifier( Activity mainActivity )
    {
        try
        {
            // This is a blocking call, and the library throws IllegalStateException when it runs
            // on the main thread; that case is caught below and yields null.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo( mainActivity.getApplicationContext() );

            if( adInfo != null )
            {
                return adInfo.getId();
            }
        }
        catch( IllegalStateException e )
        {
            Log.e( TAG, e.toString() );
        }
        catch( GooglePlayServicesRepairableException e )
        {
            Log.e( TAG, e.toString() );
        }
        catch( IOException e )
        {
            Log.e( TAG, e.toString() );
        }
        catch( GooglePlayServicesNotAvailableException e )
        {
            Log.e( TAG, e.toString() );
        }

        return null;
    }
}
