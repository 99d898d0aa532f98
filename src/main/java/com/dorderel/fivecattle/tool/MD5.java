/*
 * Produces lowercase hex MD5 digests of strings and files, plus a request signature built from a
 * fixed prefix, a timestamp and the payload. The two string variants differ only in how they fail:
 * encodeMD52 returns null on any exception, and encodeMD5 returns "" when MD5 is unavailable.
 */
package com.dorderel.fivecattle.tool;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	public final static String encodeMD52(String s)
    {
        char hexDigits[] =
        {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        };
        try
        {
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on that charset.
            byte[] strTemp = s.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++)
            {
                byte byte0 = md[i];
                // byte0 is sign-extended to int and & 0xf keeps a single nibble; e.g. 0xA3 (-93)
                // yields 'a' then '3'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
	
    /** 
     * md5加密
     */  
    public static String encodeMD5(String str) {  
        MessageDigest messageDigest;  
        try {  
            messageDigest = MessageDigest.getInstance("MD5");  
            // A null str throws NullPointerException here, which the catch below does not handle.
            messageDigest.update(str.getBytes());  
            byte[] byteArray = messageDigest.digest();  
            return toHexString(byteArray);  
        } catch (NoSuchAlgorithmException e) {  
            e.printStackTrace();  
        }  
        return "";  
    }  

    /** 
     * 字节数组转换成十六进制字符串 
     * @param b 
     * @return 
     */  
    private static String toHexString(byte[] b) {  
        if (b == null)  
            return null;  
        StringBuffer buffer = new StringBuffer(b.length * 2);  
        for (int i = 0; i < b.length; i++) {  
            // The 0xff mask maps a negative byte into 0..255; a value under 16 gives one digit, so
            // 0x0f becomes "f" and is padded to "0f".
            String temp = Integer.toString((0x000000ff & b[i]) , 16);  
            if (temp.length() == 1)  
                temp = "0" + temp;  
            buffer.append(temp);  
        }  
        return buffer.toString();  
    }
    
    /**
     * 将文件进行加密
     *
     * @param file
     * @return
     */
    public static String encodeMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Signum 1 keeps the number positive, but toString drops leading zeros, so a digest
        // starting with 0x00 gives 30 digits and the loop pads it back to 32.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        String hex = bigInt.toString(16);
        while (hex.length() < 32) {
            hex = "0" + hex;
        }
        return hex;
    }
    
    /**
	 * 获取http加密
	 * 
	 * @param fd
	 *            待签名内容
	 * @param mActicity
	 * @return
	 */
	public static String getHttpMd5(String fd, Context mActicity) {
		// Joins the fixed prefix, the TimeUtil timestamp and fd in that order, then hashes them
		// with encodeMD52, so the result changes whenever the timestamp does.
		String entity = MD5.encodeMD52("YOUR_HTTP_SIGN_SALT" + TimeUtil.getTimestamp(mActicity) + fd);
		return entity;
	}
}
