package app.settings;

import io.noties.markwon.LinkResolverDef;
import io.noties.markwon.MarkwonConfiguration;

public final class ClientConfig extends io.noties.markwon.AbstractMarkwonPlugin {
    @Override
    public void configureConfiguration(MarkwonConfiguration.Builder builder) {
        builder.linkResolver(new LinkResolverDef());
    }
}
