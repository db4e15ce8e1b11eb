/*
 * Handles the upload of a return order. It loads the existing receipt and shows its photos in a
 * grid whose add tile disappears once a server-given count is reached. The user can add local
 * images through a picker, delete tiles, and submit a remark with the changes. photoList is the
 * shared model and mixes two kinds of entry: String paths of local images not yet sent, and
 * SigninFile records already on the server, while serverPhotos and removedPhotoIds track which
 * server files were deleted locally. onInitData fills the list, refreshImageBox redraws the grid
 * after every change, and submitReturnOrder sends only the String entries plus the removed ids,
 * then reloads.
 */
package com.brabevio.huolhw.bill;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.components.flow.XFlowLayout;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.demo.base.image.ImageLoader;
import com.brabevio.huolhw.model.DataResponse;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.model.ServerConfig;
import com.brabevio.huolhw.api.driver.DriverApi;
import com.brabevio.huolhw.order.model.OrderSigninInfo;
import com.brabevio.huolhw.driver.report.OrderReportApi;
import com.brabevio.huolhw.base.R;
import com.yuyh.library.imgsel.ui.ISListActivity;

import d.a.a.f;

import java.util.ArrayList;
import java.util.List;

public class UploadReturnOrderFragment extends AbsFragment {
    @BindView(R.id.toolbar)
    CommToolbar toolbar;
    @BindView(R.id.edit_return_order_remark)
    EditText editReturnOrderRemark;
    @BindView(R.id.toolbarWrapper)
    LinearLayout toolbarWrapper;
    @BindView(R.id.tv_return_order_remark_number)
    TextView tvReturnOrderRemarkNumber;
    @BindView(R.id.button_upload_return_order)
    Button buttonUploadReturnOrder;
    /**
     * Kept from onInitView so onDestroyView can release the fragment-level bindings.
     */
    Unbinder butterKnifeUnbinder;

