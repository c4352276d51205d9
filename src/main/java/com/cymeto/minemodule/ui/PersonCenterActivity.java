/*
 * Lets the user edit nickname, birthday, real name and signature, prefilling them from the cached
 * user model each time the screen resumes. Submit trims the four fields into instance fields and
 * stops at the first empty one with a toast. If none is empty, it passes them to the presenter.
 * updataPersonInfoSuccess copies those same instance fields into the cached model and closes the
 * screen, so it relies on a submit click having set them first.
 */
package com.cymeto.minemodule.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.BirthdayPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.cymeto.minemodule.databinding.ActivityPersoncenterBinding;
import com.cymeto.minemodule.present.PersonCenterPresent;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.utilscore.MkvUtils;

public class PersonCenterActivity extends XBindingActivity<PersonCenterPresent, ActivityPersoncenterBinding> {
    private UserInfo userInfo;
    private BirthdayPicker picker;
    /**
     * Set only by the submit click and read back in updataPersonInfoSuccess; each stays null until
     * the first submit.
     */
    private String nickname,birth,realname,remark;
    public static void startActivity(Context context){
        Intent intent = new Intent(context, PersonCenterActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        getBinding().personSignEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means a signature of only spaces counts as empty, so the submit button
                // stays disabled.
                String text = editable.toString().trim();
                int len = TextUtils.isEmpty(text)?0:text.length();
                if (len >0) {
                    getBinding().personSignSubmitBtn.setEnabled(true);
                } else {
                    getBinding().personSignSubmitBtn.setEnabled(false);
                }
            }
        });
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData refreshes the fields whenever the activity
        // resumes, which also replaces unsubmitted edits with the cached values.
        initView();
    }

    private void initView() {
        // The key must match the one written in updataPersonInfoSuccess.
        userInfo = MkvUtils.getInstance().getModel("model_user_info",UserInfo.class);
        // With no cached model the fields stay as laid out, and the success callback caches a new
        // one.
        if(userInfo != null) {
            getBinding().personSignEt.setText(userInfo.remark);
            getBinding().userBirthdayTv.setText(userInfo.birth);
            getBinding().userNickNameTv.setText(userInfo.nick_name);
            getBinding().trueNameTv.setText(userInfo.true_name);
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public PersonCenterPresent newP() {
        return new PersonCenterPresent();
    }
    @Override
    protected ActivityPersoncenterBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityPersoncenterBinding.inflate(layoutInflater);
    }
    public void updataPersonInfoSuccess(HttpResponse httpResponse){
        // Builds a fresh model when none was cached, so the first successful update still stores
        // something; the response itself is not read.
        if (userInfo == null) userInfo = new UserInfo();
        userInfo.birth = birth;
        userInfo.remark = remark;
        userInfo.true_name = realname;
        userInfo.nick_name = nickname;
        // Writes under the same key initView reads, so the next resume shows the submitted values.
        MkvUtils.getInstance().putModel("model_user_info",userInfo);
        ToastUtils.showShort("更新成功");
        finish();
    }

    private void initClick(){
        getBinding().userBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBirthPicker();
            }
        });
        getBinding().personSignSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are stored on the activity before validation because the success callback
                // reads these fields rather than the views.
                nickname = getBinding().userNickNameTv.getText().toString().trim();
                birth = getBinding().userBirthdayTv.getText().toString().trim();
                realname = getBinding().trueNameTv.getText().toString().trim();
                remark = getBinding().personSignEt.getText().toString().trim();
                // Checks run in the order nickname, birthday, real name, signature, and only the
                // first empty one is reported.
                if(TextUtils.isEmpty(nickname)){
                    ToastUtils.showShort("请输入昵称");
                    return;
                }
                if(TextUtils.isEmpty(birth)){
                    ToastUtils.showShort("请选择生日");
                    return;
                }
                if(TextUtils.isEmpty(realname)){
                    ToastUtils.showShort("请输入真实姓名");
                    return;
                }
                // Still needed even though the button's enabled state follows the signature,
                // because the button is only updated when that text changes.
                if(TextUtils.isEmpty(remark)){
                    ToastUtils.showShort("个性签名不能为空");
                    return;
                }
                getP().updataPersonInfo(nickname,birth,realname,remark);
            }
        });
    }
    private void showBirthPicker(){
        picker = new BirthdayPicker(this);
        // These defaults are used unless the text splits on dashes into exactly three parts; for
        // example, "1990-5-20" yields year 1990, month 5, day 20.
        int year = 2000;
        int month = 1;
        int day = 1;
        String birthday = getBinding().userBirthdayTv.getText().toString().trim();
        if(birthday.contains("-")){
            String[] strings = birthday.split("-");
           if(strings != null && strings.length == 3){
               year = Integer.parseInt(strings[0]);
               month = Integer.parseInt(strings[1]);
               day = Integer.parseInt(strings[2]);
               picker.setDefaultValue(year, month, day);
           } else {
               picker.setDefaultValue(year, month, day);
           }

        } else {
            picker.setDefaultValue(year, month, day);
        }
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Writes unpadded numbers such as 1990-5-20, the same year-month-day shape the
                // parsing above reads back.
                getBinding().userBirthdayTv.setText(year+"-"+month+"-"+day);
            }
        });
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.show();
    }
}
