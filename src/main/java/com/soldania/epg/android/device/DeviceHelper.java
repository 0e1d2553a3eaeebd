/*
 * Encodes IR codes as stereo PCM and plays them through a streaming AudioTrack. The track and the
 * isTurnBack setting are made lazily on the first send and kept until reset. A setting change
 * therefore takes effect only after reset.
 */
package com.soldania.epg.android.device;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.util.PreferenceUtil;

/**
 * The IR emitter on the headset jack. A code's bytes are played as an NEC-style IR frame (leader,
 * 8 bits per byte, least significant first, a closing mark): marks are a 19 kHz tone in opposite
 * phase on the two channels, which the emitter's LED sees as a 38 kHz carrier. The pref
 * "isTurnBack" swaps the phases for emitters wired the other way round; reset() drops the built
 * track so the next code uses the current setting.
 */
public class DeviceHelper {
	/**
	 * Samples per second. Every duration is converted as SAMPLE_RATE * micros / 1000000 and
	 * truncated, so 560 µs gives 24 samples.
	 */
	static final int SAMPLE_RATE = 44100;
	static final int CARRIER = 19000;

	private static AudioTrack track;
	private static Boolean turnBack;

	/**
	 * Forgets the emitter and its settings; the next send builds them again.
	 */
	public static synchronized void reset() {
		if (track != null) {
			track.release();
		}
		track = null;
		turnBack = null;
	}

	/**
	 * Plays the code out of the headset jack; blocks until it is written.
	 */
	public static synchronized boolean send(byte[] code) {
		// The preference is read only once. Without an application context it stays false.
		if (turnBack == null) {
			EpgApplication app = EpgApplication.getAppContext();
			turnBack = app != null && PreferenceUtil.getBoolean("isTurnBack", false, app);
		}
		byte[] pcm = encode(code, turnBack);
		if (track == null) {
			// The buffer is sized from the first frame, or from the platform minimum if that is
			// larger. In stream mode a write blocks until the whole frame has been queued, so
			// later frames may be longer than the buffer.
			track = new AudioTrack(AudioManager.STREAM_DTMF, SAMPLE_RATE,
					AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT,
					Math.max(pcm.length, AudioTrack.getMinBufferSize(SAMPLE_RATE,
							AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT)),
					AudioTrack.MODE_STREAM);
			track.play();
		}
		// Success means every PCM byte was accepted; a short count or an error code gives false.
		return track.write(pcm, 0, pcm.length) == pcm.length;
	}

	/**
	 * 16-bit little-endian stereo PCM of the IR frame.
	 */
	static byte[] encode(byte[] code, boolean inverted) {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		// The leader is a 9000 µs mark (396 samples, 1584 bytes) followed by a 4500 µs space (198
		// samples).
		mark(out, 9000, inverted);
		space(out, 4500);
		for (byte b : code) {
			for (int bit = 0; bit < 8; bit++) {
				mark(out, 560, inverted);
				// Bits go least significant first. A 1 gets a 1690 µs space (74 samples) and a 0
				// gets a 560 µs space. For example, byte 0x01 is sent as a long space and then
				// seven short ones.
				space(out, ((b >> bit) & 1) == 1 ? 1690 : 560);
			}
		}
		// A closing mark ends the last bit, and 10000 µs of silence (441 samples) separates this
		// frame from the next.
		mark(out, 560, inverted);
		space(out, 10000);
		return out.toByteArray();
	}

	private static void mark(java.io.ByteArrayOutputStream out, int micros, boolean inverted) {
		int samples = (int) ((long) SAMPLE_RATE * micros / 1000000);
		for (int i = 0; i < samples; i++) {
			// The amplitude never reaches -32768, so negating a sample cannot overflow a short.
			short left = (short) (Math.sin(2 * Math.PI * CARRIER * i / SAMPLE_RATE) * Short.MAX_VALUE);
			if (inverted) {
				left = (short) -left;
			}
			// The right channel is always the negative of the left, so the two channels are in
			// opposite phase.
			short right = (short) -left;
			// Each stereo frame takes 4 bytes: the left sample, then the right, each low byte
			// first.
			out.write(left & 0xff);
			out.write((left >> 8) & 0xff);
			out.write(right & 0xff);
			out.write((right >> 8) & 0xff);
		}
	}

	private static void space(java.io.ByteArrayOutputStream out, int micros) {
		int samples = (int) ((long) SAMPLE_RATE * micros / 1000000);
		// Four zero bytes per sample: silence on both 16-bit channels.
		for (int i = 0; i < samples * 4; i++) {
			out.write(0);
		}
	}
}
