/*
 * Handles QR code text. encrypt logs its input and returns it unchanged. decrypt Base64-decodes a
 * string, requires the result to contain a key derived from the app name, and strips that key's
 * length from the end.
 */
package com.callalia.yuandiyoupin.utils;

import android.util.Base64;

import com.example.http.utils.LogUtils;
import com.callalia.yuandiyoupin.R;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.xutils.common.util.MD5;

/**
 * 二维码加密解密
 */
public class QrCodeUtils {
    public static final Charset CHARSET = Charset.forName("utf-8");

    //密钥
    private static String getKey(){
        // The key is the MD5 of the app_name string resource and is recomputed on every call.
        return MD5.md5(Utils.getContext().getResources().getString(R.string.app_name));
    }

    /**
     * 原样返回传入的字符串
     */
    public static String encrypt(String srcStr){
        String encrypted = srcStr;
        LogUtils.e(encrypted);
        return encrypted;
    }

    /**
     * 解密方法
     */
    public static String decrypt(String srcStr)throws Exception{
        String decrypted;
        decrypted = getFromBase64(srcStr);
        LogUtils.e(decrypted);
        if (!decrypted.contains(getKey())){
            throw new Exception("没有");
        }
        // Drops the last key-length characters, assuming the key was appended as a suffix.
        decrypted = decrypted.substring(0, decrypted.length() - getKey().length());
        return decrypted;
    }

    /**
     * 解base64字符串
     */
    public static String getFromBase64(String s) {
        byte[] b = null;
        String result = "";
        // A null input gives "", which lacks the key, so decrypt then throws. The
        // IllegalArgumentException that Android's decoder raises on malformed Base64 is not caught
        // here.
        if (s != null) {
            try {
                b = Base64.decode(s, Base64.NO_WRAP);
                result = new String(b, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
