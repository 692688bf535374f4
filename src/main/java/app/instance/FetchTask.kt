package app.instance

/** The remote-config handle seen as the thing that fetches; the same object as [FeatureFlags]. */
typealias FetchTask = FeatureFlags
