/*
 * An immutable value pairing a name and a photo string, both required.
 */
package com.bp.healthtracker.network.news.entity

data class CommentUser(
    val name: String,
    val photo: String,
)
