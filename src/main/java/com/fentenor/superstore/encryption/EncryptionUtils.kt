/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding and builds Fernet tokens. Static
 * companion methods only forward to the AESEncyption object. Every AES path hashes a string with
 * SHA-256 to get the key. It takes the IV either from Base64 text or from raw ASCII bytes.
 * Ciphertext leaves and enters as Base64 text. encrypt and decrypt read their IV and key text from
 * the settings config returned by MainActivityUtils, while the numbered and byte variants take
 * them as arguments. AES failures inside a try block are printed and end in null rather than an
 * exception.
 */
package com.fentenor.superstore.encryption

import android.content.Context
import android.util.Base64
import com.macasaet.fernet.Key
import com.macasaet.fernet.Token
import com.fentenor.superstore.utils.MainActivityUtils
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

class EncryptionUtils {
 val TAG = "EncryptionUtils"

 companion object{

     @JvmStatic
     fun decrypt(uniqueID: String,context: Context?): String?
     {
      return AESEncyption.decrypt(uniqueID,context)
     }

  @JvmStatic
  fun decrypt1(uniqueID: String,key: String,v_key: String): String?
  {
   return AESEncyption.decrypt1(uniqueID,key,v_key)
  }

     @JvmStatic
     fun decryptUsingbyte(uniqueID: String,key: String,v_key: String): String?
     {
      return AESEncyption.decryptUsingbyte(uniqueID,key,v_key)
     }
  @JvmStatic
  fun encrypt1(strToEncrypt: String,key: String): String?
  {
   return AESEncyption.encrypt1(strToEncrypt,key)
  }

  @JvmStatic
  fun encrypt(uniqueID: String,context: Context?): String?
  {
   return AESEncyption.encrypt(uniqueID,context)
  }

  @JvmStatic
  fun encodeJWT()
  {
   AESEncyption.encodeJWT()
  }

  fun encodePasswordFernet(nonce: String, pass: String): String
  {
   return AESEncyption.encodePasswordFernet(nonce,pass)
  }

 }


    object AESEncyption {
        private  var iv = ""
        private  var salt = ""
        private  var app_id = ""

        /**
         * A null context throws before the try and escapes to the caller, but a missing settings
         * config is caught, because its !! sits inside the try.
         */
        fun encrypt(strToEncrypt: String, context: Context?): String? {
            val mainActivityUtils = MainActivityUtils(context!!)
            val settingsConfig = mainActivityUtils.getSettingsConfig()

            try {
                val hash_iv = settingsConfig!!.hash_iv
                val hash_salt = settingsConfig.hash_salt
                // hash_iv must Base64-decode to exactly 16 bytes, the AES block size, or
                // cipher.init throws and the method returns null.
                val ivParameterSpec =
                    IvParameterSpec(Base64.decode(hash_iv, Base64.DEFAULT))
                val factory = MessageDigest.getInstance("SHA-256")
                val bytes = hash_salt.toByteArray(Charsets.UTF_8)
                // SHA-256 always yields 32 bytes, so the cipher gets a 256-bit AES key however
                // long hash_salt is.
                val keyBytes: ByteArray = factory.digest(bytes)
                val skeySpec = SecretKeySpec(keyBytes, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec)
                Timber.d("before encrypt")
                val cipherText =
                    cipher.doFinal(strToEncrypt.toByteArray(Charsets.UTF_8))
                // Base64.DEFAULT wraps lines and appends a newline; a 5-byte input pads to one
                // 16-byte block and becomes 24 Base64 characters plus that newline.
                val base64String: String = Base64.encodeToString(cipherText, Base64.DEFAULT)
                Timber.d(">>>>>$base64String")
                return base64String
            } catch (e: Exception) {
                println("Error while encrypting: $e")
            }
            return null
        }
        fun decrypt(strToDecrypt: String, context: Context?): String? {
            val mainActivityUtils = MainActivityUtils(context!!)
            val settingsConfig = mainActivityUtils.getSettingsConfig()


            try {
                val hash_iv = settingsConfig!!.hash_iv
                val hash_salt = settingsConfig.hash_salt
                val ivParameterSpec =
                    IvParameterSpec(Base64.decode(hash_iv, Base64.DEFAULT))
                val factory = MessageDigest.getInstance("SHA-256")
                // This is US-ASCII where encrypt uses UTF-8, so both build the same key only while
                // hash_salt holds ASCII characters only.
                val bytes = hash_salt.toByteArray(Charsets.US_ASCII)
                val keyBytes: ByteArray = factory.digest(bytes)
                val skeySpec = SecretKeySpec(keyBytes, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec)
                // A wrong key, wrong IV or damaged input usually surfaces here as a padding
                // exception, which the catch turns into null.
                val str =cipher.doFinal(
                    Base64.decode(
                        strToDecrypt,
                        Base64.DEFAULT
                    )
                ).toString(Charsets.UTF_8);

                Timber.d("AESEncyption decrypt string done")
                return str
            } catch (e: Exception) {
                println("Error while decrypting: $e")
            }
            return null
        }

