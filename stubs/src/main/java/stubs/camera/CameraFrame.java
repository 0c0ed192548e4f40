package stubs.camera;

import java.io.File;

/**
 * The picture the camera stand-in (stubs/, androidx.camera.lifecycle.ProcessCameraProvider) hands
 * the app's frame analyzer; whoever runs the app here (the tests) sets it. It lives outside the
 * androidx packages, whose classes Robolectric rewrites, so that what is set here stays set.
 */
public final class CameraFrame {
    public static volatile File file;

    private CameraFrame() {
    }
}
