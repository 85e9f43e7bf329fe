/*
 * Static entry points that pass transaction starts to a SupportSQLiteDatabase; @JvmStatic lets
 * Java callers invoke them on the class without going through the object instance.
 */
package app.database.compat

import android.database.sqlite.SQLiteTransactionListener
import androidx.sqlite.db.SupportSQLiteDatabase

object SqliteTransactions {
    @JvmStatic
    fun beginTransaction(
        database: SupportSQLiteDatabase,
    ) {
        database.beginTransaction()
    }

    @JvmStatic
    fun beginTransactionWithListener(
        database: SupportSQLiteDatabase,
        transactionListener: SQLiteTransactionListener,
    ) {
        // The database notifies this listener when the transaction begins, commits or rolls back.
        database.beginTransactionWithListener(transactionListener)
    }

    // Not supported by this database; always throws.
    @JvmStatic
    fun execUnsupported(
        database: SupportSQLiteDatabase,
        sql: String,
        bindArgs: Array<out Any?>?,
    ) {
        throw UnsupportedOperationException()
    }

    @JvmStatic
    fun isInTransaction(
        database: SupportSQLiteDatabase,
    ): Boolean {
        return false
    }
}
