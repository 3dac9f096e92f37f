/*
 * Hosts the app's single navigation screen: a side drawer whose menu items drive the
 * NavController, and a destination listener that marks the matching item as checked. Notebook
 * entries in the drawer are rebuilt from the view model's notebook flow, and each item's id is the
 * notebook id. navigateToDestination reconciles the checked item after both navigation and menu
 * changes. onCreate also applies a saved language, pads views for system insets, loads ads, and
 * starts a preference-driven timer. It then passes the launch intent to handleIntent, which
 * onNewIntent reuses for later intents.
 */
package org.quavinor.notes.ui

import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.Menu
import android.view.SubMenu
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.notes.stickynotes.R
import app.ui.binding.ActivityMainBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.quavinor.notes.data.sync.core.SyncManager
import java.util.Locale
import javax.inject.Inject

public class MainActivity : BaseActivity() {
    public companion object {
        public const val INITIAL_VALUE: Int = 0
    }

    /**
     * Built from topLevelDestinations and the drawer, so those screens show the drawer icon
     * instead of an up arrow, and navigateUp from them opens the drawer.
     */
    public lateinit var appBarConfiguration: AppBarConfiguration

    public lateinit var navController: NavController

    /**
     * Stays null until the load callback delivers an ad, or after a failed load, so a timer that
     * finishes earlier shows nothing.
     */
    public var interstitialAd: InterstitialAd? = null

    private lateinit var binding: ActivityMainBinding

    private var timer: CountDownTimer? = null

    @Inject
    public lateinit var syncManager: SyncManager

    private val viewModel: ActivityViewModel by viewModels()

    /**
     * Serves as both the preferences file name and the boolean key inside it.
     */
    public val prefName: String = "mindorks-welcome"

    public val handler: Handler = Handler()

    /**
     * Screens reached from the drawer as roots; their menu item ids equal their destination ids,
     * which the click wiring relies on.
     */
    public val topLevelDestinations: Set<Int> = setOf(R.id.fragment_main, R.id.fragment_archive, R.id.fragment_deleted, R.id.fragment_notebook)

    public val secondaryDestinations: Set<Int> = setOf(R.id.fragment_editor, R.id.fragment_manage_notebooks, R.id.fragment_search, R.id.fragment_sync_settings, R.id.fragment_settings, R.id.fragment_tags)

    public val navigationMenu: Menu get() = binding.navigationView.menu

    public val notebooksMenu: SubMenu get() = navigationMenu.findItem(R.id.menu_notebooks).subMenu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appBarConfiguration = AppBarConfiguration(topLevelDestinations, binding.drawer)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // This entry sits inside the notebooks submenu, so navigationMenu.children does not
        // include it; it is appended by hand.
        val manageNotebooksItems = notebooksMenu.findItem(R.id.fragment_manage_notebooks)?.let { listOf(it) } ?: emptyList()
        for (item in navigationMenu.children + manageNotebooksItems) {
            // Only items whose id is a known destination get a listener, because the item id is
            // passed straight to navigate.
            if (item.itemId !in topLevelDestinations + secondaryDestinations) continue
            item.setOnMenuItemClickListener {
                navController.navigate(item.itemId)
                binding.drawer.closeDrawer(GravityCompat.START)
                true
            }
        }

        // The default notebook opens the notebook screen with no notebookId, unlike the
        // per-notebook items added below.
        notebooksMenu.findItem(R.id.nav_default_notebook)?.setOnMenuItemClickListener {
            navController.navigate(R.id.fragment_notebook)
            binding.drawer.closeDrawer(GravityCompat.START)
            true
        }

