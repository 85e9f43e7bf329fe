/*
 * Wraps an articles insert-or-update in a Runnable whose caseIndex picks how it runs. Case 0
 * writes the entities directly. Any other value reruns the same DAO and array as a new case-0
 * instance inside a database transaction.
 */
package com.bp.healthtracker.db.entity;

import com.bp.healthtracker.db.SQLDatabase;

public final class ArticlesEntityArrayRunnable implements Runnable {
  public final ArticlesEntity[] entities;

  public final int caseIndex;

  public ArticlesEntityArrayRunnable(final ArticlesDao articlesDao, final ArticlesEntity[] entities,
      final int caseIndex) {
        this.caseIndex = caseIndex;
        this.articlesDao = articlesDao;
        this.entities = entities;
  }

  public final ArticlesDao articlesDao;

  @Override
  public final void run() {
    switch (caseIndex) {
        case 0:
            // Any exception from the write is caught and dropped, so neither the caller nor the
            // wrapping transaction sees the failure.
            try {
                articlesDao.insertOrUpdate(this.entities);
            } catch (Exception ignore) {
            }
            break;
        default:
            SQLDatabase.Companion.getInstance().runInTransaction(new ArticlesEntityArrayRunnable(articlesDao, this.entities, 0));
            break;
    }
  }
}
