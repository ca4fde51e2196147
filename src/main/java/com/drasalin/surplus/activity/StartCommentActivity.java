/*
 * Lets a user rate a purchased item with one to five stars, write a text comment and attach
 * photos, then sends the comment to the server. Order details arrive as intent extras and are
 * shown at the top of the screen. Photos come either from an album picker, whose returned paths
 * replace the whole list, or from the camera followed by a 256x256 crop into one of five fixed
 * files. Picked paths are kept twice: img_url is what gets uploaded and commentImgs is what the
 * grid shows. Submitting with photos first uploads them (tag 3), then joins the server's returned
 * names into the publish request (tag 1), whose success broadcasts refresh_order and closes the
 * screen.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.RefundAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.CommentImgBean;
import com.drasalin.surplus.bean.RefundBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.MyPopupWindows;
import com.drasalin.surplus.view.TitleView;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both network requests report back through the OnHttpCallBack methods and are told apart by their
 * tag, 1 for publish and 3 for image upload; the View.OnClickListener side serves the camera and
 * album rows of the photo popup.
 */
public class StartCommentActivity extends BaseActivity implements OnHttpCallBack, View.OnClickListener {

    /**
     * These request codes let onActivityResult tell the three returning screens apart; 0 is also
     * passed as the request code to Album.startAlbum, so album picks come back through the
     * CHOOSE_PICTURE branch.
     */
    public static final int CHOOSE_PICTURE = 0;// 用于访问本地相册去图库
    public static final int TAKE_PICTURE = 1;// 用于打开相机
    public static final int CROP_SMALL_PICTURE = 2; // 剪裁图片

    @BindView(R.id.start_comment_title)
    TitleView startCommentTitle;
    @BindView(R.id.start_comment_stars1)
    TextView startCommentStars1;
    @BindView(R.id.start_comment_stars2)
    TextView startCommentStars2;
    @BindView(R.id.start_comment_stars3)
    TextView startCommentStars3;
    @BindView(R.id.start_comment_stars4)
    TextView startCommentStars4;
    @BindView(R.id.start_comment_stars5)
    TextView startCommentStars5;
    @BindView(R.id.start_comment_content)
    TextView startCommentContent;
    @BindView(R.id.start_comment_color)
    TextView startCommentColor;
    @BindView(R.id.start_comment_edit)
    EditText startCommentEdit;
    @BindView(R.id.rl_conmment_icon)
    RecyclerView rlConmmentIcon;
    @BindView(R.id.start_comment_put)
    TextView startCommentPut;
    @BindView(R.id.stat_comment_pic)
    ImageView statCommentPic;
    @BindView(R.id.start_comment_price)
    TextView startCommentPrice;

    private RefundAdapter  adapter;

    /**
     * Sent as star_count when publishing. It starts at 1 to match the single yellow star painted
     * in initView, and every star branch sets it to a value from 1 to 5, so that range holds.
     */
    private int startSelect = 1;//点击第几个星星
    /**
     * Read only by the star-1 branch, where it just flips between true and false; the star-2 to
     * star-5 branches write it but decide on startSelect instead.
     */
    private boolean isSelect = false;//是否点击
    private int goods_id;//商品id
    private int order_id;//订单id
    private MyPopupWindows addpicPop;//弹出添加图片pop
    private LinearLayout ly_pop_pcenter_uphead_from_cam, ly_pop_pcenter_uphead_from_xc;//打开照相机、本地相册

    /**
     * The camera writes its full photo here, and startPhotoZoom then crops this file into one of
     * the five slot files below.
     */
    private File file = new File(Environment.getExternalStorageDirectory(), "image.jpg");//拍照图片
    /**
     * Each grid slot reuses one fixed file name, so cropping into the same slot again writes over
     * the same file on external storage.
     */
    private File file1 = new File(Environment.getExternalStorageDirectory(), "image1.jpg");//储存图片#1
    private File file2 = new File(Environment.getExternalStorageDirectory(), "image2.jpg");//储存图片#2
    private File file3 = new File(Environment.getExternalStorageDirectory(), "image3.jpg");//储存图片#3
    private File file4 = new File(Environment.getExternalStorageDirectory(), "image4.jpg");//储存图片#4
    private File file5 = new File(Environment.getExternalStorageDirectory(), "image5.jpg");//储存图片#5

