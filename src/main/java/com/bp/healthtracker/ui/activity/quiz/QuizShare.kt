package com.bp.healthtracker.ui.activity.quiz

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import com.bp.healthtracker.ui.base.BaseActivity

/**
 * Shares a picture of this screen: the window is drawn into a bitmap, put into the gallery under
 * [name] and offered to the share sheet; [onShared] runs once the sheet is opened. Nothing is
 * shared when the picture cannot be stored.
 */
fun BaseActivity<*, *>.shareScreenShot(name: String, onShared: () -> Unit) {
    val view = window.decorView
    if (view.width <= 0 || view.height <= 0) return
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val uri = try {
        @Suppress("DEPRECATION")
        MediaStore.Images.Media.insertImage(contentResolver, bitmap, name, null)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } ?: return
    val intent = Intent(Intent.ACTION_SEND)
        .setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
    startActivity(Intent.createChooser(intent, null))
    onShared()
}
