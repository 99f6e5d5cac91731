/*
 * Inspects the device and the running app for signs of an emulator, root, debugging, hooking, a
 * proxy and a non-release signature, and collects the answers in a DeviceEnvironment.
 * checkEnvironment moves to the IO dispatcher because the probes read files, load classes and
 * query the package manager. It then calls each private probe once and passes its Boolean into the
 * constructor. The probes share no state beyond the constant path, class and library lists, so
 * their order does not matter. Callers read isFlagged for the five warning signs and read trusted
 * separately.
 */
package security

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.os.Build
import android.os.Debug
import java.io.ByteArrayInputStream
import java.io.File
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** What checkEnvironment found on this device. */
class DeviceEnvironment(
    val emulator: Boolean,
    val rooted: Boolean,
    val debuggable: Boolean,
    val hooked: Boolean,
    val proxied: Boolean,
    /** The app is signed by one release certificate (not the SDK's debug key); reported as signature_ok. */
    val trusted: Boolean,
) {
    /**
     * True when any of the five warning signs is set; trusted is left out, so a debug-signed app
     * on a clean device is not flagged here.
     */
    fun isFlagged(): Boolean = emulator || rooted || debuggable || hooked || proxied
}

/** Checks the device and the app for an emulator, root, a debugger, hooking frameworks, a proxy and the app's signature. */
suspend fun checkEnvironment(context: Context): DeviceEnvironment = withContext(Dispatchers.IO) {
    // Every probe runs even after one has returned true, so the result always carries all six
    // answers.
    DeviceEnvironment(
        emulator = isEmulator(),
        rooted = isRooted(),
        debuggable = isDebuggable(context),
        hooked = isHooked(),
        proxied = isProxied(context),
        trusted = isSignedForRelease(context),
    )
}

private fun isEmulator(): Boolean {
    // orEmpty turns a missing build field into a string that none of the tests below match, so a
    // null never throws here.
    val fingerprint = Build.FINGERPRINT.orEmpty()
    val model = Build.MODEL.orEmpty()
    val product = Build.PRODUCT.orEmpty()
    val hardware = Build.HARDWARE.orEmpty()
    // One match among these case-sensitive tests is enough; the fingerprint AppStartTest sets
    // starts with "generic", so it returns true at the first test.
    return fingerprint.startsWith("generic") || fingerprint.contains("emulator") || fingerprint.contains("sdk_gphone") ||
        model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for") || model.startsWith("sdk_gphone") ||
        Build.MANUFACTURER.orEmpty().contains("Genymotion") ||
        (Build.BRAND.orEmpty().startsWith("generic") && Build.DEVICE.orEmpty().startsWith("generic")) ||
        hardware == "goldfish" || hardware == "ranchu" || hardware.contains("vbox") ||
        product == "google_sdk" || product.startsWith("sdk_") || product.contains("emulator") || product.contains("simulator") || product.contains("vbox86p")
}

/**
 * Each path is tested with File.exists, and a path that cannot be probed counts as absent instead
 * of failing the whole check.
 */
private val SU_PATHS = listOf(
    "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su", "/su/bin/su",
    "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/system/sd/xbin/su", "/system/app/Superuser.apk",
)

/** A su binary on the device, or a system built with test keys. */
private fun isRooted(): Boolean =
    Build.TAGS.orEmpty().contains("test-keys") || SU_PATHS.any { runCatching { File(it).exists() }.getOrDefault(false) }

/** A debuggable build, or a debugger attached now. */
private fun isDebuggable(context: Context): Boolean =
    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 || Debug.isDebuggerConnected()

/**
 * Looked up with initialize set to false, so finding a class does not run its static code.
 */
private val HOOK_CLASSES = listOf("de.robv.android.xposed.XposedBridge", "de.robv.android.xposed.XposedHelpers", "com.saurik.substrate.MS")
/**
 * Matched as substrings of each lowercased line of the process memory map, so a name anywhere in a
 * mapped path counts.
 */
private val HOOK_LIBRARIES = listOf("frida", "xposedbridge", "libsubstrate", "liblspd")

/** Xposed or Substrate classes loadable, or Frida, Xposed, Substrate or LSPosed mapped into this process. */
private fun isHooked(): Boolean {
    val loader = ClassLoader.getSystemClassLoader()
    // One class that loads is enough; the map file is read only when none does.
    if (HOOK_CLASSES.any { runCatching { Class.forName(it, false, loader) }.isSuccess }) return true
    // An unreadable map file gives false; useLines closes the file once any stops at the first
    // matching line.
    return runCatching {
        File("/proc/self/maps").useLines { lines -> lines.any { line -> HOOK_LIBRARIES.any { line.lowercase().contains(it) } } }
    }.getOrDefault(false)
}

/** A proxy in the system's network settings. */
private fun isProxied(context: Context): Boolean {
    // With no connectivity service or no default proxy the host is null, which counts as no proxy.
    val proxy = context.getSystemService(ConnectivityManager::class.java)?.defaultProxy
    return !proxy?.host.isNullOrBlank() || !System.getProperty("http.proxyHost").isNullOrBlank()
}

private fun isSignedForRelease(context: Context): Boolean = try {
    // From API level 28 the certificates come from signingInfo's signers of the APK contents;
    // older levels only offer the deprecated signatures field.
    val signers: Array<Signature>? = if (Build.VERSION.SDK_INT >= 28) {
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
    } else {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
    }
    // Exactly one signer is required: null, zero or several signers all give false, and the single
    // one must not be a debug certificate.
    signers != null && signers.size == 1 && !isDebugCertificate(signers[0])
} catch (_: Exception) {
    // Any exception, from the package lookup or the certificate parsing, gives false instead of
    // propagating.
    false
}

/**
 * Parses the signature bytes as an X.509 certificate and checks its subject for the common name of
 * the SDK's debug key.
 */
private fun isDebugCertificate(signature: Signature): Boolean {
    val certificate = CertificateFactory.getInstance("X.509")
        .generateCertificate(ByteArrayInputStream(signature.toByteArray())) as X509Certificate
    return certificate.subjectX500Principal.name.contains("CN=Android Debug")
}