        /**
         * One string supplies both parts: its Base64 decoding becomes the IV, so it must decode to
         * 16 bytes, and its UTF-8 bytes are hashed into the key.
         */
        fun encrypt1(strToEncrypt: String, key: String): String? {
            try {
                val ivParameterSpec =
                    IvParameterSpec(Base64.decode(key, Base64.DEFAULT))
                val factory =
                    MessageDigest.getInstance("SHA-256")
                val keyBytes: ByteArray = factory.digest(key.toByteArray(Charsets.UTF_8))
                val skeySpec = SecretKeySpec(keyBytes, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec)
                val cipherText =
                    cipher.doFinal(strToEncrypt.toByteArray(Charsets.UTF_8))
                return Base64.encodeToString(cipherText, Base64.DEFAULT)
            } catch (e: Exception) {
                println("Error while encrypting: $e")
            }
            return null
        }

        /**
         * v_key carries the IV as Base64 text and key carries the key text, which is hashed as
         * US-ASCII.
         */
        fun decrypt1(strToDecrypt: String, key: String, v_key: String): String? {
            var key = key
            var v_key = v_key
            // empty key or iv falls back to app_id
            if (key == "") key = app_id
            if (v_key == "") v_key = app_id
            try {
                val ivParameterSpec =
                    IvParameterSpec(Base64.decode(v_key, Base64.DEFAULT))
                val factory =
                    MessageDigest.getInstance("SHA-256")
                val keyBytes: ByteArray = factory.digest(key.toByteArray(Charsets.US_ASCII))
                val skeySpec = SecretKeySpec(keyBytes, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec)
                return cipher.doFinal(
                    Base64.decode(
                        strToDecrypt,
                        Base64.DEFAULT
                    )
                ).toString(Charsets.UTF_8)
            } catch (e: Exception) {
                println("Error while decrypting: $e")
            }
            return null
        }

     /**
      * Here the IV is v_key's raw ASCII bytes, not a Base64 decoding, so v_key must be exactly 16
      * characters or init fails and null comes back.
      */
     fun decryptUsingbyte(strToDecrypt: String, key: String, v_key: String): String? {

      try {
          val ivParameterSpec =
              IvParameterSpec(v_key.toByteArray(Charsets.US_ASCII))
          val factory =
              MessageDigest.getInstance("SHA-256")
          val keyBytes: ByteArray = factory.digest(key.toByteArray(Charsets.US_ASCII))
          val skeySpec = SecretKeySpec(keyBytes, "AES")
          val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
          cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec)

          return cipher.doFinal(
              Base64.decode(
                  strToDecrypt,
                  Base64.DEFAULT
              )
          ).toString(Charsets.UTF_8)
      } catch (e: Exception) {
          println("Error while decrypting: $e")
      }
      return null
     }

        fun encodeJWT() {
        }

        /**
         * Key(nonce) parses the nonce as a Fernet key, and Token.generate encrypts pass under it;
         * serialise returns the token text. With no try here, a malformed nonce throws to the
         * caller instead of returning null.
         */
        fun encodePasswordFernet(nonce: String, pass: String):String {
            val token = Token.generate(Key(nonce),pass)
            Timber.d("KEY FERNET generated")
            return token.serialise()
        }

    }

}
