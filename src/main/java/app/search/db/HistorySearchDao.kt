package app.search.db

/** Data access for the search history table; no query of it is called yet. */
interface HistorySearchDao
