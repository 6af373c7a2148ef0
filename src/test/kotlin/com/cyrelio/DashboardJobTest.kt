package com.cyrelio

import android.location.Location
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.location.LocationResult
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.repository.user.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** After the start a signed-in driver sees the main menu's dashboard with the cars near them. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class DashboardJobTest : AppTest() {
    @Test
    fun theDashboardShowsTheAvailableCarsNearestFirst() {
        returningDevice()
        runBlocking {
            get<AuthorizationRepository>().login("anna@carshare.example", "Welcome123!", "captcha")
            get<UserRepository>().fetchUser()
        }

        val activity = start(MainActivity::class.java)
        fun models() = activity.findViewById<RecyclerView>(R.id.carsRecyclerView)?.let { list ->
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.model_text)?.text?.toString() }
        }.orEmpty()
        settleUntil { models().isNotEmpty() }

        // A fix on the Dam, as the fused location updates deliver it.
        get<LocationManager>().locationCallback.onLocationResult(LocationResult.create(listOf(Location("fused").apply {
            latitude = 52.3731
            longitude = 4.8926
        })))
        settleUntil { models().firstOrNull()?.startsWith("Volkswagen Golf") == true && models().size == 4 }

        // The Kia is in maintenance and the Golf in Utrecht is too far away.
        assertEquals(
            listOf(
                "Volkswagen Golf · GX-123-K",
                "Renault Zoe · ZE-456-R",
                "Toyota Corolla Touring Sports · TC-789-S",
                "Volkswagen Transporter · VN-321-T",
            ),
            models()
        )
    }
}
