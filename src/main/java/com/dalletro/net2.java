/*
 * Button listener for a dialog: any click starts a view intent for a fixed web address, using the
 * context given at construction.
 */
package com.dalletro;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class net2 implements DialogInterface.OnClickListener {
	private Context context;

	public net2(Context context)
	{
		this.context = context;
	}
	// Opens the site that the dialog's message names.
	public void onClick(DialogInterface dialog, int which)
	{
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://mods.example")));
	}
}
