/*
 * Drives CommentBusiness and ApiClient over HTTP against the server StandInServer starts. One test
 * posts a comment and expects page 1 of that program's comments to start with it; the other points
 * ApiClient at an unreachable address and expects empty strings and null items.
 */
package com.soldania.epg.android.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.business.CommentBusiness;
import com.soldania.epg.android.entity.DetailComment;
import com.soldania.epg.android.loader.Page;
import com.soldania.epg.stub.StandInServer;

/** Posting a comment on a program and reading it back, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CommentRoundTripTest extends TestSupport {

	@Test
	public void postedCommentIsReadBack() {
		// The nanoTime suffix makes the text unique per run, so a match on the first item proves
		// it is this post and not one left by an earlier run.
		String text = "好看 " + System.nanoTime();
		assertEquals("评论,同步成功!", CommentBusiness.sendMsg(null, text, "w2", "u1", "sina"));

		Page<DetailComment> page = CommentBusiness.getCommentInfo("w2", null, "1", "10");
		assertTrue(page.totalCount >= 1);
		DetailComment first = page.items.get(0);
		assertEquals(text, first.comment);
		assertEquals("演示用户", first.nickName);
		assertTrue(first.headUrl.startsWith(StandInServer.start() + "images/"));
	}

	@Test
	public void serverDownGivesEmptyAnswers() {
		// The base URL is process-wide state, so the finally block restores StandInServer's
		// address for the tests that follow.
		ApiClient.setBaseUrl("http://127.0.0.1:9/");
		try {
			assertEquals("", ApiClient.get("comments/list", new Object[] { "wiki_id" }, new Object[] { "w2" }));
			assertEquals("", ApiClient.post("user/login", new Object[] { "username" }, new Object[] { "demo" }));
			assertEquals("", CommentBusiness.sendMsg(null, "x", "w2", "u1", ""));
			assertNull(CommentBusiness.getCommentInfo("w2", null, "1", "10").items);
		} finally {
			ApiClient.setBaseUrl(StandInServer.start());
		}
	}
}
