/*
 * Robolectric tests that pin down behaviour the screens rely on. They cover ToolbarBinding's
 * lookups and error text, the preferences DataStore delegate, a Json builder configuration, the
 * descriptors that ProviderKind hands out by index, and a Markwon plugin that opens links. Most
 * tests use the application from RuntimeEnvironment. Those that need an activity context share
 * MainActivity, built lazily through setup.
 */
package app.settings

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.ui.binding.ToolbarBinding
import com.notes.stickynotes.R
import io.noties.markwon.Markwon
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.quavinor.notes.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ProviderKind

/** The settings, views and library glue that the app's screens use. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter rather than a stored value, so each use reads the application that Robolectric made
     * for the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** The app's screens inflate these views and render markdown in the activity. */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test
    fun toolbarBindingBindsBothToolbarsAndNamesTheMissingOne() {
        // With a null parent the inflated root itself is returned; it is cast to ViewGroup so that
        // a child can be removed from it below.
        val view = LayoutInflater.from(activity).inflate(R.layout.toolbar, null) as ViewGroup
        val binding = ToolbarBinding.bind(view)
        assertSame(view.findViewById<Toolbar>(R.id.toolbar), binding.toolbar)
        assertSame(view.findViewById<Toolbar>(R.id.toolbar_selection), binding.toolbarSelection)

        // Removing the second toolbar makes its lookup the first to fail, so the message must name
        // toolbar_selection and not toolbar.
        view.removeView(binding.toolbarSelection)
        val error = assertThrows(NullPointerException::class.java) { ToolbarBinding.bind(view) }
        assertEquals("Missing required view with ID: com.notes.stickynotes:id/toolbar_selection", error.message)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun preferencesStoreReadsBackWhatIsWrittenAndIsShared() {
        // The delegate is read by hand, with the first entry of propertyDelegates standing in for
        // the property; its untyped result is why the cast is unchecked.
        val store = PreferencesStore.preferencesStore.getValue(context, PreferencesStore.propertyDelegates[0]) as DataStore<Preferences>
        val key = stringPreferencesKey("My_Lang")
        runBlocking { store.edit { it[key] = "de" } }
        assertEquals("de", runBlocking { store.data.first()[key] })
        // A second read must return the very same store object, not a newly opened one.
        assertSame(store, PreferencesStore.preferencesStore.getValue(context, PreferencesStore.propertyDelegates[0]))
    }

    @Test
    fun jsonConfigIgnoresUnknownKeysAndTakesOnlyJsonBuilders() {
        val serializer = PairSerializer(String.serializer(), String.serializer())
        val text = """{"first":"a","second":"b","extra":1}"""
        // Default Json rejects the extra key. The same text decodes once JsonConfig's function has
        // been applied to the JsonBuilder, so that function makes unknown keys ignored.
        assertThrows(SerializationException::class.java) { Json.decodeFromString(serializer, text) }
        assertEquals("a" to "b", Json { JsonConfig.instance.invoke(this) }.decodeFromString(serializer, text))
        // An argument that is not a JsonBuilder fails with ClassCastException, so the function
        // casts whatever it is given.
        assertThrows(ClassCastException::class.java) { JsonConfig.instance.invoke("builder") }
    }

    @Test
    fun providerKindGivesJsonElementDescriptorsByIndex() {
        val kinds = listOf(ProviderKind.zero, ProviderKind.one, ProviderKind.two, ProviderKind.three, ProviderKind.four)
        // serialName is cut after its last dot so that only the simple class name is compared.
        val names = kinds.map { (it.invoke() as SerialDescriptor).serialName.substringAfterLast('.') }
        assertEquals(listOf("JsonPrimitive", "JsonNull", "JsonLiteral", "JsonObject", "JsonArray"), names)
        // Index 5 lies past the five kinds and ends in NullPointerException instead of a
        // descriptor.
        assertThrows(NullPointerException::class.java) { ProviderKind(5).invoke() }
    }

    @Test
    fun clientConfigOpensTappedMarkdownLinks() {
        val textView = TextView(activity)
        Markwon.builder(activity).usePlugin(ClientConfig()).build().setMarkdown(textView, "[a](https://example.org)")
        val text = textView.text as Spanned
        // Exactly one clickable span must come from the link; its click must start a VIEW intent
        // for the URL, which Robolectric records rather than launches.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(textView)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.org", intent.dataString)
    }
}
