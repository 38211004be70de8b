/*
 * Shows the logged-in user's real name and ID number, each behind a label, in two text views.
 */
package com.selneno.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selneno.app.R;

public class AttestationActivity extends BaseActivity {
    /**
     * Read while the activity object is constructed, so the screen shows the values stored at that
     * moment.
     */
    private String idNo = getUserInfo().getIdno();
    private String realName = getUserInfo().getReal_name();

    private TextView nameView;
    private TextView idView;

    private void initViews() {
        nameView = (TextView) findViewById(R.id.shiming_tv_name);
        idView = (TextView) findViewById(R.id.shiming_tv_id);

        nameView.setText("姓名：" + realName);
        idView.setText("身份证号：" + idNo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attestation);
        initViews();
    }
}
