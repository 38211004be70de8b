/*
 * Shows one news article whose title, date and HTML content arrive as intent extras. onCreate
 * reads the extras before building the views, and the HTML is reduced to plain text and full-width
 * characters are converted before it is shown.
 */
package com.selneno.app.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.base.util.AppLogger;
import com.selneno.app.base.util.DateUtil;

public class NewsContentActivity extends BaseActivity {

    private TextView titleView;
    private TextView dateView;
    private TextView contentView;
    private String title;
    private String date;
    private String content;

    /**
     * Works on a char copy: code 12288 becomes a plain space (32), and codes 65281 through 65374
     * are moved down by 65248 into 33 through 126, so 65313 becomes 65, 'A'. All other characters
     * are left as they are.
     */
    public static String toHalfWidth(String content) {
        char c[] = content.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280
                    && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    private void initViews() {
        titleView = (TextView)findViewById(R.id.textView_txt_news);
        dateView = (TextView)findViewById(R.id.textView_txt_news_data);
        contentView = (TextView)findViewById(R.id.textView_txt_news_cont);
        titleView.setText(title);
        dateView.setText(DateUtil.formatUnixSeconds(date));
        // Html.fromHtml parses the markup, and toString keeps only the text without tags.
        String str = Html.fromHtml(content).toString();
         str = toHalfWidth(str);

        contentView.setText(str.toString());
    }

    private void readIntentExtras() {
        // getExtras() must not be null, so this screen must be started with these extras.
        title = getIntent().getExtras().getString("txt");
        date = getIntent().getExtras().getString("date");
        content = getIntent().getExtras().getString("content");
        AppLogger.log("-------->", "---------->"+content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_content);
        readIntentExtras();
        initViews();
    }
}
