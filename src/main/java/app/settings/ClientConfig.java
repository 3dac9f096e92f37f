/*
 * Markwon plugin that, while the configuration is built, sets the link resolver to the library's
 * default LinkResolverDef.
 */
package app.settings;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.LinkResolverDef;
import io.noties.markwon.MarkwonConfiguration;

public final class ClientConfig extends AbstractMarkwonPlugin {
    @Override
    public void configureConfiguration(MarkwonConfiguration.Builder builder) {
        builder.linkResolver(new LinkResolverDef());
    }
}
