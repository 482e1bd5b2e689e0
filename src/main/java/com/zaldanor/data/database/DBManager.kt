/*
 * Process-wide singleton that builds the Room database on first use and exposes its user DAO. Both
 * are lazy, so nothing is opened until userDao is first read.
 */
package com.zaldanor.data.database

import androidx.room.Room
import com.zaldanor.base.BaseApplication
import com.zaldanor.data.database.dao.UserDao
import kotlin.LazyThreadSafetyMode

class DBManager private constructor() {

    companion object {
        val instance: DBManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DBManager()
        }
    }

    private val database: AppDatabase by lazy {
        Room.databaseBuilder(
            BaseApplication.getInstance(),
            AppDatabase::class.java, "picturemushroom.db"
        )
            .build()
    }

    val userDao: UserDao by lazy { database.userDao() }
}
