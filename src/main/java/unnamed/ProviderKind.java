/*
 * Lazily supplies kotlinx.serialization JSON serial descriptors: each instance fixes an index, and
 * invoke() maps it to a serializer's descriptor, with one shared instance per valid index.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class ProviderKind extends Lambda implements Function0 {

    // Returns the shared value of the holder selected by index.
    @Override
    public final Object invoke() {
        // Looks the descriptor up on every call and stores nothing.
        switch (index) {
            case 0: return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 1: return JsonNullSerializer.INSTANCE.getDescriptor();
            // Position 2 of the JsonElement descriptor, not the top-level descriptor.
            case 2: return JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);
            case 3: return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 4: return JsonArraySerializer.INSTANCE.getDescriptor();
            // Any index outside 0..4, such as 5 or -1, ends here, where throw null raises a
            // NullPointerException.
            default: throw null;
        }
    }

    /**
     * Index is unchecked; a bad value fails only later in invoke().
     */
    public ProviderKind(int index) {
        // Arity 0 matches Function0's zero-argument invoke().
        super(0);
        this.index = index;
    }

    public final int index;

    /**
     * One instance per index invoke() accepts.
     */
    public static final ProviderKind zero = new ProviderKind(0);
    public static final ProviderKind one = new ProviderKind(1);
    public static final ProviderKind two = new ProviderKind(2);
    public static final ProviderKind three = new ProviderKind(3);
    public static final ProviderKind four = new ProviderKind(4);
}
