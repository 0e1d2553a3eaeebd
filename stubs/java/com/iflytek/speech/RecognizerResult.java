package com.iflytek.speech;

/**
 * Stand-in for the iFlytek recognition result.
 */
public class RecognizerResult {
	public String text;
}
