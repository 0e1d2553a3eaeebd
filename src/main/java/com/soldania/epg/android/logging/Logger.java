package com.soldania.epg.android.logging;

import android.database.SQLException;
import android.util.Log;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

/**
 * 对<code>android.util.Log</code>的封装
 * 
 * 1 加变量DEBUG,只有该变量为真时才输出调试信息
 * 
 * 2 提供<code>debug、error、info、warn</code>四组方法,可指定Tag参数
 * <code>tag</code>
 * 
 * 3 打印<code>Exception</code>的方法,直接打印堆栈,或转换为字符串后传给
 * <code>logcat</code>,提供可定制的<code>Tag</code>
 */
public class Logger {
	/**
	 * 常量,控制是否打印调试信息
	 */
	public static final boolean DEBUG = true;
	/**
	 * 私有常量，默认的Tag
	 */
	private static final String TAG = "tvguide";
/**
 * 打印异常类的堆栈信息
 * @param em	异常变量
 */
	public static void printStackTrace(Exception em) {
		// Null is ignored. These overloads differ only in parameter type, so the argument's static
		// type picks one, and all of them behave the same.
		if (em != null)
			em.printStackTrace();
	}

	/**
	 * 打印异常类的堆栈信息
	 * @param em	异常变量
	 */
	public static void printStackTrace(Throwable em) {
		if (em != null)
			em.printStackTrace();
	}
	
	/**
	 * 打印异常类的堆栈信息
	 * @param ioEm	异常变量
	 */
	public static void printStackTrace(IOException ioEm) {
		if (ioEm != null)
			ioEm.printStackTrace();
	}

	/**
	 * 打印异常类的堆栈信息
	 * @param cpEm	异常变量
	 */
	public static void printStackTrace(ClientProtocolException cpEm) {
		if (cpEm != null)
			cpEm.printStackTrace();
	}
	
	/**
	 * 打印异常类的堆栈信息
	 * @param dbEm	异常变量
	 */
	public static void printStackTrace(SQLException dbEm) {
		if (dbEm != null)
			dbEm.printStackTrace();
	}
	
	/**
	 * 使用默认的Tag,打印调试信息,DEBUG为否即使调用该方法仍不予输出
	 * @param msg	消息
	 */
	public static void debug(String msg) {
		// DEBUG is a constant, and only the debug methods check it. error, warn and info always
		// log.
		if (DEBUG)
			Log.d(TAG, msg);
	}
	/**
	 * 使用<code>tag</code>指定的Tag,打印调试信息,DEBUG为否即使调用该方法仍不予输出
	 * @param tag	Tag
	 * @param msg	消息
	 */
	public static void debug(String tag, String msg) {
		if (DEBUG)
			Log.d(tag, msg);
	}
	/**
	 * 使用默认的Tag,打印错误信息,DEBUG为否时仍予以输出
	 * @param msg	消息
	 */
	public static void error(String msg) {
			Log.e(TAG, msg);
	}
/**
 * 使用默认的Tag,打印警告信息,DEBUG为否时仍予以输出
 * @param msg	消息
 */
	public static void warn(String msg) {
			Log.w(TAG, msg);
	}

	/**
	 * 使用<code>tag</code>指定的Tag,打印错误信息,DEBUG为否时仍予以输出
	 * @param tag	Tag
	 * @param msg	消息
	 */
	public static void error(String tag, String msg) {
			Log.e(tag, msg);
	}

	/**
	 * 使用默认的Tag,打印正常的信息，DEBUG为否时仍予以输出
	 * @param msg	消息
	 */
	public static void info(String msg) {
			Log.i(TAG, msg);
	}

	/**
	 * 使用<code>tag</code>指定的Tag,打印正常的信息，DEBUG为否时仍予以输出
	 * @param tag	Tag
	 * @param msg	消息
	 */
	public static void info(String tag, String msg) {
			Log.i(tag, msg);
	}
	/**
	 * 获取异常的堆栈消息 
	 * @param e 异常
	 * @return 字符串
	 */
	private static String getStackTraceString(Exception e){
		// Each frame is prefixed with a tab and a newline. The message and cause are then appended
		// with no separator, so message "x" with no cause ends in "xnull". A null exception throws
		// inside the try and yields an empty string.
		StringBuffer sb = new StringBuffer("");
		try {
			StackTraceElement[] stes = e.getStackTrace();
			for(StackTraceElement s : stes){
				sb.append("\t\n").append(s);
			}
			sb.append("\n").append(e.getMessage()).append(e.getCause());
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return sb.toString();
	}
	/**
	 * 将Exception变为String后,打印在<code>tag</code>中,DEBUG为否时仍予以处理
	 * @param tag	Tag
	 * @param e	Exception
	 */
	public static void error(String tag, Exception e) {
			// This goes through error(String, String), so the text is logged at error level under
			// the given tag.
			error(tag, getStackTraceString(e));
	}

	/**
	 * 将异常的堆栈信息以错误级别输出
	 * @param e 要报告的异常类
	 */
	public static void error(Exception e){
			error(getStackTraceString(e));
	}
	/**
	 * 将异常的堆栈信息以警告级别输出
	 * @param e 要报告的异常类
	 */
	public static void warn(Exception e){
			warn(getStackTraceString(e));
	}
}
