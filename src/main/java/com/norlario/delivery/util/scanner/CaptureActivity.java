/*
 * Opens the camera in onResume and starts the preview once both camera and surface exist,
 * whichever comes second; onPause and onDestroy release the camera. Each preview frame's luminance
 * plane is decoded with ZXing. Frames without a code are skipped, and the first decoded text goes
 * to the listener from the intent before the activity finishes.
 */
package com.norlario.delivery.util.scanner;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.norlario.delivery.R;
import com.norlario.delivery.base.activity.BaseActivity;
import com.norlario.delivery.util.constants.BizConstant;

import java.io.IOException;

import timber.log.Timber;

/**
 * 扫码界面: 打开相机预览, 逐帧识别条码, 识别成功后把结果交给 extra "qr_code_listener" 传入的
 * OnQRCodeResultListener 并关闭
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback {

    private SurfaceHolder surfaceHolder;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; tells onResume whether the preview
     * can start now or must wait for the surface.
     */
    private boolean hasSurface;
    private Camera camera;
    private Camera.Size previewSize;
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void init() {
        surfaceHolder = ((SurfaceView) findViewById(R.id.sv_preview)).getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        camera = Camera.open();
        // Read once per open; onPreviewFrame assumes every frame has these dimensions.
        previewSize = camera.getParameters().getPreviewSize();
        camera.setPreviewCallback(this);
        // The preview needs both camera and surface; if the surface is not there yet,
        // surfaceCreated starts the preview instead.
        if (hasSurface) {
            startPreview();
        }
    }

    @Override
    public void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            Timber.e(e, "camera preview failed");
        }
    }

    private void releaseCamera() {
        // The null check lets onPause and onDestroy both call this, and covers a camera already
        // released after a decode.
        if (camera != null) {
            // The callback is removed before stopping, so no further frame reaches onPreviewFrame
            // for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * 每一帧预览数据(NV21, 前 width*height 字节为亮度)按条码识别, 没有条码的帧忽略
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // The crop rectangle is the whole frame, from 0,0 over width by height, and false means
        // the image is not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width,
                previewSize.height, 0, 0, previewSize.width, previewSize.height, false);
        Result result;
        try {
            result = multiFormatReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return;
        } finally {
            // Runs on success and on failure, clearing the reader's state before the next frame.
            multiFormatReader.reset();
        }
        // 识别成功后不再接收预览帧
        releaseCamera();
        // The listener is read from the intent only after a successful decode.
        OnQRCodeResultListener listener = (OnQRCodeResultListener) getIntent()
                .getSerializableExtra(BizConstant.Scan.QR_CODE_LISTENER);
        listener.onCodeResult(result.getText());
        finish();
    }
}
