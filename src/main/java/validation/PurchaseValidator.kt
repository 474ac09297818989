/*
 * Checks a purchase by verifying its signature over the purchase's original JSON with an RSA
 * public key. The key is decoded from Base64 in X.509 form.
 */
package validation

import android.text.TextUtils
import android.util.Base64
import com.android.billingclient.api.Purchase
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a purchase's signature against the store's public key. The build carries no key, so no
 * purchase passes.
 */
object PurchaseValidator {
    private const val PUBLIC_KEY = ""

    @JvmStatic
    fun isValid(purchase: Purchase): Boolean {
        // With no key or no signature there is nothing to verify, so the result is false.
        if (TextUtils.isEmpty(PUBLIC_KEY) || TextUtils.isEmpty(purchase.signature)) {
            return false
        }
        // A malformed key or signature throws during decoding or verification, and the catch turns
        // that into false.
        return try {
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)))
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(key)
            verifier.update(purchase.originalJson.toByteArray())
            verifier.verify(Base64.decode(purchase.signature, Base64.DEFAULT))
        } catch (e: Exception) {
            false
        }
    }
}
