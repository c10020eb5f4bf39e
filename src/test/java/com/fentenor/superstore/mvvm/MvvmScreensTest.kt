package com.fentenor.superstore.mvvm

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fentenor.superstore.Session
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.mvvm.ui.MainActivity
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetMaster
import com.fentenor.superstore.mvvm.ui.eodSelecta.EodSelecta
import com.fentenor.superstore.mvvm.ui.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.ui.survey.SurveyList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The mvvm screens as the app reaches them: log in on the login screen against the stand-in,
 * open Main2Activity, pick the section, and start the mvvm host MainActivity it asks for.
 */
@RunWith(RobolectricTestRunner::class)
class MvvmScreensTest {

    private lateinit var session: Session
    private lateinit var main2: Main2Activity
    private val errors = mutableListOf<Throwable>()
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun logIn() {
        // As on a device, uncaught errors reach a default handler (Crashlytics passes them on).
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); errors.add(e) }
        session = Session()
        session.login("owner", "owner123")
        main2 = session.main()
    }

    @After
    fun stop() {
        session.close()
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    private fun screen(view: View, out: StringBuilder = StringBuilder()): String {
        if (view.visibility != View.VISIBLE) return out.toString()
        if (view is TextView && view.text.isNotEmpty()) out.append(view.text).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) screen(view.getChildAt(i), out)
        return out.toString()
    }

    private lateinit var shown: String

    /** Main2Activity's section [number] opens the mvvm host; returns the page it shows. */
    private fun open(number: Int): Fragment {
        main2.onSectionAttached(number)
        val intent = session.run(main2, 5)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val host = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        session.run(host, 4)
        val page = host.supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
        shown = screen(host.window.decorView)
        println("== S$number ${page.javaClass.simpleName}\n" + shown)
        errors.forEach { it.printStackTrace(System.out) }
        return page
    }

    @Test
    fun surveyListShowsTheStandInsSurveys() {
        assertTrue(open(91) is SurveyList)
        assertTrue(shown, shown.contains("Store check"))
        assertEquals(listOf<Throwable>(), errors)
    }

    @Test
    fun productRequest() { assertTrue(open(76) is ProductRequest); assertEquals(listOf<Throwable>(), errors) }

    @Test
    fun eodSelecta() { assertTrue(open(64) is EodSelecta); assertEquals(listOf<Throwable>(), errors) }

    @Test
    fun assetMaster() { assertTrue(open(78) is AssetMaster); assertEquals(listOf<Throwable>(), errors) }

    @Test
    fun appNotification() { open(88); assertEquals(listOf<Throwable>(), errors) }

    @Test
    fun vouchers() { open(69); assertEquals(listOf<Throwable>(), errors) }

    @Test
    fun loyalty() { open(49); assertEquals(listOf<Throwable>(), errors) }
}
