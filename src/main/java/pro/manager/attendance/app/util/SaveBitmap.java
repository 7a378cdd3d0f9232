package pro.manager.attendance.app.util;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ShortBuffer;

/**
 * تستخدم لحفظ CONVAS BITMAP الى ملف
 * وتعيد مسار الملف
 */
public class SaveBitmap {

    public static final int SDK_VERSION;



    static {
        // Computed once, when the class is loaded.
        SDK_VERSION = getSdkVersion();

    }


    private static int getSdkVersion() {

        try {
            // Build.VERSION.SDK is the API level stored as a string. When it cannot be parsed, the
            // result is 3.
            return Integer
                    .parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            return 3;
        }
    }


    /**
     * Writes the bitmap as a PNG named name1.png through name199.png, using the first number not
     * already taken under the external storage root plus path. Returns the absolute file path, or
     * null when every slot is taken or any exception is thrown.
     */
    public static String saveBitmap(Bitmap mBitmap, String path, String name) {
        String fn = null;
        try {
            File root = Environment.getExternalStorageDirectory();
            File folder = new File(root, path);
            // Its result is ignored. If the folder cannot be created, opening the stream throws
            // and the method returns null.
            folder.mkdirs();
            int x = 1;
            File fullPath = null;
            for (; x < 200; x++) {
                fn = name + x + ".png";
                fullPath = new File(folder, fn);
                if (fullPath.exists())
                    continue;
                else
                    break;
            }

            // Reached with an existing file only after all 199 names were found in use.
            if (!fullPath.exists()) { // لاعادة الاسم
                fn = fullPath.getAbsolutePath();
                try (FileOutputStream os = new FileOutputStream(fn)) {
                    // PNG compression is lossless, so the quality value of 100 has no effect on
                    // the output.
                    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);

                    os.flush();
                }

                return fn;
            } else
                return null;

        } catch (Exception ex) {

        }
        return null;
    }

    /**
     * Swaps the red and blue fields of every 16-bit pixel. The buffer's length is width*height
     * shorts, so it fits a 2-byte-per-pixel bitmap of exactly that size.
     */
    static void bitmapBGRtoRGB(Bitmap bitmap, int width, int height) {

        short[] pixelValues = new short[width * height];

        // wrap the pixelValues array into a shortbuffer object
        ShortBuffer buffer = ShortBuffer.wrap(pixelValues);

        // copy Bitmap's pixels in that buffer :
        bitmap.copyPixelsToBuffer(buffer);

        // a short contains two bytes.
        // A 16 bit RGB565 pixel-color is also stored in two bytes
        // each color is stored in 5 or 6 bits within those 16 bit
        for (int index = 0; index < pixelValues.length; index++) {
            // Sign extension of the short is safe here, because every mask below keeps only the
            // low 16 bits.
            short pixel = pixelValues[index];
            // get the 3 color-channels of a pixel in 16 bit RGB565 format
            // :
            int r = pixel & 0xf800; // bit masks
            int g = pixel & 0x07e0;
            int b = pixel & 0x001f;
            // shiffle the bits for each color-channel :
            r = r >> 11; // shift right
            // This moves the 5 blue bits into the top field. For example, 0x001F becomes 0xF800,
            // and 0xF800 becomes 0x001F through the shift above.
            b = b << 11; // shift left
            // re-assemble :
            pixel = (short) (r | g | b);
            pixelValues[index] = pixel;
        }
        // copy from the RGB pixelValues array back into the Bitmap :
        ((Buffer) buffer).rewind();
        // The buffer is rewound first so that the copy starts at the first pixel rather than at
        // the end left by the earlier copy.
        bitmap.copyPixelsFromBuffer(buffer);
    }
}
