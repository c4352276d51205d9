/*
 * Collects one feedback entry: a type from a wheel picker, free text, a contact phone number
 * prefilled from stored user_account, and up to nine image paths from the gallery or camera. The
 * submit button stays disabled until text is present and a type is picked, and canSubmit reruns on
 * each text change and each pick. On submit, the phone number and the text are validated, then the
 * text is run through WordFilter. Only text the filter leaves unchanged is URL-encoded and passed
 * to FeedBackPresent.addAdvice together with the image paths. addAdviceSuccess shows a toast and
 * closes the host activity.
 */
package com.cymeto.settingsmodule.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.cymeto.publicmodule.base.XBindingFragment;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.publicmodule.weight.GlideEngine;
import com.cymeto.settingsmodule.adapter.FeedBackImgAdapter;
import com.cymeto.settingsmodule.databinding.FragmentFeedbackBinding;
import com.cymeto.settingsmodule.present.FeedBackPresent;
import com.cymeto.utilscore.MkvUtils;
import com.cymeto.utilscore.WordFilter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加反馈
 * */
public class FeedBackFragment extends XBindingFragment<FeedBackPresent, FragmentFeedbackBinding> {
    private OptionPicker typePicker;
    private FeedBackImgAdapter feedBackImgAdapter;

    /**
     * -1 means no type has been picked yet and keeps the submit button disabled. After a pick it
     * holds the picker index, which is sent as a string.
     */
    int feedBackType = -1;

    /**
     * Upper bound for imgList. Each selection is capped at the remaining room, so with 7 images
     * already chosen the picker allows 2 more.
     */
    private int maxImg = 9;
    /**
     * Real file paths of every image picked so far, in the order added. This list is what the grid
     * shows and what submit sends.
     */
    private List<String> imgList = new ArrayList<>();

    public static FeedBackFragment getInstance() {
        return new FeedBackFragment();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initEditText();
        initClick();
        initView();
        initImgAdapter();
    }

