package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;
import javax.imageio.ImageIO;
import stubs.camera.CameraFrame;

/**
 * Stand-in (stubs/) for CameraX's camera provider: there is no camera here. Binding an
 * {@link ImageAnalysis} hands its analyzer, on the analyzer's executor, one frame read from the
 * image file {@link CameraFrame#file} (none while it is null), as the camera's YUV_420_888 frames are: a
 * luminance plane and two flat chroma planes. Preview shows nothing.
 */
public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /**
     * Does nothing in this stub, whereas CameraX unbinds every use case from every lifecycle it
     * was bound to.
     */
    public void unbindAll() {
    }

    /** The app takes no use of the camera handle, so there is none. */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        File picture = CameraFrame.file;
        for (UseCase useCase : useCases) {
            if (!(useCase instanceof ImageAnalysis) || picture == null) continue;
            ImageAnalysis.Analyzer analyzer = field(useCase, "mSubscribedAnalyzer");
            Executor executor = field(useCase, "mSubscribedAnalyzerExecutor");
            if (analyzer == null) continue;
            FrameImage image = FrameImage.read(picture);
            executor.execute(() -> analyzer.analyze(new FrameProxy(image)));
        }
        // Gives null here, whereas CameraX returns the Camera that the use cases were bound to.
        return null;
    }

    /** The analyzer the app set: CameraX keeps it to itself until a camera runs it. */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object analysis, String name) {
        try {
            Field field = ImageAnalysis.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(analysis);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A YUV_420_888 frame made from a picture file. */
    static final class FrameImage extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        private FrameImage(int width, int height, Plane[] planes) {
            this.width = width;
            this.height = height;
            this.planes = planes;
        }

        static FrameImage read(File file) {
            BufferedImage picture;
            try {
                picture = ImageIO.read(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            int width = picture.getWidth();
            int height = picture.getHeight();
            byte[] luma = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int rgb = picture.getRGB(x, y);
                    int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                    luma[y * width + x] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
                }
            }
            byte[] chroma = new byte[((width + 1) / 2) * ((height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            return new FrameImage(width, height, new Plane[]{
                    new FramePlane(luma, width, 1), new FramePlane(chroma, (width + 1) / 2, 1), new FramePlane(chroma, (width + 1) / 2, 1),
            });
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        /**
         * Always 0 in this stub, whereas a camera image carries its capture time in nanoseconds.
         */
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        /**
         * Releases nothing, unlike a camera Image, whose close frees its buffers for reuse.
         */
        @Override public void close() { }
    }

    private static final class FramePlane extends Image.Plane implements ImageProxy.PlaneProxy {
        private final byte[] bytes;
        private final int rowStride;
        private final int pixelStride;

        FramePlane(byte[] bytes, int rowStride, int pixelStride) {
            this.bytes = bytes;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return pixelStride; }
        @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
    }

    /** The frame as CameraX hands it to an analyzer. */
    private static final class FrameProxy implements ImageProxy, ImageInfo {
        private final FrameImage image;
        private Rect cropRect;

        FrameProxy(FrameImage image) {
            this.image = image;
            this.cropRect = new Rect(0, 0, image.getWidth(), image.getHeight());
        }

        @Override public void close() { image.close(); }
        @Override public Rect getCropRect() { return cropRect; }
        @Override public void setCropRect(Rect rect) { cropRect = rect; }
        @Override public int getFormat() { return image.getFormat(); }
        @Override public int getHeight() { return image.getHeight(); }
        @Override public int getWidth() { return image.getWidth(); }
        @Override public PlaneProxy[] getPlanes() { return (PlaneProxy[]) Arrays.copyOf(image.getPlanes(), 3, PlaneProxy[].class); }
        @Override public ImageInfo getImageInfo() { return this; }
        @Override public Image getImage() { return image; }
        @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
        @Override public long getTimestamp() { return 0; }
        /**
         * Always 0 here, whereas CameraX reports how far the frame must turn to match the target
         * rotation.
         */
        @Override public int getRotationDegrees() { return 0; }
        /**
         * Adds nothing to the builder, unlike CameraX, which fills in the frame's EXIF details.
         */
        @Override public void populateExifData(ExifData.Builder exifBuilder) { }
    }
}
