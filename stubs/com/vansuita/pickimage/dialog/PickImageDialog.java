// Stand-in for the PickImage library's PickImageDialog (com.vansuita.pickimage), written for this project.
package com.vansuita.pickimage.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lists the .png/.jpg/.jpeg files of the device's public Pictures folder by name; the chosen one
 * goes to the activity's onPickResult when the activity implements IPickResult.
 */
public class PickImageDialog {
    public static PickImageDialog build(PickSetup setup) {
        // This stub ignores the setup argument, unlike the PickImage library, whose dialog takes
        // its options from it.
        return new PickImageDialog();
    }

    public PickImageDialog show(final Activity activity) {
        // Here only image files in the public Pictures folder can be picked, unlike the library,
        // which offers camera and gallery sources.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = folder.listFiles();
        final List<File> images = new ArrayList<File>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                    images.add(file);
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Pick an image")
                .setNegativeButton("Cancel", null);
        if (images.isEmpty()) {
            builder.setMessage("No images found in " + folder.getPath());
        } else {
            String[] names = new String[images.size()];
            for (int i = 0; i < names.length; i++) names[i] = images.get(i).getName();
            builder.setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    File file = images.get(which);
                    PickResult result = file.canRead()
                            ? new PickResult(Uri.fromFile(file), file.getAbsolutePath(), null)
                            : new PickResult(null, null, new IOException("Cannot read " + file.getAbsolutePath()));
                    if (activity instanceof IPickResult) ((IPickResult) activity).onPickResult(result);
                }
            });
        }
        builder.show();
        return this;
    }
}
