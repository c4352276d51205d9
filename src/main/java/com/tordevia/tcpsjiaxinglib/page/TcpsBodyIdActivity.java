/*
 * Collects photos of both sides of an identity card for an annual-check submission and hands them
 * to YearCheckSubmitter together with the card data received from the previous screen. Tapping
 * either image view records in isFaceSide which side is being captured. It then launches the
 * camera to write into one shared cache file. onActivityResult decodes that file downscaled, shows
 * it rotated in the matching view and stores a Base64 encoding in frontBase64 or backBase64. The
 * card data arrives in initListeners under the "CHECK_YEAR" extra, and both onResult overloads
 * show a dialog only for the "3252" code.
 */
package com.tordevia.tcpsjiaxinglib.page;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.encoding.Base64Encoder;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;
import com.tordevia.tcpsjiaxinglib.bean.CheckYearReadCardBean;
import com.tordevia.tcpsjiaxinglib.recharge.YearCheckSubmitter;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.ImageUtil;
import com.tordevia.tcpsjiaxinglib.util.PageNavigator;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 年检中上传身份证界面
 *
 */
public class TcpsBodyIdActivity extends BaseNfcActivity {

    private ImageView faceImageView,backImageView;
    private Button submitButton,cancelButton;

    private Uri photoUri;
    /**
     * Set by the tapped image view before the camera starts and read when the result returns,
     * because both sides share one capture file and one request code.
     */
    private boolean isFaceSide=true;//当前是正面还是反面  true为正面

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult.
     */
    public static final int TAKE_PHOTO = 1;
    public static final int CHOOSE_PHOTO = 2;

    /**
     * Base64 text of each side's photo. Each stays null until that side has been captured, is
     * reset to null by cancel, and is passed as is to the submitter.
     */
    private String frontBase64,backBase64;
    private CheckYearReadCardBean checkYearBean;

    @Override
    public final int getLayoutId() {
        return R.layout.tcps_activity_body_id;
    }

