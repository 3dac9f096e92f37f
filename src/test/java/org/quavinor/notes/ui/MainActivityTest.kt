/*
 * Drives MainActivity through Robolectric to check the drawer, the notebook menu, the back-press
 * confirmation, shared text, the saved locale, the welcome flag, the ads, the sync observation and
 * the window insets. Each test starts a fresh activity from an intent, by default the launcher
 * intent. Posted work and timers are run by moving the paused main looper's clock with idle.
 * Static state that would leak between tests is reset around each one: the ad companions' next
 * fields and the ViewModel factory's cached instance.
 */
package org.quavinor.notes.ui

import android.content.ContentValues
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.navigation.NavigationView
import com.notes.stickynotes.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.quavinor.notes.NotesApplication
import org.quavinor.notes.data.Notebook
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Cast to NotesApplication because the database and SyncManager live there; the getter reads
     * the current test's application each time.
     */
    private val app get() = RuntimeEnvironment.getApplication() as NotesApplication

    /**
     * The non-null assertion fails at once if the manifest declares no launcher activity; setup
     * takes the activity through create, start, resume and visible.
     */
    private fun start(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    /**
     * idleFor moves the paused main looper's clock forward and runs everything that falls due
     * within the duration, one second by default.
     */
    private fun idle(duration: Duration = Duration.ofSeconds(1)) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    private val MainActivity.drawer get() = findViewById<DrawerLayout>(R.id.drawer)

    /** Robolectric draws no frames, so the drawer's slide is finished by hand as a frame would. */
    private fun MainActivity.settleDrawer() {
        idle()
        // computeScroll advances the drawer's settling slide after time has passed; without it the
        // drawer stays mid-slide and isDrawerOpen does not change.
        drawer.computeScroll()
        idle()
    }

    /** AndroidViewModelFactory keeps the first Application in a static; Robolectric makes one a test. */
    @Before
    fun forgetEarlierApplication() {
        // Without this, ActivityViewModel could read the database of an earlier test's
        // application, whose rows this test never inserted.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun clearAds() {
        // next is static, so an ad set by one test would otherwise be handed to every later load.
        InterstitialAd.next = null
        NativeAd.next = null
    }

    @Test
    fun startsOnMainScreenWithDrawerAndHiddenBackPressLayout() {
        val activity = start().get()
        assertEquals(R.id.fragment_main, activity.navController.currentDestination?.id)
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.START))
        // A header count of one means the header layout is added exactly once.
        assertEquals(1, activity.findViewById<NavigationView>(R.id.navigation_view).headerCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.back_press_layout).visibility)
    }

    @Test
    fun drawerItemNavigatesClosesDrawerAndIsChecked() {
        val activity = start().get()
        activity.drawer.openDrawer(GravityCompat.START)
        activity.settleDrawer()
        // performIdentifierAction runs the item's selection as a tap would; the drawer is opened
        // first so that its closing can be observed.
        activity.navigationMenu.performIdentifierAction(R.id.fragment_archive, 0)
        activity.settleDrawer()
        assertEquals(R.id.fragment_archive, activity.navController.currentDestination?.id)
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.START))
        assertTrue(activity.navigationMenu.findItem(R.id.fragment_archive).isChecked)

        // Search has no drawer item of its own here, and the assertion requires fragment_main to
        // end up checked after navigating to it.
        activity.navController.navigate(R.id.fragment_search)
        idle()
        assertTrue(activity.navigationMenu.findItem(R.id.fragment_main).isChecked)
    }

    @Test
    fun notebooksAppearOnceEachAndOpenTheirScreen() {
        val db = app.database.writableDatabase
        // The rows are written before the activity starts, so the ViewModel's first read sees ids
        // 7 and 8.
        db.insert("notebooks", null, ContentValues().apply { put("id", 7L); put("name", "Work") })
        db.insert("notebooks", null, ContentValues().apply { put("id", 8L); put("name", "Home") })
        val activity = start().get()
        val notebooks = ViewModelProvider(activity)[ActivityViewModel::class.java].notebooks
        val deadline = System.currentTimeMillis() + 5000
        // The read runs on a real IO thread rather than the looper, so the test polls the flag
        // with real sleeps for up to five seconds, then idles so the menu sees the value.
        while (!notebooks.value.first && System.currentTimeMillis() < deadline) Thread.sleep(10)
        idle()
        // Adding a third notebook by hand checks that the menu follows the flow, not just the
        // first read.
        notebooks.value = true to notebooks.value.second + Notebook(9L, "Trips")
        idle()
        // Three notebooks give five items, so the menu holds two fixed items besides one per
        // notebook; nav_default_notebook is one of the fixed ones.
        assertEquals(5, activity.notebooksMenu.size())
        // Each item takes its notebook's id as its menu id, which is why findItem(8) finds Home.
        assertEquals("Home", activity.notebooksMenu.findItem(8).title)

        activity.notebooksMenu.performIdentifierAction(7, 0)
        idle()
        assertEquals(R.id.fragment_notebook, activity.navController.currentDestination?.id)
        // The tapped notebook's id is passed to the destination as the notebookId argument.
        assertEquals(7L, activity.navController.currentBackStackEntry?.arguments?.getLong("notebookId"))
        assertTrue(activity.notebooksMenu.findItem(7).isChecked)

        // The default notebook opens the same destination with no notebookId argument at all.
        activity.notebooksMenu.performIdentifierAction(R.id.nav_default_notebook, 0)
        assertEquals(R.id.fragment_notebook, activity.navController.currentDestination?.id)
        assertFalse(activity.navController.currentBackStackEntry?.arguments?.containsKey("notebookId") ?: false)

        // Replacing the list drops notebook 7 and renames 8, so the menu must be rebuilt from the
        // new list: two notebooks plus two fixed items give four.
        notebooks.value = true to listOf(Notebook(8L, "House"), Notebook(9L, "Trips"))
        idle()
        assertEquals(4, activity.notebooksMenu.size())
        assertEquals(null, activity.notebooksMenu.findItem(7))
        assertEquals("House", activity.notebooksMenu.findItem(8).title)
    }

    @Test
    fun upAtTopLevelOpensDrawer() {
        val activity = start().get()
        // At the start destination, up returns true and opens the drawer instead of navigating.
        assertTrue(activity.onSupportNavigateUp())
        activity.settleDrawer()
        assertTrue(activity.drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun backClosesDrawerThenAsksBeforeFinishing() {
        val activity = start().get()
        activity.drawer.openDrawer(GravityCompat.START)
        activity.settleDrawer()
        // The first back press only closes the open drawer, so the confirmation layout stays
        // hidden.
        activity.onBackPressed()
        activity.settleDrawer()
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.START))
        val backPressLayout = activity.findViewById<View>(R.id.back_press_layout)
        assertEquals(View.GONE, backPressLayout.visibility)

        // With the drawer closed at the top level, back shows the confirmation layout instead of
        // finishing; id_no hides it again and id_yes finishes the activity.
        activity.onBackPressed()
        assertEquals(View.VISIBLE, backPressLayout.visibility)
        activity.findViewById<View>(R.id.id_no).performClick()
        assertEquals(View.GONE, backPressLayout.visibility)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        activity.findViewById<View>(R.id.id_yes).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sharedTextOpensEditorOnLaunchAndWhenDelivered() {
        // setPackage makes the share explicit to this app; the first launch adds title and body
        // extras to a copy of it.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(app.packageName)
        val controller = start(Intent(share).putExtra(Intent.EXTRA_TITLE, "Title").putExtra(Intent.EXTRA_TEXT, "Body"))
        val activity = controller.get()
        var args = activity.navController.currentBackStackEntry?.arguments
        assertEquals(R.id.fragment_editor, activity.navController.currentDestination?.id)
        assertEquals("Title", args?.getString("newNoteTitle"))
        assertEquals("Body", args?.getString("newNoteContent"))

        activity.navController.navigate(R.id.fragment_archive)
        // newIntent delivers the share without extras to the running activity, and the editor then
        // gets empty strings, not null, for both arguments.
        controller.newIntent(share)
        idle()
        args = activity.navController.currentBackStackEntry?.arguments
        assertEquals(R.id.fragment_editor, activity.navController.currentDestination?.id)
        assertEquals("", args?.getString("newNoteTitle"))
        assertEquals("", args?.getString("newNoteContent"))
    }

    @Test
    fun savedLanguageBecomesTheLocale() {
        val before = Locale.getDefault()
        try {
            start()
            assertEquals(before, Locale.getDefault())
            // commit writes at once, so the next start reads fr; the first start shows that the
            // locale is left alone when no language is saved.
            app.getSharedPreferences("Settings", MODE_PRIVATE).edit().putString("My_Lang", "fr").commit()
            val activity = start().get()
            assertEquals("fr", Locale.getDefault().language)
            assertEquals("fr", activity.resources.configuration.locale.language)
        } finally {
            // Locale.setDefault is process-wide, so the earlier default is restored even when an
            // assertion fails.
            Locale.setDefault(before)
        }
    }

    @Test
    fun welcomeFlagIsSetAfterThreeDaysThenInterstitialShowsAfterFiveSeconds() {
        val prefs = app.getSharedPreferences("mindorks-welcome", MODE_PRIVATE)
        start()
        // One minute short of three days the flag is still unset; two minutes later, past the
        // three-day mark, the looper has run the work that sets it.
        idle(Duration.ofDays(3).minusMinutes(1))
        assertFalse(prefs.getBoolean("mindorks-welcome", false))
        idle(Duration.ofMinutes(2))
        assertTrue(prefs.getBoolean("mindorks-welcome", false))
        // The three days count from the first run, however often the app was started since.
        prefs.edit().clear().putLong("first_run", System.currentTimeMillis() - Duration.ofDays(3).toMillis()).commit()
        start()
        // With first_run already three days back, the flag is set during startup without advancing
        // the clock.
        assertTrue(prefs.getBoolean("mindorks-welcome", false))

        val ad = InterstitialAd()
        InterstitialAd.next = ad
        val activity = start().get()
        // The loaded interstitial is kept by the activity but shown only after five seconds, so it
        // is unseen at four and shown by six.
        assertEquals(ad, activity.interstitialAd)
        idle(Duration.ofSeconds(4))
        assertFalse(ad.shown)
        idle(Duration.ofSeconds(2))
        assertTrue(ad.shown)
    }

    @Test
    fun nativeAdLandsInTemplate() {
        val ad = NativeAd()
        NativeAd.next = ad
        val activity = start().get()
        // The AdLoader hands NativeAd.next to the activity's listener during startup, and the
        // listener must pass it on to the template.
        assertEquals(ad, activity.findViewById<TemplateView>(R.id.my_template).shownAd)
    }

    @Test
    fun syncStateIsCollectedWhileActivityLives() {
        val controller = start()
        val syncState = controller.get().syncManager.syncState
        // One collector exists while the activity lives; after destroy and an idle its coroutine
        // has ended and the count falls to zero.
        assertEquals(1, syncState.subscriptionCount.value)
        controller.pause().stop().destroy()
        idle()
        assertEquals(0, syncState.subscriptionCount.value)
    }

    @Test
    fun insetsPadNativeLayoutBottomAndHeaderTop() {
        val activity = start().get()
        // With a top inset of 24 and a bottom inset of 48, the native layout must take the bottom
        // as its padding and the drawer header the top.
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 48)).build()
        val nativeLayout = activity.findViewById<FrameLayout>(R.id.native_layout)
        ViewCompat.dispatchApplyWindowInsets(nativeLayout, insets)
        assertEquals(48, nativeLayout.paddingBottom)
        val header = activity.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0)
        ViewCompat.dispatchApplyWindowInsets(header, insets)
        assertEquals(24, header.paddingTop)
    }
}
