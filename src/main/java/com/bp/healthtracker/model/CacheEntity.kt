/*
 * Empty marker interface that declares no members for implementers to supply.
 */
package com.bp.healthtracker.model

interface CacheEntity
