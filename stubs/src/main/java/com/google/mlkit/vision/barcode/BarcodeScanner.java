package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import java.util.List;

/**
 * Stand-in (stubs/) for ML Kit's barcode scanner, whose detector is a native library that can't
 * run on the JVM: the members the app calls. {@link BarcodeScanning} makes one that decodes with
 * ZXing.
 */
public interface BarcodeScanner {
    Task<List<Barcode>> process(InputImage image);
}
