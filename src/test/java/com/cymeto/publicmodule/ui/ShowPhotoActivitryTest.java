/*
 * Writes a small PNG to the cache directory, passes its file URI to ShowPhotoActivitry as the
 * "imgUrl" extra, and waits until previewImage has a drawable. The load completes asynchronously,
 * so Wait.until polls before the bitmap is inspected.
 */
package com.cymeto.publicmodule.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class ShowPhotoActivitryTest {
    /** A 2 x 3 pixel PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAADCAYAAAC56t6BAAAAEUlEQVR4nGP4z8DwH4QZMBgAoXkL9U3EmgcAAAAASUVORK5CYII=";

    @Test
    public void showsTheImageItIsGiven() throws Exception {
        // The file name is fixed, so each run overwrites the same file in the application's cache
        // directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode(PNG));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPhotoActivitry.class);
        intent.putExtra("imgUrl", file.toURI().toString());
        // setup() runs the lifecycle that starts the image load; the drawable arrives later.
        ShowPhotoActivitry activity = Robolectric.buildActivity(ShowPhotoActivitry.class, intent).setup().get();

        Wait.until(() -> activity.getBinding().previewImage.getDrawable() != null);
        // Only the height-to-width ratio is compared, with a 0.01 tolerance for rounding in
        // scaling: for example, a 200 x 301 bitmap gives 1.505 and still passes.
        BitmapDrawable shown = (BitmapDrawable) activity.getBinding().previewImage.getDrawable();
        // Glide fits the image to the view, keeping its 2:3 shape.
        assertEquals(1.5, shown.getBitmap().getHeight() / (double) shown.getBitmap().getWidth(), 0.01);
    }
}
