/*
 * Collects a cardholder name and a bank card number, either typed in or scanned with the card OCR
 * camera, and moves on to bank selection. Two text watchers keep the Next button enabled only
 * while both fields hold text. Tapping Next validates again (name, then non-empty number, then
 * RegExpValidatorUtils.isBankCard) and passes both values as extras to SelectBankActivity. A scan
 * result comes back through onActivityResult and is written into the number field.
 */
package com.dorderel.fivecattle.UI.My.MyBankCar;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.bluemoon.cardocr.lib.CaptureActivity;
import cn.com.bluemoon.cardocr.lib.bean.BankInfo;
import cn.com.bluemoon.cardocr.lib.common.CardType;

import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.customize.BankCardTextWatcher;
import com.dorderel.fivecattle.customize.CardholderDescriptionlDialog;
import com.dorderel.fivecattle.tool.RegExpValidatorUtils;

public class AddBandCarActivity extends BaseActivity {

    @BindView(R.id.edt_name)
    EditText edtName;// 姓名
    @BindView(R.id.edt_car_number)
    EditText eatCarNumber;// 卡号

    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * The request code ties the camera launch in onViewClick to the check in onActivityResult;
     * both read this one field.
     */
    private int BANK_REQUEST_CODE = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_bank_car);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setTitle("添加银行卡");
        // 监听输入信息
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is this field's new text, while the other field is read directly, because its
                // change is not visible here. The card watcher below mirrors this, so Next is
                // enabled exactly when both fields are non-empty.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(eatCarNumber.getText().toString())) {
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        eatCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(edtName.getText().toString())) {
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The card field now carries both the enabling watcher above and this one.
        BankCardTextWatcher.bind(eatCarNumber);

    }

    @OnClick({R.id.iv_Description, R.id.tv_next, R.id.iv_camera})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Description:
                // Both dialog buttons only dismiss it, so the dialog is purely informational.
                final CardholderDescriptionlDialog dialog = new CardholderDescriptionlDialog(this);
                dialog.show();
                dialog.setClicklistener(new CardholderDescriptionlDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        dialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_next:
                // The emptiness checks repeat the watchers' rule because Next can still receive a
                // click; the first failing check decides which toast appears.
                String name = edtName.getText().toString();
                String cardNumber = eatCarNumber.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入持卡人");
                } else if (TextUtils.isEmpty(cardNumber)) {
                    ToastUtils.show("请输入卡号");
                } else if (!RegExpValidatorUtils.isBankCard(cardNumber)) {
                    ToastUtils.show("请输入正确卡号");
                } else {
                    // The card number goes on exactly as it is in the field text, under the key
                    // "bankNum"; the name goes under "name".
                    startActivity(new Intent(AddBandCarActivity.this, SelectBankActivity.class).putExtra("name", name).putExtra("bankNum", cardNumber));
                }
                break;
            case R.id.iv_camera:
                CaptureActivity.startAction(this, CardType.TYPE_BANK, BANK_REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the camera request is used. A cancelled scan leaves the
        // field unchanged, and setting the text here fires the card watcher, which re-evaluates
        // whether Next is enabled.
        if (resultCode == RESULT_OK && requestCode == BANK_REQUEST_CODE) {
            BankInfo bankInfo = (BankInfo) data.getSerializableExtra("bean");
            eatCarNumber.setText(bankInfo.getCardNumber());
        }
    }

}
