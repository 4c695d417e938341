package com.budiyev.android.codescanner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for code-scanner's CodeScanner: binds a CodeScannerView, keeps the decode callback and
 * the preview state. The camera is a device: a decoded code reaches the app through the callback
 * set with setDecodeCallback.
 */
public class CodeScanner {
    private final CodeScannerView scannerView;
    @Nullable
    private volatile DecodeCallback decodeCallback;
    private volatile boolean previewActive;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        this.scannerView = view;
    }

    public void setDecodeCallback(@Nullable DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        previewActive = true;
    }

    public void releaseResources() {
        previewActive = false;
    }
}
