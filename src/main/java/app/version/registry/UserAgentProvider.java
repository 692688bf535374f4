/*
 * Supplies a user-agent string; UserAgentBuilder builds it from library versions.
 */
package app.version.registry;

public interface UserAgentProvider {

    String getUserAgent();
}
