/*
 * Encrypts text to a Base64 string with DES in ECB mode and PKCS5 padding under a fixed key, and
 * decrypts such strings back. Each call builds a fresh Cipher, so the two methods share no cipher
 * state.
 */
package com.draradex.elt.passenger.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求体加密：DES/ECB/PKCS5Padding，8 字节密钥，结果为 Base64 文本（接口地址带 encrypt=true 时，服务器用同一方案解密）
 */
public class DesUtils {

	private static final String ALGORITHM = "DES/ECB/PKCS5Padding";

	private static final byte[] KEY = "eLtPsGr8".getBytes(StandardCharsets.US_ASCII);

	/**
	 * 加密 UTF-8 文本，返回 Base64
	 */
	public static String encrypt(String data) throws Exception {
		// NO_WRAP keeps the output on a single line with no line breaks.
		return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
	}

	/**
	 * 解密 encrypt 的结果
	 */
	public static String decrypt(String data) throws Exception {
		return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
	}

	private static Cipher cipher(int mode) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(mode, new SecretKeySpec(KEY, "DES"));
		return cipher;
	}
}
