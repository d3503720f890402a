/*
 * Computes an MD5 digest and formats it as lowercase hex, two characters per byte, so the result
 * has 32 characters. It returns null after printing the stack trace if anything throws.
 */
package com.renvenia.eh_video_player;

import java.security.MessageDigest;

class Md5Util {
	public static String md5(String text) {
		try {
			// getBytes() with no argument uses the platform default charset. A null text throws
			// here, is caught, and null is returned.
			return md5Bytes(text.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String md5Bytes(byte[] text) {
		try {
			MessageDigest md5Resolver = MessageDigest.getInstance("MD5");
			md5Resolver.update(text);
			byte[] digest = md5Resolver.digest();
			int digestLength = digest.length;
			char str[] = new char[digestLength * 2];
			int k = 0;
			for (int i = 0; i < digestLength; i++) {
				byte byte0 = digest[i];
				// The byte is widened with its sign bit, and & 0xf keeps only the nibble wanted.
				// For example, byte 0xAB gives 'a' from the high nibble and 'b' from the low one.
				str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
				str[k++] = HEX_DIGITS[byte0 & 0xf];
			}
			return charsToString(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String charsToString(char[] chars) {
	    return com.bytedance.platform.godzilla.crash.b.a_2.a(chars);
  }

    private static final char HEX_DIGITS[] = {
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
	};

}
