/*
 * Sends one feedback submission made of the user's text, type, phone and any chosen images, all
 * packed into a single AddAdviceRequest. The request is posted with EasyHttp, tied to the
 * fragment's view lifecycle. A loading dialog shows while the call runs. Success passes the
 * response to addAdviceSuccess; failure hides the dialog and toasts the exception message.
 */
package com.cymeto.settingsmodule.present;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.settingsmodule.request.AddAdviceRequest;
import com.cymeto.settingsmodule.ui.FeedBackFragment;
import com.cymeto.utilscore.MkvUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackPresent extends XPresent<FeedBackFragment> {

    public void addAdvice(String advice, String advice_type, String phone, List<String> filePathList) {
        try {
            AddAdviceRequest.Content content = new AddAdviceRequest.Content();

            // The user id comes from the cached user model; with no cached user, 0 is sent.
            UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
            content.user_id = userInfo == null ? 0 : userInfo.id;
            content.phone = phone;
            content.type = advice_type;
            content.advice = advice;

            AddAdviceRequest request = new AddAdviceRequest();
            request.head = request.initHead(getV().getString(R.string.add_advice_for_Jx));
            request.content = content;

            List<MultipartBody.Part> parts = new ArrayList<>();
            // Each path becomes its own part under the same form field name "file". An empty list
            // sends text fields only. The list itself must not be null.
            for (String filePath : filePathList) {
                File file = new File(filePath);
                // The file name is URL-encoded as UTF-8 so non-ASCII names fit in the part header;
                // for example "my photo.jpg" becomes "my+photo.jpg".
                parts.add(MultipartBody.Part.createFormData("file",
                        URLEncoder.encode(file.getName(), "UTF-8"),
                        RequestBody.create(MediaType.parse("image/*"), file)));
            }
            request.part = parts;

            // The dialog opens only after every part is built, so an encoding failure in the loop
            // leaves no dialog behind.
            getV().showLoadDialog("反馈中...");
            EasyHttp.post(getV().getViewLifecycleOwner()).api(request)
                    .request(new OnHttpListener<HttpResponse>() {
                        @Override
                        public void onSucceed(HttpResponse result) {
                            getV().hideProgressDialog();
                            getV().addAdviceSuccess(result);
                        }

                        @Override
                        public void onFail(Exception e) {
                            getV().hideProgressDialog();
                            ToastUtils.showShort(e.getMessage());
                        }
                    });

        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch is not expected; if it were reached,
            // nothing is sent and no dialog is open.
            e.printStackTrace();
        }
    }
}
