package app.api

import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The client's rules that every job rests on, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HttpClientTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = app.Backend.ensureRunning()

        fun mailedCode(email: String): String =
            File("target/backend-mail.log").readLines().last { it.startsWith("$email ") }.substringAfter(' ')

        /** Registers a new account through the app's calls; returns its e-mail. */
        fun register(password: String): String = runBlocking {
            val email = "u${System.nanoTime()}@mail.example"
            // send must report success before the mail log can hold the code.
            assertTrue(RegisterCodeSender(email).send().first)
            val phone = "135" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
            assertEquals(true, RegisterRequest(email, phone, password, mailedCode(email)).first)
            email
        }
    }

    @Test
    fun registerThenLogInByPasswordAndByEmailCode() = runBlocking {
        val email = register("secret1")
        assertEquals(email, passwordLogin(email, "secret1")?.email)
        assertTrue(HttpHelper.sendEmailCode(email).first)
        // On success the error part is an empty string and the session carries the e-mail.
        val (session, error) = emailLogin(email, mailedCode(email))
        assertEquals("", error)
        assertEquals(email, session?.email)
    }

    @Test
    fun wrongPasswordGivesNoSession() = runBlocking {
        val email = register("secret2")
        assertNull(passwordLogin(email, "wrong-password"))
        // A guessed code gives no session.
        assertFalse(emailLogin(email, "000000").first != null)
    }

    @Test
    fun sessionCarriesAcrossHostNames() = runBlocking {
        val email = register("secret3")
        assertNotNull(passwordLogin(email, "secret3"))
        // The login went to app.example; these hosts see the same session.
        assertEquals(email, fetchUserInfo()?.email)
        assertNotNull(CustomerWalletFetcher.fetch())
        // A third host, called through httpGet with its second argument set, answers for the same
        // session.
        assertTrue(JSONObject(httpGet("https://shop.example/api/app/notifications", true)!!).has("unread"))
    }

    @Test
    fun postsCarryTheSessionsCsrfToken() = runBlocking {
        val token = ensureSession()
        assertNotNull(token)
        // Asked twice, the session returns the same token, so later calls do not renew it.
        assertEquals(token, ensureSession())
        val email = "c${System.nanoTime()}@mail.example"
        // A token the session never issued is refused with ok false, while the real call just
        // after it passes.
        val (_, refused) = HttpHelper.postForm("https://app-server.example/api/app/register/send_code", "csrf_token=forged&email=$email")
        assertFalse(JSONObject(refused!!).optBoolean("ok"))
        assertTrue(RegisterCodeSender(email).send().first)
    }
}
