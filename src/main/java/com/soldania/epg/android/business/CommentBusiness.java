/*
 * Sends comments on a wiki entry and reads comment lists from the server through ApiClient.get,
 * mapping each JSON datas array into DetailComment objects. getCommentInfo wraps one page of a
 * wiki's comments together with the server's total. getMyCommentList collects the user's own
 * comments with cover art. Its callback form runs it on an AsyncTaskBase behind the activity's
 * running flag.
 */
package com.soldania.epg.android.business;

import android.content.Context;

import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.net.ApiClient;
import com.soldania.epg.android.entity.DetailComment;
import com.soldania.epg.android.loader.Page;
import com.soldania.epg.android.task.AsyncTaskBase;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.logging.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentBusiness {

	
	private static final String ADD_MSG = "comments/addcomment";
	
	private static final String MSG_LIST = "comments/list";
	
	private static final String MY_MSG_LIST = "comments/my_list";
	
	/**
	 * 发送评论
	 * 
	 * @param content
	 * @param wikiId
	 * @param userId
	 * @param share
	 * @return
	 */
	public static String sendMsg(Context context, String content, String wikiId, String userId, String share) {
		// Posted as a top-level comment: parent_id is fixed at 0 and type at comment, while share
		// is passed through from the caller.
		Object[] argNames = new Object[] { "wiki_id","parent_id","content","type","share","user_id"};
		Object[] argValues = new Object[] { wikiId, "0", content , "comment", share, userId };
		String result = "";
		String message="";
		try {
			result = ApiClient.get(ADD_MSG, argNames, argValues);
			JSONObject jsonObject = new JSONObject(result);
			// Both flags pick the message. Status true with share_status 1 means both succeeded;
			// false with 1 means the comment failed but the sync succeeded; true with 0 means the
			// comment succeeded but the sync failed. Every other pairing, such as true with 2,
			// falls to both failed. Status is compared through toString, so a JSON boolean true
			// and the string true both count.
			if ("true".equals(jsonObject.get("status").toString())
					&& jsonObject.getInt("share_status") == 1) {
				message = "评论,同步成功!";
			} else if (!"true".equals(jsonObject.get("status").toString())
					&& jsonObject.getInt("share_status") == 1) {
				message = "评论失败,同步成功!";
			} else if ("true".equals(jsonObject.get("status").toString())
					&& jsonObject.getInt("share_status") == 0) {
				message = "评论成功,同步失败!";
			} else {
				message = "评论失败,同步失败!";
			}
		} catch (JSONException e) {
			// A reply missing status or share_status ends here, and the empty string is returned
			// instead of one of the four messages.
			Logger.error(e);
		}
		
		return message;
	}

	/**
	 * @desc 获取评论信息
	 * @param wikiId
	 * @param context
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	public static Page<DetailComment> getCommentInfo(String wikiId,	BaseActivity context, String pageIndex,String pageSize) {
		ArrayList<DetailComment> listDatas = new ArrayList<DetailComment>();
		Page<DetailComment> commentPageInfo = new Page<DetailComment>();
		String result="";
		String num = pageSize;
		String page = pageIndex;
		// pageIndex is sent as page and pageSize as num, so page 2 with num 10 asks the server for
		// the second batch of ten.
		Object[] argNames = new Object[] {"wiki_id","num","page" };
		Object[] argValues = new Object[] {wikiId, num, page };
		try {
			result = ApiClient.get(MSG_LIST, argNames, argValues);
			JSONObject jsonObject = new JSONObject(result);
			JSONArray jsonDatas = jsonObject.getJSONArray("datas");
			List<DetailComment> tmpDatas = new ArrayList<DetailComment>(jsonDatas.length());
			for (int i = 0; i < jsonDatas.length(); i++) {
				DetailComment detailComment = new DetailComment();
				JSONObject jsonData = jsonDatas.getJSONObject(i);
				detailComment.comment = jsonData.getString("comment");
				detailComment.nickName = jsonData.getString("nickname");
				detailComment.headUrl = jsonData.getString("avatar");
				listDatas.add(detailComment);
			}
			// totalCount and items are assigned only after every entry parses, so on failure the
			// returned Page carries none of this reply's data.
			commentPageInfo.totalCount = jsonObject.getInt("total");
			commentPageInfo.items = listDatas;
		} catch (Exception e) {
			Logger.error(e);
		} finally {
			// Requests a garbage collection after every fetch, on success and failure alike.
			System.gc();
		}
		return commentPageInfo;
	}

	/**
	 * @desc 获取我的评论列表
	 * @param userId
	 * @param context
	 * @return
	 */
	public static ArrayList<DetailComment> getMyCommentList(String userId, BaseActivity context) {
		ArrayList<DetailComment> listDatas = new ArrayList<DetailComment>();
		String result="";
		// cover_size is sent as width,height from AppConstants.
		String cover = AppConstants.coverWidth + ","+ AppConstants.coverHeight;
		Object[] argNames = new Object[] { "user_id", "cover_size"};
		Object[] argValues = new Object[] { userId, cover};
		try {
			result = ApiClient.get(MY_MSG_LIST, argNames, argValues);
			JSONObject jsonObject = new JSONObject(result);
			JSONArray jsonDatas = jsonObject.getJSONArray("datas");
			for (int i = 0; i < jsonDatas.length(); i++) {
				DetailComment detailComment = new DetailComment();
				JSONObject jsonData = jsonDatas.getJSONObject(i);
				detailComment.comment = jsonData.getString("comment");
				detailComment.time = jsonData.getString("time");
				detailComment.cover = jsonData.getString("cover");
				detailComment.wiki_name = jsonData.getString("wiki_name");
				listDatas.add(detailComment);
			}
		} catch (Exception e) {
			// Entries parsed before a failure stay in the returned list, whereas getCommentInfo
			// exposes no partial results.
			Logger.error(e);
		} finally {
			System.gc();
		}
		return listDatas;
	}
	
	public static void getMyCommentList(final String userId, final BaseActivity context, final ResultCallback<List<DetailComment>> callback) {
		// Dropped without calling back while another gated task on this activity runs; the flag is
		// cleared in onPreExecute and restored in onPostExecute or onCancelled.
		if(context.running){
			new AsyncTaskBase<Void, Void, ArrayList<DetailComment>>(context) {

				@Override
				protected void onCancelled() {
					context.running = true;
				}

				@Override
				protected void onPreExecute() {
					context.running = false;
				}

				@Override
				protected ArrayList<DetailComment> doInBackground(Void... arg0) {
					return getMyCommentList(userId, context);
				}

				@Override
				protected void onPostExecute(ArrayList<DetailComment> result) {
					context.running = true;
					if (callback != null) {
						callback.onResult(result);
					}
				}
			
		}.execute();
	}
  }
}
