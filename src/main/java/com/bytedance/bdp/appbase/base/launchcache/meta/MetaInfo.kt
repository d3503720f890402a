/*
 * Parses a mini app's meta JSON into immutable fields when the object is constructed. It throws
 * MetaParseException if appid or version is empty or missing, or if no download info can be built.
 * The package configs come either from a "packages" object or from a path array plus an encrypted
 * md5, and invalidatePackages can rebuild them. The encrypted fields "ttcode", "ttblackcode",
 * "domains" and "extra" are decrypted with encryKey and encryIV only on first access. The result
 * is then cached, using sentinel objects that are compared by reference. switchBitmap bits and the
 * type code are expanded into boolean flags.
 */
package com.bytedance.bdp.appbase.base.launchcache.meta

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.bdpbase.util.SafetyUtil

import org.json.JSONArray
import org.json.JSONObject

class MetaInfo {
    val appId: String
    val version: String
    var packageConfigs: List<PackageConfig>
        private set
    val appName: String
    val icon: String
    val state: Int
    val versionState: Int
    val ttId: String
    val isOpenLocation: Int
    val isLandScape: Boolean
    val type: Int
    val minJssdk: String
    val shareLevel: Int
    val loadingBg: String
    val versionCode: Long
    val switchBitmap: Int
    val mExtJson: String
    val privacyPolicyUrl: String
    val adArray: JSONArray?
    val appExtraJson: String
    private var ttSafeCodeCache: String = UNINITIALIZED_STRING
    private var ttBlackCodeCache: String = UNINITIALIZED_STRING
    private var domainsCache: String = UNINITIALIZED_STRING
    private var joEncryptExtraCache: JSONObject? = UNINITIALIZED_JSON_OBJECT
    val isAppValid: Boolean
    val isSpecial: Boolean
    val isBox: Boolean
    val isWhite: Boolean
    val isCanLaunchApp: Boolean
    val isAdSite: Boolean
    val isGameCenter: Boolean
    val isCanDownloadAppIfNotInstall: Boolean
    val isGame: Boolean

    val originData: JSONObject
    val encryKey: String
    val encryIV: String
    val getFromType: Int

    constructor (originData: JSONObject, encryKey: String, encryIV: String, getFromType: Int) {
        // These four fields must be assigned before parsePackageConfigs runs below, because it
        // reads originData, encryKey and encryIV.
        this.originData = originData
        this.encryKey = encryKey
        this.encryIV = encryIV
        this.getFromType = getFromType

        // optString returns "" for a missing key, so the empty-string check in requireNotEmpty is
        // what rejects an absent appid or version.
        appId = requireNotEmpty(originData.optString("appid"), ErrorCode.META.INVALID_APP_ID)
        version = requireNotEmpty(originData.optString("version"), ErrorCode.META.INVALID_VERSION)
        packageConfigs = parsePackageConfigs()
        appName = originData.optString("name")
        icon = originData.optString("icon")
        state = originData.optInt("state")
        versionState = originData.optInt("version_state")
        ttId = originData.optString("ttid")
        isOpenLocation = originData.optInt("open_location")
        // Only orientation 1 means landscape; a missing key defaults to 0 (portrait).
        isLandScape = originData.optInt("orientation", 0) == 1
        type = originData.optInt("type")
        minJssdk = originData.optString("min_jssdk")
        shareLevel = originData.optInt("share_level")
        loadingBg = originData.optString("loading_bg")
        versionCode = originData.optLong("version_code")
        switchBitmap = originData.optInt("switch_bitmap")
        mExtJson = originData.optString("ext_json")
        privacyPolicyUrl = originData.optString("privacy_policy")
        adArray = originData.optJSONArray("ad")
        appExtraJson = originData.optString("app_ext_json")
        // An app is valid only when state is 1 and version_state is 0.
        isAppValid = state == 1 && versionState == 0
        // Each flag tests one bit. For example, switchBitmap 10 (binary 1010) sets isBox and
        // isCanLaunchApp and leaves the rest false.
        isSpecial = switchBitmap and 1 != 0
        isBox = switchBitmap and (1 shl 1) != 0
        isWhite = switchBitmap and (1 shl 2) != 0
        isCanLaunchApp = switchBitmap and (1 shl 3) != 0
        isAdSite = switchBitmap and (1 shl 4) != 0
        isGameCenter = switchBitmap and (1 shl 5) != 0
        isCanDownloadAppIfNotInstall = switchBitmap and (1 shl 6) != 0
        // Type codes 2 and 7 both count as games.
        isGame = type == 2 || type == 7
    }

