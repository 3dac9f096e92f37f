package org.quavinor.notes.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Menu
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.notes.stickynotes.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start: launches MainActivity from its launcher intent, prints what the screen holds
 * and saves target/start.png with the drawer open. Run by name only: mvn -q test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val destination = activity.navController.currentDestination!!
        println("Current destination: " + app.resources.getResourceEntryName(destination.id))
        fun print(menu: Menu, indent: String) {
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                println(indent + item.title + if (item.isChecked) " (checked)" else "")
                item.subMenu?.let { print(it, "$indent  ") }
            }
        }
        println("Drawer:")
        print(activity.navigationMenu, "  ")
        // The picture shows the drawer open, as a tap on the up button would.
        activity.findViewById<DrawerLayout>(R.id.drawer).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/start.png")
    }
}
