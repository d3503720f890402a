package com.bytedance.bdp.bdpbase.schema

import android.net.Uri
import java.security.MessageDigest

/**
 * Checks the checksum that a schema may carry in its "bdpsum" field: the MD5 (hex) of the schema
 * with that field left out. A schema without the field is normal; one whose sum differs is a
 * mismatch; one that can't be read is an exception.
 */
object SchemaChecker {
    private const val KEY_BDPSUM = "bdpsum"

    fun checkBdpSum(schema: String?): SchemaInfo.BdpsumCheckResult {
        return try {
            val uri = Uri.parse(schema ?: return SchemaInfo.BdpsumCheckResult.EXCEPTION)
            val sum = uri.getQueryParameter(KEY_BDPSUM) ?: return SchemaInfo.BdpsumCheckResult.NORMAL
            val rest = uri.buildUpon().clearQuery()
            for (name in uri.queryParameterNames) {
                if (name != KEY_BDPSUM) {
                    for (value in uri.getQueryParameters(name)) {
                        rest.appendQueryParameter(name, value)
                    }
                }
            }
            val digest = MessageDigest.getInstance("MD5").digest(rest.build().toString().toByteArray())
            val expected = digest.joinToString("") { "%02x".format(it) }
            if (expected.equals(sum, ignoreCase = true)) SchemaInfo.BdpsumCheckResult.NORMAL
            else SchemaInfo.BdpsumCheckResult.MISMATCH
        } catch (e: Exception) {
            SchemaInfo.BdpsumCheckResult.EXCEPTION
        }
    }
}