        // Every navigation re-checks the drawer item for the new destination and its arguments.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            navigateToDestination(destination.id, arguments)
        }

        lifecycleScope.launch {
            viewModel.notebooks.collect { (_, notebooks) ->
                // Items of notebooks that are no longer in the list are removed.
                val ids = notebooks.map { it.id.toInt() }
                // The ids are copied with toList before any removal, so the submenu is not changed
                // while its children are still being iterated.
                notebooksMenu.children.map { it.itemId }
                    .filter { it !in ids && it != R.id.nav_default_notebook && it != R.id.fragment_manage_notebooks }
                    .toList().forEach(notebooksMenu::removeItem)
                notebooks.forEach { notebook ->
                    val itemId = notebook.id.toInt()
                    // A renamed notebook keeps its item and takes the new name.
                    notebooksMenu.findItem(itemId)?.title = notebook.name
                    // The lookup is repeated so a notebook already present is not added twice;
                    // only new ids get an item and a click listener.
                    if (notebooksMenu.findItem(itemId) == null) {
                        notebooksMenu.add(Menu.NONE, itemId, Menu.NONE, notebook.name)
                            .setCheckable(true)
                            .setOnMenuItemClickListener {
                                // The notebook id travels as a Long argument, which
                                // navigateToDestination later reads back to find this item.
                                navController.navigate(R.id.fragment_notebook, bundleOf("notebookId" to notebook.id))
                                binding.drawer.closeDrawer(GravityCompat.START)
                                true
                            }
                    }
                }
                // Items may have just been added, so the current destination is checked again
                // against the rebuilt menu.
                navigateToDestination(null, null)
            }
        }

        val language = getSharedPreferences("Settings", MODE_PRIVATE).getString("My_Lang", "")
        // An empty or missing value keeps the system locale.
        if (!language.isNullOrEmpty()) {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val configuration = Configuration()
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
            val editor = getSharedPreferences("Settings", MODE_PRIVATE).edit()
            editor.putString("My_Lang", language)
            editor.apply()
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.nativeLayout) { view, insets ->
            view.updatePadding(bottom = insets.systemWindowInsetBottom)
            insets
        }
        val headerView = binding.navigationView.getHeaderView(0)
        ViewCompat.setOnApplyWindowInsetsListener(headerView) { _, insets ->
            headerView.updatePadding(top = insets.systemWindowInsetTop)
            insets
        }

        lifecycleScope.launch {
            syncManager.syncState.collect { }
        }

        val sharedPreferences = getSharedPreferences(prefName, MODE_PRIVATE)
        // Once the flag is set, each start shows the interstitial after 5000 ms, but only if it
        // has loaded by then.
        if (sharedPreferences.getBoolean(prefName, false)) {
            timer = object : CountDownTimer(5000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    interstitialAd?.show(this@MainActivity)
                }
            }.start()
        } else {
            // Sets the welcome flag once three days have passed since the first run, which is kept so
            // that a later start waits only for what is left.
            if (!sharedPreferences.contains("first_run")) {
                sharedPreferences.edit().putLong("first_run", System.currentTimeMillis()).apply()
            }
            // With first_run T, remaining is T + 259200000 (72 hours in ms) minus now; after three
            // days it is zero or negative, and the timer finishes at once and sets the flag for
            // the next start.
            val remaining = sharedPreferences.getLong("first_run", 0L) + 259200000L - System.currentTimeMillis()
            timer = object : CountDownTimer(remaining, 1000L) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    val editor = sharedPreferences.edit()
                    editor.putBoolean(prefName, true)
                    editor.apply()
                }
            }.start()
        }

        MobileAds.initialize(this)
        FirebaseAnalytics.getInstance(this)

        val interstitialRequest = AdRequest.Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .build()
        InterstitialAd.load(
            this,
            resources.getString(R.string.interstial_id_admob),
            interstitialRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    this@MainActivity.interstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@MainActivity.interstitialAd = interstitialAd
                }
            }
        )

        val adLoader = AdLoader.Builder(this, resources.getString(R.string.native_id_admob))
            .forNativeAd { nativeAd ->
                binding.myTemplate.setNativeAd(nativeAd)
            }
            .build()
        val nativeRequest = AdRequest.Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .build()
        adLoader.loadAd(nativeRequest)

        if (intent != null) {
            handleIntent(intent)
        }
    }

    public override fun onDestroy() {
        // Cancelling keeps onFinish from showing an ad or writing preferences after the activity
        // is gone.
        timer?.cancel()
        super.onDestroy()
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let(::handleIntent)
    }

    public override fun onBackPressed() {
        // An open drawer absorbs the back press; otherwise a confirmation layout is shown, and
        // only its yes button finishes the activity.
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START)
        } else {
            binding.backPressLayout.visibility = View.VISIBLE
            binding.idNo.setOnClickListener {
                binding.backPressLayout.visibility = View.GONE
            }
            binding.idYes.setOnClickListener {
                finish()
            }
        }
    }

    public override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Shared text (ACTION_SEND) becomes a deep link into the editor, with a missing title or text
     * taken as an empty string; any other intent is handed to the NavController unchanged.
     */
    public fun handleIntent(intent: Intent) {
        val deepLinkIntent = if (intent.action == Intent.ACTION_SEND) {
            val title = intent.getStringExtra(Intent.EXTRA_TITLE) ?: ""
            val content = intent.getStringExtra(Intent.EXTRA_TEXT) ?: ""
            NavDeepLinkBuilder(this)
                .setGraph(R.xml.nav_graph)
                .setDestination(R.id.fragment_editor)
                .setArguments(
                    bundleOf(
                        "transitionName" to "",
                        "newNoteTitle" to title,
                        "newNoteContent" to content,
                    )
                )
                .createTaskStackBuilder()
                .first()
        } else {
            intent
        }
        navController.handleDeepLink(deepLinkIntent)
    }

    /**
     * A null id falls back to the current destination, and null arguments fall back to the current
     * back stack entry; with no current destination, nothing is checked.
     */
    public fun navigateToDestination(id: Int?, arguments: Bundle?) {
        var destinationId = id ?: navController.currentDestination?.id ?: return
        // Secondary screens highlight the menu entry of their parent screen
        destinationId = when (destinationId) {
            R.id.fragment_search -> R.id.fragment_main
            R.id.fragment_sync_settings -> R.id.fragment_settings
            else -> destinationId
        }
        val args = arguments ?: navController.currentBackStackEntry?.arguments
        // A missing notebookId yields -1, which takeIf discards, so the drawer checks the
        // destination item; a notebookId of 7 instead checks the notebook item with id 7.
        val notebookId = args?.getLong("notebookId", -1L)?.takeIf { it >= 0L }
        // Checking is posted to the navigation view, so it runs after the current callback,
        // including any menu rebuild under way.
        binding.navigationView.post {
            val menuItem = if (notebookId != null) {
                notebooksMenu.findItem(notebookId.toInt())
            } else {
                navigationMenu.findItem(destinationId)
            }
            menuItem?.isChecked = true
        }
    }
}
