/*
 * A reusable kotlinx.serialization Json builder block that turns on ignoreUnknownKeys, so decoding
 * skips JSON properties that have no matching field instead of failing.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfig extends Lambda implements Function1 {
    public static final JsonConfig instance = new JsonConfig();

    public JsonConfig() {
        // Arity 1 marks this Lambda as a one-argument function.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Throws ClassCastException for any other type; sets ignoreUnknownKeys and returns Unit.
        JsonBuilder json = (JsonBuilder) o;
        json.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
