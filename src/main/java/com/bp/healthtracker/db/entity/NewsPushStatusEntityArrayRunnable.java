/*
 * Runs a news push status insert-or-update as a Runnable. caseIndex 0 calls the DAO at once. Any
 * other value hands a fresh case-0 instance, with the same DAO and array, to runInTransaction on
 * the SQLDatabase instance, so the write happens inside one transaction.
 */
package com.bp.healthtracker.db.entity;

import com.bp.healthtracker.db.SQLDatabase;

public final class NewsPushStatusEntityArrayRunnable implements Runnable {
  public final NewsPushStatusEntity[] entities;

  public final int caseIndex;

  public NewsPushStatusEntityArrayRunnable(final NewsPushStatusDao newsPushStatusDao,
      final NewsPushStatusEntity[] entities, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.newsPushStatusDao = newsPushStatusDao;
        this.entities = entities;
  }

  public final NewsPushStatusDao newsPushStatusDao;

  @Override
  public final void run() {
    switch (caseIndex) {
        case 0:
            // Exceptions are caught and dropped, so the surrounding transaction ends normally even
            // when the write fails.
            try {
                newsPushStatusDao.insertOrUpdate(this.entities);
            } catch (Exception ignore) {
            }
            break;
        default:
            SQLDatabase.Companion.getInstance().runInTransaction(new NewsPushStatusEntityArrayRunnable(newsPushStatusDao, this.entities, 0));
            break;
    }
  }
}
