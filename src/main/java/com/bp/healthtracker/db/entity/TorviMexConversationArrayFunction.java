/*
 * Runs a write over a TorviMexConversationEntity array on the connection given to invoke.
 * caseIndex 0 deletes the entities and any other value inserts or updates them. This matches the
 * treatment and heart rate array functions and is the reverse of the blood glucose and blood
 * pressure ones.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class TorviMexConversationArrayFunction implements Function1 {
  public final TorviMexConversationEntity[] entities;

  public final int caseIndex;

  public TorviMexConversationArrayFunction(
      final TorviMexConversationDao_Impl torviMexConversationDao, final TorviMexConversationEntity[] entities, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.torviMexConversationDao = torviMexConversationDao;
        this.entities = entities;
  }

  public final TorviMexConversationDao_Impl torviMexConversationDao;

  @Override
  public final Object invoke(final Object connection) {
    switch (caseIndex) {
        case 0:
            return TorviMexConversationDao_Impl.deleteLambda(torviMexConversationDao, this.entities, (SQLiteConnection) connection);
        default:
            return TorviMexConversationDao_Impl.insertOrUpdateLambda(torviMexConversationDao, this.entities, (SQLiteConnection) connection);
    }
  }
}
