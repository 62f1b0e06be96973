/*
 * Checks StorageInfo's megabyte figures against fixed StatFs stats, and its install-location code
 * against the app's package entry as it is present, flagged external, or removed.
 */
package de.fenritra.android.systemtools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

@RunWith( RobolectricTestRunner.class )
public class StorageInfoTest
{
	@Test
	public void reportsTotalFreeAndUsedMegabytesOfBothPaths()
	{
		// StorageInfo keeps the external path that it resolved when it loaded; internal storage is
		// the user data partition, not the system one. Blocks are 4096 bytes.
		ShadowStatFs.registerStats( (String) ReflectionHelpers.getStaticField( StorageInfo.class, "m_externalStoragePath" ), 1000000, 300000, 200000 );
		ShadowStatFs.registerStats( Environment.getDataDirectory(), 500000, 100000, 50000 );
		// The root partition gets different stats so that a read of the wrong path shows up: 9000
		// blocks would give 35 MB, not 1953.
		ShadowStatFs.registerStats( Environment.getRootDirectory(), 9000, 9000, 9000 );

		// 1000000 blocks × 4096 bytes ÷ 1048576 = 3906.25, which is truncated to 3906; the free
		// figure uses the free-block count, so 300000 gives 1171.
		assertEquals( 3906, StorageInfo.getTotalStorageExternal() );
		assertEquals( 1171, StorageInfo.getFreeStorageExternal() );
		// Used is the total minus the available blocks, not the free ones: 200000 gives 781;
		// internal storage works the same way, with 50000 giving 195 and so 1953 − 195.
		assertEquals( 3906 - 781, StorageInfo.getUsedStorageExternal( null ) );
		assertEquals( 1953, StorageInfo.getTotalStorageInternal() );
		assertEquals( 390, StorageInfo.getFreeStorageInternal() );
		assertEquals( 1953 - 195, StorageInfo.getUsedStorageInternal( null ) );
	}

	@Test
	public void installLocationIsInternalExternalOrUnknown() throws Exception
	{
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
		PackageManager packageManager = activity.getPackageManager();
		// Expected codes are 1 for a default install, 2 once FLAG_EXTERNAL_STORAGE is set, and 0
		// when the package lookup fails.
		assertEquals( 1, StorageInfo.getInstallLocation( activity ) );

		PackageInfo info = packageManager.getPackageInfo( activity.getPackageName(), 0 );
		info.applicationInfo.flags |= ApplicationInfo.FLAG_EXTERNAL_STORAGE;
		shadowOf( packageManager ).installPackage( info );
		assertEquals( 2, StorageInfo.getInstallLocation( activity ) );

		shadowOf( packageManager ).removePackage( activity.getPackageName() );
		assertEquals( 0, StorageInfo.getInstallLocation( activity ) );
	}
}
