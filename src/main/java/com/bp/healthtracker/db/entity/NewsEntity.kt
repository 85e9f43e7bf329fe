package com.bp.healthtracker.db.entity

import android.graphics.Bitmap
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.bp.healthtracker.R
import com.bp.healthtracker.network.news.entity.CommentUser
import com.frame.mvvm.base.Ktx
import java.lang.ref.SoftReference

/**
 * A news item of the app's server, cached in the NewsEntity table (columns in the order of
 * NewsDao_Impl). isRead/readTime mark items the user opened.
 */
@Entity(tableName = "NewsEntity")
data class NewsEntity(
    @PrimaryKey
    var newsId: Long = 0,
    var mediaId: Long = 0,
    var publishTime: Long = 0,
    var linkUrl: String? = null,
    var title: String? = null,
    var orgImgUrl: String? = null,
    var imgUrl: String? = null,
    var thumbnailUrl: String? = null,
    var videoUrl: String? = null,
    var content: String? = null,
    var mediaName: String? = null,
    var mediaIcon: String? = null,
    var contentTotalLength: Int = 0,
    var mediaHomeUrl: String? = null,
    var type: Int = 0,
    var author: String? = null,
    var voiceUrl: String? = null,
    var categoryId: String? = null,
    var isHot: Int = 0,
    var hotWordFlag: Int = 0,
    var tags: String? = null,
    var areaKeywords: String? = null,
    /** Source image size as "width*height" (or "width,height"). */
    var srcImageWh: String? = null,
    var isTopic: Int = 0,
    var isRead: Int? = null,
    var readTime: Long? = null,
    var groupType: Int? = null,
    var commentCount: Int? = null,
    var commentatorList: String? = null,
) {
    /** Image loaded for a notification; never stored or serialised. */
    @Ignore
    @Transient
    var imageBmp: SoftReference<Bitmap?>? = null

    /** Commentator avatar (or retention cover) loaded for a notification; never stored. */
    @Ignore
    @Transient
    var commentHeadBmp: SoftReference<Bitmap?>? = null

    /** Commentators of a push item, parsed from commentatorList; never stored. */
    @Ignore
    @Transient
    val commentUserNames = ArrayList<CommentUser>()

    /** Avatars of [commentUserNames], index-aligned (null where one failed); never stored. */
    @Ignore
    @Transient
    val commentBmp = ArrayList<SoftReference<Bitmap?>?>()

    /** Name of the media kind of a media item: audio for voice, else video. */
    val mediaTypeName: String
        get() = Ktx.getAppContext().getString(if (isVoice) R.string.news_media_audio else R.string.news_media_video)

    /** The image a push shows: the full image, else the list image. */
    val pushPreImage: String?
        get() = imgUrl?.takeIf { it.isNotEmpty() } ?: listPreImage

    val isVideo: Boolean
        get() = !videoUrl.isNullOrEmpty()

    val isVoice: Boolean
        get() = !voiceUrl.isNullOrEmpty()

    /** A video or audio item, shown with a media badge. */
    val isHasMedia: Boolean
        get() = isVideo || isVoice

    /** The image shown in lists: thumbnail, else the image, else the original image. */
    val listPreImage: String?
        get() = thumbnailUrl?.takeIf { it.isNotEmpty() } ?: imgUrl?.takeIf { it.isNotEmpty() } ?: orgImgUrl?.takeIf { it.isNotEmpty() }

    val isHasImage: Boolean
        get() = !listPreImage.isNullOrEmpty()

    /** Height over width of the source image, null when unknown. */
    val wHProportion: Float?
        get() {
            val parts = srcImageWh?.split('*', 'x', ',')?.mapNotNull { it.trim().toFloatOrNull() } ?: return null
            if (parts.size < 2 || parts[0] <= 0f) return null
            return parts[1] / parts[0]
        }

    /** Badge of a media item: the audio icon for voice, the play icon for video. */
    @get:JvmName("mediaIconResValue")
    val mediaIconRes: Int
        get() = getMediaIconRes()

    fun getMediaIconRes(): Int = if (isVoice) R.drawable.svg_audio_frequency else R.drawable.svg_play
}
