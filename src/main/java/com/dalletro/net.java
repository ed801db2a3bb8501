/*
 * Unpacks a bundled zip asset into the app's data directory and shows a credit dialog that cannot
 * be cancelled. The two public entry points are independent: Start only shows the dialog, and the
 * restore must be called separately.
 */
package com.dalletro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class net {
	// Unpacks the bundled res.bin archive into the app's data directory, leaving existing files alone.
	public static void InternalDataRestore(Context context)
	{
		String packageName = context.getPackageName();

		AssetManager am = context.getAssets();
		ZipEntry entry;
		String destPath = "/data/data/" + packageName + "/";
		try (InputStream is = am.open("res.bin"); ZipInputStream zipInStream = new ZipInputStream(is))
		{
			int BUFFER = 2048;
			while ((entry = zipInStream.getNextEntry())!=null)
			{
				// Entry names are appended unchanged, so a name like "lib/x" lands in a subfolder
				// of destPath.
				File f = new File(new StringBuilder(String.valueOf(destPath)).append(entry.getName()).toString());
				if (!f.exists())
				{
					if (entry.isDirectory())
					{
						if (!f.exists())
							f.mkdirs();
					}
					else
					{
						byte data[] = new byte[BUFFER];
						FileOutputStream fos = new FileOutputStream(f);
						BufferedOutputStream dest = new BufferedOutputStream(fos,BUFFER);
						int count;
						try
						{
							// read returns -1 at the end of the current entry, so each file
							// receives only its own entry's bytes.
							while ((count = zipInStream.read(data, 0, BUFFER)) != -1)
							{
								dest.write(data, 0, count);
							}
							dest.flush();
							dest.close();
						}
						catch (Exception e)
						{
							// The partial file is deleted so the exists check does not skip it on
							// the next restore.
							fos.close();
							f.delete();
							throw e;
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any failure stops unpacking at that entry. Entries already written stay, and the
			// caller gets no signal.
			// The next restore retries it.
			e.printStackTrace();
		}
	}
	public static void Start(Context context)
	{
		SteweCustomMessage(context);

	}
	public static void SteweCustomMessage(final Context context)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle("FREE MOD");
		alertDialog.setMessage("MOD BY MODMAKER - MODS.EXAMPLE");
		// Back presses and outside taps do nothing, so only a button can close it.
		alertDialog.setCancelable(false); 
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Visit site", new net2(context));
		// A null listener makes this button only dismiss the dialog.
		alertDialog.setButton2("Play game", (DialogInterface.OnClickListener) null);
		alertDialog.show();
	}
}
