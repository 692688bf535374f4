/*
 * Declares HistorySearchDaoImpl as a HistorySearchDao implementation with no members of its own.
 */
package app.search.db

class HistorySearchDaoImpl : HistorySearchDao
