/*
 * Exercises the authorization and user repositories, taken from the test's dependency container,
 * against the app's test server. Failed logins count down and then lock the account. User calls
 * fail until a login stores a session. An access token saved as already expired is renewed before
 * the next user call.
 */
package com.cyrelio

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.network.interceptor.TokenRefresher
import com.cyrelio.repository.NetworkException
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.repository.authorization.LoginException
import com.cyrelio.repository.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import storage.AuthCache

/** Log in, the lock-out, and the session's tokens as the identity host and the REST gateway see them. */
@RunWith(AndroidJUnit4::class)
class SessionRulesTest : AppTest() {
    /**
     * This is a getter, so each use looks the repository up again rather than holding one
     * instance.
     */
    private val authorization get() = get<AuthorizationRepository>()

    /**
     * Returns null when the login succeeds and returns any thrown exception instead of rethrowing
     * it. A cast to the expected subtype then fails the test if some other kind comes back.
     */
    private fun loginFailure(password: String) = runBlocking {
        try {
            authorization.login("anna@carshare.example", password, "captcha")
            null
        } catch (e: Exception) {
            e
        }
    }

    @Test
    fun wrongPasswordsCountDownThenLockTheAccount() {
        val first = loginFailure("wrong") as LoginException.WrongUsernameOrPasswordException
        val second = loginFailure("wrong") as LoginException.WrongUsernameOrPasswordException
        // Each wrong password takes one attempt off. For example, with 4 left after the first
        // failure, the second reports 3.
        assertEquals(first.numberOfRemainingAttempts - 1, second.numberOfRemainingAttempts)
        // Spends exactly the attempts still left, so the next login is refused even with the right
        // password.
        repeat(second.numberOfRemainingAttempts) { loginFailure("wrong") }
        assertTrue(loginFailure("Welcome123!") is LoginException.TooManyLoginAttemptsException)
    }

    @Test
    fun userCallsNeedTheSessionToken() = runBlocking {
        val users = get<UserRepository>()
        try {
            users.fetchUser()
            fail("fetched a user without a session")
        } catch (e: NetworkException.NotAuthenticatedException) {
        }
        authorization.login("anna@carshare.example", "Welcome123!", "captcha")
        assertEquals("anna@carshare.example", users.fetchUser().username)
    }

    @Test
    fun anExpiredAccessTokenIsRenewedWithTheRefreshToken() = runBlocking {
        authorization.login("anna@carshare.example", "Welcome123!", "captcha")
        val cache = get<AuthCache>()
        val first = cache.accessToken
        // The token as if it had run out a second ago.
        cache.saveAccessToken(first, -1)
        assertEquals("Anna", get<UserRepository>().fetchUser().firstName)
        assertTrue(cache.accessToken != first && !cache.isAccessTokenExpired)
        // Two requests that renew the token at once each get a new one.
        val refresher = get<TokenRefresher>()
        assertEquals(listOf(true, true), List(2) { async(Dispatchers.IO) { refresher.refreshAccessToken() } }.awaitAll())
    }
}
