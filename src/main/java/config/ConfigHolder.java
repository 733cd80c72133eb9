/*
 * Exposes one static mutable flag, initially true, through the single Flags instance published as
 * holder.
 */
package config;

/**
 * Holds a shared on/off flag.
 */
public interface ConfigHolder {
    final class Flags {
        public static boolean enabled = true;
        public static final Flags INSTANCE = new Flags();

        public final boolean isEnabled() {
            return enabled;
        }
    }

    Flags holder = Flags.INSTANCE;
}
