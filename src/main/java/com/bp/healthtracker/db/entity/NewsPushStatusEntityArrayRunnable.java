package com.bp.healthtracker.db.entity;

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
    // Case 0 inserts or updates quietly; any other value saves in a transaction. Either way, the
    // write runs on the calling thread.
    switch (caseIndex) {
        case 0:
            NewPushStatusEntityKt.insertOrUpdateQuietly(newsPushStatusDao, this.entities);
            break;
        default:
            NewPushStatusEntityKt.saveInTransaction(newsPushStatusDao, this.entities);
            break;
    }
  }
}
