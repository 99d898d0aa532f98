/*
 * Switches one form between enterprise and personal invoice titles, checks the required fields and
 * posts them to INSERT_INVOICE_URL. The radio group's listener and showType keep the visible
 * fields, tag and hint in step with the chosen type, which save reads back from rbEnterprise. Only
 * a successful reply ends the screen with RESULT_OK. Otherwise the form stays open for correction,
 * and the server's message is shown either way.
 */
package com.dorderel.fivecattle.UI.My.InvoiceAssistant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.Log;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Adds an invoice title: personal (name only) or enterprise (name and tax number required; address,
 * phone, bank and account optional). RESULT_OK tells the invoice list to reload.
 */
public class AddInvoiceActivity extends BaseActivity {

    @BindView(R.id.rg_invoice)
    RadioGroup rgInvoice;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.rb_enterprise)
    RadioButton rbEnterprise;
    @BindView(R.id.ll_enterprise)
    LinearLayout llEnterprise;
    @BindView(R.id.edt_head_name)
    EditText edtHeadName;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.edt_tax_number)
    EditText edtTaxNumber;
    @BindView(R.id.iv_tishi)
    ImageView ivTishi;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_unit_address)
    EditText edtUnitAddress;
    @BindView(R.id.edt_bank_name)
    EditText edtBankName;
    @BindView(R.id.edt_bank_account)
    EditText edtBankAccount;
    @BindView(R.id.tv_invoice_tag)
    TextView tvInvoiceTag;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_invoice);
        // Binding follows setContentView because ButterKnife looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setTitle("添加发票抬头");
        TextView tvRight = findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setVisibility(View.GONE);
        }
        // The listener is set before rbEnterprise is checked, so that check already runs showType.
        rgInvoice.setOnCheckedChangeListener((group, checkedId) -> showType(checkedId == R.id.rb_enterprise));
        rbEnterprise.setChecked(true);
        // Called directly as well: if the layout already has rbEnterprise checked,
        // setChecked(true) changes nothing and the listener does not fire.
        showType(true);
    }

    /**
     * Only the enterprise block and its divider are hidden for personal titles. The name field
     * stays, with a hint that matches the type.
     */
    private void showType(boolean enterprise) {
        llEnterprise.setVisibility(enterprise ? View.VISIBLE : View.GONE);
        viewLine.setVisibility(enterprise ? View.VISIBLE : View.GONE);
        tvInvoiceTag.setText(enterprise ? "企业抬头需填写名称和税号" : "个人抬头只需填写姓名");
        edtHeadName.setHint(enterprise ? "请输入企业名称（必填）" : "请输入个人姓名（必填）");
    }

    @OnClick({R.id.iv_clear, R.id.iv_tishi, R.id.tv_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clears only the title name, not the enterprise fields.
                edtHeadName.setText("");
                break;
            case R.id.iv_tishi:
                new AlertDialog.Builder(this)
                        .setTitle("税号说明")
                        .setMessage("纳税人识别号即统一社会信用代码，可在营业执照或税务登记证上查到，由15、18或20位数字和字母组成。")
                        .setPositiveButton("知道了", null)
                        .show();
                break;
            case R.id.tv_save:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        // The type is read from the button rather than kept in a field, so it always matches what
        // is shown.
        boolean enterprise = rbEnterprise.isChecked();
        String headName = edtHeadName.getText().toString().trim();
        String taxNumber = edtTaxNumber.getText().toString().trim();
        // Both texts are trimmed first, so an all-space name counts as empty. The name is required
        // for both types, and the tax number only for enterprise titles.
        if (TextUtils.isEmpty(headName)) {
            ToastUtils.show(enterprise ? "请输入企业名称" : "请输入个人姓名");
            return;
        }
        if (enterprise && TextUtils.isEmpty(taxNumber)) {
            ToastUtils.show("请输入纳税人识别号");
            return;
        }
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        // head_type carries the type as its Chinese label rather than a code.
        params.put("head_type", enterprise ? "企业" : "个人");
        params.put("head_name", headName);
        // Personal titles send empty strings for every enterprise field, so text left in the
        // hidden fields after switching type is never posted. All eight keys are always present.
        params.put("tax_number", enterprise ? taxNumber : "");
        params.put("unit_address", enterprise ? edtUnitAddress.getText().toString().trim() : "");
        params.put("phone", enterprise ? edtPhone.getText().toString().trim() : "");
        params.put("bank_name", enterprise ? edtBankName.getText().toString().trim() : "");
        params.put("bank_account", enterprise ? edtBankAccount.getText().toString().trim() : "");
        HttpUntil.HttpPost(HttpUrl.INSERT_INVOICE_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("INSERT_INVOICE_URL", response);
                promptDialog.dismiss();
                Response resp = new Gson().fromJson(response, Response.class);
                // The message is shown before the status is checked, so success and failure both
                // surface the server's text.
                ToastUtils.show(resp.getMsg());
                if (resp.isStatus()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
