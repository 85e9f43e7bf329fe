/*
 * Values a MarkEntity stores in its state column.
 */
package com.bp.healthtracker.db.entity

enum class MarkState { MARK, OUT_OF_DATE }
