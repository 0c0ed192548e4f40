package com.google.mlkit.vision.barcode;

import android.media.Image;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in (stubs/) for ML Kit's scanner factory (see {@link BarcodeScanner}): the scanner it
 * makes finds QR codes in a camera frame's luminance plane with ZXing, the served decoder, and
 * answers as ML Kit does, with a task of the barcodes found (none when there is no QR code).
 */
public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return image -> {
            if ((options.formats & Barcode.FORMAT_QR_CODE) == 0 || image.getMediaImage() == null) {
                return Tasks.forResult(Collections.<Barcode>emptyList());
            }
            Image.Plane luma = image.getMediaImage().getPlanes()[0];
            ByteBuffer buffer = luma.getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(bytes, luma.getRowStride(),
                    image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
            try {
                Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
                return Tasks.forResult(Collections.singletonList(new Barcode(qrCode(result.getText()))));
            } catch (NotFoundException | com.google.zxing.ChecksumException | com.google.zxing.FormatException e) {
                return Tasks.forResult(Collections.<Barcode>emptyList());
            }
        };
    }

    /** A decoded QR code as ML Kit's barcode reads it: its text, and nothing it can't know. */
    private static BarcodeSource qrCode(String text) {
        return (BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(), new Class<?>[]{BarcodeSource.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getFormat": return Barcode.FORMAT_QR_CODE;
                        case "getValueType": return Barcode.TYPE_TEXT;
                        case "getRawValue":
                        case "getDisplayValue": return text;
                        case "getRawBytes": return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                        default: return null;
                    }
                });
    }
}