    /**
     * Changed only by a type 1 tap in the grid; startPhotoZoom turns it into the crop output file,
     * so values 0 to 4 select image1.jpg to image5.jpg.
     */
    private int selectFlag = 0;//选中第几个位置
    private String goods_name;//商品名字
    private int goods_price;
    private List<RefundBean> list = new ArrayList<>();
    /**
     * Filled from the upload response in onSuccess and joined with commas into img_array by
     * publishComment; it is empty when no upload happened.
     */
    private List<String> imgs = new ArrayList<>();//发布的图片路径
    private String comment;
    private String goods_pic;
    private int member_id;

    @Override
    public int getContentId() {
        return R.layout.activity_start_comment;
    }

    @Override
    public void initView() {
        startCommentTitle.getTitleName().setText("评论");
        startCommentTitle.getTitleMore().setVisibility(View.GONE);
        adapter = new RefundAdapter(mContext);//适配器
        StringUtils.setText(mContext, startCommentTitle.getTitleBack());//返回
        StringUtils.setText(mContext, startCommentTitle.getTitleMore(), R.string.point);
        // One yellow star and four gray ones, matching the starting startSelect of 1, so a comment
        // submitted without touching the stars is sent with one star.
        StringUtils.setText(mContext, startCommentStars1, R.string.stars, getResources().getColor(R.color.yellow));//yellow
        StringUtils.setText(mContext, startCommentStars2, R.string.stars, getResources().getColor(R.color.gray));
        StringUtils.setText(mContext, startCommentStars3, R.string.stars, getResources().getColor(R.color.gray));
        StringUtils.setText(mContext, startCommentStars4, R.string.stars, getResources().getColor(R.color.gray));
        StringUtils.setText(mContext, startCommentStars5, R.string.stars, getResources().getColor(R.color.gray));
        // Reads the order extras here so that initEvent can later show the picture, name and
        // price.
        getReceveData();
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        // Five thumbnails per row in the photo grid.
        rlConmmentIcon.setLayoutManager(new GridLayoutManager(mContext, 5));
        rlConmmentIcon.setAdapter(adapter);
        // The adapter is first bound to the img_url list itself; every later result or delete
        // rebinds it to commentImgs.
        adapter.setDataList(img_url);
        adapter.setOnClickDeleterListener(new RefundAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int position) {
                switch (type) {
                    case 1:
                        // Type 1 records which grid slot was tapped, and that slot later chooses
                        // the crop output file. Type 2 deletes the entry at that position from
                        // the grid list and its path from img_url, which is the list submission uploads.
                        selectFlag = position;
                        // addpicPop is assigned below, after this listener is registered, but a
                        // tap can only arrive once initData has finished, so it is set by then.
                        Album.startAlbum(mContext, 0, 5, getColor(R.color.colorPrimary), getColor(R.color.colorPrimaryDark));
                        addpicPop.dismiss();
                        break;
                    case 2:
                        // remove(position) returns the removed path, and that value is then
                        // removed from img_url by equality. For example, with commentImgs [a, b]
                        // and a delete tap at position 1, b is dropped from both lists.
                        img_url.remove(commentImgs.remove(position));
                        Log.e("devlog", img_url.toString());
                        adapter.setDataList(commentImgs);
                }
            }
        });
        // The popup's callback receives the inflated layout, so its rows can only be wired once
        // that view exists; the camera and album rows route to this activity's onClick.
        addpicPop = new MyPopupWindows(mContext, R.layout.pop_pcenter_upload_head);
        addpicPop.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {
                ly_pop_pcenter_uphead_from_cam = (LinearLayout) view.findViewById(R.id.ly_pop_pcenter_uphead_from_cam);
                ly_pop_pcenter_uphead_from_cam.setOnClickListener(StartCommentActivity.this);
                ly_pop_pcenter_uphead_from_xc = (LinearLayout) view.findViewById(R.id.ly_pop_pcenter_uphead_from_xc);
                ly_pop_pcenter_uphead_from_xc.setOnClickListener(StartCommentActivity.this);
                // 关闭弹出窗口
                LinearLayout ly_pop_pcenter_uphead_dissmiss = (LinearLayout) view.findViewById(R.id.ly_pop_pcenter_uphead_dissmiss);
                ly_pop_pcenter_uphead_dissmiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addpicPop.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 点击
     */
    @Override
    public void initEvent() {
        startCommentTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();//返回
                }
            }
        });
        // goods_pic, goods_name and goods_price come from getReceveData, called in initView, so
        // they must be read before this runs or the header shows nulls and a zero price.
        Picasso.with(mContext).load(goods_pic).into(statCommentPic);
        startCommentContent.setText(goods_name);
        // The price extra is held in hundredths and is shown with two decimals, e.g. 1999 becomes
        // 19.99.
        startCommentPrice.setText("" + String.format("%.2f", ((double) goods_price / 100)));

    }


    // 选择本地相册
    public void selectNativePhoto() {
        // Uses the same request code as the album picker, so its result also goes through
        // Album.parseResult in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    // 调用照相机
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT asks the camera to write the full photo into file; TAKE_PICTURE's result
        // handler then crops that same file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, TAKE_PICTURE);
    }

    /**
     * 剪切图片
     */
    public void startPhotoZoom(Uri uri, int w, int h) {
        // An implicit intent, so cropping only happens if some installed app handles this action.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // Integer division: with the 256x256 call from onActivityResult, 256 / 256 = 1, giving a
        // 1:1 crop.
        intent.putExtra("aspectX", w / h);// 输出是X方向的比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", w);// 输出X方向的像素
        intent.putExtra("outputY", h);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);// 关闭人脸识别
        intent.putExtra("return-data", true);
        // The crop output file and path are chosen before the crop screen opens, because the
        // CROP_SMALL_PICTURE result reads path, not the returned data. If selectFlag is outside 0
        // to 4, path keeps whatever the previous crop set, or the empty string if none ran yet.
        if (selectFlag == 0) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file1));
            path = file1.getAbsolutePath();
        } else if (selectFlag == 1) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file2));
            path = file2.getAbsolutePath();
        } else if (selectFlag == 2) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file3));
            path = file3.getAbsolutePath();
        } else if (selectFlag == 3) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file4));
            path = file4.getAbsolutePath();
        } else if (selectFlag == 4) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file5));
            path = file5.getAbsolutePath();
        }
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * Carries the crop target from startPhotoZoom to the CROP_SMALL_PICTURE result, since the two
     * run in separate callbacks.
     */
    String path = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 结果码不等于取消时候
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on in the switch below; cancels and any other result codes fall
        // through with nothing changed.
        if (resultCode != RESULT_CANCELED) {
            switch (resultCode) {
                case RESULT_OK:
                    switch (requestCode) {
                        case CHOOSE_PICTURE:    //选择相册的资源
                            // The album result replaces img_url wholesale, so photos added earlier
                            // by camera and crop are dropped from the upload list.
                            img_url = Album.parseResult(data);
                            Log.e("devlog", "strings===============" + img_url.toString());
                            if (img_url != null) {
                                // commentImgs is refilled as a copy of the picked paths in the
                                // same order, so the grid and the upload list hold the same
                                // paths.
                                commentImgs.clear();
                                commentImgs.addAll(img_url);
                                Log.e("devlog", "commentImgs===========" + commentImgs.size());
                            }
                            break;
                        case TAKE_PICTURE://调用相机后返回
                            // A camera result does not add anything yet; it starts the 256x256
                            // crop, and the path is added only when the crop returns.
                            startPhotoZoom(Uri.fromFile(file), 256, 256);
                            break;
                        case CROP_SMALL_PICTURE:
                            // The cropped path is appended to both the shown list and the upload
                            // list, keeping them the same length.
                            commentImgs.add(path);
                            img_url.add(path);
                            adapter.setDataList(commentImgs);
                            Log.e("devlog", "commentImgs ==========" + commentImgs.toString());
                            adapter.notifyDataSetChanged();
                            break;
                    }
                    // Runs after every successful result, so the grid is rebound to commentImgs
                    // even when a branch already did it.
                    adapter.setDataList(commentImgs);
                    adapter.notifyDataSetChanged();
                    break;
                case RESULT_CANCELED:
                    break;
            }
        }

    }

    private void getReceveData() {
        // Missing int extras default to 0 and missing string extras are null; goods_id and
        // order_id are later sent as those values.
        goods_name = getIntent().getStringExtra("goods_name");
        goods_id = getIntent().getIntExtra("goods_id", 0);
        Log.e("devlog", "startComment === " + goods_id);
        order_id = getIntent().getIntExtra("order_id", 0);
        Log.e("devlog", "StartCommentActivity_order_id" + order_id);
        goods_price = getIntent().getIntExtra("goods_price", 0);
        goods_pic = getIntent().getStringExtra("goods_pic");
        member_id = getIntent().getIntExtra("member_id", 0);
    }


    /**
     * start_count is the displayed star count and comment is already URL-encoded by the caller;
     * the image names come from the imgs field, not from a parameter.
     */
    private void publishComment(String comment, int start_count) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("comment_desc", comment);
        // The member id sent to the server is the stored "seqid" preference, not the member_id
        // extra read in getReceveData.
        map.put("member_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("goods_id", "" + goods_id);
        map.put("order_id", "" + order_id);
        map.put("star_count", start_count);
        // Joins the names with commas and no trailing comma, e.g. [x.jpg, y.jpg] gives
        // "x.jpg,y.jpg"; a single name gives just that name.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < imgs.size(); i++) {
            if (i == imgs.size() - 1) {
                sb.append(imgs.get(i));
            } else {
                sb.append(imgs.get(i));
                sb.append(",");
            }
        }
        // With no images the builder yields "", so img_array is always present in the request,
        // either as the joined names or as an empty string.
        if (!TextUtils.isEmpty(sb.toString())) {
            map.put("img_array", sb.toString());
        } else {
            map.put("img_array", "");
        }
        // Tag 1 marks this as the publish request, so onSuccess shows the success toast,
        // broadcasts and finishes.
        HttpManager.post(mContext, 1, Constact.base + "sundry/publishComment.do", map, this);
    }


    List<String> commentImgs = new ArrayList<>();


    /**
     * 星级选择及提交评论
     */
    @OnClick({R.id.start_comment_stars1, R.id.start_comment_stars2, R.id.start_comment_stars3, R.id.start_comment_stars4, R.id.start_comment_stars5, R.id.start_comment_put})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Star 1 always ends with only the first star yellow and startSelect at 1; both
            // branches paint the same colors and differ only in how isSelect flips.
            case R.id.start_comment_stars1: //选择一颗星
                // Tapping star N shows N stars, unless N stars are chosen already: then it shows
                // N-1. For example, tapping star 3 gives 3, tapping star 3 again gives 2, and
                // tapping star 3 a third time gives 3 again. Tapping star 3 and then star 5 gives 5.
                if (!isSelect) {
                    StringUtils.setText(mContext, startCommentStars1, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars2, R.string.stars, getResources().getColor(R.color.gray));
                    StringUtils.setText(mContext, startCommentStars3, R.string.stars, getResources().getColor(R.color.gray));
                    StringUtils.setText(mContext, startCommentStars4, R.string.stars, getResources().getColor(R.color.gray));
                    StringUtils.setText(mContext, startCommentStars5, R.string.stars, getResources().getColor(R.color.gray));
                    isSelect = true;
                } else {
                    isSelect = true;
                    StringUtils.setText(mContext, startCommentStars1, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars2, R.string.stars, getResources().getColor(R.color.gray));
                    StringUtils.setText(mContext, startCommentStars3, R.string.stars, getResources().getColor(R.color.gray));
                    StringUtils.setText(mContext, startCommentStars4, R.string.stars, getResources().getColor(R.color.gray));
                    StringUtils.setText(mContext, startCommentStars5, R.string.stars, getResources().getColor(R.color.gray));
                    isSelect = false;
                }
                startSelect = 1;
                break;
            case R.id.start_comment_stars2:     //选择二颗星
                // Tapping star 2 while the rating is not 2 sets it to 2; tapping it again at 2
                // drops it to 1. Stars 3, 4 and 5 below follow the same pattern one step higher
                // each.
                if (startSelect != 2) {
                    StringUtils.setText(mContext, startCommentStars1, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars2, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars3, R.string.stars, getResources().getColor(R.color.gray));
                    StringUtils.setText(mContext, startCommentStars4, R.string.stars, getResources().getColor(R.color.gray));
                    StringUtils.setText(mContext, startCommentStars5, R.string.stars, getResources().getColor(R.color.gray));
                    isSelect = true;
                    startSelect = 2;
                } else {
                    isSelect = true;
                    StringUtils.setText(mContext, startCommentStars1, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars2, R.string.stars, getResources().getColor(R.color.gray));
                    StringUtils.setText(mContext, startCommentStars3, R.string.stars, getResources().getColor(R.color.gray));
                    StringUtils.setText(mContext, startCommentStars4, R.string.stars, getResources().getColor(R.color.gray));
                    StringUtils.setText(mContext, startCommentStars5, R.string.stars, getResources().getColor(R.color.gray));
                    isSelect = false;
                    startSelect = 1;
                }
                break;
            case R.id.start_comment_stars3:    //选择三颗星
                if (startSelect != 3) {
                    StringUtils.setText(mContext, startCommentStars1, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars2, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars3, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars4, R.string.stars, getResources().getColor(R.color.gray));
                    StringUtils.setText(mContext, startCommentStars5, R.string.stars, getResources().getColor(R.color.gray));
                    isSelect = true;
                    startSelect = 3;
                } else {
                    isSelect = true;
                    StringUtils.setText(mContext, startCommentStars1, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars2, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars3, R.string.stars, getResources().getColor(R.color.gray));
                    StringUtils.setText(mContext, startCommentStars4, R.string.stars, getResources().getColor(R.color.gray));
                    StringUtils.setText(mContext, startCommentStars5, R.string.stars, getResources().getColor(R.color.gray));
                    isSelect = false;
                    startSelect = 2;
                }
                break;
            case R.id.start_comment_stars4:   //选中四个星
                if (startSelect != 4) {
                    StringUtils.setText(mContext, startCommentStars1, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars2, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars3, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars4, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars5, R.string.stars, getResources().getColor(R.color.gray));
                    isSelect = true;
                    startSelect = 4;
                } else {
                    isSelect = true;
                    StringUtils.setText(mContext, startCommentStars1, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars2, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars3, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars4, R.string.stars, getResources().getColor(R.color.gray));
                    StringUtils.setText(mContext, startCommentStars5, R.string.stars, getResources().getColor(R.color.gray));
                    isSelect = false;
                    startSelect = 3;
                }
                break;
            case R.id.start_comment_stars5:    //选择五颗星
                if (startSelect != 5) {
                    StringUtils.setText(mContext, startCommentStars1, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars2, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars3, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars4, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars5, R.string.stars, getResources().getColor(R.color.yellow));
                    isSelect = true;
                    startSelect = 5;
                } else {
                    isSelect = true;
                    StringUtils.setText(mContext, startCommentStars1, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars2, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars3, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars4, R.string.stars, getResources().getColor(R.color.yellow));
                    StringUtils.setText(mContext, startCommentStars5, R.string.stars, getResources().getColor(R.color.gray));
                    isSelect = false;
                    startSelect = 4;
                }
                break;
            case R.id.start_comment_put: //提交评论
                comment = startCommentEdit.getText().toString();
                // An empty comment always gets the toast, even if photos are attached; with text
                // and photos the upload runs first and publishing waits for its result.
                if (!TextUtils.isEmpty(comment) && img_url.size() > 0) {
                    uploadCommentImg2();
                } else if (!TextUtils.isEmpty(comment) && img_url.size() <= 0) {
                    // No photos, so imgs stays as it is and img_array is sent as the empty string
                    // when imgs is empty.
                    publishComment(stringToUtf8(comment), startSelect);
                } else {
                    ToastUtils.showToastShort(mContext, "请输入评论内容哦亲");
                }
                break;
        }
    }

    private List<String> img_url = new ArrayList<>();

    /**
     * Uploads every path in img_url under the "files" part together with the app head map and the
     * stored "seqid" as user_id; the response arrives in onSuccess with tag 3.
     */
    private void uploadCommentImg2() {
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("head", AppVersionUtils.getMap(mContext));

        Map<String, File> fileMap = new HashMap<>();
        for (int i = 0; i < img_url.size(); i++) {
            File file = new File(img_url.get(i));
            if (file.exists()) {
            }
            // The map is keyed by path, so a path listed twice is uploaded once.
            fileMap.put(img_url.get(i), file);
        }

        HttpManager.postFiles2(mContext, 3, Constact.base + "sundry/uploadCommentImg.do",
                "head", headMap, "user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"), "files", fileMap, this);
    }


    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("devlog", "result=============" + result);
        // Tag 1 is the finished publish: the order list is told to refresh through the
        // "refresh_order" broadcast and the screen closes.
        if (tag == 1) {
            Toast.makeText(mContext, "发布评论成功", Toast.LENGTH_SHORT).show();
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_order");
            finish();
        } else if (tag == 3) {
            // Tag 3 is the image upload; its data list holds the names the server assigned, which
            // replace imgs.
            CommentImgBean bean = new Gson().fromJson(result, CommentImgBean.class);
            imgs.clear();
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    // imgs is cleared before each upload result, so the next publish sends only
                    // the latest names.
                    imgs.add(bean.getData().get(i));
                }
            }
            // Publishing goes ahead even if the response carried no names, in which case img_array
            // is sent empty.
            publishComment(stringToUtf8(comment), startSelect);
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }

    @Override
    public void onClick(View v) {
        // Both popup rows close the popup after launching their screen; their results come back
        // through onActivityResult.
        switch (v.getId()) {
            case R.id.ly_pop_pcenter_uphead_from_cam:    //打开相机
                // 拍照按钮
                openCamera();
                addpicPop.dismiss();
                break;

            case R.id.ly_pop_pcenter_uphead_from_xc:    //相册
                // 相册按钮
                Album.startAlbum(this, 0, 5, getColor(R.color.colorPrimary), getColor(R.color.colorPrimaryDark));
                addpicPop.dismiss();
                break;
        }
    }

    /**
     * 中文编码格式化
     */
    public static String stringToUtf8(String str) {
        // Returns the URL-encoded form, e.g. "a b&c" becomes "a+b%26c". UTF-8 is a charset every
        // Java platform must support, so the catch branch, which would return null, is not
        // reached.
        String result = null;
        try {
            result = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

}
