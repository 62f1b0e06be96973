/*
 * Tells whether any installed activity can handle a VIEW intent for a given URL, by asking the
 * package manager to resolve the intent without starting anything.
 */
package de.fenritra.android.systemtools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Urlcheck
{
	public Urlcheck()
	{

	}

	// Checks whether any activity can handle a VIEW intent for the url
	public static boolean canOpenUrl( Activity mainActivity, String url )
	{
		boolean intentCanBeStarted = false;
		
		Intent createdIntent = new Intent( Intent.ACTION_VIEW, Uri.parse( url ) );
		if( createdIntent != null )
		{
			// A null resolution means no matching activity, leaving the result false.
			if( createdIntent.resolveActivity( mainActivity.getPackageManager()) != null )
				intentCanBeStarted = true;
			else
				intentCanBeStarted = false;
		}
		
		return intentCanBeStarted;
	}
}
