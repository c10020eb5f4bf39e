/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, using a key and IV fixed in the code
 * and reached through two @JvmStatic companion forwarders. The IV is the Base64 decoding of iv,
 * and the 32-byte AES key is the SHA-256 hash of salt. Because both are fixed, the same plaintext
 * always yields the same Base64 output. Errors are printed and turn into null.
 */
package com.fentenor.superstore.encryption

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptionUtils_bak {
 val TAG = "EncryptionUtils_bak"

 companion object{
  @JvmStatic
  fun decrpyt(uniqueID: String): String?
  {
   return AESEncyption.decrypt(uniqueID)
  }

  @JvmStatic
  fun encrypt(uniqueID: String): String?
  {
   return AESEncyption.encrypt(uniqueID)
  }
 }


    object AESEncyption {
        /**
         * This text must Base64-decode to exactly 16 bytes for cipher.init to accept it as the CBC
         * IV.
         */
        const val iv = "VGhlUGFja0FTdG9yZTg4OA=="
        const val salt = "SALT_PLACEHOLDER"
        fun encrypt(strToEncrypt: String): String? {
            try {
                val ivParameterSpec =
                    IvParameterSpec(Base64.decode(iv, Base64.DEFAULT))
                val factory =
                    MessageDigest.getInstance("SHA-256")
                // salt contains only ASCII characters, so hashing it as UTF-8 here and as US-ASCII
                // in decrypt produces identical key bytes.
                val keyBytes: ByteArray = factory.digest(salt.toByteArray(Charsets.UTF_8))
                val skeySpec = SecretKeySpec(keyBytes, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec)
                val cipherText =
                    cipher.doFinal(strToEncrypt.toByteArray(Charsets.UTF_8))
                // Base64.DEFAULT output carries line breaks and a trailing newline, so callers
                // comparing or transmitting it must allow for them.
                return Base64.encodeToString(cipherText, Base64.DEFAULT)
            } catch (e: Exception) {
                println("Error while encrypting: $e")
            }
            return null
        }

        /**
         * A key or IV mismatch with the encrypting side, or non-Base64 input, throws inside the
         * try and ends in a printed message and a null result.
         */
        fun decrypt(strToDecrypt: String): String? {
            try {
                val ivParameterSpec =
                    IvParameterSpec(Base64.decode(iv, Base64.DEFAULT))
                val factory =
                    MessageDigest.getInstance("SHA-256")
                val keyBytes: ByteArray = factory.digest(salt.toByteArray(Charsets.US_ASCII))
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
    }

}
