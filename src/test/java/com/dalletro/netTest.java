/*
 * Robolectric tests of net against a freshly set-up activity: one checks that restoring internal
 * data copies test archive files without overwriting an existing file, the others open the start
 * dialog and check its text and buttons.
 */
package com.dalletro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import java.nio.file.*;
import java.util.Comparator;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class netTest {
	private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void restoreWritesArchiveFilesAndKeepsExistingOnes() throws Exception
	{
		Path dir = Paths.get("/data/data", game.getPackageName());
		// Reverse path order deletes children before their directory, since a directory can only
		// be deleted once empty.
		if (Files.exists(dir))
			Files.walk(dir).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		Files.createDirectories(dir);
		Files.writeString(dir.resolve("settings.txt"), "own");
		net.InternalDataRestore(game);
		assertEquals("own", Files.readString(dir.resolve("settings.txt")));
		// The expected text comes from the test resource tree, so the restore must also create the
		// nested sub directory.
		assertEquals(Files.readString(Paths.get("src/test/game/res/sub/level.txt")), Files.readString(dir.resolve("sub/level.txt")));
	}

	private AlertDialog start()
	{
		net.Start(game);
		// The dialog is not returned by Start, so it is read back from the shadow.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private void click(AlertDialog dialog, int button)
	{
		dialog.getButton(button).performClick();
		// Idling the main looper runs the posted click and dismiss work before the showing check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void startShowsModDialogThatBackKeyLeavesOpen()
	{
		AlertDialog dialog = start();
		assertEquals("FREE MOD", shadowOf(dialog).getTitle().toString());
		assertEquals("MOD BY MODMAKER - MODS.EXAMPLE", shadowOf(dialog).getMessage().toString());
		assertEquals("Visit site", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Play game", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// The dialog is expected to be non-cancelable, so back must not dismiss it.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
	}

	@Test
	public void visitSiteOpensTheNamedSiteAndCloses()
	{
		click(start(), AlertDialog.BUTTON_POSITIVE);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://mods.example", intent.getDataString());
	}

	@Test
	public void playGameClosesAndStartsNothing()
	{
		click(start(), AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(game).getNextStartedActivity());
	}
}
