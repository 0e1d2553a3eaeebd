/*
 * Tests the comment screen for program w7. Sending a comment is expected to finish the screen with
 * RESULT_OK, return the new DetailComment in the result, and store the comment on the server. An
 * empty comment leaves the screen open.
 */
package com.soldania.epg.android.userdata;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.main.CommentActivity;
import com.soldania.epg.android.business.CommentBusiness;
import com.soldania.epg.android.entity.DetailComment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentSendTest extends TestSupport {

	@Test
	public void sentCommentReturnsToTheProgramAndShowsInItsList() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("wikiId", "w7");
		CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
		// The login happens after the screen is set up and before the send click, so the send sees
		// a logged-in user.
		login(activity);
		String text = "好节目 " + System.nanoTime();
		((EditText) activity.findViewById(R.id.commentInput)).setText(text);

		activity.findViewById(R.id.header_right_icon).performClick();
		waitFor(activity::isFinishing);

		ShadowActivity shadow = shadowOf(activity);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		// The result intent carries the sent comment under data as a Serializable. That lets the
		// program screen add it to its list without reloading.
		DetailComment sent = (DetailComment) shadow.getResultIntent().getSerializableExtra("data");
		assertEquals(text, sent.comment);
		assertEquals("演示用户", sent.nickName);
		// The comment is saved, but the toast reports that syncing failed; the test expects
		// exactly that message.
		assertEquals("评论成功,同步失败!", ShadowToast.getTextOfLatestToast());
		// Page 1 of 10 for w7 must start with this text, so the newest comment comes first from
		// the server.
		assertEquals(text, CommentBusiness.getCommentInfo("w7", activity, "1", "10").items.get(0).comment);
	}

	@Test
	public void emptyCommentIsRefusedAndTheScreenStays() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("wikiId", "w7");
		CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
		login(activity);

		activity.findViewById(R.id.header_right_icon).performClick();
		// The empty send shows the failure toast, and the screen is still open after it.
		waitFor(() -> "评论失败,同步失败!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(false, activity.isFinishing());
	}
}
