package testing;

import org.robolectric.annotation.Config;
import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Robolectric's sandbox leaves Hessian to the class loader that runs the tests: Hessian reads its
 * serializer list through the system class loader, so its classes must be the same in the app.
 */
public class HostConfigurer extends AndroidConfigurer {
    /**
     * Ignored; the value is only passed on to the superclass.
     */
    public HostConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void withConfig(InstrumentationConfiguration.Builder builder, Config config) {
        // The Android defaults are set first, and the Hessian exclusion is added on top of them.
        super.withConfig(builder, config);
        // The trailing dot matches packages under com.caucho only, not other names that begin with
        // those letters.
        builder.doNotAcquirePackage("com.caucho.");
    }
}
