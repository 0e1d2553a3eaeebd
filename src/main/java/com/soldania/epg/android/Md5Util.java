/*
 * Hashes a string with MD5 into lowercase hex, which the image loader uses as disk-cache file
 * names.
 */
package com.soldania.epg.android;

import java.security.MessageDigest;

public class Md5Util {

	public static final String md5(final String s) {
		final char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7',
				'8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			byte[] strTemp = s.getBytes("GBK");
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char[] str = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) { 
				byte byte0 = md[i];
				// Each byte yields two hex digits, high nibble first: 16 digest bytes give 32
				// characters.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf]; 
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
			// Any failure returns null.
			return null;
		}
	}

}
