package app

import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.Socket

/** Starts the backend stand-in (stubs/backend) in its own JVM, outside Robolectric's sandbox, unless one already listens. */
object Backend {
    fun ensureRunning() {
        if (listening()) return
        // The resource is backend/Server.class, so two levels up from the file is the classpath
        // root given to -cp.
        val classes = File(ClassLoader.getSystemResource("backend/Server.class").toURI()).parentFile.parent
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "-Dbackend.keystore=" + System.getProperty("backend.keystore"), "-cp", classes, "backend.Server")
            .redirectErrorStream(true).redirectOutput(File("target/backend.log")).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        // Polls up to 150 times, 100 ms apart, which is about 15 seconds before giving up.
        repeat(150) { if (listening()) return; Thread.sleep(100) }
        error("the backend stand-in did not start: see target/backend.log")
    }

    private fun listening() = try {
        Socket(InetAddress.getLoopbackAddress(), 443).close(); true
    } catch (_: IOException) {
        false
    }
}
