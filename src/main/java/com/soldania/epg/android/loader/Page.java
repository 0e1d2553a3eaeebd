package com.soldania.epg.android.loader;

import java.util.ArrayList;

/***
 * 节目单页业务对象
 */
public class Page<T> {
	/** 消息内容 */
	public String message;
	/** 总数 */
	public int totalCount;
	/** 节目单页列表对象 */
	public ArrayList<T> items;
}