    /**
     * The null branch covers any T. The empty check applies only to Strings, so other types pass
     * as long as they are non-null.
     */
    private fun <T : Any> requireNotEmpty(value: T?, errorCode: ErrorCode.META): T {
        value ?: throw MetaParseException(errorCode, "expect not null")
        if (value is String && value.isEmpty()) throw MetaParseException(
            errorCode,
            "expect not empty"
        )
        return value
    }

    /**
     * Re-parses from originData and can throw MetaParseException just like the constructor.
     */
    fun invalidatePackages() {
        packageConfigs = parsePackageConfigs()
    }

    private fun parsePackageConfigs(): List<PackageConfig> {
        val packages = originData.optJSONObject("packages")
        val version = originData.optString("version")
        val versionCode = originData.optLong("version_code")

        // Without a "packages" object, fall back to the path list and the encrypted md5
        if (packages == null) {
            val path = originData.optJSONArray("path")
            val md5 = SafetyUtil.AESDecrypt(encryKey, encryIV, originData.optString("md5"))
            // Throws when the path array is absent or the md5 decrypts to null or empty. The
            // message includes both values.
            return if (path != null && !md5.isNullOrEmpty()) {
                PackageConfig.convertPath2PackageConfigs(version, versionCode, path, md5)
            } else {
                throw MetaParseException(
                    ErrorCode.META.PARSE_ERROR,
                    "download info not found, path: $path, md5: $md5"
                )
            }
        }

        // The key and IV are passed along with the "packages" object.
        return PackageConfig.convertPackages2PackageConfigs(
            encryKey,
            encryIV,
            version,
            versionCode,
            packages
        )
    }

    val ttSafeCode: String
        get() {
            var result = ttSafeCodeCache
            // The comparison is by reference, so only the sentinel instance counts as not loaded.
            // A null decryption is stored as "", which means the decryption is not attempted
            // again.
            if (result === UNINITIALIZED_STRING) {
                result = SafetyUtil.AESDecrypt(
                    encryKey,
                    encryIV,
                    originData.optString("ttcode")
                ) ?: ""
                ttSafeCodeCache = result
            }
            return result
        }

    val ttBlackCode: String
        get() {
            var result = ttBlackCodeCache
            if (result === UNINITIALIZED_STRING) {
                result = SafetyUtil.AESDecrypt(
                    encryKey,
                    encryIV,
                    originData.optString("ttblackcode")
                ) ?: ""
                ttBlackCodeCache = result
            }
            return result
        }

    val domains: String
        get() {
            var result = domainsCache
            if (result === UNINITIALIZED_STRING) {
                result = SafetyUtil.AESDecrypt(
                    encryKey,
                    encryIV,
                    originData.optString("domains")
                ) ?: ""
                domainsCache = result
            }
            return result
        }

    val joEncryptExtra: JSONObject
        get() {
            var result = joEncryptExtraCache
            // A null decryption (through the !!), invalid JSON or any other failure is logged. An
            // empty JSONObject is then cached, so later reads return {} without retrying.
            if (result === UNINITIALIZED_JSON_OBJECT) {
                result = try {
                    val json =
                        SafetyUtil.AESDecrypt(encryKey, encryIV, originData.optString("extra"))
                    JSONObject(json!!)
                } catch (e: Exception) {
                    BdpLogger.e(TAG, "get extra error", e)
                    JSONObject()
                }
                joEncryptExtraCache = result
            }
            // Both branches above assign a non-null object, so this !! holds once the cache has
            // been filled.
            return result!!
        }

    /**
     * Reads from the decrypted extra and returns 0 when "is_inner" is missing or the decryption
     * failed.
     */
    val innertype: Int
        get() = joEncryptExtra.optInt("is_inner")

    val authPass: Int
        get() = joEncryptExtra.optInt("auth_pass")

    override fun toString(): String {
        // Returns the raw meta JSON, with the encrypted fields still in their stored form.
        return originData.toString()
    }

    /**
     * Marks an Int that holds the meta's app state (1 is a valid app).
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    annotation class State

    companion object {
        private const val TAG = "MetaInfo"
        /**
         * The sentinels are distinct instances used only for reference checks. The empty
         * JSONObject cached after a failed decryption is a different object from
         * UNINITIALIZED_JSON_OBJECT, so it is not mistaken for the sentinel.
         */
        private val UNINITIALIZED_STRING = "UNINITIALIZED_STRING"
        private val UNINITIALIZED_JSON_OBJECT = JSONObject()
    }
}
