/*
 * Adapts Coil's ImageRequest.Listener to callbacks without the request: each Coil callback
 * forwards to its twin, and success passes on only the SuccessResult, under the ImageSuccessResult
 * alias.
 */
package app.image

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/** A coil request listener whose callbacks drop the request argument. */
interface ImageLoadListener : ImageRequest.Listener {
    /**
     * Empty defaults let an implementer override only the events it handles.
     */
    fun onStart() {}
    fun onCancel() {}
    fun onError() {}
    fun onSuccess(result: ImageSuccessResult) {}

    override fun onStart(request: ImageRequest) = onStart()
    override fun onCancel(request: ImageRequest) = onCancel()
    override fun onError(request: ImageRequest, result: ErrorResult) = onError()
    override fun onSuccess(request: ImageRequest, result: SuccessResult) = onSuccess(result)
}

typealias ImageSuccessResult = SuccessResult
