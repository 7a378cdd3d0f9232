/*
 * Helpers for picking images. They build gallery-pick or camera-capture intents, name and place
 * the capture file under external storage, and turn a returned Uri into a file path or a re-saved
 * image Uri. The camera branch stores its output Uri in the static mImageCaptureUri. A caller that
 * reads that field after a capture therefore depends on getCaptureIntent having run first and on
 * no later camera intent replacing the value. uniqueNameGenerator and the private MD5 generator
 * produce the capture file names.
 */
package pro.manager.attendance.app.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.UUID;

public class CameraUtils {

    /**
     * Set by getCaptureIntent for camera captures to the FileProvider Uri the camera writes into;
     * it keeps its last value until the next camera intent is built.
     */
    public static Uri mImageCaptureUri;

    /**
     * Picks a strategy by plain substring checks on the whole Uri string. A Uri containing
     * mediaKey is decoded and saved again, and one containing file is returned as is. Any other
     * Uri is queried for the media DATA column, with null returned when the query gives no cursor
     * or no rows.
     */
    public static String getRealPathFromURI(Context ctx, Uri contentUri) {
        if (contentUri.toString().contains("mediaKey")) {
            return getImageUrlWithAuthority(ctx, contentUri);
        } else if (contentUri.toString().contains("file")) {
            return contentUri.toString();
        } else {
            String[] proj = {MediaStore.Images.Media.DATA};
            CursorLoader loader = new CursorLoader(ctx, contentUri, proj, null, null, null);
            // Calling loadInBackground directly runs the query on the current thread.
            Cursor cursor = loader.loadInBackground();

            if (cursor != null && cursor.getCount() > 0) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // Only the first row is read; any further matching rows are ignored.
                cursor.moveToFirst();
                String result = cursor.getString(columnIndex);
                cursor.close();
                return result;
            } else {
                if (cursor != null) cursor.close();
                return null;
            }
        }

    }


    /**
     * Opens the stream behind the Uri, decodes it into a Bitmap and stores it again through
     * MediaStore, returning the new image Uri as a string. Returns null when the Uri has no
     * authority or the stream cannot be opened.
     */
    public static String getImageUrlWithAuthority(Context context, Uri uri) {
        InputStream is = null;
        if (uri.getAuthority() != null) {
            try {
                is = context.getContentResolver().openInputStream(uri);
                // decodeStream returns null for data that is no image, which gives no path.
                Bitmap bmp = BitmapFactory.decodeStream(is);
                if (bmp == null) return null;
                return writeToTempImageAndGetPathUri(context, bmp).toString();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the stream on success, on a null bitmap and on a
                // missing file alike.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Inserts the bitmap into the shared media store under the title Title. It then asks the media
     * scanner to scan the Uri that the insert returned, and returns that same string parsed into a
     * Uri.
     */
    public static Uri writeToTempImageAndGetPathUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        inContext.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(path)));
        return Uri.parse(path);
    }

    /**
     * Returns a File for a new image under MarkAttendance/Photos on external storage, creating the
     * folder when it is absent. The file itself is only named, not created, and an existing file
     * with that name is deleted first.
     */
    public static File createImageFile(String prefix) {
        File directory = Environment.getExternalStorageDirectory();
        File file = new File(directory, "MarkAttendance" + "/" + "Photos");
        if (!file.exists()) {
            file.mkdirs();
        }

        String fileName = uniqueNameGenerator(prefix);
        file = new File(file, fileName);

        if (file.exists()) {
            file.delete();
        }
        return file;
    }


    /**
     * Builds a short name. It drops the dashes from a random UUID to get 32 hex digits and keeps
     * the first 8 of them. It hashes those with MD5, renders the hash in base 36 upper case and
     * keeps the first quarter of its characters. For example, a 25-character hash keeps 25 / 4 = 6
     * characters, so prefix IMG gives IMG- followed by six characters and .jpg.
     */
    public static String uniqueNameGenerator(String prefix) {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        int uuidPartLength = uuid.length() / 4;
        uuid = uuid.substring(0, uuidPartLength);
        String hash = new Md5FileNameGenerator().generate(uuid).toUpperCase();
        int hashPartLength = hash.length() / 4;
        String fileName = prefix + "-" + hash.substring(0, hashPartLength) + ".jpg";
        Log.d("FileName", fileName);
        return fileName;
    }

    private static class Md5FileNameGenerator implements FileNameGenerator {

        private static final String HASH_ALGORITHM = "MD5";
        private static final int RADIX = 10 + 26; // 10 digits + 26 letters

        @Override
        public String generate(String imageUri) {
            byte[] md5 = getMD5(imageUri.getBytes());
            // The digest bytes are read as a signed two's-complement number and made non-negative,
            // so toString never emits a leading minus sign.
            BigInteger bi = new BigInteger(md5).abs();
            return bi.toString(RADIX);
        }

        /**
         * Returns the 16-byte MD5 digest of data, or null if MD5 is unavailable; that failure is
         * only logged.
         */
        private byte[] getMD5(byte[] data) {
            byte[] hash = null;
            try {
                MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITHM);
                digest.update(data);
                hash = digest.digest();
            } catch (NoSuchAlgorithmException e) {
                Log.d("PINGO", "Error:: " + e.getMessage());
            }
            return hash;
        }
    }

    /**
     * Maps a source string to a file name; Md5FileNameGenerator does this by hashing the input.
     */
    public interface FileNameGenerator {
        String generate(String imageUri);
    }


    /**
     * Returns an intent for choose_photo, which is compared with ImagePickerSheet.GALLERY and
     * ImagePickerSheet.CAMERA; any other value gives null. With removable external storage, the
     * intent is built only while the storage is mounted, and otherwise a toast is shown and null
     * is returned.
     */
    public static Intent getCaptureIntent(Context context, int choose_photo, String prefix) {

        if (Environment.isExternalStorageRemovable()) {
            if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                Intent intent = null;
                if (choose_photo == ImagePickerSheet.GALLERY) {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    final List<ResolveInfo> pickActivities = context.getPackageManager().queryIntentActivities(intent, 0);

                    // The pick intent is pinned by component and by package to the first activity
                    // the package manager resolves, so it opens that app directly without a
                    // chooser.
                    final ResolveInfo res = pickActivities.get(0);
                    final String packageName = res.activityInfo.packageName;

                    Intent i = new Intent(intent);
                    ComponentName cName = new ComponentName(res.activityInfo.packageName, res.activityInfo.name);
                    i.setComponent(cName);
                    i.setPackage(packageName);

                    return i;
                } else if (choose_photo == ImagePickerSheet.CAMERA) {
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The FileProvider authority is the application package name plus .provider,
                    // so a provider with exactly that authority must be declared for the call to
                    // succeed.
                    mImageCaptureUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", createImageFile(prefix));
                    // EXTRA_OUTPUT tells the camera app to write the full image to
                    // mImageCaptureUri, which the caller reads after the result comes back.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                    try {
                        intent.putExtra("return-data", true);
                        return intent;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(context, "SD Card Not available", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Non-removable storage: the same gallery and camera branches as above, without the
            // mounted check or the toast.
            Intent intent = null;
            if (choose_photo == ImagePickerSheet.GALLERY) {
                intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);


                final List<ResolveInfo> pickActivities = context.getPackageManager().queryIntentActivities(intent, 0);

                final ResolveInfo res = pickActivities.get(0);
                final String packageName = res.activityInfo.packageName;

                Intent i = new Intent(intent);
                ComponentName cName = new ComponentName(res.activityInfo.packageName, res.activityInfo.name);
                i.setComponent(cName);
                i.setPackage(packageName);

                return i;
            } else if (choose_photo == ImagePickerSheet.CAMERA) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mImageCaptureUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", createImageFile(prefix));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                try {
                    intent.putExtra("return-data", true);
                    return intent;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
