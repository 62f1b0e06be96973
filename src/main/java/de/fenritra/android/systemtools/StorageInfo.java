/*
 * Reports total, free and used space, in whole megabytes, for the external storage directory and
 * the data directory, by querying StatFs on paths fixed at class load. Each public getter
 * delegates to a private helper keyed by path. The helpers multiply a block count by the block
 * size and divide by 1048576 (2^20), which truncates toward zero. getInstallLocation works
 * separately: it reads the app's ApplicationInfo flags to tell whether the package sits on
 * internal or external storage.
 */
package de.fenritra.android.systemtools;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

// All sizes are reported in megabytes
public class StorageInfo
{
	/**
	 * Both paths are resolved once at class load. The internal one is the user data directory.
	 */
	private static String m_externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
	private static String m_internalStoragePath = Environment.getDataDirectory().getAbsolutePath();
	
	/**
	 * Log tag used when the package lookup fails.
	 */
	private static String TAG = "ChimeraStorageInfo";

	public StorageInfo()
	{

	}

	public static long getTotalStorageExternal()
	{
		return getTotalStorage( m_externalStoragePath );
	}

	public static long getTotalStorageInternal()
	{
		return getTotalStorage( m_internalStoragePath );
	}

	/**
	 * Capacity in MB. For example, 1,000,000 blocks of 4096 bytes is 4,096,000,000 bytes, which
	 * becomes 3906 after integer division.
	 */
	private static long getTotalStorage( String targetPath )
	{
		StatFs statFs = new StatFs( targetPath );
		
		// The product is formed in long before dividing, so the byte count does not overflow and
		// only the final remainder is dropped.
		return statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 1048576L;
	}

	public static long getFreeStorageExternal()
	{
		return getFreeStorage( m_externalStoragePath );
	}

	public static long getFreeStorageInternal()
	{
		return getFreeStorage( m_internalStoragePath );
	}

	/**
	 * Free blocks include those reserved for privileged use, so this can exceed what the app
	 * itself may write.
	 */
	private static long getFreeStorage( String targetPath )
	{
		StatFs statFs = new StatFs( targetPath );
		long blockSize = statFs.getBlockSizeLong();
		return statFs.getFreeBlocksLong() * blockSize / 1048576L;
	}

	/**
	 * Measures the external storage path resolved at class load.
	 */
	public static long getUsedStorageExternal( String targetPath )
	{
		return getUsedStorage( m_externalStoragePath);
	}

	/**
	 * Measures the data directory path resolved at class load.
	 */
	public static long getUsedStorageInternal( String targetPath )
	{
		return getUsedStorage( m_internalStoragePath);
	}

	// 0 = unknown, 1 = internal storage, 2 = external storage
	public static int getInstallLocation( Activity unityPlayerActivity )
	{
		PackageInfo pi;
		int installLocation = 0;
		try
		{
			// Any successful lookup sets the result to 1, and the FLAG_EXTERNAL_STORAGE bit raises
			// it to 2, so 0 remains only when the lookup throws.
			pi = unityPlayerActivity.getPackageManager().getPackageInfo( unityPlayerActivity.getPackageName(), 0 );
			installLocation = 1;
			if( (pi.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE ) != 0 )
				installLocation = 2;
				
		}
		catch( PackageManager.NameNotFoundException e )
		{
			Log.e( TAG, e.toString() );
		}
		
		return installLocation;
	}

	/**
	 * Used space is the total minus the blocks available to ordinary apps, so reserved blocks
	 * count as used. For example, 3906 MB total and 1000 MB available gives 2906. Each term is
	 * truncated separately, so the result can be off by one from the exact value.
	 */
	private static long getUsedStorage( String targetPath )
	{
		StatFs statFs = new StatFs( targetPath );
		
		long total = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 1048576L;
		long available = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / 1048576L;
		return total - available;
	}
	
}
