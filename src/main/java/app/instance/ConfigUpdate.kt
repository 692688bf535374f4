package app.instance

/** The keys that a remote-config update changed. */
class ConfigUpdate(@JvmField val updatedKeys: Set<String>)
