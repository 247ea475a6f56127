/*
 * JUnit rule that runs a local update server for each test. Every serve call writes the manifest
 * to a temp file and starts the server as a Java source program with port 0, that file and an
 * optional status. It then reads the server's first output line for its address and stores that in
 * a system property. Processes pile up across calls until after() destroys all of them and clears
 * the property.
 */
package com.mivono.redgaugerise

import java.io.File
import org.junit.rules.ExternalResource

/**
 * Runs stubs/update-server (the stand-in for the vendor's update server) on a free port of 127.0.0.1
 * and points the app's update-manifest setting at it; stops it after the test.
 */
class UpdateServerStub : ExternalResource() {
    /**
     * Holds every server started, including those superseded by later serve calls, so after()
     * stops them all.
     */
    private val servers = mutableListOf<Process>()

    /** Serves [manifest] (or answers [status] instead) from now on. */
    fun serve(manifest: String, status: Int? = null) {
        val file = File.createTempFile("release", ".json").apply { deleteOnExit(); writeText(manifest) }
        val java = File(System.getProperty("java.home"), "bin/java").path
        // Port 0 lets the operating system pick a free port; listOfNotNull leaves out the status
        // argument when it is null; the script path resolves against the working directory.
        val command = listOfNotNull(java, "../stubs/update-server/UpdateServer.java", "0", file.path, status?.toString())
        val server = ProcessBuilder(command).redirectErrorStream(true).start().also { servers += it }
        // Blocks until the server prints its first line, then keeps the text after " on " as the
        // manifest address.
        val url = server.inputStream.bufferedReader().readLine().substringAfter(" on ")
        // The property is process-wide, so whichever serve ran last decides where later checks go.
        System.setProperty("redgaugerise.update.manifest.url", url)
    }

    /** Serves the release history the app ships with, so no newer release is found. */
    fun serveBundled() = serve(File("../src/main/assets/release.json").readText())

    override fun after() {
        servers.forEach { it.destroy() }
        System.clearProperty("redgaugerise.update.manifest.url")
    }
}
