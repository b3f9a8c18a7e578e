/*
 * Turns Retrofit callbacks into two outcomes: a successful response with a body reaches
 * onOcrApiResponse along with the URL-decoded request URL, while an empty body, an HTTP error
 * status or a transport failure each reach onError.
 */
package com.misarel.collabtic.ocr.interfaces.data

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

interface OcrApiCallbackInterface<T> :
  Callback<T>,
  OcrApiUserInterface {

  companion object {
    const val NULL_RESPONSE = "Null OCR API Response"
  }

  fun onOcrApiResponse(
    decodeUrl: String?,
    body: T
  )

  override fun onResponse(
    call: Call<T>,
    response: Response<T>
  ) {
    if (response.isSuccessful) {
      val data = response.body()
      if (data == null) {
        onError(NULL_RESPONSE)
      } else {
        onOcrApiResponse(
          decodeUrl = URLDecoder.decode(
            call.request()?.url()?.toString(),
            StandardCharsets.UTF_8.name()
          ),
          body = data
        )
      }
    } else {
      val errorBody = response.errorBody()
      if (errorBody == null) {
        onError(NULL_RESPONSE)
      } else {
        // string() reads and consumes the OkHttp body stream, so the error body can be read only
        // once.
        onError(errorBody.string())
      }
    }
  }

  override fun onFailure(
    call: Call<T>,
    t: Throwable
  ) {
    onError(t.message)
  }
}
