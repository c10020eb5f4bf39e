/*
 * Opens the back camera only once both a detector has come through start and the preview surface
 * exists, whichever comes last. Frames then go to a single worker thread one at a time, and busy
 * marks a frame in flight. stop closes the camera but keeps the detector, so a later
 * surfaceCreated reopens it. release also drops the detector and shuts the worker.
 */
package com.google.mlkit.md.camera

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import timber.log.Timber
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Camera preview (a SurfaceView under the overlay views of the layout). Once started and the
 * surface exists, the back camera runs and each preview frame goes to the detector on a worker
 * thread; frames arriving while one is being decoded are skipped.
 */
@Suppress("DEPRECATION")
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val surfaceView = SurfaceView(context)
    private var detector: Detector<Barcode>? = null
    private var surfaceAvailable = false
    /**
     * One thread keeps decodes in order and never runs two on the detector at once.
     */
    private val worker = Executors.newSingleThreadExecutor()
    /**
     * The preview callback sets this when it hands over a frame, and the worker clears it when
     * that frame is done, so at most one frame waits or decodes at a time.
     */
    private val busy = AtomicBoolean(false)

    /** The open camera, null while stopped. */
    var camera: Camera? = null
        private set

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                // Covers the case where start ran before the surface existed.
                startIfReady()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
                // The camera cannot keep drawing into a destroyed surface; the detector is kept so
                // the next surfaceCreated can reopen it.
                stop()
            }
        })
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun start(detector: Detector<Barcode>) {
        this.detector = detector
        startIfReady()
    }

    fun stop() {
        camera?.let {
            // Clearing the callback first stops frames from reaching the detector once the camera
            // is being released.
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    fun release() {
        stop()
        detector = null
        worker.shutdown()
    }

    private fun startIfReady() {
        val detector = detector ?: return
        // The camera != null check keeps a second call, such as the surface arriving after start,
        // from opening the camera again.
        if (!surfaceAvailable || camera != null) return
        val cam = try {
            Camera.open()
        } catch (e: RuntimeException) {
            Timber.e(e, "camera unavailable")
            null
        } ?: return
        try {
            val parameters = cam.parameters
            val focusModes = parameters.supportedFocusModes
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                cam.parameters = parameters
            }
            // Turns only the on-screen image a quarter turn clockwise; the frame bytes given to
            // the detector keep the sensor's orientation.
            cam.setDisplayOrientation(90)
            cam.setPreviewDisplay(surfaceView.holder)
        } catch (e: Exception) {
            Timber.e(e, "camera setup failed")
            // The opened camera is released here because camera is still null, so stop would not
            // reach it.
            cam.release()
            return
        }
        cam.setPreviewCallback { data, c ->
            if (data == null || !busy.compareAndSet(false, true)) return@setPreviewCallback
            val size = c.parameters.previewSize
            val builder = Frame.Builder()
            builder.setImageData(ByteBuffer.wrap(data), size.width, size.height, ImageFormat.NV21)
            val frame = builder.build()
            worker.execute {
                try {
                    detector.receiveFrame(frame)
                } catch (e: RuntimeException) {
                    Timber.e(e, "frame not decoded")
                } finally {
                    // Kept in finally so that a failed decode still frees the slot; otherwise
                    // every later frame would be skipped.
                    busy.set(false)
                }
            }
        }
        cam.startPreview()
        // Set last, so camera is non-null only once the preview is running.
        camera = cam
    }
}