    private void initImgAdapter() {
        feedBackImgAdapter = new FeedBackImgAdapter();
        feedBackImgAdapter.setShowDelIcon(true);
        feedBackImgAdapter.setOnDelOnclickListener(new FeedBackImgAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(View v, int pos) {
                // pos is used directly as an index into imgList. This lines up because every
                // refill of the adapter in this class passes imgList itself.
                imgList.remove(pos);
                feedBackImgAdapter.replaceData(imgList);
            }
        });
        // Three images per row.
        getBinding().recycleImg.setLayoutManager(new GridLayoutManager(mActivityContext, 3));
        getBinding().recycleImg.setAdapter(feedBackImgAdapter);
    }

    public void initView() {
        // Leaves the field empty when no user_account has been stored.
        String user_account = MkvUtils.getInstance().decodeString("user_account", "");
        getBinding().contactEt.setText(user_account);
    }

    @Override
    public FeedBackPresent newP() {
        return new FeedBackPresent();
    }

    @Override
    public void bindEvent() {

    }

    private void showTypePicker() {
        // The picker is built on the first tap and reused afterwards, so its data and listener are
        // set only once.
        if (typePicker == null) {
            typePicker = new OptionPicker(mActivityContext);
            typePicker.setData("投诉", "建议");
            typePicker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    // 0 投诉 1 建议
                    feedBackType = position;
                    getBinding().submitTvType.setText(item.toString());
                    // Re-evaluates the button now that a type exists.
                    canSubmit();
                }
            });
        }
        typePicker.show();
    }

    @Override
    protected FragmentFeedbackBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentFeedbackBinding.inflate(layoutInflater, viewGroup, false);
    }

    private void initClick() {
        getBinding().getPicIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImg();
            }
        });

        getBinding().openCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });

        getBinding().feedBackType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypePicker();
            }
        });

        getBinding().btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // content is trimmed, so text made only of spaces counts as empty here even if
                // canSubmit enabled the button.
                String content = getBinding().afEtArea.getText().toString().trim();
                String contanctStr = getBinding().contactEt.getText().toString().trim();
                // The phone check runs first, so when both the number and the text are bad, only
                // the phone toast appears.
                if (!RegexUtils.isMobileSimple(contanctStr)) {
                    ToastUtils.showShort("请输入正确手机号码");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入反馈内容");
                    return;
                }

                // Any difference between the filter's output and the input blocks the submit. The
                // filtered text is shown in the warning dialog instead.
                final String word = new WordFilter().filter_jk_info(content);
                if(!word.equals(content)){
                    showWarnConfirmDialog("敏感词警告",word,true);
                    return;
                }

                try {
                    // Only the content is URL-encoded as UTF-8. The type goes as its index string,
                    // e.g. "1" after picking the second option, and the phone number and image
                    // paths are passed as they are.
                    getP().addAdvice(URLEncoder.encode(content,"utf-8"), String.valueOf(feedBackType), contanctStr, imgList);
                } catch (UnsupportedEncodingException e) {
                    ToastUtils.showShort(e.getMessage());
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Keeps only entries with a non-empty real path. A null result yields an empty list, so the
     * caller's addAll adds nothing.
     */
    public List<String> parseImgToList(ArrayList<LocalMedia> result) {

        List<String> imgPath = new ArrayList<>();
        if (result != null) {
            for (LocalMedia localMedia : result) {
                LogUtils.i("parseImgToList", "localMedia:" + localMedia.getPath() + "---" + localMedia.getRealPath() + "---" + localMedia.getCompressPath());
                String realPath = localMedia.getRealPath();
                if (!TextUtils.isEmpty(realPath)) {
                    imgPath.add(realPath);
                }
            }

        }
        return imgPath;
    }


    private void showImgs(List<String> imgPath) {
        // An empty list hides the grid rather than showing an empty one.
        if (imgPath.size() > 0) {
            feedBackImgAdapter.replaceData(imgPath);
            getBinding().recycleImg.setVisibility(View.VISIBLE);
        } else {
            getBinding().recycleImg.setVisibility(View.GONE);
        }

    }

    // region 图片上传

    public void selectImg() {
                              // Example: with a cap of 9 and 9 already chosen this is 0, so the
                              // toast shows and the gallery never opens.
                              int maxSelectNum = maxImg - imgList.size();
                                if (maxSelectNum <= 0) {
                                    ToastUtils.showShort("最多可上传" + maxImg + "张图片");
                                    return;
                                }
                                PictureSelector.create(mActivityContext)
                                        .openGallery(SelectMimeType.ofImage())
                                        .setImageEngine(GlideEngine.createGlideEngine())
                                        .isDisplayCamera(false)
                                        .setMaxSelectNum(maxSelectNum)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                // Appends to earlier picks instead of replacing
                                                // them, then redraws the whole grid from imgList.
                                                imgList.addAll(parseImgToList(result));
                                                showImgs(imgList);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });

    }

    public void openCamera() {
                                // Same room check as selectImg. The camera call sets no max count,
                                // and its result is appended the same way.
                                int maxSelectNum = maxImg - imgList.size();
                                if (maxSelectNum <= 0) {
                                    ToastUtils.showShort("最多可上传" + maxImg + "张图片");
                                    return;
                                }
                                PictureSelector.create(mActivityContext)
                                        .openCamera(SelectMimeType.ofImage())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                imgList.addAll(parseImgToList(result));
                                                showImgs(imgList);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
    }


    // endregion

    private void initEditText() {
        getBinding().afEtArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stays 0 for empty or whitespace-only text, so the counter then reads 0/255字.
                int textLenth = 0;
                String toString = s.toString().trim();

                LogUtils.i("FeedBackFragment", toString);

                if (!TextUtils.isEmpty(toString)) {
                    // Counts the chars of the trimmed text, so leading and trailing spaces do not
                    // show in the counter.
                    textLenth = toString.length();
                }

                getBinding().tvTextConut.setText(textLenth + "/255字");

                canSubmit();
            }
        });
    }

    public void canSubmit() {
        // Checks the untrimmed text, so spaces alone enable the button; the trimmed check on
        // submit handles that case.
        if (TextUtils.isEmpty(getBinding().afEtArea.getText().toString()) || feedBackType == -1) {
            getBinding().btCommit.setEnabled(false);
        } else {
            getBinding().btCommit.setEnabled(true);
        }
    }

    /**
     * finish closes the host activity together with both tabs, so the record tab is not refreshed
     * after a submit.
     */
    public void addAdviceSuccess(HttpResponse result) {
        ToastUtils.showShort("反馈成功");
        mActivityContext.finish();
    }
}