    @Override
    public final void initViews() {
        setTitleText("上传身份证");
        faceImageView = (ImageView) findViewById(R.id.tcps_iv_face);
        backImageView = (ImageView)findViewById(R.id.tcps_iv_back);
        submitButton = (Button)findViewById(R.id.tcps_btn_submit);
        cancelButton = (Button)findViewById(R.id.tcps_btn_cancel);

        faceImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFaceSide = true;
                // The file is recreated empty before each capture so the camera writes into a
                // fresh file; onActivityResult rebuilds this same path instead of reading
                // photoUri.
                File outputImage = new File(getCacheDir(), "take_photo1.jpg");
                try {
                    if (outputImage.exists()) {
                        outputImage.delete();
                    }
                    outputImage.createNewFile();

                } catch (IOException e) {
                    e.printStackTrace();

                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(context, "fileProviderTcps", outputImage);

                } else {
                    photoUri = Uri.fromFile(outputImage);

                }

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, TAKE_PHOTO);
            }
        });

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the front side except for this flag, so the result lands in
                // backImageView and backBase64.
                isFaceSide = false;
                File outputImage = new File(getCacheDir(), "take_photo1.jpg");
                try {
                    if (outputImage.exists()) {
                        outputImage.delete();
                    }
                    outputImage.createNewFile();

                } catch (IOException e) {
                    e.printStackTrace();

                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(context, "fileProviderTcps", outputImage);

                } else {
                    photoUri = Uri.fromFile(outputImage);

                }

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri);
                startActivityForResult(intent, TAKE_PHOTO);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever is stored at this moment, including null for a side that has not
                // been captured yet or was cleared by cancel.
                new YearCheckSubmitter(context).submitYearCheck(checkYearBean,frontBase64,backBase64);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both sides are cleared together, so both photos have to be taken again before
                // submitting.
                frontBase64 = null;
                faceImageView.setImageResource(R.mipmap.tcps_default_id_img);
                backBase64 = null;
                backImageView.setImageResource(R.mipmap.tcps_default_id_img);

            }
        });
    }

    /**
     * Returns the DATA column of the first matching row. It returns null when the resolver gives
     * no cursor or the cursor has no rows, and closes any cursor it gets.
     */
    private String queryImagePath(Uri uri, String selection) {
        String imagePath = null;
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return imagePath;
    }

    /**
     * Decodes the file again with downsampling and encodes that bitmap, so the Base64 holds the
     * unrotated image rather than the rotated bitmap shown in the view.
     */
    private static String encodeImageToBase64(String imagePath){
        Bitmap bmp = null;
        try {
            bmp = decodeSampledBitmap(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] byte3 = ImageUtil.bitmapToBytes(bmp);
        String encodeToString = Base64Encoder.encode(byte3);
        return encodeToString;
    }

    /**
     * Reads the file twice: first only the bounds, then the pixels, with inSampleSize set to the
     * smallest power of two that brings both sides to 1000 or less. For a 4000x3000 photo,
     * 4000>>1=2000 is still over 1000, but 4000>>2=1000 and 3000>>2=750 are not. So scale ends at
     * 2, inSampleSize is 4 and the result is about 1000x750.
     */
    private static Bitmap decodeSampledBitmap(String path)throws IOException {
        Bitmap bitmap = null;

        BufferedInputStream bis;
        // This stream is closed after the bounds pass, which is why a second stream is opened for
        // the pixel decode.
        bis = new BufferedInputStream(new FileInputStream(new File(path)));
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bis, null, options);
        bis.close();
        int scale = 0;
        // 宽或高超过1000的图片按2的幂缩小
        int maxSize = 1000;
        while (true) {
            if ((options.outWidth >> scale <= maxSize)
                    && (options.outHeight >> scale <= maxSize)) {
                break;
            }
            scale++;
        }
        // 重新读入图片，读取缩放后的bitmap，注意这次要把options.inJustDecodeBounds 设为 false
        bis = new BufferedInputStream(new FileInputStream(new File(path)));
        options.inSampleSize = (int) Math.pow(2.0D, scale);
        options.inJustDecodeBounds = false;
        try {
            // On OutOfMemoryError this returns null; callers must allow for that.
            bitmap = BitmapFactory.decodeStream(bis, null, options);
        } catch (OutOfMemoryError e) {
            System.gc();
        }
        bis.close();
        return bitmap;
    }

    /**
     * Called only from the gallery handlers. It decodes at full size without sampling, picks the
     * view from isFaceSide and leaves frontBase64 and backBase64 unchanged.
     */
    private void displayImage(String imagePath){
        if (imagePath != null){
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if(isFaceSide){
                faceImageView.setImageBitmap(bitmap);
            }else{
                backImageView.setImageBitmap(bitmap);
            }
        }else{
            LogUtil.e("displayImage: 图片路径存在问题");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        switch (requestCode){
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK){

                    // Same cache file the camera was told to write into; photoUri is not used
                    // here.
                    String imagePath = new File(getCacheDir(), "take_photo1.jpg").getPath();

                    Bitmap bitmap = null;
                    try {
                        bitmap = decodeSampledBitmap(imagePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A photo that could not be read is neither shown nor sent.
                    if (bitmap == null) {
                        break;
                    }
                    // 旋转图片
                    Matrix matrix = new Matrix();
                    // The quarter turn is applied only to this preview copy; the stored Base64 is
                    // built from the file.
                    matrix.postRotate(90);
                    Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                    if(isFaceSide){
                        faceImageView.setImageBitmap(bmp);
                        frontBase64 = TcpsBodyIdActivity.encodeImageToBase64(imagePath);
                    }else{
                        backImageView.setImageBitmap(bmp);
                        backBase64 = TcpsBodyIdActivity.encodeImageToBase64(imagePath);
                    }
                }
                break;

            case CHOOSE_PHOTO:
                if (resultCode == RESULT_OK){
                    // From KitKat on, the system picker can return document URIs that need the
                    // document-id handling; older versions get a plain URI that is queried
                    // directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        handleImageOnKitkat(data);

                    } else {
                        handleImageBeforeKitkat(data);

                    }
                }

                break;

            default:
                break;

        }

    }

    @Override
    public final void onResult(String data, String resultCode) {
        // Confirming the dialog returns to the main page and closes this screen.
        if("3252".equals(resultCode)){
            new AlertDialog.Builder(context).
                    setTitle("提醒").
                    setMessage("提交成功，请等待审核，或到充值订单中查看！").
                    setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PageNavigator.backToMain(context);
                            finish();
                        }
                    }).create().show();
        }
    }

    @Override
    public final void onResult(String data, String status, String resultCode) {
        // Confirming opens the transaction records with "TcpsBodyId" and AppConfig.cardNo;
        // cancelling only closes this screen.
        if("3252".equals(resultCode)){
            new AlertDialog.Builder(context).
                    setTitle("提醒").
                    setMessage("该卡号已经存在年检申请订单，请到充值订单中查看！").
                    setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PageNavigator.toTransactionRecords(context, "TcpsBodyId", AppConfig.cardNo);
                            finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).create().show();
        }
    }

    private void handleImageOnKitkat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form "image:42"; the part after the colon becomes
                // the selection "_id=42" on external images.
                String id = docId.split(":")[1];                //解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = queryImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // For downloads, the whole document id is parsed as a number and appended to the
                // public downloads URI.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = queryImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = queryImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        //展示图片
        displayImage(imagePath);

    }

    private void handleImageBeforeKitkat(Intent data) {
        Uri uri = data.getData();
        String imagePath = queryImagePath(uri, null);
        //展示图片
        displayImage(imagePath);
    }

    @Override
    public final void initListeners() {
        // Filled from the extra that TcpsCheckYearActivity puts under "CHECK_YEAR". The submit
        // button reads this field, so it stays null if the screen was started without that extra.
        checkYearBean = (CheckYearReadCardBean) this.getIntent().getSerializableExtra("CHECK_YEAR");
    }

    @Override
    protected final void processTag() {

    }

}
