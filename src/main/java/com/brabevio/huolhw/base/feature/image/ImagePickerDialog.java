package com.brabevio.huolhw.base.feature.image;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.abc.callback.Callbacks;
import com.brabevio.abc.core.bus.EventBus;
import com.brabevio.abc.log.LogUtil;
import com.brabevio.demo.base.settings.AppConfig;
import com.brabevio.demo.base.image.ImageLoader;
import com.brabevio.demo.base.utils.CommonUtils;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.demo.base.utils.StorageUtils;
import com.brabevio.huolhw.base.R;
import com.yuyh.library.imgsel.c.c_2;
import com.yuyh.library.imgsel.d.b_2;

import java.io.File;
import java.util.List;

/**
 * Bottom sheet that lets the user pick one image from the album or take a photo. The result is
 * posted as an ImagePickedEvent tagged with the key.
 */
public class ImagePickerDialog extends BottomSheetDialogFragment {

    private TextView cancelView;
    private TextView albumView;
    private TextView takePhotoView;

    private final int albumRequestCode = 0x11;
    private final int cameraRequestCode = 0x12;

    /**
     * Default photo folder on external storage. openCamera switches to internal storage when no SD
     * card is available.
     */
    private File photoDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
    /**
     * Target file of the current capture. It is kept across recreation so the result can still be
     * found after the camera returns.
     */
    private File currentPhotoFile;

    public ImagePickerDialog() {

    }

    /**
     * Stores the key in the arguments so it survives fragment recreation. Call this before the
     * dialog is attached.
     */
    public ImagePickerDialog withKey(String key) {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }

        getArguments().putString("key", key);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_layout_imgsel, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores the photo path saved in onSaveInstanceState, for when the process was recreated
        // while the camera was open.
        if (savedInstanceState != null && savedInstanceState.containsKey("mCurrentPhotoFile")) {
            //noinspection ConstantConditions
            currentPhotoFile = new File(savedInstanceState.getString("mCurrentPhotoFile"));
        }

        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        albumView = (TextView) view.findViewById(R.id.tv_album);
        takePhotoView = (TextView) view.findViewById(R.id.tv_takephoto);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        albumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.yuyh.library.imgsel.b_2.a().a(imageLoader);
                com.yuyh.library.imgsel.b_2.a().a(ImagePickerDialog.this, buildImageOptions(), albumRequestCode);
            }
        });

        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle req = new Bundle();
                req.putString("permission", Manifest.permission.CAMERA);

                // The camera opens only after the permission service reports that the permission
                // is granted. Otherwise the user is shown a toast.
                ServiceRegistry.getService("permission").onNavigationStart("permission", "check", new ActivityHolder(getActivity()), req, new Callbacks.PermissionCallback() {
                    @Override
                    public void onResult(boolean success, String msg, String data) {
                        if (success) {
                            openCamera();
                        } else {
                            CommonUtils.showToast("请打开相机权限");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the sheet container's default background so the layout's own background shows
        // through.
        final View view = getDialog().getWindow().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentPhotoFile != null) {
            outState.putString("mCurrentPhotoFile", currentPhotoFile.getAbsolutePath());
        }
    }

    private void openCamera() {
        try {
            //指定拍照照片存放地址
            if (!StorageUtils.isSdCardAvailable()) {
                // Falls back to app-private storage when the SD card is missing. This reassignment
                // lasts for the rest of this dialog's life.
                photoDir = new File(getContext().getFilesDir(), "Photo");
            }

            //noinspection ResultOfMethodCallIgnored
            photoDir.mkdirs();
            // The name uses the current time in milliseconds, for example IMG_1500000000000.jpg,
            // so each capture gets a new file.
            currentPhotoFile = new File(photoDir, newPhotoFileName());
            startActivityForResult(buildCaptureIntent(currentPhotoFile), cameraRequestCode);
        } catch (ActivityNotFoundException e) {
            LogUtil.logThrowable("ImageGridMainFragment", e);
        }
    }

    private Intent buildCaptureIntent(File outFile) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri authUri = FileProvider.getUriForFile(getContext(), AppConfig.getProcessName() + ".fileProvider", outFile);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, authUri);
        } else {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
        }

        return captureIntent;
    }

    private String newPhotoFileName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    private c_2 imageLoader = new c_2() {
        @Override
        public void a(Context context, String path, ImageView imageView) {
            ImageLoader.getInstance().display(path, imageView);
        }
    };

    private b_2 buildImageOptions() {

        return new b_2.a_2()
                        .b(false)
                        .g(Color.parseColor("#00000000"))
                        .f(Color.parseColor("#3F51B5"))
                        .b(Color.parseColor("#3F51B5"))
                        .c(R.drawable.base_icon_back)
                        .a("选择图片")
                        .b(Color.parseColor("#e2e2e2"))
                        .f(getResources().getColor(R.color.textcolor_main_gray))
                        .d(Color.parseColor("#030303"))
                        .e(Color.WHITE)
                        .a(false)
                        .d(false)
                        .a(1)
                        .a();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The album result arrives as the "result" string list. Only the first path is used.
        if (requestCode == albumRequestCode && resultCode == Activity.RESULT_OK && data != null) {

            List<String> pathList = data.getStringArrayListExtra("result");
            if (pathList != null && pathList.size() > 0) {
                EventBus.getInstance().onEvent(new ImagePickedEvent(getArguments().getString("key", ""), pathList.get(0)));
            }

        } else if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {

            if (currentPhotoFile != null) {
                EventBus.getInstance().onEvent(new ImagePickedEvent(getArguments().getString("key", ""), currentPhotoFile.getAbsolutePath()));
            }
        }

        // Closes on every result, including cancel and unrelated request codes.
        dismiss();
    }
}
