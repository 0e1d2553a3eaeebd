package com.iflytek.speech;

import java.util.ArrayList;

/**
 * Stand-in for the iFlytek synthesis callback used by com.iflytek.msc.c.b.
 */
public interface c {

	void a(SpeechError error);

	void a(ArrayList<byte[]> audio, int percent, int begin, int end);
}
