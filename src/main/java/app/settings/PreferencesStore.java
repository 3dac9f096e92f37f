/*
 * Builds, once when the class loads, the Preferences DataStore delegate backed by the file named
 * "preferences", along with the property reference for it. A Context reads the store through the
 * delegate's getValue, passing the KProperty held in propertyDelegates. The store runs no
 * migrations and does its work on the IO dispatcher.
 */
package app.settings;

import android.content.Context;

import androidx.datastore.core.DataMigration;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PackageReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class PreferencesStore {
    public static final KProperty<Object>[] propertyDelegates;
    public static final ReadOnlyProperty preferencesStore;

    static {
        // Property reference for the Context "dataStore" delegate
        // The descriptor names a getter taking a Context and returning a DataStore.
        PackageReference owner = new PackageReference(PreferencesStore.class, "app_defaultFlavorRelease");
        PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(owner, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        propertyDelegates = new KProperty[]{dataStoreProperty};
        // The list is empty, so no migrations run before the first read.
        Function1<Context, List<DataMigration<Preferences>>> migrations = context -> Collections.emptyList();
        // SupervisorJob keeps one failed child coroutine from cancelling the whole scope that the
        // DataStore runs on.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        preferencesStore = PreferenceDataStoreDelegateKt.preferencesDataStore("preferences", null, migrations, scope);
    }
}
