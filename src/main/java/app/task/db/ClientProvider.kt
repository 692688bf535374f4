package app.task.db

import dao.AigcTemplateDao

/**
 * Supplies an AigcTemplateDao. Implementations decide which instance is returned.
 */
interface ClientProvider {
    fun getClient(): AigcTemplateDao
}
