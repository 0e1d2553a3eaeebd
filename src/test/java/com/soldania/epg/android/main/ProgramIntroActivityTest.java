/*
 * Builds ProgramIntroActivity from a bare Program that carries only a wiki id, so every shown
 * field comes from the wiki detail fetched for that id. Wiki "w1" is a teleplay with director,
 * starring, episode count and content rows; wiki "w3" is a film whose runtime row reads "片长：120"
 * and whose empty director row is hidden.
 */
package com.soldania.epg.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.main.ProgramIntroActivity;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.entity.Wiki;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The intro of a program's wiki from the server; a teleplay shows episodes, empty rows hide. */
@RunWith(RobolectricTestRunner.class)
public class ProgramIntroActivityTest extends TestSupport {

	@Test
	public void showsTheWikiDetail() throws Exception {
		Program program = new Program();
		program.name = "山海情缘";
		program.wiki = new Wiki();
		program.wiki.id = "w1";
		Intent intent = new Intent().putExtra("program", program);
		final ProgramIntroActivity activity = Robolectric.buildActivity(ProgramIntroActivity.class, intent).setup().get();
		final TextView director = (TextView) activity.findViewById(R.id.program_intro_director);
		// The rows are filled after the fetch; waiting for the director row waits for the whole
		// bind.
		waitFor(() -> director.getText().length() > 0);
		assertEquals("导演：李文", director.getText().toString());
		assertEquals("主演：王平,陈月", ((TextView) activity.findViewById(R.id.program_intro_starring)).getText().toString());
		// The expected episode text ends in two spaces, and the comparison is exact, spaces
		// included.
		assertEquals("集数：36集  ", ((TextView) activity.findViewById(R.id.program_intro_runtime)).getText().toString());
		assertTrue(((TextView) activity.findViewById(R.id.program_intro_content)).getText().toString().contains("山村"));
	}

	@Test
	public void aFilmShowsRuntimeAndHidesEmptyRows() throws Exception {
		Program program = new Program();
		// No name is set here, so the screen can lean on nothing but the wiki id.
		program.wiki = new Wiki();
		program.wiki.id = "w3";
		Intent intent = new Intent().putExtra("program", program);
		final ProgramIntroActivity activity = Robolectric.buildActivity(ProgramIntroActivity.class, intent).setup().get();
		final TextView runtime = (TextView) activity.findViewById(R.id.program_intro_runtime);
		waitFor(() -> runtime.getText().length() > 0);
		assertEquals("片长：120", runtime.getText().toString());
		// GONE rather than INVISIBLE: the empty row takes no space in the layout.
		assertEquals(View.GONE, activity.findViewById(R.id.program_intro_director).getVisibility());
	}
}
