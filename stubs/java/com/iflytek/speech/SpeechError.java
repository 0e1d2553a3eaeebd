package com.iflytek.speech;

/**
 * Stand-in for the iFlytek speech error.
 */
public class SpeechError extends Exception {
	private static final long serialVersionUID = 1L;
	private final int errorCode;

	public SpeechError(int type, int errorCode) {
		super("speech error " + errorCode);
		this.errorCode = errorCode;
	}

	public SpeechError(Exception e) {
		super(e);
		this.errorCode = 0;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
