/*
 * Abstracts taking a photo through CameraSource, with optional shutter and JPEG callbacks, and
 * exposes the capture size and a way to pick a picture from the gallery.
 */
package com.misarel.collabtic.ocr.interfaces.interaction

import com.misarel.collabtic.ocr.camera.CameraSource
import com.google.android.gms.common.images.Size

interface OcrTakePictureInterface {
  fun takePicture(
    shutter: CameraSource.ShutterCallback?,
    jpeg: CameraSource.PictureCallback?
  )

  val takePictureSize: Size
  fun getGalleryPicture()
}
