package com.bp.healthtracker.db.entity;

/**
 * Runs an articles write on whatever thread calls run, so the caller chooses the thread.
 */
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
    // Case 0 inserts while ignoring errors; any other value saves in a transaction.
    switch (caseIndex) {
        case 0:
            ArticlesEntityKt.insertIgnoringErrors(articlesDao, this.entities);
            break;
        default:
            ArticlesEntityKt.saveInTransaction(articlesDao, this.entities);
            break;
    }
  }
}
