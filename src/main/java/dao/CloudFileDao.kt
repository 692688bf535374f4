package dao

/**
 * The DAO of the cloud_file table of the cloud-box database. The code calls no query on it yet:
 * it is opened only through CloudBoxDatabase.getDao().
 */
interface CloudFileDao