    /**
     * With no photos at all it submits at once. Otherwise, on an io thread, each String entry is
     * replaced by the absolute path of the file that f.a(context).c(path) returns, and the submit
     * then runs back on the main thread; SigninFile entries pass through untouched.
     */
    @OnClick(R.id.button_upload_return_order)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.button_upload_return_order) {
            if (photoList.size() <= 0) {
                submitReturnOrder();
            } else {
                showLoading();

                // 在后台线程压缩本地照片，完成后回到主线程提交
                uploadDisposable = Observable.just(new Object())
                        .subscribeOn(Schedulers.io())
                        .map(new Function<Object, Object>() {
                            @Override
                            public Object apply(Object o) throws Exception {
                                // Entries are replaced in place with set, so positions and the
                                // photo count stay the same while paths change.
                                for (int i = 0; i < photoList.size(); i++) {
                                    if (photoList.get(i) instanceof String) {
                                        String newPath = f.a(getContext()).c((String) photoList.get(i)).getAbsolutePath();
                                        photoList.set(i, newPath);
                                    }
                                }
                                return o;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) {
                                // The loading indicator stays up here; submitReturnOrder's
                                // response callback hides it.
                                submitReturnOrder();
                                // Clearing the field tells onDestroy there is no pending job to
                                // dispose.
                                uploadDisposable = null;
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                // A picked photo that cannot be read: nothing is submitted.
                                hideLoading();
                                showToast("回单上传失败");
                                uploadDisposable = null;
                            }
                        });
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bill_fragment_return_order_upload;
    }

    @Override
    protected void onInitView(View view) {
        butterKnifeUnbinder = ButterKnife.bind(this, view);
        StatusBarHelper statusBarHelper = new StatusBarHelper(toolbarWrapper);
        setTitleBar(statusBarHelper.build());
        setupTitleBar("回单上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // All three keys must be present or none is read, leaving the ids null until onInitData's
        // response may set billId and orderId.
        if (getArguments().containsKey("id") && getArguments().containsKey("orderid") && getArguments().containsKey("taskId")) {
            billId = getArguments().getString("id");
            orderId = getArguments().getString("orderid");
            taskId = getArguments().getString("taskId");
        }

        // 若恢复原启动时被销毁的页面，则尝试从原缓存中拉取照片信息
        if (savedState != null) {
            // Restores only what onSaveInstanceState wrote under the same key; any server entries
            // in it are dropped again when onInitData's response arrives.
            photoList = (List<Object>) savedState.getSerializable("photoList");
        }

        setupRemarkWatcher();
    }

    private void setupRemarkWatcher() {
        editReturnOrderRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // The counter shows the current length over a fixed 120, for example 37/120; it
                // does not limit input by itself.
                tvReturnOrderRemarkNumber.setText(length + "/120");
            }
        });
    }

    @BindView(R.id.view_image_box)
    XFlowLayout viewImageBox;
    /**
     * Request code shared by openImagePicker and onActivityResult to recognize the picker's
     * result.
     */
    private final int PICK_REQUEST_CODE = 17;
    private List<Object> photoList = new ArrayList<>();
    /**
     * Set by refreshImageBox to maxPhotoCount minus the list size and handed to the picker config,
     * so it reflects the last redraw.
     */
    private int remainingPhotoSlots;
    /**
     * Starts at 1 and is replaced by the server's report count; a count that does not parse keeps
     * the previous value.
     */
    private int maxPhotoCount = 1;
    //标记服务器拉取的照片集合是否为空
    private boolean serverPhotosEmpty = false;
    //是否此回单无备注
    private boolean remarkEmpty = false;
    //标记此回单是否尚未提交至服务器，若为true，提交时回单id为空
    private boolean hasNoBillOnServer = false;

    /**
     * Rebuilds the grid from scratch: one tile per photoList entry in list order, then an add tile
     * only while there is room. With maxPhotoCount 3 and two photos, remainingPhotoSlots is 1 and
     * the grid shows two photos plus the add tile; with three photos, no add tile appears.
     */
    private void refreshImageBox() {
        remainingPhotoSlots = maxPhotoCount - photoList.size();
        viewImageBox.removeAllViews();
        for (Object o : photoList) {
            PhotoItemView photoItem = new PhotoItemView();
            photoItem.bindPhoto(o);
            viewImageBox.addView(photoItem.itemView);
        }

        if (photoList.size() < maxPhotoCount) {
            PhotoAddView addItem = new PhotoAddView();
            viewImageBox.addView(addItem.itemView);
        }
    }

    private String billId;
    private String orderId;
    private String taskId;
    private List<OrderSigninInfo.SigninFile> serverPhotos = new ArrayList<>(); // 服务器已上传的图片
    private List<String> removedPhotoIds = new ArrayList<>(); // 本地删除的已上传照片文件Id

    /**
     * The overridden a method only forwards to the app's ImageLoader, so the picker shows
     * thumbnails through the same loader as the grid.
     */
    private com.yuyh.library.imgsel.c.c_2 imageLoader = new com.yuyh.library.imgsel.c.c_2() {
        @Override
        public void a(Context context, String path, ImageView imageView) {
            ImageLoader.getInstance().display(path, imageView);
        }
    };

    /**
     * Reads remainingPhotoSlots when called, so refreshImageBox must have run before the picker
     * opens.
     */
    private com.yuyh.library.imgsel.d.b_2 buildImagePickerConfig() {
        // 图片选择界面的配置
        return new com.yuyh.library.imgsel.d.b_2.a_2()
                .b(true)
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
                .d(true)
                .a(remainingPhotoSlots)
                .a();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing a pending photo job keeps its callbacks from submitting or toasting after the
        // fragment is destroyed.
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存待提交回单的照片列表
        if (!photoList.isEmpty()) {
            outState.putSerializable("photoList", (ArrayList<Object>) photoList);
        }
    }

    @Override
    protected void onInitData() {
        // Runs on first load and again after each successful submit, always with the current
        // billId and orderId.
        new DriverApi().getBackSendPage(billId, orderId).setCallback(new ResponseCallback<DataResponse<OrderSigninInfo>>() {
            @Override
            public void onResponse(DataResponse<OrderSigninInfo> response) {
                if (response.getMessage() != null) {
                    // 先清空原有数据，再用服务器返回的数据重新填充，避免视图重复；
                    // 尚未上传的本地照片（如恢复的页面带回的）保留在服务器照片之后
                    serverPhotos.clear();
                    // Walking backward lets remove(i) run without shifting entries not yet
                    // checked; only String paths remain.
                    for (int i = photoList.size() - 1; i >= 0; i--) {
                        if (!(photoList.get(i) instanceof String)) photoList.remove(i);
                    }
                    removedPhotoIds.clear();

                    final OrderSigninInfo info = response.getMessage();
                    // Both ids equal to "0" means no receipt exists yet. Any other pair replaces
                    // billId and orderId with the server's values, which later submits use.
                    if (info.getSingin().getId().equals("0") && info.getSingin().getOrderid().equals("0")) {
                        //标记此回单未提交至服务器
                        hasNoBillOnServer = true;
                    } else {
                        billId = info.getSingin().getId();
                        orderId = info.getSingin().getOrderid();
                        //标记此回单已提交至服务器
                        hasNoBillOnServer = false;
                    }
                    serverPhotosEmpty = info.getOrderSigninFiles().size() > 0 ? false : true;
                    try {
                        maxPhotoCount = Integer.valueOf(info.getOldorder().getReportnum());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    serverPhotos.addAll(info.getOrderSigninFiles());
                    // Inserting at index i puts server files ahead of surviving local paths, in
                    // server order: local [a.jpg] with files F1 and F2 gives [F1, F2, a.jpg].
                    for (int i = 0; i < info.getOrderSigninFiles().size(); i++) {
                        photoList.add(i, info.getOrderSigninFiles().get(i));
                    }

                    if(!TextUtils.isEmpty(info.getSingin().getRemark())){
                        remarkEmpty = false;
                        editReturnOrderRemark.setText((info.getSingin().getRemark()));
                        editReturnOrderRemark.setSelection(info.getSingin().getRemark().length());
                        tvReturnOrderRemarkNumber.setText(info.getSingin().getRemark().length() + "/120");
                    }else{
                        remarkEmpty = true;
                    }
                }
                // The grid is redrawn even when the response carries no message, showing whatever
                // photoList holds.
                refreshImageBox();
            }
        }).execute(this);
    }

    /**
     * Add tile; it is inflated against viewImageBox without being attached, and refreshImageBox
     * adds it to the grid.
     */
    public class PhotoAddView {
        private View itemView;
        @BindView(R.id.rl_add)
        RelativeLayout viewPhoto;

        public PhotoAddView() {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.bill_item_return_order_add_view, viewImageBox, false);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_add)
        void onPhotoAddClick() {
            if (isClickAllowed()) {
                openImagePicker();
            }
        }
    }

    public class PhotoItemView {
        private View itemView;
        @BindView(R.id.iv_return_order_photo)
        SimpleDraweeView ivPhoto;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public PhotoItemView() {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.bill_item_return_order_upload, viewImageBox, false);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Local paths are displayed as given, and server files as the base URL plus their file
         * path. The entry itself becomes the tag, so onDelClick can remove that exact object from
         * photoList.
         */
        public void bindPhoto(Object photo) {
            if (photo instanceof String) {
                ImageLoader.getInstance().display((String) photo, ivPhoto);
            } else {
                ImageLoader.getInstance().display(ServerConfig.INSTANCE.getBaseUrl() + ((OrderSigninInfo.SigninFile) photo).getReportFilePath(), ivPhoto);
            }
            itemView.setTag(photo);
        }

        @OnClick(R.id.iv_return_order_photo)
        void onPhotoClick() {
            if (isClickAllowed()) {
            }
        }

        /**
         * Removes the tile's entry and, when its URL matches a server file, records that file's id
         * for deletion on the next submit, then redraws.
         */
        @OnClick(R.id.iv_del)
        void onDelClick() {
            if (isClickAllowed()) {
                String strPhoto;
                // strPhoto is the key compared with server URLs: the path itself for a local
                // entry, the full URL for a server file.
                Object tag = itemView.getTag();
                if (tag instanceof String) {
                    strPhoto = (String) itemView.getTag();
                } else {
                    strPhoto = (ServerConfig.INSTANCE.getBaseUrl() + ((OrderSigninInfo.SigninFile) tag).getReportFilePath());
                }
                // The tag is typed Object, so this is remove(Object) by equality, not removal by
                // index.
                photoList.remove(itemView.getTag());
                //遍历已上传图片集合，将其照片文件Id加入“待删除的”集合里
                for (int i = 0; i < serverPhotos.size(); i++) {
                    // Deleting a local path queues no id unless the path string equals a server
                    // URL.
                    if (strPhoto.equals((ServerConfig.INSTANCE.getBaseUrl() + serverPhotos.get(i).getReportFilePath()))) {
                        removedPhotoIds.add(serverPhotos.get(i).getId());
                        serverPhotos.remove(serverPhotos.get(i));
                    }
                }
                refreshImageBox();
            }
        }
    }

    /**
     * Opens the picker for a result under PICK_REQUEST_CODE, with the config built from the
     * current remainingPhotoSlots.
     */
    private void openImagePicker() {
        com.yuyh.library.imgsel.b_2.a()
                .a(imageLoader);
        Intent intent = new Intent(getActivity(), ISListActivity.class);
        intent.putExtra("config", buildImagePickerConfig());
        startActivityForResult(intent, PICK_REQUEST_CODE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        butterKnifeUnbinder.unbind();
    }

    Disposable uploadDisposable;

    /**
     * Sends the remark, the new local paths and the ids of deleted server files in one request;
     * server files still in photoList are not resent.
     */
    private void submitReturnOrder() {
        // 回单备注
        String remark = editReturnOrderRemark.getText().toString();
        // 若此回单是第一次上传，则id为“”
        String submitBillId = "";
        // hasNoBillOnServer comes from the last onInitData response, so before any load it is
        // false and billId is sent as is.
        if (!hasNoBillOnServer) submitBillId = billId;
        // 提交的照片列表
        List<String> strListNew = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.get(i) instanceof String) {
                strListNew.add((String) photoList.get(i));
            }
        }

        new OrderReportApi().uploadReportFiles(submitBillId,orderId, remark, strListNew, removedPhotoIds).setCallback(new ResponseCallback<ListResponse>() {
            @Override
            public void onResponse(ListResponse listResponse) {
                hideLoading();
                if (listResponse.isSuccess()) {
                    // the uploaded local photos come back from the server as its own photos
                    photoList.removeAll(strListNew);
                    // Only the second button gets a listener, which finishes the activity.
                    showDialog("回单上传成功", "提示", "继续上传", null, "完成", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }
                    });

                    // 请求更新数据
                    onInitData();
                } else {
                    // A failed response shows the server's message, or a fixed fallback when that
                    // is empty; photoList and removedPhotoIds stay unchanged, so another tap
                    // resends the same changes.
                    showToast(TextUtils.isEmpty(listResponse.getMsg()) ? "更新资料失败" : listResponse.getMsg());
                }
            }
        }).execute(this);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Deferred through addResumeTask rather than run directly.
        addResumeTask(new Runnable() {
            @Override
            public void run() {
                // Any other request code, a cancelled pick or a missing intent is ignored.
                if (requestCode == PICK_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
                    List<String> strListNew = data.getStringArrayListExtra("result");

                    com.yuyh.library.imgsel.c.b_2.a.clear();
                    // An empty or absent result leaves the grid untouched. A path already present
                    // is moved to the end, so [A, B] plus a pick of A gives [B, A].
                    if (strListNew != null && strListNew.size() > 0) {
                        for (int i = 0; i < strListNew.size(); i++) {
                            // 已在列表中的图片先移除再追加，避免重复
                            if (photoList.contains(strListNew.get(i))) {
                                photoList.remove(strListNew.get(i));
                            }
                            photoList.add(strListNew.get(i));
                        }

                        refreshImageBox();
                    }
                }
            }
        });
    }
}
