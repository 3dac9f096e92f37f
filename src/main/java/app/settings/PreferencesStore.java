package app.settings;

import h.f.v4;

import l.u.c.o_2;
import l.u.c.q_2;
import l.y.g_2;

import m.a.f0;
import m.a.q0;

public final class PreferencesStore {
    public static final g_2<Object>[] propertyDelegates;
    public static final l.v.a preferencesStore;

    static {
        // Property reference for the Context "dataStore" delegate
        g_2[] delegates = new g_2[1];
        // The descriptor names a getter taking a Context and returning a DataStore.
        o_2 owner = new o_2(PreferencesStore.class, "app_defaultFlavorRelease");
        q_2 dataStoreProperty = new q_2(owner, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        delegates[0] = dataStoreProperty;
        propertyDelegates = delegates;
        f.m.b.a migrations = f.m.b.a.o;
        f0 scope = v4.d(q0.c.plus(v4.n(null, 1)));
        // Built once on class initialization under the name "preferences", so every caller shares
        // this one store and its scope.
        preferencesStore = new f.m.b.c("preferences", migrations, scope);
    }
}
