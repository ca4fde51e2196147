/*
 * Replaces the user's avatar. It shows the stored head_url image, then lets the user take a photo
 * or pick one from the gallery, sends either to a crop activity and uploads the cropped result.
 * The camera and the crop both write to the same head_image.jpg on external storage, and that file
 * is what gets uploaded. The upload is two requests chained through onSuccess: tag 1 posts the
 * file and reads back a path, and tag 2 saves that path to the user profile. After tag 2 the full
 * URL is stored, a refresh_personal broadcast is sent and the screen closes.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.PhotoBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.LoadingDialog;
import com.drasalin.surplus.view.RoundImageView;
import com.drasalin.surplus.view.TitleView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class EditPhotoActivity extends BaseActivity implements OnHttpCallBack {
    /* 头像地址 */
    private String headurl = "";
    @BindView(R.id.edit_photo_title)
    TitleView editPhotoTitle;
    @BindView(R.id.edit_photo_pic)
    RoundImageView editPhotoPic;
    // 使用相册中的图片
    public static final int CHOOSE_PICTURE = 0;
    // 使用照相机拍照获取图片
    public static final int TAKE_PICTURE = 1;
    // 裁剪后的图片
    public static final int CROP_SMALL_PICTURE = 2;
    // 裁剪后图片的宽(X)和高(Y)
    private static int output_X = 256;
    private static int output_Y = 256;
    private LoadingDialog dialog;

    /**
     * Shared file: the camera capture lands here, the crop output is written here too, and
     * upLoadHeadImg sends this same file.
     */
    private File file = new File(Environment.getExternalStorageDirectory(), "head_image.jpg");

    @Override
    public int getContentId() {
        return R.layout.activity_edit_photo;
    }

    @Override
    public void initView() {
        editPhotoTitle.getTitleName().setText("修改头像");
        editPhotoTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, editPhotoTitle.getTitleBack());
    }

    @Override
    public void initData() {
        dialog = new LoadingDialog();
        // The stored avatar is loaded only when checkSeqId passes and head_url is neither null nor
        // empty.
        if (StringUtils.checkSeqId(mContext)) {
            if (SharedPreferenceUtils.getFromSharedPreference(mContext, "head_url") != null
                    && !SharedPreferenceUtils.getFromSharedPreference(mContext, "head_url").equals("")) {

                Picasso.with(mContext).load(SharedPreferenceUtils.getFromSharedPreference(mContext, "head_url")).into(editPhotoPic);

            }

        }
        // From API 23 (Android 6.0) on, camera access is a runtime permission, so it is requested
        // here with request code 222; older versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    android.Manifest.permission.CAMERA
            };

            ActivityCompat.requestPermissions(this, mPermissionList, 222);

        }

    }

    @Override
    public void initEvent() {
        editPhotoTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.edit_photo_camera, R.id.edit_photo_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_photo_camera:
                openCamera();
                break;
            case R.id.edit_photo_picture:
                selectNativePhoto();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. The request codes form a chain: a gallery pick
        // or a camera capture each lead to startPhotoZoom, and only the crop result starts the
        // upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    startPhotoZoom(data.getData(), output_X, output_Y);// 裁剪
                    break;
                case TAKE_PICTURE:
                    // The capture was written to file through EXTRA_OUTPUT, so the crop reads that
                    // file rather than anything in the result intent.
                    startPhotoZoom(Uri.fromFile(file), output_X, output_Y);// 裁剪
                    break;
                case CROP_SMALL_PICTURE:
                    data.getExtras();
                    // The upload reads the cropped image from file, not from the returned extras.
                    upLoadHeadImg();// 上传头像
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 选择照相机
     */
    public void openCamera() {
        // 调用照相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, TAKE_PICTURE);

    }
    /**
     * Asks a crop activity for an outputX by outputY JPEG written to file. aspectX is the integer
     * quotient outputX / outputY, so the 256 by 256 size used here gives 1 and a 1:1 ratio with
     * aspectY. A size such as 300 by 200 would also give 1, because integer division drops the
     * remainder.
     */
    public void startPhotoZoom(Uri uri, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);//设置是否按比例缩放
// aspectX,aspectY 是剪裁图片的宽高比例
        intent.putExtra("aspectX", outputX / outputY);
        intent.putExtra("aspectY", 1);
// outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        // 裁剪并保存
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }
    /**
     * The gallery result carries the chosen image's Uri in data.getData(), which the
     * CHOOSE_PICTURE case passes to the crop.
     */
    public void selectNativePhoto() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, CHOOSE_PICTURE);

    }
    /**
     * Second request of the chain (tag 2), sent with headimg exactly as the upload returned it;
     * the Constact.base prefix is added only when the URL is stored locally in onSuccess.
     */
    private void updataHead(String headimg) {
        Map<String, Object> params = new HashMap<String,Object>();
        params.put("head", AppVersionUtils.getMap(mContext));
        // type 3 确认修改
        //  type  [整数]（必填）	1 第一次获取资料  2取消修改 3 确认修改 ,
        // user_id [整数]（必填）	用户id ,
        params.put("user_id",SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
        params.put("type","3");
        //headimg [字符串]（必填）	路径 ,
        params.put("headimg",headimg);
        HttpManager.post(mContext,2,Constact.base+"user/updateUserInfo.do",params,this);

    }
    /* 上传头像 */
    private void upLoadHeadImg() {
        // The dialog closes only on tag 2 success, on a tag 1 reply without data, or on any tag 1
        // or tag 2 failure or error. It stays open across both requests.
        dialog.show(mContext, "加载中...");
        Map<String, Object> params = new HashMap<>();
        params.put("head", AppVersionUtils.getMap(mContext));

        // Tag 1 sends the reply to the parsing branch of onSuccess, which starts the tag 2
        // request.
        HttpManager.postFile(mContext, 1, Constact.base + "user/uploadHeadImg.do", "head", params, "user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"), "file", "myheadphoto.jpg", file, this);
    }

    /**
     * 请求接口后的相关回调
     * onSuccess() onFail() onError()
     */
    @Override
    public void onSuccess(int tag, String result, Object position) {
        // A tag 1 reply continues only if its data list is non-null, non-empty and has a non-null
        // first entry; otherwise the chain stops and only the dialog is closed.
        if (tag == 1) {
            RootBean<PhotoBean> photo = RootBean.fromJson(result, PhotoBean.class);
            if (photo.getData() != null && !photo.getData().isEmpty() && photo.getData().get(0) != null) {
                headurl = photo.getData().get(0).getHeadimg();
                Log.e("devlog", "headurl=============" + headurl);
                updataHead(photo.getData().get(0).getHeadimg());

            } else {
                dialog.close();
            }

        } else if (tag == 2) {
            // The path saved to head_url is Constact.base followed by headurl, and the same URL is
            // loaded into the image view before finish. For example, a returned path of img/a.jpg
            // is stored as Constact.base + "img/a.jpg".
            dialog.close();
            ToastUtils.showToastShort(mContext, "上传成功");
            // 保存头像地址
            SharedPreferenceUtils.saveToSharedPreference(mContext, "head_url", Constact.base + headurl);
            //发送广播
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_personal");
            Picasso.with(mContext).load(Constact.base + headurl).into(editPhotoPic);
            finish();
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        if(tag==1||tag==2){
            dialog.close();
        }

    }

    @Override
    public void onError(int tag) {
        if(tag==1||tag==2){
            dialog.close();
        }

    }


}
