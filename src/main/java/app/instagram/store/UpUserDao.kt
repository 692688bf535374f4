/*
 * Declares insert, delete and read-all operations for InsUpUser records.
 */
package app.instagram.store

import app.timeline2.InsUpUser

public interface UpUserDao {
    public fun insert(`data`: InsUpUser?)

    public fun delete(`data`: InsUpUser?)

    public fun getAll(): List<InsUpUser>
}
