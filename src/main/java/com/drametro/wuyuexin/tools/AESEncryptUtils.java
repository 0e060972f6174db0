/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding through the BouncyCastle
 * provider, using the key and IV held in static fields. encrypt turns UTF-8 text into Base64
 * ciphertext and decrypt reverses it; both return null or empty input unchanged and return an
 * empty string if any step throws.
 */
package com.drametro.wuyuexin.tools;

import java.security.Key;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;

public class AESEncryptUtils {
	// 编码类型
    private static String CODINGTYPE = "UTF-8";
    // 说明：KEYALGORITHM:用AES算法实现加解密
    private static String KEYALGORITHM = "AES";
    //说明：CRYPTALGORITHM:用‘算法/工作模式/填充模式’的模式实现加解密
    private static String CRYPTALGORITHM = "AES/CBC/PKCS7Padding";
    // 说明：PASSWORD:加解密秘钥 长度为16
    private static String PASSWORD = "YOUR_AES_KEY_16B";
    // 说明：SALTSTR:加解密向量 长度为16
    private static String SALTSTR = "YOUR_AES_IV_0016";

    static{
    	// 说明：bouncycastle 实现加解密需要添加加密算法提供者
    	Security.addProvider(new BouncyCastleProvider());
    }
    
    /**
     * 生成密钥
     */
    public static Key initKey(String KeyStr) throws Exception {  
        //jdk中用来生成指定算法的秘密密钥的对象生成类
        KeyGenerator keyGen = KeyGenerator.getInstance(KEYALGORITHM);  
       //密钥是以位为单位的，一般密钥的长度越长，它的安全性越高  
       keyGen.init(256);
       // The key is the raw bytes of KeyStr in the platform charset, so its byte length sets the
       // AES size: a 16-byte string gives AES-128, and lengths other than 16, 24 or 32 fail at
       // cipher init.
       SecretKey secretKey = new SecretKeySpec(KeyStr.getBytes(), KEYALGORITHM);
        return secretKey;  
    }
    /**
     * AES加密
     */
    public static String encrypt(String data){
    	String reqbodyStr = "";
    	// 加密
		if (!(data == null || data.equals(""))) {
			try {
				Key key = initKey(PASSWORD);					
				// "BC" selects the BouncyCastle provider registered in the static block.
				Cipher cipher = Cipher.getInstance(CRYPTALGORITHM, "BC");
				IvParameterSpec IV = new IvParameterSpec(SALTSTR.getBytes());
				cipher.init(Cipher.ENCRYPT_MODE, key, IV);		 
				byte[] encryptByte = cipher.doFinal(data.getBytes(CODINGTYPE));
				reqbodyStr = new String(Base64.encode(encryptByte), CODINGTYPE);
			}catch (Exception e) {
				e.printStackTrace();
			}
			// On any failure reqbodyStr is still empty, so the caller gets an empty string rather
			// than the input.
			data = reqbodyStr;
		}
		return data;
    }
    /**
     * AES解密
     */
    public static String decrypt(String data){
    	String reqbodyStr = "";
    	// 解密
        if (!(data == null || data.equals(""))) {
        	try {
        		Key key = initKey(PASSWORD);
    			Cipher cipher = Cipher.getInstance(CRYPTALGORITHM, "BC");
    			IvParameterSpec IV = new IvParameterSpec(SALTSTR.getBytes());
                cipher.init(Cipher.DECRYPT_MODE, key, IV);
                // Reverses encrypt: Base64-decode first, then decrypt with the same key and IV;
                // malformed input ends in the catch and yields an empty string.
                byte[] myContent = cipher.doFinal(Base64.decode(data)); 
                reqbodyStr = new String(myContent, CODINGTYPE); 
			}catch (Exception e) {
				e.printStackTrace();
			}
        	data = reqbodyStr;
		}
		return data;
    }
}
